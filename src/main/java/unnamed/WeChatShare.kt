/*
 * Builds WeChat Open SDK share requests for files, images, mini programs and web pages, and sends
 * each one through a newly created IWXAPI. Each method fills a media object, wraps it in a
 * WXMediaMessage, and sets a transaction id and a scene (chat session or timeline). It then calls
 * sendReq and returns the transaction id without checking what sendReq returns. The app id is read
 * from WeChatShareConfigHolder on each call. File and image shares swap the local path for a share
 * URI when the WeChat support level and the Android version both pass fixed thresholds.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File

class WeChatShare {
    companion object {
        /**
         * Sets the title and description only when they are non-blank, and shrinks any thumbnail
         * to fit a 152 by 152 box before attaching it.
         */
        fun buildMediaMessage(
            title: String?,
            desciption: String?,
            thumb: Bitmap?,
            mediaObject: WXMediaMessage.IMediaObject
        ) = WXMediaMessage().also {
            if (title != null && !title.isBlank()) it.title = title
            if (desciption != null && !desciption.isBlank()) it.description = desciption
            if (thumb != null) it.setThumbImage(scaleBitmap(thumb, 152, 152))
            it.mediaObject = mediaObject
        }

        fun scaleBitmap(bitmap: Bitmap, maxHeight: Int, maxWidth: Int): Bitmap {
            val matrix = Matrix()
            val maxLen = if (maxHeight > maxWidth) maxHeight else maxWidth
            // Scales only when a side exceeds the larger of the two limits. It then takes the
            // smaller of the two ratios, so both sides fit and the aspect ratio is kept. A 608x304
            // bitmap with limits of 152 gets min(152/304, 152/608) = 0.25 and becomes 152x76.
            if (bitmap.height > maxLen || bitmap.width > maxLen) {
                val scaleHeight = maxHeight.toFloat() / bitmap.height
                val scaleWidth = maxWidth.toFloat() / bitmap.width
                var scale = if (scaleHeight < scaleWidth) scaleHeight else scaleWidth
                matrix.postScale(scale, scale)
                return Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
            }
            // Bitmaps that are already small enough come back as the same instance.
            return bitmap
        }

        /**
         * Passes the application context and registers the configured app id on each new API
         * object before returning it.
         */
        fun createWXApi(context: Context) =
            WXAPIFactory.createWXAPI(context.applicationContext, getAppId2(), true).also {
                it.registerApp(getAppId2())
            }

        fun shareFile(
            context: Activity,
            fileName: String?,
            file: File,
            fileLengthLimit: Int?
        ): String? {
            val wxApi = createWXApi(context)
            val wxFileObject = WXFileObject()
            fileLengthLimit?.let { wxFileObject.setContentLengthLimit(it) }
            var filePath = file.path
            val versionCode = wxApi.wxAppSupportAPI
            // Only when the reported support level reaches this threshold and Android is N or
            // later is a non-blank URI from ShareFileHelper sent. Otherwise the plain file path is
            // used.
            if (versionCode >= 654314752) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = ShareFileHelper.createShareUri(context, file)
                    if (uri != null && !uri.isBlank()) {
                        filePath = uri
                    }
                }
            }
            wxFileObject.filePath = filePath
            val msg = WXMediaMessage().also {
                it.mediaObject = wxFileObject
                // Falls back to the file's own name when fileName is null or blank.
                it.title = if (fileName != null && !fileName.isBlank()) fileName else file.name
            }
            SendMessageToWX.Req().let {
                it.transaction = generateTransaction(context)
                it.message = msg
                it.scene = SendMessageToWX.Req.WXSceneSession
                wxApi.sendReq(it)
                return it.transaction
            }
        }

        fun shareImageToTimeline(context: Context, imageFile: File): String? {
            val wxApi: IWXAPI = createWXApi(context)
            val wXImageObject = WXImageObject()
            var imagePath = imageFile.path
            val versionCode = wxApi.wxAppSupportAPI
            // Same path-to-URI swap as shareFile, here for an image posted to the timeline scene.
            if (versionCode >= 654314752) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = ShareFileHelper.createShareUri(context, imageFile)
                    if (uri != null && !uri.isBlank()) {
                        imagePath = uri
                    }
                }
            }
            wXImageObject.setImagePath(imagePath)
            val msg = WXMediaMessage().also {
                it.mediaObject = wXImageObject
            }
            SendMessageToWX.Req().let {
                it.transaction = generateTransaction(context)
                it.message = msg
                it.scene = SendMessageToWX.Req.WXSceneTimeline
                wxApi.sendReq(it)
                return it.transaction
            }
        }

        /**
         * Same as shareImageToTimeline, except that the request targets the chat session scene.
         */
        fun shareImageToSession(context: Context, imageFile: File): String? {
            val wxApi: IWXAPI = createWXApi(context)
            val wXImageObject = WXImageObject()
            var imagePath = imageFile.path
            val versionCode = wxApi.wxAppSupportAPI
            if (versionCode >= 654314752) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = ShareFileHelper.createShareUri(context, imageFile)
                    if (uri != null && !uri.isBlank()) {
                        imagePath = uri
                    }
                }
            }
            wXImageObject.setImagePath(imagePath)
            val msg = WXMediaMessage().also {
                it.mediaObject = wXImageObject
            }
            SendMessageToWX.Req().let {
                it.transaction = generateTransaction(context)
                it.message = msg
                it.scene = SendMessageToWX.Req.WXSceneSession
                wxApi.sendReq(it)
                return it.transaction
            }
        }

        /**
         * Unlike buildMediaMessage, this passes the thumb bytes through unscaled and sets the
         * title and description even when they are blank.
         */
        fun shareMiniProgram(
            context: Context, webUrl: String, miniProgramId: String,
            path: String, title: String, description: String, miniprogramType: Int, thumb: ByteArray
        ): String? {
            val wxApi = createWXApi(context)
            val miniProgramObj = WXMiniProgramObject().also {
                it.webpageUrl = webUrl
                it.miniprogramType = miniprogramType
                it.userName = miniProgramId
                it.path = path
            }
            val miniMsg = WXMediaMessage(miniProgramObj).also {
                it.title = title
                it.description = description
                it.thumbData = thumb
            }
            SendMessageToWX.Req().let {
                it.transaction = generateTransaction(context)
                it.message = miniMsg
                it.scene = SendMessageToWX.Req.WXSceneSession
                wxApi.sendReq(it)
                return it.transaction
            }
        }

        fun shareWebpageToSession(
            context: Context,
            webpageUrl: String,
            thumbImage: Bitmap?,
            title: String?,
            description: String?
        ): String? {
            val webpageContent = WXWebpageObject().also {
                it.webpageUrl = webpageUrl
            }
            SendMessageToWX.Req().let {
                it.transaction = generateTransaction(context)
                // The default thumbnail resource is used only when thumbImage is null. If that id
                // is also null, or decodeResource returns null, the message goes out without a
                // thumbnail.
                val resId = WeChatShareConfigHolder.config.getDefaultThumbResId()
                val thumbBitmap: Bitmap? = thumbImage
                    ?: resId?.let { res -> BitmapFactory.decodeResource(
                        context.resources,
                        res
                    )}
                it.message = buildMediaMessage(title, description, thumbBitmap, webpageContent)
                it.scene = SendMessageToWX.Req.WXSceneSession
                createWXApi(context).sendReq(it)
                return it.transaction
            }
        }

        fun shareWebpageToTimeline(
            context: Context,
            webpageUrl: String,
            thumbImage: Bitmap?,
            title: String?,
            description: String?
        ): String? {
            val webpageContent = WXWebpageObject().also {
                it.webpageUrl = webpageUrl
            }
            // Same thumbnail fallback as shareWebpageToSession, resolved before the request is
            // built. Only the scene differs.
            val resId = WeChatShareConfigHolder.config.getDefaultThumbResId()
            val shareThumb: Bitmap? = thumbImage
                ?: resId?.let { res ->
                    BitmapFactory.decodeResource(
                        context.resources,
                        res
                    )
                }

            SendMessageToWX.Req().let {
                it.transaction = generateTransaction(context)
                it.message = buildMediaMessage(title, description, shareThumb, webpageContent)
                it.scene = SendMessageToWX.Req.WXSceneTimeline
                createWXApi(context).sendReq(it)
                return it.transaction
            }
        }

        /**
         * The package name followed by the current time in milliseconds, so two requests made
         * within the same millisecond get the same id.
         */
        fun generateTransaction(context: Context) =
            "${context.packageName}${System.currentTimeMillis()}"

        /**
         * Read from the config holder on every call, so a changed config applies to the next API
         * object that is created.
         */
        fun getAppId2(): String = WeChatShareConfigHolder.config.appId
    }
}
