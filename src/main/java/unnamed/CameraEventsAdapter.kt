/*
 * Implements CameraEventsHandler callbacks as empty methods, so subclasses override only the
 * camera events they need.
 */
package unnamed

import com.vallenix.engine.sdk.api.CameraEventsHandler

open class CameraEventsAdapter: CameraEventsHandler {
    override fun onCameraFreezed(reason: String?) {}

    override fun onCameraOpening(str: String?) {}

    override fun onCameraDisconnected() {}

    override fun onCameraError(str: String?) {}

    override fun onCameraClosed() {}
}
