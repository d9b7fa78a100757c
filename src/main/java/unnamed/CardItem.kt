package unnamed

import android.content.Context
import android.view.View
import kotlin.Unit

interface CardItem {
    val title: String
    val subtitle: String?
        get() = null

    val view: View

    fun bindTo(context: Context, roleSelectView: RoleSelectView)

    /**
     * Default is a no-op; implementations override it only when they need cleanup.
     */
    fun hide() =  Unit
}
