/*
 * Forwards camera events to optional callbacks. The first-frame callback fires only for the
 * student whose id matches HdHelper.lastTeacherId, and error callbacks fire always, with null
 * turned into an empty string.
 */
package unnamed

import kotlin.Unit

class VideoFirstFrameListener(private val videoCtrl: VideoController, private val currentStudent: Student) : CameraEventsAdapter() {
    var onFirstFrame: (() -> Unit)? = null

    var onCameraError: ((String) -> Unit)? = null

    open override fun onFirstFrameAvailable() {
        if (this.currentStudent.id == HdHelper.lastTeacherId) {
            this.onFirstFrame?.invoke()
        }
    }

    override fun onCameraError(error: String?) {
        super.onCameraError(error)
        this.onCameraError?.invoke(error ?: "")
    }
}
