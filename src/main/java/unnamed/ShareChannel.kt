/*
 * Names the five share channels with their display labels; toChannel gives the name the selector
 * uses, and fromName turns it back.
 */
package unnamed

/**
 * The share channels of the share selector. A channel travels by its name (the selector's
 * callbacks report channel names); [fromName] turns one back, null for an unknown name.
 */
enum class ShareChannel(val displayName: String) {
    WeChat("微信"),
    WeChatTimeLine("朋友圈"),
    QQ("QQ"),
    QZone("QQ空间"),
    WeiBo("微博");

    /**
     * Same as name, so fromName(c.toChannel()) returns c.
     */
    fun toChannel(): String = name

    companion object {
        @JvmStatic
        fun fromName(name: String?): ShareChannel? = entries.firstOrNull { it.name == name }
    }
}
