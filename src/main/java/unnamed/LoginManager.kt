/*
 * Exposes the login refresh flow and a logout that runs in the activity's lifecycle scope.
 */
package unnamed

import kotlin.Unit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.login.api.LoginApis
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Signed-in user events and logout for the settings screens. */
object LoginManager {
    /** Emits when the signed-in user or their data changed. */
    fun userFlow(): SharedFlow<RefreshEvent> = LoginConfig.refreshEventFlow

    /**
     * Ends the session on the server (a failed request still logs out locally), clears the stored
     * account, tells user listeners, then runs onLoggedOut on the main thread.
     */
    fun logout(activity: FragmentActivity, onLoggedOut: () -> Unit) {
        activity.lifecycleScope.launch {
            // runCatching absorbs a failed server call, so the local sign-out still follows.
            runCatching { LoginApis.logout() }
            AccountManager.logout()
            // Posted after the account is cleared, so listeners reading the account find it gone.
            LoginConfig.postRefreshEvent()
            onLoggedOut()
        }
    }
}
