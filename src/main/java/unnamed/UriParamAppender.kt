package unnamed

import android.net.Uri
import com.bramenia.android.metis.appconfig.AppConfig
import java.util.Locale

/**
 * UriParamAppender 是向外链添加通用参数的封装
 */
object UriParamAppender {

    /**
     * 生成 from、_productId、version、YFD_U 参数并交给 appendParams，返回传入的 uri
     */
    fun appendCommonParams(uri: Uri): Uri {
        // The four common parameters are built here. The appended result is not what gets
        // returned: the method always returns the given uri as passed in.
        val params = HashMap<String, String>()
        val appconfig = AppConfig
        params["from"] = appconfig.userAgent.lowercase(Locale.getDefault())
        params["_productId"] = appconfig.versionCode.toString()
        params["version"] = appconfig.channel.toString()
        // The user's access token is sent as YFD_U.
        params["YFD_U"] = AccountManager.getAuthToken()?.accessToken.toString()
        uri.toString().appendParams(QueryParams(params))
        return uri
    }
}
