/*
 * Only forwards to the requester's own suspending requestPermissions, adding nothing around it.
 */
package unnamed

object PermissionAwaiter {
    /** Runs the request and suspends until the user answers: true when every permission is granted. */
    suspend fun await(requester: PermissionRequester): Boolean = requester.requestPermissions()
}
