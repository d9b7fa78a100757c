package unnamed

import okhttp3.Interceptor

/**
 * Wraps an interceptor so event-stream requests pass it by (see [EventStreamInterceptor]).
 */
fun Interceptor.asLancetHooked(): Interceptor = EventStreamInterceptor(this)
