/*
 * Koin factory, bound as ApkStorageHost, that drives the app-upgrade flow. It reports whether
 * upgrades are enabled and whether the app is installed, then shows the upgrade dialog. When that
 * dialog is dismissed, it starts the supplied download continuation, asking for confirmation first
 * when the device is on mobile data. Download errors either show a network toast or are reported
 * before the task URL is opened. It also supplies the storage directory, the cached apk location,
 * the apk name, and a tag taken from the app channel.
 */
package unnamed

import unnamed.AlertDialogFragment.AlertDialogFragmentBuilder
import android.content.Context
import androidx.fragment.app.FragmentActivity

import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import com.bramenia.android.metis.upgrade.custom.AbstractUpgradeCallback
import com.bramenia.android.metislive.MetisApplication
import com.bramenia.android.metislive.teacher.R
import java.io.File
import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.annotation.Factory

@Factory(binds = [ApkStorageHost::class])
open class UpgradeDialogHandler : AbstractUpgradeCallback() {
    override val isEnabled: Boolean get() = UpgradeSwitch.isEnabled()

    override fun isInstalled() = AppContainer.isInstalled()

    override fun showDialog(
        activity: FragmentActivity,
        dialogInfo: DialogInfo,
        continuation: suspend () -> Unit
    ) {
        val helper = UpgradeDialog.UpgradeHelper
        // If obtainFragment returns null, no dismiss callback is registered and the continuation
        // never runs.
        activity.obtainFragment(
            UpgradeDialog::class.java,
            helper.createArguments(
                title = dialogInfo.title,
                desc = dialogInfo.msg,
                version = dialogInfo.targetVersionName,
                type = when (dialogInfo.type) {
                    // NORMAL maps to dialog type 1, and FORCE uses the force value supplied by the
                    // helper.
                    LoadMode.NORMAL -> 1
                    LoadMode.FORCE -> helper.getForceType()
                }
            )
        )?.setOnDismissCallback {
            // The download starts only when the dialog is dismissed. On a mobile connection the
            // user must confirm in a second prompt; otherwise the download starts at once.
            if (NetUtils.isMobileConnected(activity.applicationContext)) {
                ActivityDialogHelper.show(
                    AlertDialogFragmentBuilder().setTitleWithGravity("提示")
                        .setContentItemList(
                            listOf(
                                TextBlockItem("你现在正在使用移动网络，是否继续下载？")
                            )
                        ).setButtonListData(
                            ButtonLists(
                                listOf(
                                    DialogButtonModel(
                                        name = "暂不下载",
                                        buttonType = ButtonType.SecondaryStroke
                                    ),
                                    DialogButtonModel(
                                        name = "继续下载",
                                        buttonType = ButtonType.Primary,
                                        onClick = {
                                            if (NetUtils.isNetworkConnected(activity.applicationContext)) {
                                                // Connectivity is checked again when the button is
                                                // clicked. If there is no network, only a toast
                                                // appears; otherwise the continuation runs on a new
                                                // Default-dispatcher scope with
                                                // NetworkExceptionHandler that is not tied to the
                                                // activity.
                                                CoroutineScope(
                                                    Dispatchers.Default + NetworkExceptionHandler()
                                                ).launch {
                                                    continuation()
                                                }
                                            } else {
                                                toast(activity, R.string.network_not_available)
                                            }
                                        }
                                    )
                                )
                            )
                        ).build(), activity
                )
            } else {
                // When the connection is not mobile, the continuation launches directly on the
                // same kind of standalone scope.
                CoroutineScope(
                    Dispatchers.Default + NetworkExceptionHandler()
                ).launch {
                    continuation()
                }
            }
        }
    }

    override fun onDownloadError(task: DownloadInfo?, error: Throwable?, message: String?) {
        when (error) {
            is MissingUrlException -> {
                toast(MetisApplication.getInstance(), R.string.network_not_available)
            }

            else -> {
                // For any other error, reporting and opening the URL happen independently. A null
                // error still opens the task URL, and a task without a URL is only reported.
                error?.let {
                    CrashReportHub.reportThrowable(it)
                }
                task?.url?.let {
                    UrlNavigator.openUrl(MetisApplication.getInstance(), it)
                }
            }
        }
    }

    /**
     * External files directory while external storage is mounted, else the internal one.
     */
    override fun getFilesDirectory(context: Context): File =
        ApkStorageHost.ApkStorageHelper.getStorageDir(this, context) ?: context.filesDir

    /**
     * The apk is kept under the same directory as the other files.
     */
    override fun getCachedApkFile(context: Context): File? = getFilesDirectory(context)

    /**
     * The application instance is used as the context, so the toast does not depend on a live
     * activity.
     */
    override fun showToast(msg: String) {
        toast(MetisApplication.getInstance(), msg)
    }

    override val apkName: String get() = AppContainer.apkName

    override val tag: String get() = AppConfig.channel
}
