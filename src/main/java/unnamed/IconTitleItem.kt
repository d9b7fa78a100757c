/*
 * A checkable list item with a drawable icon resource and a title, both overridable.
 */
package unnamed

import androidx.annotation.DrawableRes

open class IconTitleItem(
    @DrawableRes open val iconRes: Int,
    open val title: CharSequence
) : CheckableItem()
