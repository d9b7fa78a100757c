package unnamed

import com.vallenix.zebra.live.engine.interfaces.IPage

/**
 * 课件页面统计: records which room page (keynote, whiteboard, photo) is on screen and logs each
 * change of page once.
 */
object PageTracker {
    private val liveLogger = RateLimitedLogger.forTag("pageTracker")
    private var lastPageId: Int? = null
    private var lastPageType: Any? = null

    @JvmStatic
    fun track(page: IPage) {
        if (page.id == lastPageId && page.pageType == lastPageType) return
        lastPageId = page.id
        lastPageType = page.pageType
        liveLogger.info("pageShow", "pageId", page.id, "pageType", page.pageType)
    }
}
