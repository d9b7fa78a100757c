/*
 * Wraps a Future as a Disposable; disposing cancels it without interrupting a task already
 * running.
 */
package unnamed

import java.util.concurrent.Future

internal class FutureDisposableHandle(
    private val future: Future<*>
) : Disposable {
    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
