/*
 * Data holder whose title, subtitle and items are always empty. Its night-mode hook does nothing.
 */
package unnamed

import android.view.View

class LabelData : NightModeListener {
    val subtitle: String = ""
    val items: List<Any> = emptyList()
    val title: String = ""

    override fun night(view: View) {
    }
}
