package unnamed

/**
 * content defaults to null, so a request can be built with no arguments.
 */
data class DefineTopicRequest(
    var content: String? = null
)
