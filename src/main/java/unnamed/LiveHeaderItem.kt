package unnamed

import android.view.View

/** The live tab's list header, [height] px tall; its menu icon opens the create/join menu ([onMenuClick]). */
class LiveHeaderItem(val height: Int, val onMenuClick: (View) -> Unit) : CheckableItem()
