/*
 * Exposes the coroutine suspension marker as a plain function returning it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

fun coroutineSuspended(): Any = COROUTINE_SUSPENDED
