/*
 * Declares Lancet hooks: one redirects setOnClickListener calls on View so that non-null listeners
 * are wrapped in ClickListenerWrapper, and two insert code into ChoiceDialogFragment's
 * onCreateDialog and onDismiss to report dialog show and dismiss to DialogTracker.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

/**
 * 将非空的点击监听器包装为 [ClickListenerWrapper] 后再设置.
 */
@Proxy("setOnClickListener")
@TargetClass(value = "android.view.View", scope = Scope.ALL)
fun View.setSafeOnClickListener(listener: View.OnClickListener?) {
    if (listener != null) {
        setOnClickListener(ClickListenerWrapper(listener))
    } else {
        // A null listener is passed through unwrapped, so clearing a listener still works.
        setOnClickListener(listener)
    }
}

/**
 * 拦截 [ChoiceDialogFragment] 类中 `onCreateDialog()` 方法, 在显示弹窗的时候进行上报.
 *
 */
@TargetClass(
    value = "unnamed.ChoiceDialogFragment",
    scope = Scope.SELF
)
/**
 * mayCreateSuper lets the insertion apply even when ChoiceDialogFragment does not override
 * onCreateDialog itself.
 */
@Insert(value = "onCreateDialog", mayCreateSuper = true)
fun onCreateDialog(
    fragment: ChoiceDialogFragment,
    savedInstanceState: Bundle?
): Dialog {
    // The dialog is created first, so the tracker receives the same instance that is returned.
    val dialog = fragment.onCreateDialog(savedInstanceState)
    DialogTracker.trackDialogShow(fragment, dialog)
    return dialog
}

/**
 * 拦截 [ChoiceDialogFragment] 类中 `onDismiss()` 方法, 在弹窗被关闭的时候进行上报.
 *
 */
@TargetClass(
    value = "unnamed.ChoiceDialogFragment",
    scope = Scope.SELF
)
@Insert(value = "onDismiss", mayCreateSuper = true)
fun onDismissDialog(
    fragment: ChoiceDialogFragment,
    dialog: DialogInterface
) {
    // Dismissal is reported before the fragment's own onDismiss runs, the reverse of the creation
    // hook, which reports after.
    DialogTracker.trackDialogDismiss(fragment, dialog)
    fragment.onDismiss(dialog)
}
