/*
 * Two deprecated helpers that pass a text or a string resource to ToastUtils3 with the application
 * context; ToastUtils3 resolves the resource.
 */
package unnamed

import androidx.annotation.StringRes

object AppToastUtils {

    /**
     * 弹出固定内容的Toast
     */
    @Deprecated("")
    @JvmStatic
    fun showToast(text: String) {
        // Shows the toast through the application context, so it does not depend on any activity
        // being alive.
        ToastUtils3.showToast(AppContextHolder.getApplication().applicationContext, text)
    }

    /**
     * 弹出固定内容的Toast
     */
    @Deprecated("")
    @JvmStatic
    fun showToastResource(@StringRes resId: Int) {
        ToastUtils3.showToast(AppContextHolder.getApplication().applicationContext, resId)
    }
}
