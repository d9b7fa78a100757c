/*
 * Cards expose a title, a view and binding; the subtitle defaults to null and hide does nothing.
 */
package unnamed

import android.content.Context
import android.view.View
import kotlin.Unit

interface CardItem {
    fun getTitle(): String

    fun getSubtitle(): String? = null

    fun getView(): View

    fun bindTo(context: Context, roleSelectView: RoleSelectView)

    fun hide() =  Unit
}
