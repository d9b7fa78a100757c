package unnamed

import android.net.Uri
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.File
import java.io.FileInputStream

// localmp4:// 地址读取本地 mp4 文件，其余地址交给注册的处理器
class LocalMp4ResourceHandler : ResourceInterceptor {
    private val scheme = "localmp4://"
    override fun loadResource(iWebApp: WebApp, url: String): WebResourceResponse? {
        return when {
            url.startsWith(scheme) ->
                WebResourceResponse("video/mp4", "UTF-8", FileInputStream(File(url.removePrefix(scheme))))

            else ->
                WebResourceRegistry
                    .getHandler(url)
                    .handleResource(Uri.parse(url))
        }
    }
}
