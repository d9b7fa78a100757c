package unnamed

/**
 * Returns the marker a suspend function gives back when it suspends rather than returning a
 * result.
 */
fun coroutineSuspended(): Any = Foundation.COROUTINE_SUSPENDED
