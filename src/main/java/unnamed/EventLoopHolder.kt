/*
 * Keeps one ThreadEventLoop per thread in a ThreadLocal. currentEventLoop creates a dispatcher on
 * first use and stores it for that thread. The other methods read, replace or clear the current
 * thread's entry and never touch other threads.
 */
package unnamed

import kotlin.Unit

public object EventLoopHolder {

    private val eventLoopLocal: ThreadLocal<ThreadEventLoop> =
        createThreadLocal(NameToken("ThreadLocalEventLoop"))

    public fun currentEventLoopOrNull(): ThreadEventLoop? =
        eventLoopLocal.get()

    public fun currentEventLoop(): ThreadEventLoop {
        val eventLoop = eventLoopLocal.get()
        return when {
            eventLoop != null -> eventLoop
            else -> DispatcherFactory.createDispatcher().also {
                eventLoopLocal.set(it)
            }
        }
    }

    public fun clearEventLoop(): Unit {
        eventLoopLocal.set(null)
    }

    public fun setEventLoop(eventLoop: ThreadEventLoop): Unit {
        eventLoopLocal.set(eventLoop)
    }
}
