/*
 * Looks up the dialog texts for a manifest permission name in two fixed maps; both storage
 * permissions share one title.
 */
package unnamed

import android.Manifest

/** The explanation shown before each permission is asked for. */
class PermissionConfig {
    private val titles = mapOf(
        Manifest.permission.CAMERA to "相机权限使用说明",
        Manifest.permission.RECORD_AUDIO to "麦克风权限使用说明",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储权限使用说明",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储权限使用说明"
    )
    private val descriptions = mapOf(
        Manifest.permission.CAMERA to "用于拍照上传作业、更换头像",
        Manifest.permission.RECORD_AUDIO to "用于语音输入和直播课上麦发言",
        Manifest.permission.READ_EXTERNAL_STORAGE to "用于从相册选择图片",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "用于保存图片和文件"
    )

    /**
     * Any other permission gets a generic title.
     */
    fun titleOf(permission: String): String = titles[permission] ?: "权限使用说明"

    /**
     * Without an entry, the raw permission string becomes the description, so
     * android.permission.BLUETOOTH is shown as it is.
     */
    fun descriptionOf(permission: String): String = descriptions[permission] ?: permission
}
