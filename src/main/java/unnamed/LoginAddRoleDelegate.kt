/*
 * Supplies a list row that only inflates the add-role layout. Binding does nothing, so every
 * LoginAddRoleItem shows the same row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LoginAddRoleDelegate :
    ItemDelegate<LoginAddRoleItem, RecyclerView.ViewHolder>() {
    class LoginAddRoleViewHolder(item: View) : RecyclerView.ViewHolder(item)

    override fun bind(
        holder: RecyclerView.ViewHolder,
        data: LoginAddRoleItem,
        position: Int,
        selected: Boolean,
        enabled: Boolean
    ) {
        //无逻辑
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false so that the RecyclerView attaches the view itself.
        return LoginAddRoleViewHolder(
            inflater.inflate(
                LayoutIds3.item_view_login_add_role, parent, false
            )
        )

    }
}
