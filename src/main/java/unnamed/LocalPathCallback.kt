/*
 * Answers a bridge request by loading the image at a local file path, scaled to the screen width,
 * and sending it back as Base64 JPEG data together with the file extension. When no bitmap loads,
 * it sends code 2400 with a message instead.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import com.bramenia.android.common.webview.bean.LocalPathToBase64Bean
import java.io.ByteArrayOutputStream
import java.io.File

internal class LocalPathCallback(callback: WebApiCallback, private val webApp: WebApp) : JsBridgeReporter<LocalPathToBase64Bean>(callback) {

    override fun handle(bridgeBean: LocalPathToBase64Bean?) {
        super.handle(bridgeBean)
        bridgeBean?.let {
            val uri = Uri.fromFile(File(it.localPath));
            val bitmap = ImageUtils.getBitmapFromUriScaled(webApp.activity, uri, ScreenUtils.getScreenWidth(webApp.activity))
            if (bitmap != null) {
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()
                val base64Encode = Base64.encodeToString(byteArray, Base64.DEFAULT);
                // Takes the text after the last dot, so "/a/b.png" gives "png" and a name without
                // a dot gives an empty string.
                val imageExtension = it.localPath.substringAfterLast('.', "")
                it.trigger(webApp, null,imageExtension,base64Encode)
            } else {
                it.trigger(webApp, 2400, "localPath is empty")
            }
            // Recycling comes after the trigger because the Base64 string already holds the
            // encoded bytes.
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
}
