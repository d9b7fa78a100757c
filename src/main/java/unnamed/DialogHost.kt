/*
 * Contract exposing an Activity plus dismiss and refresh operations.
 */
package unnamed

import android.app.Activity

interface DialogHost {

    val activity: Activity
    fun dismiss()
    fun refresh()
}
