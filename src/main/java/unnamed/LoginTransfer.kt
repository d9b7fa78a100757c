/*
 * Sends the current login flow on to the route built by LoginIndex0Factory, then closes the
 * calling activity.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * The carrier one-tap login's transfer step (QuickLoginTransferActivity). The one-tap SDK is a
 * stand-in on this host that gets no number, so the one-tap page can't be offered: the current
 * login goes on to the SMS login page (LoginActivity page 0) with the same args, and the transfer
 * page closes.
 */
class LoginTransfer {
    fun transfer(activity: Activity, args: Bundle) {
        // With no current login state, nothing is forwarded, but the activity still finishes.
        LoginViewManager.getCurrentLoginState()?.onActivityCreated(activity, LoginRouterFactory.LoginIndex0Factory, args)
        activity.finish()
    }
}
