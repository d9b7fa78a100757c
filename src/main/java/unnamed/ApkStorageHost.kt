package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlin.Unit

/**
 * 存储相关的配置信息
 */
interface ApkStorageHost : HostInterface {
    /**
     * 是否开启外壳 apk 功能
     */
    val isEnabled: Boolean

    /**
     * 外壳 apk 包名
     */
    val apkName: String

    /**
     * Host 的 tag
     */
    val tag: String

    /**
     * 提供根目录
     */
    fun getFilesDirectory(context: Context): File

    /**
     * 检查更新时, 检查是否可以读写外部存储
     */
    fun checkPermission(activity: FragmentActivity)

    /**
     * 选择在线更新时, 弹出对话框提示用户
     */
    fun showDialog(
        activity: FragmentActivity,
        dialogInfo: DialogInfo,
        continuation: suspend () -> Unit
    )

    /**
     * 是否强制更新
     */
    val isForceUpdate: Boolean

    /**
     * 缓存 apk 安装文件
     */
    fun getCachedApkFile(context: Context): File?

    /**
     * 是否已安装 Apk 文件
     */
    fun isInstalled(): Boolean

    /**
     * 下载已加入下载队列
     */
    fun onDownloadStart(task: DownloadInfo)

    /**
     * 同一安装包的下载仍在进行中
     */
    fun onDownloadWaiting(task: DownloadInfo)

    /**
     * 下载完成且校验通过, [uri] 指向下载好的安装包
     */
    fun onDownloadComplete(sourceUrl: String, uri: Uri, isRom: Boolean)

    /**
     * 下载失败或无法开始; [task] 为空时表示不属于任何已知任务
     */
    fun onDownloadError(task: DownloadInfo?, error: Throwable? = null, message: String? = null)

    object ApkStorageHelper {
        /**
         * 获取 apk 文件
         *
         * 有缓存目录时放在缓存目录下，否则放在内部文件目录下
         */
        fun getApkFile(host: ApkStorageHost, context: Context): File {
            // The cached apk location takes priority; the internal files directory is used only
            // when the host gives no cached file.
            val internalFilesDirectory = host.getCachedApkFile(context) ?: context.filesDir
            // Example: with filesDir as the base the file is filesDir/apk/<apkName>, where the
            // download is saved; the apk folder is not created here.
            return File("$internalFilesDirectory/apk", host.apkName)
        }

        /**
         * 外部存储可用时返回外部文件目录，否则返回内部文件目录
         */
        fun getStorageDir(host: ApkStorageHost, context: Context) =
            if (isExternalStorageMounted(host)) context.getExternalFilesDir(null)
            else context.filesDir

        /**
         * 外部存储是否可用
         */
        private fun isExternalStorageMounted(host: ApkStorageHost): Boolean {
            // Any exception while reading the storage state counts as not mounted, so the internal
            // directory is used.
            return runCatching {
                // The state is compared ignoring case.
                Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED, true)
            }.getOrDefault(false)
        }
    }
}
