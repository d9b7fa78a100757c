/*
 * A fluent builder that collects image URIs, flags and optional transition options into an
 * ImagePreviewConfig, then launches ImagePreviewActivity with it. The companion holds one
 * PreviewPermissionDelegate for the whole process, and init must set it before show or show
 * throws. withSharedElement registers an exit callback on the calling activity and stores
 * scene-transition options as the launch extras. show starts nothing when the config fails
 * isValid.
 */
package com.bramenia.android.metis.imagePreview

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import unnamed.PreviewPermissionDelegate
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

class ImagePreviewBuilder(val activity: Activity) {

    private val config: ImagePreviewConfig = ImagePreviewConfig()
    private var extras: Bundle? = null

    fun image(image: Uri): ImagePreviewBuilder {
        return images(listOf(image))
    }

    /**
     * This replaces any earlier list, so the last image or images call wins.
     */
    fun images(images: List<Uri>): ImagePreviewBuilder {
        config.originals = images
        return this
    }

    /**
     * This replaces the stored bundle, so calling it after withSharedElement drops the
     * scene-transition options.
     */
    fun extras(bundle: Bundle): ImagePreviewBuilder {
        this.extras = bundle
        return this
    }

    /**
     * 进入预览界面
     * @param requestCode 默认 -1 即不获取返回
     */
    fun show(requestCode: Int = -1) {
        if (!isInitialized) {
            throw IllegalArgumentException("previewPermissionDelegate is null! call ImagePreview.init() to init.")
        }
        if (config.isValid) {
            val intent = Intent(activity, ImagePreviewActivity::class.java).apply {
                putExtra("IMAGE_PREVIEW_CONFIG", config)
            }
            ActivityResultProxy.startActivityForResultProxy(activity, intent, requestCode, extras)
        }
    }


    /**
     * 作为动画收缩的落点
     */
    fun withSharedElement(transitionViewGetter: () -> View): ImagePreviewBuilder {
        // The getter runs when the shared elements are mapped, not now, so it can return the view
        // that exists on the caller when the preview closes.
        ActivityCompat.setExitSharedElementCallback(activity, TransitionCallback(transitionViewGetter))
        return extras(ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
    }

    fun allowDownload(allowDownload: Boolean): ImagePreviewBuilder {
        this.config.allowDownload = allowDownload
        return this
    }

    fun allowShare(allowShare: Boolean): ImagePreviewBuilder {
        this.config.allowShare = allowShare
        return this
    }

    /**
     * There is no range check here; ImagePreviewActivity clamps the index when it selects the
     * first page.
     */
    fun index(index: Int): ImagePreviewBuilder {
        this.config.activeIndex = index
        return this
    }

    fun maxScale(maxScale: Float): ImagePreviewBuilder {
        this.config.maxScale = maxScale
        return this
    }

    companion object {
        /**
         * Reading this before init throws, which is why isInitialized exists for show to check
         * first.
         */
        lateinit var previewPermissionDelegate: PreviewPermissionDelegate
        val isInitialized: Boolean
            get() = ::previewPermissionDelegate.isInitialized



            @JvmStatic
            fun init(permissionCallback: PreviewPermissionDelegate) {
                // A later call replaces the delegate for every builder and helper.
                ImagePreviewBuilder.previewPermissionDelegate = permissionCallback
            }

        /** Asks through the delegate set by init at the time of the request. */
        fun createPermissionHelper(): PreviewPermissionDelegate = object : PreviewPermissionDelegate {
            override suspend fun requestPermission(activity: FragmentActivity, permission: String) =
                previewPermissionDelegate.requestPermission(activity, permission)
        }

        fun create(activity: Activity): ImagePreviewBuilder {
            return ImagePreviewBuilder(activity)
        }
    }
}
