package unnamed

/**
 * One item of the correction chat's SSE stream: OnOpenedMarker, a ChatStreamMessage, then OnClosedMarker or ErrorState.
 */
abstract class ChatStreamEvent

/** Sent once the stream's response headers arrive. */
object OnOpenedMarker : ChatStreamEvent()

/** Sent when the stream ends normally. */
object OnClosedMarker : ChatStreamEvent()
