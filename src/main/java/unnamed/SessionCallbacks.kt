/*
 * Two callbacks a session owner implements: one to finish, one to reset.
 */
package unnamed

interface SessionCallbacks {
    fun finishSession()

    fun resetSession()
}
