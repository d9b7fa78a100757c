/*
 * Bridges the web page's image requests to the app's image delegate and to the system camera.
 * chooseImage and openCamera store the request bean (and for the camera, the target file) before
 * launching. onActivityResult matches the request code, clears that state and answers the bean
 * through trigger. onJsLoadComplete drops whatever is still waiting. Only one pick and one photo
 * can wait at a time, so a second request replaces the first.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.bramenia.android.common.webview.bean.CameraBean
import com.bramenia.android.common.webview.bean.ChooseImageBean
import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.bramenia.android.common.webview.bean.UploadImageBean
import java.io.File

/**
 * The CommonWebView media commands (previewImage, chooseImage, camera, uploadImage) over the host
 * app's image delegate. Picker and camera answers arrive through onActivityResult, forwarded by
 * CommonWebViewHandler.
 */
class MediaWebAppApiHelper(private val config: AppDelegates, private val webApp: WebApp) {

    /**
     * Set before the picker opens, and cleared when its result is handled or the page reloads.
     */
    private var pendingChoose: ChooseImageBean? = null
    private var pendingCamera: CameraBean? = null
    /**
     * The file the camera was told to write to, kept until its result arrives.
     */
    private var cameraFile: File? = null

    fun previewImage(bean: PreviewImageBean) {
        config.imageDelegate.previewImage(webApp.activity, bean)
    }

    /** Opens the picker; the chosen paths are sent to the page, 1500 when nothing comes back. */
    fun chooseImage(bean: ChooseImageBean) {
        // Stored before launching, so the result can find the bean. It is reset if the launch
        // throws.
        pendingChoose = bean
        try {
            config.imageDelegate.startPicker(webApp.activity, REQUEST_CHOOSE_IMAGE)
        } catch (e: Exception) {
            pendingChoose = null
            bean.trigger(webApp, ChooseImageBean.ERROR_OTHER)
        }
    }

    /** Takes a photo with the system camera into the image cache; 1601 without a camera app. */
    fun openCamera(bean: CameraBean) {
        val activity = webApp.activity
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A null result means no installed app handles the capture intent.
        if (intent.resolveActivity(activity.packageManager) == null) {
            bean.trigger(webApp, CameraBean.ERROR_NO_CAMERA)
            return
        }
        try {
            val dir = File(config.imageDelegate.getCachePath()).apply { mkdirs() }
            // The millisecond timestamp gives each photo its own file name in the cache directory.
            val file = File(dir, "camera_${System.currentTimeMillis()}.jpg")
            // The camera writes the full image to this uri and needs the write grant added next.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getFileUri(activity, file))
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // Both are stored before startActivityForResult, so a quick result still finds them.
            cameraFile = file
            pendingCamera = bean
            activity.startActivityForResult(intent, REQUEST_CAMERA)
        } catch (e: Exception) {
            pendingCamera = null
            cameraFile = null
            bean.trigger(webApp, CameraBean.ERROR_OTHER)
        }
    }

    /** Uploads the local image; the page gets the image's meta, 1700 for a bad path, 1701 on failure. */
    fun uploadImage(bean: UploadImageBean) {
        val file = File(bean.localPath)
        // The blank check and the existence check both lead to the same ERROR_OTHER answer.
        if (bean.localPath.isBlank() || !file.exists()) {
            bean.trigger(webApp, UploadImageBean.ERROR_OTHER)
            return
        }
        // The success callback passes the returned meta with a null error; the failure callback
        // only passes the error code.
        config.imageDelegate.uploadImage(
            "", webApp.activity, file, false,
            { meta -> bean.trigger(webApp, null, meta) },
            { bean.trigger(webApp, UploadImageBean.ERROR_UPLOAD_FAIL) }
        )
    }

    /** The page (re)loaded its script: a pick or photo it asked for before can no longer be answered. */
    fun onJsLoadComplete() {
        // Any later result for these requests then hits the null check in onActivityResult and is
        // dropped.
        pendingChoose = null
        pendingCamera = null
        cameraFile = null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHOOSE_IMAGE -> {
                // With nothing pending (already answered or cleared), the result is ignored.
                val bean = pendingChoose ?: return
                // Cleared before answering, so a repeated result cannot answer the same bean
                // twice.
                pendingChoose = null
                val paths = if (resultCode == Activity.RESULT_OK && data != null) {
                    // The multi-path lookup comes first; a single path is wrapped in a one-element
                    // array.
                    config.imageDelegate.getImagePaths(data)
                        ?: config.imageDelegate.getImagePath(data)?.let { arrayOf(it) }
                } else null
                if (paths.isNullOrEmpty()) {
                    bean.trigger(webApp, ChooseImageBean.ERROR_OTHER)
                } else {
                    // At most count paths are sent, and a count below 1 acts as 1. For example,
                    // with 5 paths, count 2 sends the first 2, and count 0 sends 1.
                    bean.trigger(webApp, null, paths.take(bean.count.coerceAtLeast(1)))
                }
            }
            REQUEST_CAMERA -> {
                val bean = pendingCamera ?: return
                // The file is read before the fields are cleared.
                val file = cameraFile
                pendingCamera = null
                cameraFile = null
                // RESULT_OK alone is not enough: the photo counts only if the file was actually
                // written.
                if (resultCode == Activity.RESULT_OK && file != null && file.exists()) {
                    bean.trigger(webApp, null, file.absolutePath)
                } else {
                    bean.trigger(webApp, CameraBean.ERROR_OTHER)
                }
            }
        }
    }

    /**
     * Request codes that match neither constant fall through the when and are not answered.
     */
    companion object {
        const val REQUEST_CHOOSE_IMAGE = 1500
        const val REQUEST_CAMERA = 1600
    }
}
