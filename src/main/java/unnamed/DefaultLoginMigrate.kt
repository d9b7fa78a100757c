package unnamed

import com.bramenia.android.metis.login.view.CountdownManager

object DefaultLoginMigrate :PageEventListener,DoLoginMigrate{

    /**
     * Cancelling login logs the account out.
     */
    override fun onLoginCancel() {
        resetLoginState()
    }

    override fun onMessage(phoneNum: String) {
        dismissLoginView()
    }

    /**
     * Errors, number changes and retries need no action here.
     */
    override fun onError(phoneNum: String) {
    }

    override fun onPhoneNumberChanged(phoneNum: String) {
    }

    override fun onRetry() {

    }


    /**
     * Opening and an incoming message both cancel the shared countdown.
     */
    override fun onOpen() {
        dismissLoginView()
    }


    fun dismissLoginView(){
        CountdownManager.getInstance().cancel()
    }

    fun resetLoginState(){
        AccountManager.logout()
    }


}
