package unnamed

import android.app.Activity

abstract class UserProfile {
    var activity: Activity? = null
        private set
    var title: String? = null
        private set
    lateinit var activityDelegate: ActivityDelegate

    abstract fun handleEvent(token: TokenVo, loginCallback: LoginCallback)

    /**
     * Must run before activityDelegate is read, since it is lateinit and set only here.
     */
    fun attach(param: UserInfoParam): UserProfile {
        activity = param.activity
        // title takes the phone number from the param.
        title = param.phoneNumber

        activityDelegate = ActivityDelegate(activity, LoginDialogFragment::class.java, LoggingInState::class.java)
        return this
    }
}
