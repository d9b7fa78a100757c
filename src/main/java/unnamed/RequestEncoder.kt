package unnamed

object RequestEncoder {
    fun buildRequest(info: RequestInfo): ByteArray {
        // Fixed device and user fields go in first; extras added afterwards overwrite any entry
        // with the same key.
        val map = mutableMapOf(
            "userId" pair info.userId().toString(),
            "YFD_U" pair info.accessToken(),
            "hostProductId" pair info.hostProductId().toString(),
            "osVersion" pair info.osVersion(),
            "hostAppVersion" pair info.hostAppVersion(),
            "model" pair info.model(),
            "manufacturer" pair info.manufacturer(),
            "appHubBuildId" pair info.appHubBuildId(),
        )

        map.putAll(info.extras())

        // Each map entry becomes one RecordEntry, in the map's insertion order.
        return RecordSerializer.toBytes(
            RecordList.newBuilder().addAllItems(
                map.entries.map { (key, value) ->
                    RecordEntry.newBuilder().setKey(key).setValue(value).build()
                }
            ).build()
        )
    }

    fun encode(requestInfo: RequestInfo): ByteArray {
        return buildRequest(requestInfo)
    }
}
