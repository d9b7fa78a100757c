/*
 * Exposes the session id by forwarding to ApmHelper's apmInitialization.
 */
package unnamed

object IdProvider {
    fun getSessionId(): String {
        return ApmHelper.apmInitialization.getSessionId()
    }
}
