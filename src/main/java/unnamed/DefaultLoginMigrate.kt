package unnamed

import com.bramenia.android.metis.login.view.CountdownManager

object DefaultLoginMigrate :LoginMigrateAdapter(),DoLoginMigrate{

    /**
     * The logout itself: the account is cleared.
     */
    override fun doLogout() {
        resetLoginState()
    }

    override fun beforeLogin(phoneNum: String) {
        dismissLoginView()
    }

    /**
     * The login itself (the account is saved by the login call), after-login and after-logout need
     * no action here.
     */
    override fun onLogin(phoneNum: String) {
    }

    override fun doLogin(phoneNum: String) {
    }

    override fun onLogout() {

    }


    /**
     * Before a login and before a logout the shared countdown is cancelled.
     */
    override fun beforeLogout() {
        dismissLoginView()
    }


    fun dismissLoginView(){
        CountdownManager.getInstance().cancel()
    }

    fun resetLoginState(){
        AccountManager.logout()
    }


}
