/*
 * Opens the quick login transfer screen, passing every argument from the login bundle along as
 * intent extras.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bramenia.android.metis.login.activity.QuickLoginTransferActivity

class QuickLoginRouter(
        loginSuccessRouter: ActivityReadyCallback,
        loginCloseRouter: ActivityCallback,
        args: Bundle
) :BaseLoginHandler(loginSuccessRouter, loginCloseRouter, args){
    override fun attach(context: Context) {
        val intent = Intent(context, QuickLoginTransferActivity::class.java)
        intent.putExtras(args)
        ActivityLauncher.launchActivity(context, intent)
    }
}
