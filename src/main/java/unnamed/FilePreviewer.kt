package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Preview of a remote file by url and extension; success is reported as a Boolean.
 */
interface FilePreviewer {
    /**
     * @param activity Activity
     * @param url 文件地址
     * @param extension 文件扩展名
     * @param isUseResponseHeaderFileName 是否使用响应头中的文件名
     * @return 成功返回true，否则false
     */
    suspend fun previewFile(
        activity: FragmentActivity,
        url: String,
        extension: String,
        isUseResponseHeaderFileName: Boolean = false
    ): Boolean
}
