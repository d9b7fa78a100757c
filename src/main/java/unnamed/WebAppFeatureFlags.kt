/*
 * Contract with one method, isValid, reporting whether the implementer is valid.
 */
package unnamed

interface WebAppFeatureFlags {

    fun isValid(): Boolean
}
