/*
 * Returns the configured web image size, 1280 when unset, clamped into 640..1280 and recomputed on
 * each read.
 */
package unnamed

/**
 * 取配置的尺寸（缺省 1280），并限制在 640~1280 之间
 */
fun calcScrWidth(): Int {
    val limit = IntRange(640, 1280)
    return ((FeatureConfigHelper.getMaxWebRetrieveImageSize() ?: 1280).coerceIn(limit))
}

val scrWidth: Int
    get() = calcScrWidth()
