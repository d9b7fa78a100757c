/*
 * Extension that wraps any ExecutorService in an ExecutorDispatcher, typed as
 * ExecutorBackedDispatcher.
 */
package unnamed

import java.util.concurrent.ExecutorService

fun ExecutorService.asCoroutineDispatcher(): ExecutorBackedDispatcher {
    return ExecutorDispatcher(this)
}
