/*
 * Buffers requests until the sinks are attached, then routes each one by its offline flag. attach
 * and send both lock the object, so a send during attach waits until the backlog is flushed. This
 * keeps the order intact: pending requests always go out before any new one.
 */
package unnamed

/**
 * Hands built clog requests to the log pipeline: online requests to the attached cache (LogCacheManager.addLog),
 * offline ones to the attached file writer (OfflineLogWriter.writeLog). Requests sent before the
 * pipeline is attached wait, up to [MAX_PENDING] (the oldest are dropped first), and are handed over on attach.
 */
object RequestSender {
    private const val MAX_PENDING = 500
    private val pending = ArrayDeque<ApiRequest>()
    private var online: ((ApiRequest) -> Unit)? = null
    private var offline: ((ApiRequest) -> Unit)? = null

    @JvmStatic
    @Synchronized
    fun attach(online: (ApiRequest) -> Unit, offline: (ApiRequest) -> Unit) {
        this.online = online
        this.offline = offline
        while (pending.isNotEmpty()) dispatch(pending.removeFirst())
    }

    @JvmStatic
    @Synchronized
    fun send(request: ApiRequest) {
        if (online == null) {
            // Example: with 500 waiting, a new request evicts the oldest, so the backlog keeps
            // only the latest 500.
            if (pending.size >= MAX_PENDING) pending.removeFirst()
            pending.addLast(request)
        } else {
            dispatch(request)
        }
    }

    private fun dispatch(request: ApiRequest) {
        (if (request.isOfflineMode) offline else online)?.invoke(request)
    }
}
