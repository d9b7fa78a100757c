package unnamed

import android.net.Uri
import com.bramenia.android.metis.appconfig.AppConfig
import java.util.Locale

/**
 * UriParamAppender 是向外链添加通用参数的封装
 */
object UriParamAppender {

    /**
     * 生成 from、_productId、version、YFD_U 参数并交给 appendParams，返回追加参数后的 uri
     */
    fun appendCommonParams(uri: Uri): Uri {
        // The four common parameters are built here and the uri is returned with them appended.
        val params = HashMap<String, String>()
        val appconfig = AppConfig
        params["from"] = appconfig.userAgent.lowercase(Locale.getDefault())
        params["_productId"] = appconfig.versionCode.toString()
        params["version"] = appconfig.channel.toString()
        // The user's access token is sent as YFD_U.
        params["YFD_U"] = AccountManager.getAuthToken()?.accessToken.toString()
        return Uri.parse(uri.toString().appendParams(QueryParams(params)))
    }
}
