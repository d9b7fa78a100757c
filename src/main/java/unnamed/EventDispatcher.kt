/*
 * Fans player events out to four registries and an optional single callback. dispatch first offers
 * the event to filters and drops each one that consumes it, then delivers the event to every
 * listener. intercepts asks interceptors in order until one claims the event, and notifyProgress
 * and notifyEvent forward progress and layer events. Each registry is an immutable list that is
 * replaced on every change, so a loop already running keeps iterating the list it started with.
 */
package unnamed

import kotlin.Unit

class EventDispatcher {

    private var listeners: List<PlayerEventListener> = emptyList()

    private var handlers: List<EventFilter> = emptyList()

    private var observers: List<ProgressObserver> = emptyList()

    private var interceptors: List<EventHandler> = emptyList()

    var eventCallback: ((VideoLayerEvent) -> Unit)? = null

    fun addListener(listener: PlayerEventListener) {
        // Duplicates are ignored, so an equal listener is added only once and is notified once per
        // event.
        if (listeners.contains(listener)) return

        listeners = listeners.toMutableList().apply {
            add(listener)
        }.toList()
    }

    fun removeListener(listener: PlayerEventListener) {
        listeners = listeners.toMutableList().apply {
            remove(listener)
        }.toList()
    }

    fun addHandler(listener: EventFilter) {
        if (handlers.contains(listener)) return

        handlers = handlers.toMutableList().apply {
            add(listener)
        }.toList()
    }

    fun addInterceptor(interceptor: EventHandler) {
        if (interceptors.contains(interceptor)) return

        interceptors = interceptors.toMutableList().apply {
            add(interceptor)
        }.toList()
    }

    fun removeInterceptor(interceptor: EventHandler) {
        interceptors = interceptors.toMutableList().apply {
            remove(interceptor)
        }.toList()
    }

    fun addObserver(listener: ProgressObserver) {
        if (observers.contains(listener)) return

        observers = observers.toMutableList().apply {
            add(listener)
        }.toList()
    }

    fun removeObserver(listener: ProgressObserver) {
        observers = observers.toMutableList().apply {
            remove(listener)
        }.toList()
    }

    fun notifyEvent(event: VideoLayerEvent){
        eventCallback?.invoke(event)
    }

    /**
     * Filters act as one-shot hooks: a filter returning true from shouldConsume is removed and
     * never sees later events, and consuming does not stop listeners from getting onResult.
     */
    fun dispatch(event: PlayerEvent, data: EventDataProvider?) {
        // handlers that consume the event are dropped
        val newHandler = mutableListOf<EventFilter>()
        handlers.forEach {
            if (!it.shouldConsume(event, data)) {
                newHandler.add(it)
            }
        }
        this.handlers = newHandler.toList()

        listeners.forEach { it.onResult(event, data) }
    }

    fun notifyProgress(current: Long, total: Long) {
        observers.forEach { it.onProgress(current, total) }
    }

    fun intercepts(event: PlayerEvent, data: EventDataProvider?): Boolean {
        // Stops at the first interceptor returning true; later interceptors are not called for
        // that event.
        interceptors.forEach { filter ->
            val intercepted = filter.handleEvent(event, data)
            if (intercepted) return true
        }
        return false
    }

    fun clearHandlers() {
        handlers = emptyList()
    }
}
