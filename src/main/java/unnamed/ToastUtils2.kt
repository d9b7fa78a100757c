package unnamed

import androidx.annotation.StringRes

object ToastUtils2 {

    /**
     * 弹出固定内容的Toast
     */
    @Deprecated("")
    @JvmStatic
    fun showToast(text: String) {
        // Shows the toast through the application context, so it does not depend on any activity
        // being alive.
        AppContextHolder.getApplication().applicationContext.toast(text)
    }

    /**
     * 弹出固定内容的Toast
     */
    @Deprecated("")
    @JvmStatic
    fun showToastResource(@StringRes resId: Int) {
        AppContextHolder.getApplication().applicationContext.toast(resId)
    }
}
