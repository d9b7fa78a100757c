/*
 * Pairs each bundle kind with the fixed string held in its type.
 */
package unnamed

enum class BundleType(val type: String) {
    BUNDLE_SYSTEMATIC("bundleSystematic"),
    BUNDLE_GROUP("bundleGroup")
}
