package unnamed

import android.app.Activity

/** What a login step hands to ActivityDelegateHost.attach: the login screen and the phone number used. */
data class UserInfoParam(val activity: Activity?, val phoneNumber: String?)
