/*
 * Caches browser details once through init, then for each reportEvent copies them as key-value
 * pairs into a newly created logger and logs the event URL; events are dropped until init stores a
 * non-null value.
 */
package unnamed

import android.content.Context
import android.util.Log

object BrowserStatsCollector {
    var browserInfo: UserAgentInfo? = null
        private set

    fun init(context: Context) {
        if (browserInfo != null) {
            return
        }
        browserInfo = UserAgentParser.getBrowserInfo(context)
    }

    fun reportEvent(eventUrl: String) {
        if (browserInfo == null) {
            return
        }
        Log.d("BrowserStatsCollector", "eventUrl: $eventUrl , browser info: $browserInfo")
        val logger = LoggerHolder.createLogger()
        browserInfo!!.toMap().forEach { (key, value) ->
            logger.put(key, value)
        }
        logger.log(eventUrl)
    }
}
