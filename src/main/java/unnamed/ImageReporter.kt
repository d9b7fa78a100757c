/*
 * Reports a network image's page, URL and bitmap size in MB as a performance event. trackImage
 * posts the reporting onto the performance handler thread inside a SafeRunnable.
 */
package unnamed

import com.bramenia.android.apm.model.NetImageBean

import java.util.LinkedHashMap

object ImageReporter {

    private fun reportImageInfo(bean: NetImageBean) {
        val map = LinkedHashMap<String, String>()
        map["page"] = PageTracker.currentPage()
        map["url"] = bean.url
        map["size"] = bean.bitmapSizeMB.toString()
        EventTracker.track("/event/performance/track/image", map)
    }

    fun trackImage(imageBean: NetImageBean) {
        PerformanceThreads.postToHandlerThread(object : SafeRunnable() {
            override fun runSafely() {
                reportImageInfo(imageBean)
            }
        })
    }
}
