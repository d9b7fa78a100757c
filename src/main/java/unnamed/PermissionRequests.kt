/*
 * Writes one timestamp per permission into its own MMKV instance, under a key built from the
 * permission name.
 */
package unnamed

import com.tencent.mmkv.MMKV

/**
 * Remembers which permissions have been asked for and were not granted (ResultInterceptor's
 * denied path), each with the time of the request, like CameraPermissionStore does for the camera.
 */
object PermissionRequests {
    private val store = KvStore(MMKV.mmkvWithID("permissionKvStore"))

    @JvmStatic
    fun recordRequested(vararg permissions: String) {
        val now = System.currentTimeMillis()
        // For example, CAMERA is stored under KEY_REQUESTED_android.permission.CAMERA; asking
        // again overwrites the earlier time.
        permissions.forEach { store.putLong("KEY_REQUESTED_$it", now) }
    }
}
