/*
 * An open subclass of NavigateFragment that adds no members of its own.
 */
package unnamed

open class LegacyBase : NavigateFragment()
