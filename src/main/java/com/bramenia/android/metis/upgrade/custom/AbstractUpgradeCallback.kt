/*
 * Supplies the default ApkStorageHost behavior. Start and waiting events only show a toast, and
 * any finished download, app or ROM alike, is sent to the system package installer. Subclasses
 * supply showToast.
 */
package com.bramenia.android.metis.upgrade.custom

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import unnamed.ApkStorageHost
import unnamed.ApkUpdater
import unnamed.DownloadInfo

abstract class AbstractUpgradeCallback : ApkStorageHost {

    override fun onDownloadStart(task: DownloadInfo) {
        showToast("开始下载")
    }

    override fun onDownloadWaiting(task: DownloadInfo) {
        showToast("正在下载，请稍等～")
    }

    override fun onDownloadComplete(sourceUrl: String, uri: Uri, isRom: Boolean) {
        installApk(uri)
    }

    /**
     * 调起系统安装界面安装下载好的安装包
     */
    open fun installApk(uri: Uri) {
        try {
            // Installs only when external storage is mounted; otherwise the call returns without
            // any message.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val intent = Intent(Intent.ACTION_VIEW)
                // NEW_TASK is needed because the activity is started from the application context,
                // and the read grant lets the installer open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(
                    uri,
                    "application/vnd.android.package-archive"
                )
                UpgradeInitializer.context.startActivity(intent)
            }
        } catch (e: Throwable) {
            showToast("安装失败")
        }
    }

    override fun checkPermission(activity: FragmentActivity) {
        ApkUpdater.checkPermission(activity, false)
    }

    override val isForceUpdate: Boolean
        get() = false

    abstract fun showToast(message: String)
}
