/*
 * Persists a single Long of requested camera permissions in the "cameraKvStore" MMKV instance
 * through KvStore. It reads 0 until first written.
 */
package unnamed

import com.tencent.mmkv.MMKV

object CameraPermissionStore {
    private val store = KvStore(MMKV.mmkvWithID("cameraKvStore"))

    /**
     * 申请过的摄像头权限
     */
    var requestedCameraPermissions: Long
        get() = store.getLong("KEY_REQUESTED_CAMERA_PERMISSIONS", 0L)
        set(value) {
            store.putLong("KEY_REQUESTED_CAMERA_PERMISSIONS", value)
        }
}
