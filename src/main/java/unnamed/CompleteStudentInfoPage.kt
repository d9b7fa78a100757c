/*
 * Builds a card where the user picks between creating a student role and binding an existing
 * child, then asks the owner to show the matching next page. bindTo inflates the layout, reads two
 * config flags, restyles the bind cell when only binding is allowed, and wires the click handlers.
 * It must run before getView or updateConfirmButton, because viewBinding is lateinit and would
 * throw if unset. The current choice lives only in the two cells' isSelected flags, which the
 * confirm handler and updateConfirmButton both read.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import unnamed.DimenUtils.dpToPx

import com.bramenia.android.metis.login.databinding.DialogLoginRoleSelectBindChildRouterBinding

class CompleteStudentInfoPage : CardItem {
    lateinit var viewBinding: DialogLoginRoleSelectBindChildRouterBinding

    lateinit var lifecycleOwner: RoleSelectView

    override fun getTitle(): String = "请完善学生信息"

    override fun bindTo(context: Context, owner: RoleSelectView) {
        viewBinding = DialogLoginRoleSelectBindChildRouterBinding.inflate(LayoutInflater.from(context))
        lifecycleOwner = owner

        // When true, the card is restyled as a single bind option and confirmation needs a
        // selection first.
        val bindChildOnly = LoginConfig.isBindChildOnly
        val showCreateChild = FeatureConfigHelper.isCreateStudentRoleEnabled()
        
        with(viewBinding) {
            cellCreate.isVisible = showCreateChild
            // With both flags false, the confirm button is hidden and tapping the bind cell
            // confirms directly instead of selecting it.
            btnConfirm.isVisible = showCreateChild || bindChildOnly
            if (bindChildOnly) {
                btnConfirm.text = "确定"
                
                //bind child
                cellBind.layoutParams.height = dpToPx(134, context)
                // Sizes are in dp units, so text does not scale with the user's font-size setting.
                cellBindText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17F)
                cellBindText.typeface = Typeface.create("sans-serif", Typeface.BOLD)
                cellBindText.includeFontPadding = false
                cellBindText.minHeight = dpToPx(23, context)
                cellBindText.gravity = Gravity.CENTER_VERTICAL
                (cellBindText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = dpToPx(36, context)
                    topMargin = dpToPx(36, context)
                }
                cellBindTextDesc.text = "需要正确填写学校码、姓名、学号及学号密码"
                cellBindTextDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
                cellBindTextDesc.setTextColor(0xFF92959C.toInt())
                cellBindTextDesc.includeFontPadding = false
                cellBindTextDesc.minHeight = dpToPx(21, context)
                cellBindTextDesc.gravity = Gravity.CENTER_VERTICAL
                // Moves the description from bottom-anchored to directly under the title,
                // stretching it to 12dp from the parent's end so long text wraps.
                cellBindTextDesc.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    marginEnd = dpToPx(12, context)
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = cellBindText.id
                    topMargin = dpToPx(10, context)
                }
            }

            cellBind.onClick {
                // Only reached with both cells' extra paths off: the tap is handed to the confirm
                // button, whose handler then routes to BindChildInfoPage because cellCreate is
                // hidden.
                if (!cellCreate.isVisible && !bindChildOnly) {
                    viewBinding.btnConfirm.performClick()
                } else {
                    cellCreate.isSelected = false
                    cellBind.isSelected = true
                    viewBinding.btnConfirm.isEnabled = true
                }
            }
            cellCreate.onClick {
                cellCreate.isSelected = true
                cellBind.isSelected = false
                viewBinding.btnConfirm.isEnabled = true
            }
            btnConfirm.onClick {
                // In bind-only mode, a tap with nothing selected does nothing; outside that mode
                // an unselected state falls through to the bind page.
                if (bindChildOnly && !cellBind.isSelected && !(cellCreate.isVisible && cellCreate.isSelected)) {
                    return@onClick
                }

                // The create page is chosen only when its cell is both shown and selected, so a
                // hidden but selected cell still routes to binding.
                if (cellCreate.isVisible && cellCreate.isSelected) {
                    owner.showNextRoles(listOf(CreateChildPage))
                } else {
                    owner.showNextRoles(listOf(BindChildInfoPage))
                }
            }
        }
        
        // Sets the initial state: right after inflation neither cell is selected, so the button
        // starts disabled.
        updateConfirmButton()
    }

    fun updateConfirmButton() {
        with(viewBinding) {
            // Example: cellCreate hidden but selected, cellBind unselected gives false, so the
            // button stays disabled.
            btnConfirm.isEnabled = if (cellCreate.isVisible && cellCreate.isSelected) {
                true
            } else {
                cellBind.isSelected
            }
        }
    }

    /**
     * Each getModel call returns a new page, so bindings and selections are never shared between
     * cards.
     */
    companion object : ModelProvider {
        override fun getModel(): CardItem = CompleteStudentInfoPage()
    }

    override fun getView(): View {
        return viewBinding.root
    }
}
