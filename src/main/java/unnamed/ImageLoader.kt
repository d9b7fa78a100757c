/*
 * Abstracts loading an image from a Uri. It can show the image in an ImageView, with optional
 * success and failure callbacks, or save it to a file. onResult may receive null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import java.io.File
import kotlin.Unit

interface ImageLoader {

    // 加载Uri图片并应用于ImageView
    fun loadImage(uri: Uri, imageView: ImageView)

    // 加载Uri图片并应用于ImageView，并指定加载结果回调
    fun loadImageWithCallbacks(uri: Uri, imageView: ImageView, showPlaceholder: Boolean, onSuccess: () -> Unit, onFailure: () -> Unit)

    // 加载Uri图片并存储为文件
    fun loadImageToFile(context: Context, uri: Uri, onStart: () -> Unit, onResult: (File?) -> Unit)
}
