/*
 * Hides and shows the soft keyboard through the InputMethodManager, using the view's window token
 * for hiding and the view itself for showing.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard for a view. */
object KeyboardUtils {
    /** Hides the keyboard shown for [view]'s window; without a view nothing happens. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        // A null view, or a missing InputMethodManager, makes the call do nothing.
        view ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A panel that takes the keyboard's place (the essay chat's voice input) is attached: the
     * keyboard open for its window is put away.
     */
    @JvmStatic
    fun attach(context: Context, view: View) {
        // Attaching does nothing more than put the keyboard away; the panel itself is not touched.
        hideKeyboard(context, view)
    }

    /** Focuses [view] and shows the keyboard for it. */
    @JvmStatic
    fun showKeyboard(context: Context, view: View?) {
        view ?: return
        // Focus is taken first, and SHOW_IMPLICIT marks the request as not made directly by the
        // user.
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
