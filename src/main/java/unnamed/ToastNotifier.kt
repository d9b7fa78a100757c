/*
 * Implements ToastDelegate by passing each toast straight to DisplayUtils.showToast.
 */
package unnamed

import android.content.Context

class ToastNotifier : ToastDelegate {
    override fun showToast(context: Context, text: String) {
        DisplayUtils.showToast(context, text)
    }
}
