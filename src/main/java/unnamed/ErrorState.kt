/*
 * A ChatStreamEvent that carries a throwable, which may be null.
 */
package unnamed

class ErrorState(val throwable: Throwable?) : ChatStreamEvent()
