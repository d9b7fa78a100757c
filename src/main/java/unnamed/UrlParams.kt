package unnamed

import android.net.Uri
import java.util.HashMap
import java.util.LinkedList

object UrlParams {
    /**
     * 通过 网址数组 添加 param
     *
     * @param urls List<String>
     * @param key String
     * @param value String?
     * @return List<String>
     */
    @JvmStatic
    fun addQueryParameter(urls: List<String>, key: String, value: String?): List<String> {
        var mUrls = urls
        // An empty key returns the input list unchanged.
        if (com.vallenix.engine.common.util.StringUtils.isNotEmpty(key)) {
            val queryMap = HashMap<String, Any?>()
            queryMap.clear()
            queryMap[key] = value
            // Override is false, so a key already present keeps its old value.
            mUrls = appendQueryParameters(mUrls, queryMap, false)
        }
        return mUrls
    }

    /**
     * 通过 网址 组装新的网址
     *
     * @param parameterMap     需要拼装的 param 集合
     * @param override 如果已经有相同 key 的 param，是否覆盖
     * @return 合并过的 网址
     */
    @JvmStatic
    fun appendQueryParameters(
        urls: List<String>,
        parameterMap: Map<String, Any?>,
        override: Boolean
    ): List<String> {
        // An empty map returns the same list instance. Otherwise a new list is always built.
        if (parameterMap.isEmpty()) {
            return urls
        }

        val newUrls: MutableList<String> = LinkedList()
        if (urls.isNotEmpty()) {
            // Null entries are dropped, so the result can be shorter than the input.
            for (url in urls.filterNotNull()) {
                val uri0: Uri = Uri.parse(url)
                val existingKeys: Set<String> = uri0.queryParameterNames
                // The query is cleared and rebuilt so that each key appears once. Existing keys
                // come first, then the new ones.
                val builder = uri0.buildUpon().clearQuery()
                for (key in existingKeys) {
                    if (override) {
                        if (!parameterMap.containsKey(key)) {
                            // getQueryParameter returns only the first value, so repeated keys
                            // collapse. For example, "a=1&a=2" becomes "a=1".
                            builder.appendQueryParameter(
                                key,
                                uri0.getQueryParameter(key)
                            )
                        }
                    } else {
                        builder.appendQueryParameter(
                            key,
                            uri0.getQueryParameter(key)
                        )
                    }
                }
                for (key in parameterMap.keys) {
                    if (!override && existingKeys.contains(key)) {
                        continue
                    }
                    // A null value becomes the text "null", so key x with a null value gives
                    // "x=null".
                    builder.appendQueryParameter(key, parameterMap[key].toString())
                }
                newUrls.add(builder.build().toString())
            }
        }
        return newUrls
    }
}
