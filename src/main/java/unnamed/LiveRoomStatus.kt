/*
 * Two volatile flags, so a write on one thread is seen by readers on others. active and finishing
 * are set independently by their callers.
 */
package unnamed

/** Whether a live room activity is open (created and not finishing), app-wide. */
object LiveRoomStatus {
    @Volatile
    private var active = false

    @Volatile
    private var finishing = false

    @JvmStatic
    fun isRoomActive(): Boolean = active

    @JvmStatic
    fun isRoomFinishing(): Boolean = finishing

    @JvmStatic
    fun setRoomActive(active: Boolean) {
        this.active = active
    }

    @JvmStatic
    fun onRoomCreated() {
        // Clears any finishing flag left by a previous room and leaves active as it was.
        finishing = false
    }

    @JvmStatic
    fun onRoomFinishing(finishing: Boolean) {
        this.finishing = finishing
    }
}
