/*
 * Shows or removes a loading dialog fragment, passing its message and dim amount as arguments; the
 * Activity extensions act only on a FragmentActivity and otherwise return null or do nothing.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlin.Unit

fun showLoadingDialog(
    activity: FragmentActivity,
    title: String? = null,
    onUserDismiss: (() -> Unit)? = null,
    dimAmount: Float = 0f,
): LoadingDialogFragment? {
    val bundle = Bundle().apply {
        // A null title falls back to the default loading string.
        putString(LoadingDialogFragment.argMessageKey, title ?: activity.getString(R.string.metis_dialog_loading))
        putFloat(LoadingDialogFragment.argDimAmountKey, dimAmount)
    }
    return FragmentUtils.obtainFragment(activity, LoadingDialogFragment::class.java, bundle)?.apply {
        if ((onUserDismiss) != null) {
            // If the dialog does not exist yet, no listener is set and onUserDismiss is never
            // called.
            dialog?.setOnDismissListener {
                onUserDismiss()
                // A dialog holds one dismiss listener, so the fragment's onDismiss is called here
                // to keep its own dismiss handling.
                dialog?.let { onDismiss(it) }
            }
        }
    }
}

fun dismissLoadingDialog(activity: FragmentActivity) {
    FragmentUtils.removeFragment(activity, LoadingDialogFragment::class.java)
}

/** The same on the activity itself; [onBackPressed] runs when the user dismisses the dialog. */
fun Activity.showLoadingDialog(text: String? = null, onBackPressed: (() -> Unit)? = null): LoadingDialogFragment? =
    (this as? FragmentActivity)?.let { showLoadingDialog(it, text, onBackPressed) }

fun Activity.dismissLoadingDialog() {
    (this as? FragmentActivity)?.let { dismissLoadingDialog(it) }
}
