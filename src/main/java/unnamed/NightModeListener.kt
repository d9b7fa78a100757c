/*
 * Callback that receives a View to apply night-mode handling to.
 */
package unnamed

import android.view.View

interface NightModeListener {

    fun night(view: View)
}
