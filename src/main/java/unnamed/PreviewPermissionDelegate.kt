package unnamed

import androidx.fragment.app.FragmentActivity

/** The image preview's permission delegate (set through ImagePreviewBuilder.init): asks for a runtime permission. */
interface PreviewPermissionDelegate {
    /** True once the permission is granted. */
    suspend fun requestPermission(activity: FragmentActivity, permission: String): Boolean
}
