/*
 * Drives the photo-upload button: its visibility follows PhotoUploadViewModel.isOpen, and a click
 * runs a flow that gets camera permission, frees the engine camera, takes a picture, decodes it
 * and uploads it through the view model. The flow's Job is kept so that a widget close can cancel
 * it. Completion dismisses the loading dialog, and outcomes are toasted once the page is resumed.
 */
package com.vallenix.zebra.live.module.large.photo

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.bramenia.android.metislive.pickmedia.takecamera.custom.CustomImageCaptureLauncher
import com.bramenia.android.metislive.pickmedia.takecamera.custom.CustomImageCaptureConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.ConanliveResIds
import unnamed.AppLog
import unnamed.PermissionRequester
import unnamed.ToastUtils3
import unnamed.catchError
import unnamed.dismissLoadingDialog
import unnamed.requestPermissions
import unnamed.showLoadingDialog

class PhotoUploadModelView : BaseModelView() {

    private var job: Job? = null

    private val viewModel by lazy {
        ViewModelProvider(fragmentActivity).get(PhotoUploadViewModel::class.java)
    }

    fun init(btnPhotoUpload: View): Unit = with(btnPhotoUpload) {
        setOnClickListener {
            onBtnPhotoUploadClicked()
        }

        viewModel.isOpen.onEach { isOpen ->
            isVisible = isOpen
            if (!isOpen) {
                // The cancel waits until the lifecycle is at least STARTED, so a close received in
                // the background applies on return.
                lifecycleScope.launchWhenStarted {
                    job?.cancel()
                }
            }
        }.launchIn(lifecycleScope)
    }

    @SuppressLint("MissingPermission")
    private fun onBtnPhotoUploadClicked() {

        job = flow<Unit> {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            val requestDsl = PermissionRequester.request(fragmentActivity, permissions)
            val permissionResult = requestDsl.requestPermissions()
            // A false or a null result both end the flow without uploading.
            if (permissionResult != true) {
                return@flow
            }

            // 关闭直播引擎占用的摄像头
            LivePlayEngine.closeCamera(EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING)
            delay(500)

            val launcher = CustomImageCaptureLauncher.takePicture(fragmentActivity)
            val captureConfig = CustomImageCaptureConfig()
            val launchResult = launcher.launchSuspend(captureConfig)
            // When no Uri comes back, the flow ends without uploading, and onCompletion still
            // runs.
            val uri = launchResult.data ?: return@flow

            // 等待页面回到前台
            while (!fragmentActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // Polls every 10 ms until the activity is RESUMED again, so the loading dialog
                // goes on the visible page.
                delay(10)
            }
            val loadingDialog = showLoadingDialog(fragmentActivity, "正在上传...")
            loadingDialog?.setCancelable(false)

            // Glide's submit().get() blocks until the image is decoded, so it runs on the IO
            // dispatcher.
            val bitmap = withContext(Dispatchers.IO) {
                Glide.with(fragmentActivity).asBitmap().load(uri).submit().get()
            }

            viewModel.doUploadPhotograph(bitmap)
            // Skips the success toast if the job was cancelled while the upload was suspended.
            if (currentCoroutineContext().isActive) {
                ToastUtils3.show(fragmentActivity, "提交成功", statusIcon = ConanliveResIds.conanlive_icon_svg_toast_ok)
            }

        }.onCompletion {
            dismissLoadingDialog(fragmentActivity)
            // Reads the stored Job, so a cancellation from the isOpen=false path yields the
            // "ended" toast instead of silence.
            if (job?.isCancelled == true) {
                toastWhenResumed("已结束，无法上传", ConanliveResIds.conanlive_icon_svg_toast_alert)
            }
        }.catchError(false) {
            AppLog.error(this@PhotoUploadModelView, it)
            toastWhenResumed("提交失败", ConanliveResIds.conanlive_icon_svg_toast_alert)
        }.launchIn(lifecycleScope)
    }

    /**
     * Waits for RESUMED plus 500 ms, so toasts raised in the background show after the page
     * returns.
     */
    private fun toastWhenResumed(text: String, @DrawableRes res: Int) {
        lifecycleScope.launchWhenResumed {
            delay(500)
            ToastUtils3.show(fragmentActivity, text, statusIcon = res)
        }
    }
}
