/*
 * Lancet hooks that intercept click-listener registration on View and the dialog lifecycle of
 * DialogFragment. Non-null click listeners are wrapped in ClickListenerWrapper before they reach
 * the view. Dialog show is reported to DialogTracker after the dialog is created, and dismiss is
 * reported before onDismiss runs.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import kotlin.jvm.JvmStatic

/**
 * Lancet Proxy/Insert 注入路由
 */
object LancetHooks {

    /**
     * 包装所有 setOnClickListener 调用
     */
    @Suppress("UNUSED")
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View")
    @JvmStatic
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        // A null listener is passed through as is, so clearing a listener works as it normally
        // would.
        if (listener == null) {
            view.setOnClickListener(listener)
        } else {
            // 包装监听器
            view.setOnClickListener(ClickListenerWrapper(listener))
        }
    }

    /**
     * 在 Dialog 创建后注入埋点
     */
    @Suppress("UNUSED")
    @Insert("onCreateDialog")
    @TargetClass(value = "androidx.fragment.app.DialogFragment")
    @JvmStatic
    fun onDialogCreated(
        dialog: DialogFragment,
        savedInstanceState: android.os.Bundle?
    ): Dialog {
        // 调用原方法
        val result = dialog.onCreateDialog(savedInstanceState)

        // 记录 Dialog 显示埋点
        DialogTracker.trackDialogShow(dialog, result)

        // The dialog from onCreateDialog is returned unchanged once tracking is done.
        return result
    }

    /**
     * 在 Dialog 消失时注入埋点
     */
    @Suppress("UNUSED")
    @Insert("onDismiss")
    @TargetClass(value = "androidx.fragment.app.DialogFragment")
    @JvmStatic
    fun onDialogDismissed(dialog: DialogFragment, dialogInterface: DialogInterface) {
        // 记录 Dialog 关闭埋点
        DialogTracker.trackDialogDismiss(dialog, dialogInterface)

        // 原方法
        dialog.onDismiss(dialogInterface)
    }
}
