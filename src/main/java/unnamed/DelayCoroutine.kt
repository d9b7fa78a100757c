/*
 * Coroutine task whose run suspends for one millisecond and then returns.
 */
package unnamed

class DelayCoroutine : KotlinCoroutine {

    override suspend fun run() {
        sink()
    }

    private suspend fun sink() {
        kotlinx.coroutines.delay(1L)
    }
}
