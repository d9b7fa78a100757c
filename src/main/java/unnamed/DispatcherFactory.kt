/*
 * Wraps the calling thread as a Dispatcher, so which thread calls it matters.
 */
package unnamed

fun createDispatcher(): Dispatcher = ThreadWrapper(Thread.currentThread())
