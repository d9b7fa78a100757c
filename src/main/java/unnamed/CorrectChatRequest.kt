package unnamed

/**
 * Chat请求对象
 */
data class CorrectChatRequest(
    val interruptRequestId: String = "",
    val referContent: String,
    val text: String,
    val requestId: String,
    val maxSerialNumber: Int,
) : CheckableItem()
