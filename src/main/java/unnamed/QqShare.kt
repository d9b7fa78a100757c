/*
 * Sends content to QQ and Qzone through the Tencent SDK, and checks whether QQ and its share
 * activities are present. Each SDK call builds a fresh Tencent instance through createTencent,
 * fills a Bundle keyed by req_type and related keys, and reports the outcome through a
 * QqShareListener that wraps the caller's ChannelShareCallback. File shares skip the SDK and
 * launch QQFileShareRouterActivity instead, carrying an IntentBuilder constant that names the QQ
 * component. Webpage shares fall back to a logo cached on external storage when no image is given.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment

import com.vallenix.android.solar.share.qq.QQFileShareRouterActivity
import com.tencent.tauth.Tencent

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

class QqShare {
    companion object ShareHelper {
        /**
         * Returns the path of a JPEG copy of the configured share icon, or an empty string when
         * the icon id is 0 or any step throws. The file is written only when it does not exist
         * yet, so later calls return the existing path without decoding again, and a changed icon
         * resource is not picked up while the old file remains.
         */
        fun getLogoPath(context: Context): String {
            val logoResId: Int = AppContainer.shareConfig().shareIconId.takeIf { it != 0 } ?: return ""
            try {
                val sdCard = Environment.getExternalStorageDirectory()
                val shareLogoUrl = "${sdCard.absolutePath}/Android/data/${context.packageName}/shareLogo/logo.jpg"
                val shareLogoFile = File(shareLogoUrl)
                if (!shareLogoFile.exists()) {
                    // The shareLogo directory must exist before createNewFile, which fails when
                    // the parent is missing.
                    if (!shareLogoFile.parentFile.exists()) {
                        shareLogoFile.parentFile.mkdirs()
                    }
                    val inputStream = context.resources.openRawResource(logoResId)
                    val shareLogoBitmap = BitmapFactory.decodeStream(inputStream)
                    shareLogoFile.createNewFile()
                    val shareLogoOutputStream = FileOutputStream(shareLogoFile)
                    shareLogoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, shareLogoOutputStream)
                }
                return shareLogoFile.path
            } catch (t: Throwable) {
                return ""
            }
        }

        /**
         * On API 28 and below the two-argument form is used; newer levels also pass the authority
         * packageName plus ".fileProvider", so for package a.b the authority is a.b.fileProvider.
         */
        fun createTencent(context: Context): Tencent {
            return if (Build.VERSION.SDK_INT <= 28) {
                Tencent.createInstance(ShareConfig.current.appId, context)
            } else {
                Tencent.createInstance(ShareConfig.current.appId, context, context.packageName + ".fileProvider")
            }
        }

        /**
         * Builds a throwaway Tencent instance only to ask the SDK whether QQ is installed.
         */
        fun isQQInstalled2(context: Context): Boolean {
            return createTencent(context).isQQInstalled(context)
        }

        /**
         * Resolves an explicit ACTION_SEND intent to qfileJumpActivity, the same component
         * IntentBuilder.QQPc targets; a non-empty list means the package manager resolved that
         * activity.
         */
        fun hasQFileJumpActivity(context: Context): Boolean {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "*/*"
            shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.qfileJumpActivity")
            val resInfo: List<ResolveInfo> = context.packageManager.queryIntentActivities(shareIntent, 0)
            return resInfo.isNotEmpty()
        }

        /**
         * Same check as hasQFileJumpActivity, but for JumpActivity, the component IntentBuilder.QQ
         * targets.
         */
        fun hasQQJumpActivity(context: Context): Boolean {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "*/*"
            shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            val resInfo: List<ResolveInfo> = context.packageManager.queryIntentActivities(shareIntent, 0)
            return resInfo.isNotEmpty()
        }

        /**
         * Delegates to the SDK's static check, so no Tencent instance is created.
         */
        fun isSupportShareToQQ(context: Context): Boolean {
            return Tencent.isSupportShareToQQ(context)
        }

        /**
         * Starts QQFileShareRouterActivity with the request code, the IntentBuilder as a
         * Serializable extra (enums are Serializable) and the content Uri; buildIntent is not
         * called here. The returned string is the request code, so callers get "2" for QQ and "1"
         * for QQPc.
         */
        private fun shareFileToQQGeneral(
            context: Activity,
            builder: IntentBuilder,
            requestCode: Int,
            fileContentUri: Uri
        ): String {
            val intent = Intent(context, QQFileShareRouterActivity::class.java)
            intent.putExtra(
                "request_code", requestCode
            )
            intent.putExtra(
                "intent_builder", builder
            )
            intent.putExtra("share_uri", fileContentUri)
            ActivityLauncher.launchActivity(context, intent)
            return requestCode.toString()
        }

        fun shareFileToQQ(context: Activity, fileContentUri: Uri): String {
            val requestCode = 2
            return shareFileToQQGeneral(context, IntentBuilder.QQ, requestCode, fileContentUri)
        }

        fun shareFileToQQPc(context: Activity, fileContentUri: Uri): String {
            val requestCode = 1
            return shareFileToQQGeneral(context, IntentBuilder.QQPc, requestCode, fileContentUri)
        }

        /**
         * Shares a local image to QQ with req_type 5 and the configured app name; the path goes
         * under imageLocalUrl, not the imageUrl key the webpage shares use.
         */
        fun shareImageToQQ(context: Activity, imageAbsolutePath: String, shareCallback: ChannelShareCallback) {
            val bundle = Bundle()
            bundle.putInt("req_type", 5)
            bundle.putString("imageLocalUrl", imageAbsolutePath)
            bundle.putString("appName", ShareConfig.current.name)
            val tencent = createTencent(context)

            tencent.shareToQQ(
                context,
                bundle,
                QqShareListener(shareCallback)
            )
        }

        /**
         * Shares a mini program card to QQ with req_type 7. A null or blank title becomes an empty
         * string, and miniProgramType is sent as a string, so 3 becomes "3". No logo fallback or
         * https rewrite is applied to the image path.
         */
        fun shareMiniProgramToQQ(
            context: Activity,
            title: String?,
            summary: String,
            webpageUrl: String,
            miniProgramPath: String,
            appid: String,
            imageAbsolutePath: String,
            miniProgramType: Int,
            shareCallback: ChannelShareCallback
        ) {
            val bundle = Bundle()
            var t = ""
            if (title != null && !title.isBlank()) {
                t = title
            }
            bundle.putString("title", t)
            bundle.putString("summary", summary)
            bundle.putString("targetUrl", webpageUrl)
            bundle.putString("imageUrl", imageAbsolutePath)
            bundle.putString("mini_program_appid", appid)
            bundle.putString("mini_program_path", miniProgramPath)
            bundle.putString("mini_program_type", miniProgramType.toString())
            bundle.putInt("req_type", 7)
            createTencent(context).shareToQQ(
                context, bundle, QqShareListener(shareCallback)
            )
        }

        fun shareWebpageToQQ(
            activity: Activity,
            title: String,
            summary: String?,
            targetUrl: String,
            imageUrl: String?,
            shareCallback: ChannelShareCallback
        ) {
            var imageUrl = imageUrl
            if (imageUrl == null || imageUrl.isBlank()) {
                imageUrl = getLogoPath(activity)
            } else if (imageUrl.startsWith("https://")) {
                imageUrl = imageUrl.replace("https://", "http://")
            }
            val bundle = Bundle()
            bundle.putInt("req_type", 1)
            bundle.putString("title", title)
            //分享的消息摘要
            bundle.putString(
                "summary",
                if (summary == null || summary.isBlank()) "" else summary
            )
            bundle.putString("targetUrl", targetUrl)
            bundle.putString("imageUrl", imageUrl)
            bundle.putString("appName", ShareConfig.current.name)
            createTencent(activity).shareToQQ(
                activity, bundle, QqShareListener(shareCallback)
            )
        }

        /**
         * Publishes one local image to Qzone with req_type 3; the path is wrapped in a one-element
         * list because imageUrl is sent as a string list here.
         */
        fun shareImageToQzone(context: Activity, imageAbsolutePath: String, shareCallback: ChannelShareCallback) {
            val params = Bundle()
            params.putInt("req_type", 3)
            val imageUrls: ArrayList<String> = ArrayList()
            imageUrls.add(imageAbsolutePath)
            params.putStringArrayList("imageUrl", imageUrls)
            createTencent(context).publishToQzone(
                context, params, QqShareListener(shareCallback)
            )
        }

        /**
         * Mirrors shareMiniProgramToQQ, except that the image path goes into a one-element string
         * list under imageUrl and the call is shareToQzone.
         */
        fun shareMiniProgramToQzone(
            context: Activity,
            title: String?,
            summary: String,
            webpageUrl: String,
            miniProgramPath: String,
            appid: String,
            imageAbsolutePath: String,
            miniProgramType: Int,
            shareCallback: ChannelShareCallback
        ) {
            val bundle = Bundle()
            var t = ""
            if (title != null && !title.isBlank()) {
                t = title
            }
            bundle.putString("title", t)
            bundle.putString("summary", summary)
            bundle.putString("targetUrl", webpageUrl)
            bundle.putStringArrayList(
                "imageUrl",
                arrayListOf(imageAbsolutePath)
            )
            bundle.putString("mini_program_appid", appid)
            bundle.putString("mini_program_path", miniProgramPath)
            bundle.putString("mini_program_type", miniProgramType.toString())
            bundle.putInt("req_type", 7)
            createTencent(context).shareToQzone(
                context, bundle, QqShareListener(shareCallback)
            )
        }

        /**
         * Builds the same bundle as shareWebpageToQQ plus cflag 1 and also sends it through
         * shareToQQ, so cflag is the only difference from the QQ webpage share.
         */
        fun shareWebpageToQzone(
            context: Activity,
            title: String,
            summary: String?,
            targetUrl: String,
            imageUrl: String?,
            shareCallback: ChannelShareCallback
        ) {
            var imageUrl = imageUrl
            if (imageUrl == null || imageUrl.isBlank()) {
                imageUrl = getLogoPath(context)
            } else if (imageUrl.startsWith("https://")) {
                imageUrl = imageUrl.replace("https://", "http://")
            }
            val bundle = Bundle()
            bundle.putInt("req_type", 1)
            bundle.putString("title", title)
            //分享的消息摘要
            bundle.putString(
                "summary",
                if (summary == null || summary.isBlank()) "" else summary
            )
            bundle.putString("targetUrl", targetUrl)
            bundle.putString("imageUrl", imageUrl)
            bundle.putString("appName", ShareConfig.current.name)
            bundle.putInt("cflag", 1)
            createTencent(context).shareToQQ(
                context, bundle, QqShareListener(shareCallback)
            )
        }

        enum class IntentBuilder {
            QQPc {
                override fun buildIntent(text: String?, fileContentUri: Uri): Intent {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "*/*"
                    if (text != null && !text.isBlank()) {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileContentUri)
                    shareIntent.setClassName(
                        "com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.qfileJumpActivity"
                    )
                    return shareIntent
                }
            },
            QQ {
                override fun buildIntent(text: String?, fileContentUri: Uri): Intent {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "*/*"
                    if (text != null && !text.isBlank()) {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileContentUri)
                    shareIntent.setClassName(
                        "com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity"
                    )
                    return shareIntent
                }
            };

            /**
             * Each call returns a new explicit intent; nothing is cached between calls.
             */
            abstract fun buildIntent(text: String?, fileContentUri: Uri): Intent
        }
    }
}
