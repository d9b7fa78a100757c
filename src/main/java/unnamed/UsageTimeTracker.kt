package unnamed

import android.app.Application
import com.bramenia.android.frog.model.FrogData

/**
 * 使用时长上报工具
 */
object UsageTimeTracker {
    /**
     * 开始统计
     * @param application Application 全局环境
     * @param appId Int 产品id
     * @param userId String-id
     */
    private fun startTracking(application: Application, appId: Int, userId: String?) {
        // Each call registers a new listener and overwrites the stored timer without removing the
        // previous one; only the stored timer reports, so earlier listeners stay silent.
        val timer = UsageTimeTracker.ForegroundTimer(appId, userId)
        AppForegroundObserver.getInstance(application).addListener(timer)
        foregroundTimer = timer
    }

    fun startTrackingSafe(application: Application, appId: Int, userId: String?) {
        startTracking(application, appId, userId)
    }

    /**
     * 当前时长记录器
     */
    private var foregroundTimer: BooleanCallback? = null

    private class ForegroundTimer(private val appId: Int, private val userId: String?) : BooleanCallback {
        private var startTime: Long = -1L
        override fun onToggle(isForeground: Boolean) {
            if (foregroundTimer !== this) return
            if (isForeground) { //进入前台 记录当前时间
                startTime = System.currentTimeMillis()
            } else {//进入后台 取差值为停留时间 上报
                // A background event with no matching foreground start is ignored, and the reset
                // to -1 means each foreground period is reported at most once.
                if (startTime > 0) {
                    val duration: Long = System.currentTimeMillis() - startTime
                    startTime = -1
                    reportDuration(duration)
                }
            }
        }

        /**
         * 上报时长
         * @param duration Long
         */
        private fun reportDuration(duration: Long) {
            val frogData = FrogData(
                appId,
                userId.orEmpty(),
                "/usetime/application/duration",
                1,
                emptyMap()
            )
            frogData.remark = "usetime"
            // The duration in milliseconds is sent in the count field; the user id falls back to
            // an empty string when it is null.
            frogData.count = duration
            Frog.log(frogData)
        }
    }
}
