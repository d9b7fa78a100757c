/*
 * track compares each page with the last id and type and logs only when either differs, so
 * repeated calls for the same page write nothing. The listener sets are copy-on-write, so adding
 * during iteration is allowed, and an equal listener is kept only once.
 */
package unnamed

import com.vallenix.zebra.live.engine.interfaces.IPage
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 课件页面统计: records which room page (keynote, whiteboard, photo) is on screen and logs each
 * change of page once.
 */
object PageTracker {
    private val liveLogger = RateLimitedLogger.forTag("pageTracker")
    /**
     * Both start null, so the first tracked page always logs.
     */
    private var lastPageId: Int? = null
    private var lastPageType: Any? = null

    @JvmStatic
    fun track(page: IPage) {
        // Example: page 3 shown again as a whiteboard is skipped, but page 3 with a new type logs.
        if (page.id == lastPageId && page.pageType == lastPageType) return
        lastPageId = page.id
        lastPageType = page.pageType
        liveLogger.info("pageShow", "pageId", page.id, "pageType", page.pageType)
    }

    // APM: the page samples and reports are filed under, and the monitors that follow the
    // activities (PerformanceMonitor).
    private val activityListeners = CopyOnWriteArraySet<ActivityLifecycleCallbacks>()
    private val stateListeners = CopyOnWriteArraySet<LifecycleCallbacks2>()

    /** The class name of the activity on top of the app's stack, "" when there is none. */
    @JvmStatic
    fun currentPage(): String = ProcessUtils.getActivityName(ActivityStackManager.getTopFragmentActivity())

    fun addListener(listener: ActivityLifecycleCallbacks) {
        activityListeners.add(listener)
    }

    fun addStateListener(listener: LifecycleCallbacks2) {
        stateListeners.add(listener)
    }
}
