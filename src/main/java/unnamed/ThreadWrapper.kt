package unnamed

/**
 * Reports a fixed thread, given at construction, as the event loop's thread.
 */
internal class ThreadWrapper(private val thread: Thread) : EventLoopBase() {
    override fun getThread(): Thread {
        return thread
    }
}
