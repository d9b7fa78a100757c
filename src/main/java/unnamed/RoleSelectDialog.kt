/*
 * Dialog whose back press first lets the owning fragment step back a page, and closes only when no
 * earlier page exists.
 */
package unnamed

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.login.activity.LoginActivity

/**
 * 角色选择的Dialog
 */
class RoleSelectDialog(
    private val fragment: RoleSelectDialogFragment,
    activity: FragmentActivity,
    themeResId: Int
): Dialog(activity, themeResId) {

    override fun onBackPressed() {
        // When there is no earlier page, it dismisses, clears login view-model state, and then
        // runs the fragment's callback.
        if (!fragment.tryGoToPreviousPage()) {
            super.onBackPressed()
            (fragment.activity as? LoginActivity)?.clearViewModelState()
            fragment.backPressedCallback?.invoke()
        }
    }
}
