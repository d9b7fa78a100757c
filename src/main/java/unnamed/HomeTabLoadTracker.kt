/*
 * Times how long each home tab takes to load for the first time and reports it once. Entries are
 * keyed as key-version, with a flag for whether the load was reported and a start time. The flag
 * stays set after reporting, so the same tab is never timed twice.
 */
package unnamed

import android.os.SystemClock
import java.util.HashMap

object HomeTabLoadTracker {

    /**
     * Boolean是否首报；Long开始执行时间
     */
    @JvmField
    val loadTimes = HashMap<String,Pair<Boolean, Long>>()

    /**
     *  @description 开始计时方法，保留已经完成首次页面加载的页面时间。
     */
    fun startTiming(key: String, version:Int) {
        val joinKey = "$key-$version"
        // A new start is recorded only if no stored key contains this key text. For example, once
        // "video-1" exists, a call with "video", 2 is ignored.
        if(loadTimes.isEmpty() || loadTimes.keys.all { !it.contains(key) }){
            loadTimes[joinKey] = Pair(false, currentElapsedMillis())
        }
    }

    /**
     *  @description 根据首次统计逻辑区分数据并上报耗时转整后的数据。
     */
    fun reportFirstLoad(key: String,version:Int) {
        val joinKey = "$key-$version"
        val loadTime = loadTimes[joinKey]?: return
        val reported = loadTime.first
        val startTime = loadTime.second
        // The entry is kept and marked reported rather than removed, so startTiming stays blocked
        // for this tab.
        if(!reported){
            loadTimes[joinKey] = Pair(true, startTime)
            val endTime = currentElapsedMillis()
            LoggerHolder
                .createLogger()
                .add("duration", (endTime - startTime).toString())
                .add("homeTabType", key)
                .report("/event/homeTab/firstLoadTime")
        }
    }

    fun currentElapsedMillis(): Long = SystemClock.elapsedRealtime()
}
