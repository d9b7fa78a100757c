/*
 * A HostReplacingRouter over the given router whose display text is "hostAny".
 */
package unnamed

class HostAnyRouter(realRouter: Router) : HostReplacingRouter(realRouter) {
    override fun getDisplayText(): String = "hostAny"
}
