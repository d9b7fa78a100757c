package unnamed

import unnamed.AlertDialogFragment.AlertDialogFragmentBuilder
import androidx.fragment.app.FragmentActivity

import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import com.bramenia.android.metis.upgrade.custom.AbstractUpgradeCallback
import com.bramenia.android.metislive.MetisApplication
import com.bramenia.android.metislive.teacher.R
import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.annotation.Factory

/**
 * Bound via Koin as ApkStorageHost so that interface resolves to this handler.
 */
@Factory(binds = [ApkStorageHost::class])
open class UpgradeDialogHandler : AbstractUpgradeCallback() {
    override fun isEnabled() = UpgradeSwitch.isEnabled()

    override fun isInstalled() = AppContainer.isInstalled()

    override fun showDialog(
        activity: FragmentActivity,
        dialogInfo: DialogInfo,
        continuation: suspend () -> Unit
    ) {
        val helper = UpgradeDialog.helper
        activity.showUpgradeDialog(
            UpgradeDialog::class.java,
            helper.createArguments(
                title = dialogInfo.title,
                msg = dialogInfo.msg,
                targetVersionName = dialogInfo.targetVersionName,
                type = when (dialogInfo.type) {
                    // NORMAL maps to the literal 1, while FORCE takes the value the helper
                    // defines.
                    UpgradeType.NORMAL -> 1
                    UpgradeType.FORCE -> helper.forceType
                }
            )
        )?.setOnDismissCallback {
            // On mobile data the download waits for explicit confirmation; otherwise it starts as
            // soon as the upgrade dialog closes.
            if (NetUtils.isMobileConnected(activity.applicationContext)) {
                ActivityDialogHelper.show(
                    AlertDialogFragmentBuilder().title("提示")
                        .setContentItemList(
                            listOf(
                                TextBlockItem("你现在正在使用移动网络，是否继续下载？")
                            )
                        ).setButtonListData(
                            ButtonLists(
                                listOf(
                                    DialogButtonModel(
                                        text = "暂不下载",
                                        type = ButtonType.SecondaryStroke
                                    ),
                                    DialogButtonModel(
                                        text = "继续下载",
                                        type = ButtonType.Primary,
                                        onClick = {
                                            if (activity.applicationContext.isNetworkConnected) {
                                                // A fresh scope not tied to the activity, so the
                                                // download keeps going after the activity is gone;
                                                // NetworkExceptionHandler receives its failures.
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
                CoroutineScope(
                    Dispatchers.Default + NetworkExceptionHandler()
                ).launch {
                    continuation()
                }
            }
        }
    }

    override fun onDownloadFailed(task: DownloadInfo?, error: Throwable?, message: String?) {
        when (error) {
            is MissingUrlException -> {
                // A missing URL is reported only as a network error, with nothing sent to the
                // crash reporter.
                toast(MetisApplication.getInstance(), R.string.network_not_available)
            }

            else -> {
                error?.let {
                    CrashReportHub.reportThrowable(it)
                }
                // On other failures, the download URL is opened so the APK can still be fetched
                // outside the app.
                task?.url?.let {
                    UrlNavigator.openUrl(MetisApplication.getInstance(), it)
                }
            }
        }
    }

    override fun showToast(msg: String) {
        toast(MetisApplication.getInstance(), msg)
    }

    override fun getApkName() = AppContainer.apkName

    override fun getTag() = AppConfig.channel
}
