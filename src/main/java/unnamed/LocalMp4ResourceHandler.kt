package unnamed

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.File
import java.io.FileInputStream

// localmp4:// 地址读取选取缓存目录（FilePicker.getCacheDir）内的本地 mp4 文件，其余地址交给注册的处理器
class LocalMp4ResourceHandler : ResourceInterceptor {
    private val scheme = "localmp4://"
    override fun loadResource(iWebApp: WebApp, url: String): WebResourceResponse? {
        return when {
            // Checks the canonical path against the cache path plus a separator, so ".." segments
            // or a sibling such as /data/cx fail against /data/c and give null.
            url.startsWith(scheme) ->
                File(url.removePrefix(scheme))
                    .takeIf { it.canonicalPath.startsWith(FilePicker.getCacheDir(iWebApp.activity).canonicalPath + File.separator) }
                    ?.let { WebResourceResponse("video/mp4", "UTF-8", FileInputStream(it)) }

            else ->
                WebResourceRegistry
                    .getHandler(url)
                    .handleResource(Uri.parse(url))
        }
    }
}
