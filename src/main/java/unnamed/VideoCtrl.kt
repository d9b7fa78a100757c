/*
 * Both calls identify the shown track by the same pair of user id and track type.
 */
package unnamed

import android.view.View

/** Shows or stops a user's video track in a view; the live and the replay engine controllers both do it. */
interface VideoCtrl {
    fun startVideo(userId: Int, trackType: Int, view: View?)
    fun stopVideo(userId: Int, trackType: Int)
}
