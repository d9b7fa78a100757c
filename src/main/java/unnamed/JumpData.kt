/*
 * Holds the data for a share or jump action (title, target url, image sources and text), with
 * shareType taking one of the companion constants.
 */
package unnamed

open class JumpData(
    var title: String? = null,// 分享的 title
    var jumpUrl: String? = null, // 网页跳转的 url
    var thumbUrl: String? = null,
    var imageUrl: String? = null, // 图片 url
    var text: String? = null,  // 文本描述
    var description: String? = null,
    var shareType: Int = SHARE_TYPE_UNKNOWN  // 分享类型
) : CheckableItem() {
    /**
     * Not a constructor parameter, so it stays null until set after creation.
     */
    var imageFileAbsolutePath: String? = null

    companion object {
        const val SHARE_TYPE_UNKNOWN = -1
        const val SHARE_TYPE_TEXT = 0
        const val SHARE_TYPE_IMAGE = 1
    }
}
