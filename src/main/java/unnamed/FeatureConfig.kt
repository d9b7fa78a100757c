/*
 * Holds one untyped value under a feature key and a config key.
 */
package unnamed

data class FeatureConfig(val featureKey: String, val configKey: String, val value: Any) : CheckableItem()
