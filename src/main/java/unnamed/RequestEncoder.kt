/*
 * Serializes request info as a list of key-value items, with the fixed fields first and the extras
 * after them.
 */
package unnamed

object RequestEncoder {
    fun buildRequest(info: RequestInfo): ByteArray {
        val map = mutableMapOf(
            "userId" to info.userId().toString(),
            "YFD_U" to info.accessToken(),
            "hostProductId" to info.hostProductId().toString(),
            "osVersion" to info.osVersion(),
            "hostAppVersion" to info.hostAppVersion(),
            "model" to info.model(),
            "manufacturer" to info.manufacturer(),
            "appHubBuildId" to info.appHubBuildId(),
        )

        // mutableMapOf keeps insertion order. An extra reusing a fixed key, such as "model",
        // replaces that value but keeps the field's original position.
        map.putAll(info.extras())

        // Each map entry becomes one Item2, in the map's insertion order.
        return RecordSerializer.toBytes(
            RecordList.newBuilder().addAllItems(
                map.entries.map { (key, value) ->
                    Item2.newBuilder().setKey(key).setValue(value).build()
                }
            ).build()
        )
    }

    fun encode(requestInfo: RequestInfo): ByteArray {
        return buildRequest(requestInfo)
    }
}
