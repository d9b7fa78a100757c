/*
 * Collects string parameters through put; log then joins path segments into a URL that starts with
 * a slash and sends it as a request with the category, product id, app version, offline flag and
 * merged parameters. It also writes the request to the app log and clears the per-call parameters.
 * Session parameters live in the companion and are shared by all instances.
 */
package unnamed

import android.text.TextUtils
import kotlin.Lazy

class ClogReporter(
    private var offline: Boolean = false,
    private val categoryId: Int = ClogDefaults.defaultCategoryId()
) : EventLogger {
    private val params = HashMap<String, String>()

    companion object {
        private val sessionParams = HashMap<String, String>()

        val sessionDefaults: Lazy<SessionInfo> = lazy { SessionInfo() }

        // For example, ("a", "b") joins to "a/b" and becomes "/a/b", and no segments at all gives
        // "/".
        fun buildUrl(vararg values: String): String {
            var url = TextUtils.join("/", values)
            if (!url.startsWith("/")) {
                url = "/" + url
            }
            return url
        }
    }

    override fun put(key: String, value: Any?): EventLogger {
        // A null value is stored as the string "null", and a repeated key overwrites the earlier
        // value.
        params[key] = value.toString()
        return this
    }

    fun buildParams(): Map<String, String> {
        val commonExtras: Map<String, String> = CommonStateManager.getExtras()
        val extras: Map<String, String>
        if (sessionParams.isEmpty()) {
            extras = params
        } else {
            params["clog_session_id"] = sessionParams.toString()
            extras = sessionParams + params
        }
        // On duplicate keys the later map wins, so per-call params override session params, which
        // override common extras.
        val combinedMap = commonExtras + extras
        val filtered = LinkedHashMap<String, String>()
        for ((key, value) in combinedMap) {
            if (key != null && value != null) {
                filtered[key] = value
            }
        }
        return filtered
    }

    override fun log(vararg values: String) {
        // When the holder is not initialized nothing is sent, and the collected params are kept
        // for the next call.
        if (!LoggerHolder.isInitialized) {
            return
        }
        val url = buildUrl(*values)
        val request: ApiRequest = ApiRequest.ApiRequestBuilder(url)
            .setCategory(categoryId)
            .setProductId(LoggerHolder.config.productId)
            .setAppVersion(LoggerHolder.config.versionName)
            .setOffline(offline)
            .buildWithExtras(buildParams());
        RequestSender.send(request);
        AppLog.log("metis-clog", url + "\n" + buildParams());
        params.clear()
    }

}
