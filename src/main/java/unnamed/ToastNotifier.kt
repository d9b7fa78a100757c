package unnamed

import android.content.Context

/**
 * Notifier that shows text as a toast through DisplayUtils.
 */
class ToastNotifier : Notifier{
    override fun show(context: Context, text: String) {
        DisplayUtils.showToast(context, text)
    }
}
