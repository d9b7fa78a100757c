/*
 * Builds analytics reports and turns them into CrawlRecord messages. Builder collects the product
 * id, category and app version, merges them with caller properties, and build fixes them into an
 * immutable-fields ReportRequest. toRecord then adds the per-send sequence id and timestamp.
 */
package unnamed

class ReportRequest private constructor(
    val url: String,
    val category: Int,
    val properties: Map<String, String>
) {

    /**
     * Each property becomes one Item2 key/value entry. Entries follow the map's iteration order,
     * which for the builder's LinkedHashMap is insertion order.
     */
    fun toRecord(seqId: Long, timestamp: Long): CrawlRecord {
        return CrawlRecord.newBuilder()
            .setUrl(url)
            .setLevel(category)
            .setLength(seqId)
            .setTimestamp(timestamp)
            .addAllEntries(
                properties.map { entry ->
                    Item2.newBuilder()
                        .setKey(entry.key)
                        .setValue(entry.value)
                        .build()
                }
            )
            .build()
    }

    /**
     * url is fixed when the builder is created. productId defaults to 0 and category defaults to 1
     * when their setters are not called.
     */
    internal class Builder(private val url: String) {
        private var productId: Int = 0
        private var category: Int = 1
        private var appVersion: String = ""

        private val properties: MutableMap<String, String> = mutableMapOf()

        fun setProductId(productId: Int) = apply { this.productId = productId }
        fun setCategory(category: Int) = apply { this.category = category }
        fun setAppVersion(appVersion: String) = apply { this.appVersion = appVersion }

        @JvmOverloads
        fun build(props: Map<String, String> = emptyMap()): ReportRequest {
            // Caller props go in first, so the productId and appVersion written after them win on
            // a clash. For example, props {"productId" to "9"} with setProductId(3) gives "3".
            properties.putAll(props)
            properties += "productId" to productId.toString()
            properties += "appVersion" to appVersion

            return ReportRequest(
                url = url,
                category = category,
                properties = properties
            )
        }
    }
}
