/*
 * Starts TakePhotoCameraActivity for a web page and converts its result for the page.
 * handlerResult reads the returned URI list and downscales each image. It then returns either JPEG
 * data URIs or temp file paths.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.bramenia.android.metis.camera.TakePhotoCameraActivity
import java.io.ByteArrayOutputStream
import android.util.Base64
import unnamed.ImageUtils
import unnamed.TempFileManager
import unnamed.WebApiBean
import unnamed.WebApp

class TakePhotoBean(val count: Int?, val crop: Boolean?, val toBase64: Boolean?, val singlePageHint: Boolean?) :
    WebApiBean() {

    companion object {
        /**
         * Of these codes, handlerResult sends only TAKE_PHOTO_CANCEL.
         */
        const val TAKE_PHOTO_ERROR_OTHER = 1700
        const val TAKE_PHOTO_PERMISSION_NOT_AUTHORIZED = 1701
        const val TAKE_PHOTO_CANCEL = 1702

        const val REQUEST_ACTION = "TAKE_PHOTO"
    }

    fun takePhoto(webApp: WebApp) {
        // Null options fall back to one photo, no crop and no single-page hint.
        TakePhotoCameraActivity.start(webApp.activity, null, REQUEST_ACTION, count ?: 1, crop ?: false, singlePageHint = singlePageHint ?: false)
    }

    fun handlerResult(webApp: WebApp, resultCode: Int, intent: Intent) {
        // Any code other than RESULT_OK is reported as cancel, with no data.
        if (resultCode != Activity.RESULT_OK) {
            trigger(webApp, TAKE_PHOTO_CANCEL, null)
            return
        }

        val uriList = intent.getParcelableArrayListExtra<Uri>("RESULT_URI_LIST")
        if (uriList.isNullOrEmpty()) {
            trigger(webApp, TAKE_PHOTO_CANCEL, null)
            return
        }
        // A null toBase64 counts as true, so data URIs are the default output.
        if (toBase64 ?: true) {
            val imagePath = uriList.mapNotNull { uri ->
                val bitmap = ImageUtils.getBitmapFromUri(webApp.activity, uri)
                val scaledBitmap = bitmap?.run {
                    // Images that fail to decode or scale are dropped, so the list can be shorter
                    // than the number of URIs, or even empty.
                    ImageUtils.scaleBitmap(this, 1280, 1920, 0)
                }
                scaledBitmap?.run {
                    val outputStream = ByteArrayOutputStream()
                    compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    "data:image/jpeg;base64,${Base64.encodeToString(outputStream.toByteArray(), 0)}"
                }
            }

            trigger(webApp, null, imagePath)
            return
        }

        val imagePath = uriList.mapNotNull { uri ->
            val bitmap = ImageUtils.getBitmapFromUri(webApp.activity, uri)
            val scaledBitmap = bitmap?.run {
                ImageUtils.scaleBitmap(this, 1280, 1920, 0)
            }
            scaledBitmap?.run {
                // Each image gets its own temp file, and the path is returned instead of a data
                // URI.
                val file = TempFileManager.createTempFile(webApp.activity)
                ImageUtils.saveBitmap(file.path, this)
                file.path
            }
        }
        trigger(webApp, null, imagePath)
    }
}
