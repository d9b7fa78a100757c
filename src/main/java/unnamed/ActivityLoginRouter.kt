/*
 * attach starts the given activity class from the context through ActivityLauncher; the two
 * callbacks and the args go to BaseLoginHandler.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The login handler that opens a login page activity (LoginActivity) with the handler's args as
 * extras; the page reports back through LoginViewManager.getCurrentLoginState().
 */
class ActivityLoginRouter(
        private val activityClass: Class<out Activity>,
        loginSuccessRouter: ActivityReadyCallback,
        loginCloseRouter: ActivityCallback,
        args: Bundle
) : BaseLoginHandler(loginSuccessRouter, loginCloseRouter, args) {
    override fun attach(context: Context) {
        val intent = Intent(context, activityClass)
        // Every entry of args is copied into the intent, so the started page reads them as extras.
        intent.putExtras(args)
        ActivityLauncher.launchActivity(context, intent)
    }
}
