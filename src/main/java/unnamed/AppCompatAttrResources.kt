/*
 * Exposes AppCompat's switchStyle attribute id as a static field for Java callers.
 */
package unnamed

/** AppCompat's theme attributes, by name. */
object AppCompatAttrResources {
    @JvmField
    val switchStyle: Int = androidx.appcompat.R.attr.switchStyle
}
