/*
 * Holds one API request: a URL, a category, string extras, a timestamp and an offline flag.
 * ApiRequestBuilder writes straight into a single ApiRequest it creates up front, and
 * buildWithExtras finishes it with product id, app version and a clock time. buildRequest turns
 * the result into an EntryMessage whose headers come from the extras, and toJson serializes it
 * with a shared, lazily built Gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import kotlin.Lazy

class ApiRequest private constructor(@Expose val url: String) {
    @Expose
    private var category: Int = 1

    @Expose
    private var extras: Map<String, String> = emptyMap()

    /**
     * Stays -1 until buildWithExtras stamps it from RequestIdentity's clock.
     */
    @Expose
    private var timestamp: Long = -1

    var isOfflineMode : Boolean = false
        get() = field
        private set

    /**
     * setCategory and setOffline write into the request at once, while product id and app version
     * wait in builder fields until buildWithExtras.
     */
    class ApiRequestBuilder(url: String) {
        private val request : ApiRequest = ApiRequest(url)
        private val extraParams : MutableMap<String, String> = mutableMapOf()

        private var productId : Int = 0

        private var appVersion : String = ""

        fun addExtra(key : String, value : String) : ApiRequestBuilder {
            extraParams[key] = value
            return this
        }

        fun setAppVersion(appVersion: String) : ApiRequestBuilder {
            this.appVersion = appVersion
            return this
        }

        fun setCategory(category: Int) : ApiRequestBuilder {
            request.category = category
            return this
        }

        fun setOffline(isOffline : Boolean) : ApiRequestBuilder {
            request.isOfflineMode = isOffline
            return this
        }

        fun setProductId(productId : Int) : ApiRequestBuilder {
            this.productId = productId
            return this
        }

        @JvmOverloads
        fun buildWithExtras(extras : Map<String, String>? = null): ApiRequest {
            // Caller extras are merged first, so the productId and appVersion written next replace
            // same-named caller keys: passing {"productId":"9"} after setProductId(3) yields "3".
            // Without the setters these are "0" and "".
            if(extras != null) {
                extraParams.putAll(extras)
            }
            extraParams.put("productId", productId.toString())
            extraParams.put("appVersion", appVersion)
            // The request keeps a reference to the builder's own mutable map, so a later addExtra
            // or build call on this builder also changes this request's extras.
            request.extras = extraParams
            request.timestamp = RequestIdentity.clock().now()
            return request
        }
    }

    fun buildRequest(): EntryMessage {
        val builder = EntryMessage.newBuilder()
            .url(url)
            .category(category)
            .sessionId(RequestIdentity.sessionIds().next())
            .timestamp(timestamp)
        // Each extras entry becomes one HeaderEntry, and every call draws a new session id.
        return builder.headers(extras.map { (name, value) ->
             HeaderEntry.newBuilder().name(name).value(value).build()
        }).build()
    }

    fun toJson(): String = gson.toJson(this)

    companion object GsonHolder {
        // Built on the first toJson call and then shared by all instances.
        private val gsonLazy: Lazy<Gson> = lazy { JsonBuilder().config().build() }
        private val gson: Gson
            get() = gsonLazy.value
    }
}
