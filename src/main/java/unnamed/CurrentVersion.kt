/*
 * Holds the current version string, two download URLs and a market flag as a checkable item.
 */
package unnamed

/**
 * 本版本信息
 */
data class CurrentVersion(
    val version: String,
    val url: String,
    val url64: String,
    val tencentMarket: Boolean
) : CheckableItem() {
    override fun toString(): String {
        return "CurrentVersionVO(version=$version, url=$url, url64=$url64, tencentMarket=$tencentMarket)"
    }
}
