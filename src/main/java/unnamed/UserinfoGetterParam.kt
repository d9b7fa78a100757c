/*
 * Value holder pairing an optional Activity with an optional phone number.
 */
package unnamed

import android.app.Activity

data class UserinfoGetterParam(
    val activity: Activity?,
    val phoneNumber: String?,
)
