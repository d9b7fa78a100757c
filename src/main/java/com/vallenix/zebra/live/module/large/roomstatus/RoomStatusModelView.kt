/*
 * Base UI controller for room status: it manages one progress dialog through StatusDialogHelper,
 * shows at most one error dialog at a time, and ends the class when told to. showError asks the
 * view model whether to skip the dialog. Otherwise the dialog's retry action shows progress and
 * calls reconnect, whose flag makes dismissProgressDialogWinSuccess show a success notice. Nothing
 * listens for room messages until init is called.
 */
package com.vallenix.zebra.live.module.large.roomstatus

import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.base.BaseActivity
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.room.ReplayEngineManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LoadingDialogs
import unnamed.StatusDialogHelper

abstract class RoomStatusModelView : BaseModelView() {

    abstract val viewModel: RoomStatusViewModel

    abstract fun endClass(errorCode: Int? = null, reason: Int? = null)

    val replayEngineManager by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayEngineManager::class.java)
    }
    private var errorDialog: DialogFragment? = null
    private var isReconnecting: Boolean = false

    private val statusDialogHelper by lazy { StatusDialogHelper(fragmentActivity) }

    fun finish() {
        fragmentActivity.finish()
    }

    fun finish(reason: String?, resultCode: Int, intent: Intent?) {
        logger.info("exitRoom", "reason", reason)
        (fragmentActivity as BaseActivity).finishWithResult(resultCode, intent)
    }

    /**
     * Always returns null; it dismisses any current status dialog first, so only one is visible.
     */
    open fun showProgress(title: String?, message: String?): Dialog? {
        // 进度框由 statusDialogHelper 统一管理，不返回 Dialog
        statusDialogHelper.dismiss()
        statusDialogHelper.show(title, message)
        return null
    }

    fun dismissProgressDialog() {
        isReconnecting = false
        statusDialogHelper.dismiss()
    }

    /**
     * Shows success only if reconnect ran since the last dismissal; dismissProgressDialog then
     * resets that flag.
     */
    fun dismissProgressDialogWinSuccess() {
        if (isReconnecting) {
            statusDialogHelper.showSuccess()
        }

        dismissProgressDialog()
    }

    open fun showError(errorCode: Int, reason: Int) {
        logger.error("showError", "errorCode", errorCode, "reason", reason)

        if (viewModel.ignoreErrorDialog(errorCode, reason)) {
            endClass(errorCode, reason)
            return
        }

        // Returns early while an error dialog is visible and not being removed, so repeated errors
        // do not stack dialogs.
        if (errorDialog != null &&
            errorDialog!!.dialog != null &&
            errorDialog!!.dialog!!.isShowing &&
            !errorDialog!!.isRemoving
        ) {
            return
        }

        errorDialog = LoadingDialogs.createResultDialog(
            fragmentActivity,
            errorCode,
            reason,
            viewModel.episodeId,
            {
                showProgress(null, null)
                reconnect()
            },
            {
                logger.error("exitRoom", "errorCode", errorCode, "reason", reason, "error", "confirmOnErrorDialog")
                finish()
            }
        )
    }

    /**
     * Only sets the flag that dismissProgressDialogWinSuccess reads, so an override must call
     * super to keep the success notice.
     */
    open fun reconnect() {
        isReconnecting = true
    }

    fun init() {
        viewModel.roomMessage.onEach {
            // 等待消息携带的延迟时间后结束课堂
            if (it is RoomStatusViewModel.RoomMessage.EndRoom) {
                // onEach runs in sequence, so this delay also holds back any later room messages
                // until endClass has run.
                delay(it.delayTime)
                endClass()
            }
        }.launchIn(lifecycleScope)
    }
}
