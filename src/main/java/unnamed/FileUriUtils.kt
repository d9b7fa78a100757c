package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.util.LinkedList

object FileUriUtils {

    /**
     * 将 url 转换为 Uri
     * 绝对且分层的 Uri（如 http://、https://、content://）直接返回，其余按本地文件路径处理
     */
    fun toUri(context: Context, url: String?): Uri? {
        if (url == null || url.isBlank()) return null
        val uri: Uri = Uri.parse(url)
        return if (uri.isAbsolute && uri.isHierarchical) uri
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            FileProvider.getUriForFile(context, context.applicationContext.packageName + ".metis.file.provider", File(url))
        else Uri.parse("file://$url")
    }

    /**
     * 将 urls 转换为 uris，无法转换的会被跳过
     */
    fun toUris(context: Context, urls: MutableList<String>): MutableList<Uri>{
        val arrayList = LinkedList<Uri>()
        if (urls.isEmpty()) return arrayList
        urls.forEach {
            // Null or blank entries give null and are skipped, so the result can be shorter than
            // urls.
            toUri(context, it)?.let { uri -> arrayList.add(uri) }
        }
        return arrayList
    }

    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This call uses a different authority suffix from the one in toUri.
            FileProvider.getUriForFile(
                context.applicationContext,
                context.applicationContext.packageName + ".vgo.commonwebapi.provider", file
            )
        } else {
            Uri.fromFile(file)
        }
    }
}
