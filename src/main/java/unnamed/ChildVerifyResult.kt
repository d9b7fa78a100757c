package unnamed

/**
 * Answer of the child verify endpoint: per child id (decimal string) an entry with
 * "childAccountId" and "success", plus the access token issued for the verified child.
 */
data class ChildVerifyResult(
    val responseMap: Map<String, Map<String, Any?>>? = null,
    val accessToken: String? = null,
) : CheckableItem()
