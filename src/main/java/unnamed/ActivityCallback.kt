/*
 * Contract for code that receives an Activity through onActivity.
 */
package unnamed

import android.app.Activity

interface ActivityCallback {
    fun onActivity(activity: Activity)
}
