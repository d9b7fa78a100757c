/*
 * Builds and shows the app's loading and result dialogs. The three loading variants share one
 * flow: return null for a missing or finishing activity, inflate the loading layout into a Dialog,
 * allow the back key to cancel but not outside taps, and set the message only when it is
 * non-empty. They differ in theme, in whether the dialog is shown, in image versus spinner, and in
 * what cancel does. createResultDialog maps an error code and reason to a non-cancelable
 * DialogFragment with one or two buttons, and shows it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlin.Unit

object LoadingDialogs {

    /**
     * 创建加载提示对话框
     *
     * @param context   上下文
     * @param title     适用于标题对话框时的标题
     * @param message   展示的信息
     * @return          实例
     */
    @JvmStatic
    fun createLoadingDialog(context: Activity?, title: String?, message: String?): Dialog? {
        // A null or finishing activity yields null instead of a dialog, so callers must check the
        // result.
        if (context == null || context.isFinishing) {
            return null
        }

        val builderDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)

        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.conanlive_view_loading_dialog, null)
        builderDialog.setContentView(dialogLayout)
        // The back key cancels the dialog; taps outside it do not.
        builderDialog.setCancelable(true)
        builderDialog.setCanceledOnTouchOutside(false)

        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            ViewBinder.setTextById(dialogLayout, R.id.live_tv_dialog_msg, message)
        }

        builderDialog.setContentView(dialogLayout)

        // Returned without being shown; the caller is responsible for show().
        return builderDialog
    }

    @JvmStatic
    fun dismissDialogSafely(dialog: DialogFragment) {
        // Only IllegalArgumentException is caught and printed; any other exception from dismiss
        // still propagates.
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * 创建并展示结果对话框
     *
     * @param activity  所在的activity
     * @param errorCode 错误码
     * @param reason    原因
     * @param episodeId episodeId
     */
    @JvmStatic
    fun createResultDialog(activity: FragmentActivity, errorCode: Int, reason: Int, episodeId: Int,
                           positiveAction: (() -> Unit)?, negativeAction: (() -> Unit)?): DialogFragment {
        val resultDialogModel = ResultResponse.create(errorCode, reason, episodeId)

        // Not cancelable: back presses and outside taps do not close it.
        val dialog = AlertDialogFragment.AlertDialogFragmentBuilder()
            .setCancelable(false)
            .setTitleWithGravity(resultDialogModel.title)

        //只在有message信息的情况展示该组件
        if (!resultDialogModel.message.isNullOrBlank()) {
            // The message is shown centered in gray; a blank message adds no content item.
            val textItem = TextBlockItem(resultDialogModel.message, gravity = Gravity.CENTER_HORIZONTAL, textColor = Color.parseColor("#666666"))
            dialog.setContentItems(textItem)
        }

        // xor is true when exactly one choice is blank. With choice1 = "OK" and choice2 = null,
        // this gives a single primary "OK" button wired to negativeAction. With choice1 blank and
        // choice2 = "Retry", it gives "Retry" wired to positiveAction. Both set, or both blank,
        // fall to the two-button branch.
        val button = if (resultDialogModel.choice1.isNullOrBlank() xor resultDialogModel.choice2.isNullOrBlank()) {
            ButtonLists(
                listOf(
                    resultDialogModel.choice1.takeIf { !it.isNullOrBlank() }?.let {
                        DialogButtonModel(it, ButtonType.Primary, negativeAction)
                    } ?:
                    DialogButtonModel(resultDialogModel.choice2, ButtonType.Primary, positiveAction)
                )
            )
        } else {
            // Two buttons: choice1 is an outlined secondary button with negativeAction, and
            // choice2 is a primary button with positiveAction.
            ButtonLists(
                listOf(
                    DialogButtonModel(resultDialogModel.choice1, ButtonType.SecondaryStroke, negativeAction),
                    DialogButtonModel(resultDialogModel.choice2, ButtonType.Primary, positiveAction)
                )
            )
        }
        dialog.setButtonListData(button)

        val builderDialog = dialog.build()
        // The fragment is shown before it is returned.
        ActivityDialogHelper.show(builderDialog, activity)

        return builderDialog
    }

    /**
     * 创建加载提示对话框
     *
     * @param context   上下文
     * @param title     适用于标题对话框时的标题
     * @param message   展示的信息
     * @param style     style
     * @return          实例
     */
    @JvmStatic
    @JvmOverloads
    fun showStyledLoadingDialog(context: Activity?, title: String?, message: String?, style: Int): Dialog? {
        if (context == null || context.isFinishing) {
            return null
        }

        // style is the caller's theme resource, used in place of the fixed translucent theme.
        val builderDialog = Dialog(context, style)

        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.conanlive_view_loading_dialog, null)
        builderDialog.setContentView(dialogLayout)
        builderDialog.setCancelable(true)
        builderDialog.setCanceledOnTouchOutside(false)

        if (!TextUtils.isEmpty(message)) {
            ViewBinder.setTextById(dialogLayout, R.id.live_tv_dialog_msg, message)
        }

        builderDialog.setContentView(dialogLayout)
        builderDialog.show()

        // Cancelling, e.g. with the back key, finishes the hosting activity as well.
        builderDialog.setOnCancelListener { finishActivity(context, it) }

        return builderDialog
    }

    private fun finishActivity(activity: Activity, di: DialogInterface) {
        activity.finish()
    }

    /**
     * 创建加载提示对话框
     *
     * @param context   上下文
     * @param message   展示的信息
     * @return          实例
     */
    @JvmStatic
    fun showLoadingDialog(context: Activity?, message: String?): Dialog? {
        if (context == null || context.isFinishing) {
            return null
        }
        val builderDialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)

        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.conanlive_view_loading_dialog, null)
        val img = dialogLayout.findViewById<View>(R.id.live_image)
        val progressBar = dialogLayout.findViewById<View>(R.id.live_progress_bar)
        // Shows the static image and hides the progress bar; ?. skips either view if the layout
        // lacks it.
        img?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE

        builderDialog.setContentView(dialogLayout)

        builderDialog.setCancelable(true)
        builderDialog.setCanceledOnTouchOutside(false)

        if (!TextUtils.isEmpty(message)) {
            ViewBinder.setTextById(dialogLayout, R.id.live_tv_dialog_msg, message)
        }

        builderDialog.setContentView(dialogLayout)
        // Unlike createLoadingDialog, this variant is shown before it is returned.
        builderDialog.show()

        return builderDialog
    }
}
