/*
 * Provides no component: provide() always returns null to every caller.
 */
package unnamed

object NoopProvider {
    fun provide(): ProvidedComponent? {
        return null
    }
}
