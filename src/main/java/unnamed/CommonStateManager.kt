/*
 * Keeps a user id and a shared map of common extras, and hands each thread its own copy of that
 * map. updateCommonStates pushes the id to UserSession and, under the class lock, replaces the
 * shared map. It then swaps in a fresh ThreadLocal, so each thread copies the map again on its
 * next read. getExtras runs an update first whenever the current thread's copy is empty.
 */
package unnamed

object CommonStateManager {
    /**
     * Stays -1 until an id is supplied, and is still passed to UserSession on every update.
     */
    private var userId = -1
    private val commonExtras: MutableMap<String, String> = mutableMapOf()
    private var threadLocalExtras: ThreadLocal<MutableMap<String, String>> = createThreadLocal()

    @JvmStatic
    fun getExtras(): Map<String, String> {
        // If the shared map is empty, every call takes this branch and rebuilds the ThreadLocal
        // again.
        if (threadLocalExtras.get().isNullOrEmpty()) {
            updateCommonStates()
        }
        return threadLocalExtras.get() ?: emptyMap()
    }

    @JvmStatic
    fun updateCommonStates(userId: Int? = null, extra: Map<String, String>? = null) {
        try {
            userId?.let { this.userId = it }
            UserSession.setUserId(this.userId)
        } catch (e: UserIdException) {
            AppLog.e("CommonStateManager", e.message, e)
        }
        synchronized(CommonStateManager::class.java) {
            extra?.let {
                this.commonExtras.clear()
                this.commonExtras.putAll(it)
            }
            threadLocalExtras = createThreadLocal()
        }
    }

    private fun createThreadLocal(): ThreadLocal<MutableMap<String, String>> = object : ThreadLocal<MutableMap<String, String>>() {

        override fun initialValue(): MutableMap<String, String> {
            synchronized(CommonStateManager::class.java) {
                return HashMap(commonExtras)
            }
        }
    }
}
