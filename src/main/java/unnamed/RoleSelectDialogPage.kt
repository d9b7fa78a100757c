/*
 * Card page that lists role items from the owner's roleItemSource LiveData and lets the user pick
 * one. bindTo must run first: it inflates the binding, keeps the owner, and observes the source
 * only while the root view is attached, so each change rebuilds the rows through refreshItems.
 * Tapping a row highlights only that row and stores selectedItem, and the confirm button hands
 * that item to owner.onRoleItemSelected. Teachers get the tenant row layout and a school prompt,
 * everyone else the role layout and a student prompt.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.bramenia.android.metis.login.R
import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectRoleListBinding

class RoleSelectDialogPage :
    CardItem {

    /**
     * Set in bindTo; getView, refreshItems and getItems throw if called before it.
     */
    private lateinit var viewBinding: DialogLoginRoleSelectRoleListBinding
    private lateinit var owner: RoleSelectView

    /**
     * Survives refreshItems, so confirm stays enabled after a rebuild, though the new rows all
     * start unhighlighted.
     */
    var selectedItem: RoleSelectDialogFragment.RoleSelectItem? = null

    private val itemsObserver = Observer<List<RoleSelectDialogFragment.RoleSelectItem>> {
        onItemsChanged(it)
    }

    /**
     * Ignores the delivered list; refreshItems rereads roleItemSource.value.
     */
    private fun onItemsChanged(items: List<RoleSelectDialogFragment.RoleSelectItem>) {
        refreshItems()
    }

    private fun onConfirmClick(v: View) {
        (selectedItem)?.let {
            selectItem(it)
        }
    }

    private fun onItemClick(
        data: RoleSelectDialogFragment.RoleSelectItem,
        itemView: View,
        v: View
    ) {
        // Single selection: the tapped row is marked selected and every other row is cleared.
        viewBinding.llContainer.children.forEach {
            it.isSelected = (it == itemView)
        }
        selectedItem = data
        viewBinding.btnConfirm.isEnabled = true
    }

    override fun bindTo(context: Context, owner: RoleSelectView) {

        viewBinding = DialogLoginRoleSelectRoleListBinding.inflate(LayoutInflater.from(context))
        this.owner = owner

        // Observing only while attached keeps updates off a detached view; the observer is also
        // bound to owner.host's lifecycle.
        viewBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                owner.roleItemSource.observe(owner.host, itemsObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                owner.roleItemSource.removeObserver(itemsObserver)
            }
        })

        viewBinding.btnConfirm.setOnClickListener { onConfirmClick(it) }

    }

    fun refreshItems() {
        viewBinding.llContainer.removeAllViews()
        viewBinding.btnConfirm.isEnabled = (selectedItem != null)

        // A null source value leaves the list empty.
        getItems()?.forEach { item ->
            val layout =
                LayoutInflater.from(viewBinding.root.context).inflate(
                    if (AppContainer.isTeacher()) R.layout.item_view_login_tenant else R.layout.item_view_login_role,
                    viewBinding.llContainer, false)


            // No safe call here, so both row layouts must contain tv_name.
            layout.findViewById<TextView>(R.id.tv_name).text = item.name

            // The fallback passed to ifBlankDefault is the creation time formatted to the minute
            // with a label, or an empty string when createdTime is null; it is built even when a
            // school name exists.
            layout.findViewById<TextView>(R.id.tv_school)?.text =
                item.schoolName.ifBlankDefault(
                    item.createdTime?.let {
                        "创建时间：" + TimeFormats.formatTimestamp(it.toLong(), "yyyy.MM.dd HH:mm")
                    } ?: "")

            layout.findViewById<TextView>(R.id.tv_class)?.text = item.className
            layout.findViewById<View>(R.id.tag_verify)?.isVisible = !item.isVerified

            layout.setOnClickListener {
                onItemClick(item, layout, it)
            }

            viewBinding.llContainer.addView(layout)
        }

    }


    private fun selectItem(item: RoleSelectDialogFragment.RoleSelectItem) {
        owner.onRoleItemSelected(item)
    }

    fun getItems(): List<RoleSelectDialogFragment.RoleSelectItem>? {
        return owner.roleItemSource.value
    }

    override fun getView(): View = viewBinding.root

    override fun getTitle() = if(AppContainer.isTeacher()) "请选择学校" else "请选择一个学生"

    override fun hide() {
        super.hide()
    }

    /**
     * Hands out a fresh, unbound page; bindTo must be called before it is shown.
     */
    companion object Factory2 : ModelProvider {
        override fun getModel(): CardItem = RoleSelectDialogPage()
    }
}
