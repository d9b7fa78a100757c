/*
 * Implementers decide how the given text is shown in the given context.
 */
package unnamed

import android.content.Context

/** Shows a short message to the user for the web bridges (toast command, permission hints). */
interface ToastDelegate {
    fun showToast(context: Context, text: String)
}
