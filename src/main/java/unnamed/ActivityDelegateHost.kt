/*
 * A base for login hosts. attach copies the activity and a title from UserInfoParam, builds the
 * dialog helper from that activity and returns this so the call can be chained. Subclasses react
 * to tokens in handleEvent.
 */
package unnamed

import android.app.Activity

abstract class ActivityDelegateHost {
    var activity: Activity? = null
        private set
    var title: String? = null
        private set
    lateinit var activityDelegate: DialogFragmentHelper

    abstract fun handleEvent(token: TokenVo, loginCallback: LaunchResult)

    /**
     * Must run before activityDelegate is read, since it is lateinit and set only here.
     */
    fun attach(param: UserInfoParam): ActivityDelegateHost {
        activity = param.activity
        // title takes the phone number from the param.
        title = param.phoneNumber

        activityDelegate = DialogFragmentHelper(activity, LoginDialogFragment::class.java, LoggingInState::class.java)
        return this
    }
}
