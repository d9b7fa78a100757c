/*
 * Lets the user pick a gallery image or take a photo, chosen by the launching intent's action,
 * then crops it, decodes it, scales it to a square avatar, uploads it and updates the profile.
 * Each step suspends inside a lifecycleScope coroutine, so pickImage or takePhoto, then
 * loadBitmapFromUri, then uploadBitmap and uploadAvatarAndFinish run in sequence. A cancel, empty
 * result or error finishes the activity, with a toast unless the user cancelled. An uploading
 * dialog fragment covers the network part and is removed on success, on a null id and in the error
 * handler. On success the avatar id goes back to the caller as a result extra.
 */
package com.bramenia.android.metis.ca.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.data.common.exception.ExplicitMsgException
import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metislive.pickmedia.takecamera.ImageCaptureLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityLifecycleTracker
import unnamed.ErrorStringRes
import unnamed.EventRouter
import unnamed.FragmentUtils
import unnamed.ImageCropper
import unnamed.ImageUtils
import unnamed.LoadingDialogFragment
import unnamed.SwitchableLog
import unnamed.SystemMediaPicker
import unnamed.MissingUrlException
import unnamed.NetworkExceptionHandler
import unnamed.launchSafely
import unnamed.showToast
import unnamed.ToastUtils.showToastRes

class ClipAvatarActivity : BaseActivity() {

    /**
     * Left empty, so no layout is set; the activity only hosts the picker, camera, cropper and
     * uploading dialog.
     */
    override fun initContentView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        handleIntent()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun handleIntent() {
        // An action matching neither string launches nothing and does not finish the activity
        // here.
        intent?.let {
            if ("choose.picture" == it.action) {
                pickImage()
            } else if ("take.piture" == it.action) {
                takePhoto()
            }
        }
    }

    private fun pickImage() {
        // 打开相册
        lifecycleScope.launchSafely(onError = { _, _, _ ->
            finish()
        }) {
            // If the picker throws, launchSafely's onError finishes the activity; success needs
            // both isOk and a non-null Uri.
            val localImage =  SystemMediaPicker.pickMedia(this@ClipAvatarActivity).launchSuspend("image/*")
            if (localImage.isOk && localImage.data != null) {
                loadBitmapFromUri(localImage.data!!)
            } else {
                // A user cancel finishes silently; any other failure shows a toast first.
                if (!localImage.isCanceled) {
                    showToast(fragmentActivity, "没有可用的相册")
                }
                finish()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun takePhoto() {
        lifecycleScope.launchSafely(onError = { _, _, _ ->
            finish()
        }) {
            // Same result handling as pickImage, with a different toast when no camera result is
            // available.
            val localImage =  ImageCaptureLauncher.registerImageCapture(this@ClipAvatarActivity).launchSuspend("avatar")
            if (localImage.isOk && localImage.data != null) {
                loadBitmapFromUri(localImage.data!!)
            } else {
                if (!localImage.isCanceled) {
                    showToast(fragmentActivity, "没有可用的相机")
                }
                finish()
            }
        }
    }

    /**
     * Suspends in the caller's coroutine, so the crop screen opens only after the picker or camera
     * returns.
     */
    private suspend fun loadBitmapFromUri(uri: Uri) {
        // open crop image
        val outputData = ImageCropper.cropImageLauncher(this).launchSuspend(uri)
        if (!outputData.isOk || outputData.data == null) {
            if (!outputData.isCanceled) {
                showToast(fragmentActivity, "出现错误")
            }
            finish()
            return
        }
        // Decoding runs on Dispatchers.IO to keep file reading off the main thread; execution then
        // returns to lifecycleScope's dispatcher for logging and upload.
        val bitmap = withContext(Dispatchers.IO) {
            ImageUtils.loadBitmap(
                this@ClipAvatarActivity,
                outputData.data!!,
                1024,
                1024,
                fitBigger = false
            )
        }
        SwitchableLog.i(this, "choose picture, width=${bitmap.width}, height=${bitmap.height}")
        uploadBitmap(bitmap)
    }

    private fun uploadBitmap(bitmap: Bitmap) {
        // Scales to exactly 500 by 500 with filtering whatever the decoded size, so a 1024 by 768
        // bitmap is resampled to 500 by 500 without keeping its aspect ratio.
        val avatarSize = 500
        val avatar = Bitmap.createScaledBitmap(bitmap, avatarSize, avatarSize, true)
        // The handler logs, picks a toast by exception type, uses a fixed text when an
        // ExplicitMsgException has no message, removes the dialog and finishes.
        lifecycleScope.launch(
            NetworkExceptionHandler(false) { _, e, _ ->
                SwitchableLog.e(this@ClipAvatarActivity, e)
                if (e is MissingUrlException) {
                    showToastRes(fragmentActivity, ErrorStringRes.metis_network_tip_no_net)
                } else if (e is ExplicitMsgException) {
                    showToast(fragmentActivity, e.message ?: "上传图片失败")
                } else {
                    showToast(fragmentActivity, "上传图片失败")
                }
                FragmentUtils.removeFragment(this@ClipAvatarActivity, UploadingDialogFragment::class.java)
                finish()
            }
        ) {
            // Shown before the request, so the dialog stays up through both uploadAvatar and
            // updateProfile.
            FragmentUtils.obtainFragment(this@ClipAvatarActivity, UploadingDialogFragment::class.java)
            val avatarId = AccountApis.uploadAvatar(avatar)
            // A null id from the upload shows a toast, removes the dialog and finishes the activity.
            if (avatarId != null) {
                uploadAvatarAndFinish(avatarId)
            } else {
                showToast(fragmentActivity, "上传图片失败")
                FragmentUtils.removeFragment(this@ClipAvatarActivity, UploadingDialogFragment::class.java)
                finish()
            }
        }
    }

    /**
     * An exception from updateProfile propagates to the handler in uploadBitmap, so the result is
     * set only after the profile update returns; the id travels back in the launching intent under
     * AVATAR_ID with RESULT_OK.
     */
    private suspend fun uploadAvatarAndFinish(avatarId: String) {
        EventRouter.logEvent("/event/basicCommon/EditAvatar")
        AccountApis.updateProfile(avatarId)
        FragmentUtils.removeFragment(this@ClipAvatarActivity, UploadingDialogFragment::class.java)
        // Undoes the fullscreen flag added in onCreate before the activity closes.
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        setResult(RESULT_OK, intent.putExtra("AVATAR_ID", avatarId))
        finish()
    }

    class UploadingDialogFragment : LoadingDialogFragment() {
        override fun getMessage(): String = "正在上传"

        /** The base behaviour, for ClipAvatarDialogInserter's hooks. */
        companion object {
            @JvmStatic
            fun superCreateDialog(fragment: UploadingDialogFragment, savedInstanceState: Bundle?): Dialog =
                fragment.baseCreateDialog(savedInstanceState)

            @JvmStatic
            fun superOnDialogDismiss(fragment: UploadingDialogFragment, dialog: DialogInterface) =
                fragment.baseDismiss(dialog)
        }

        /**
         * Super calls can only be made from inside the subclass, so these private wrappers let the
         * static companion functions reach LoadingDialogFragment's own implementations.
         */
        private fun baseCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

        private fun baseDismiss(dialog: DialogInterface) = super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Added after super.onBackPressed, matching the flag change made on the success path.
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    }
}
