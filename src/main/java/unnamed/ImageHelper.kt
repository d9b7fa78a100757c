/*
 * Gathers the image actions an activity needs. It loads a URL into a Bitmap through Glide, opens
 * PictureSelector for picking images and reads the chosen paths back, shows a zoomable preview,
 * sends a file through CommonWebApiApis.uploadImage2 and builds the image base URL. The bitmap
 * load and the upload show LoadingDialogFragment through FragmentUtils and remove it when the work
 * ends or fails. Picking takes two calls in order: openImageSelector starts the picker with a
 * request code, and the caller then passes the returned intent to getSelectedImagePaths.
 */
package unnamed

import com.luck.picture.lib.basic.PictureSelector
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder
import com.bramenia.android.metislive.pickmedia.pick.custom.pictureSelection.PictureSelectorChooseFileResultContract
import com.bramenia.android.metis.webapi.impl.commonwebapiimpl.CommonWebApiApis
import com.bramenia.android.vgo.commonwebapi.webapi.data.ImageMeta
import java.io.File
import kotlin.Unit
import kotlinx.coroutines.launch

object ImageHelper {
    fun loadBitmap(
        activity: FragmentActivity,
        imageUrl: String,
        onSuccess: (Bitmap) -> Unit,
        onFail: () -> Unit
    ) {
        // Shows the loading dialog before the request, and each callback removes it, so it goes
        // away whichever way the load ends.
        FragmentUtils.obtainFragment(activity, LoadingDialogFragment::class.java, null)
        // CustomTarget is bound to no view, so the Bitmap reaches the caller only through the
        // callbacks below.
        com.bumptech.glide.Glide.with(activity).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                FragmentUtils.removeFragment(activity, LoadingDialogFragment::class.java)
                onSuccess.invoke(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                FragmentUtils.removeFragment(activity, LoadingDialogFragment::class.java)
                onFail.invoke()
            }

            // A cleared request is reported to the caller the same way as a failed one.
            override fun onLoadCleared(drawable: Drawable?) {
                FragmentUtils.removeFragment(activity, LoadingDialogFragment::class.java)
                onFail.invoke()
            }
        })
    }

    /**
     * Reads the list that PictureSelector stored in the result intent and keeps only each item's
     * availablePath.
     */
    fun getSelectedImagePaths(data: Intent): Array<String>? =
        PictureSelector.obtainSelectorList(data).map { media ->
            media.availablePath
        }.toTypedArray()

    fun openImageSelector(activity: Activity, maxCount: Int, requestCode: Int) {
        // A zero or negative count returns without starting any activity, so no result will come
        // back for this requestCode.
        if (maxCount <= 0) {
            return
        }
        // The input opens PictureSelector on images only, several at a time.
        val config = PictureSelectorInput.create()
        config.setMaxCount(maxCount)
        // The result arrives in the activity's onActivityResult under requestCode, and its data
        // intent is what getSelectedImagePaths expects.
        activity.startActivityForResult(PictureSelectorChooseFileResultContract().createIntent(activity, config), requestCode)
    }

    fun previewImage(activity: Activity, previewImageBean: PreviewImageBean) {
        ImagePreviewBuilder.create(activity)
            .applyPreviewImageBean(previewImageBean)
            .maxScale(4f)
            .show()
    }

    fun downloadImage(
        url: String,
        activity: FragmentActivity,
        file: File,
        showLoading: Boolean,
        onSuccess: (ImageMeta) -> Unit,
        onFail: (e: Exception) -> Unit
    ) {
        // If the block throws, this handler wraps the error in an Exception for onFail and removes
        // the loading dialog.
        activity.lifecycleScope.launch(
            NetworkExceptionHandler(
                false
            ) { _, e, _ ->
                onFail.invoke(Exception(e))
                FragmentUtils.removeFragment(activity, LoadingDialogFragment::class.java)
            }) {
            if (showLoading) {
                FragmentUtils.obtainFragment(activity, LoadingDialogFragment::class.java, null)
            }
            // If this suspending call throws, the two lines after it are skipped and the handler
            // above runs.
            val result = CommonWebApiApis.uploadImage2(url, file)
            onSuccess.invoke(result)
            // Runs even when showLoading was false, so removal is attempted whether or not the
            // dialog was shown.
            FragmentUtils.removeFragment(activity, LoadingDialogFragment::class.java)
        }
    }

    /**
     * The test environment and production use different base URLs, chosen on every call (the host setting first).
     */
    fun getImageBaseUrl(): String {
        // A non-null apiHost takes priority over the debug flag, and the same path suffix is
        // appended to it.
        HostConfig.apiHost?.let { return "$it/android/ape/images/" }
        return if (HostConfig.isDebugMode) {
            "https://gallery-test.example/android/ape/images/"
        } else {
            "https://gallery.example/android/ape/images/"
        }
    }
}
