/*
 * Maps session names to Long ids from idGenerator, up to sessionLimit. After each change, both
 * synchronized methods replace sessionSnapshot with a new copy.
 */
package unnamed

/**
 * Session Tracker
 */
class SessionTracker(val sessionLimit: Int) {

    private val sessions: MutableMap<String, Long> = mutableMapOf()
    private val idGenerator: LongSource = SnowflakeIdGenerator()

    var sessionSnapshot: Map<String, Long> = emptyMap()
        private set

    /**
     * 开始会话回话
     */
    @Synchronized
    fun beginSession(sessionName: String) {
        // A negative limit disables the check. With limit 2 and two open sessions, any begin is
        // logged and dropped, even for a name already open.
        if (sessionLimit >= 0 && sessions.size >= sessionLimit) {
            FrogLogger.logError("Begin new session failed because count is out of session limit. sessionName: $sessionName, limit: $sessionLimit")
            return
        }
        // Reusing an open name gives it a new id.
        sessions[sessionName] = idGenerator.next()
        sessionSnapshot = sessions.toMap()
    }

    /**
     * 结束会话
     */
    @Synchronized
    fun endSession(sessionName: String) {
        sessions.remove(sessionName)
        sessionSnapshot = sessions.toMap()
    }

}
