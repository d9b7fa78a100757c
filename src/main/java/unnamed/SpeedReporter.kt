/*
 * Passes speed measurements on. An activity's speed, tagged with the activity name, goes to both
 * the page-load reporter and the monitor hub. Each app speed replaces the previous value held in
 * the queue.
 */
package unnamed

import android.app.Activity
import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean

object SpeedReporter {

    /**
     * 将 Activity 速度数据交给存储和监测模块
     */
    fun reportActivitySpeed(activity: Activity, speed: Long) {
        ActivitySpeedBean(ProcessUtils.getActivityName(activity), speed).run {
            PerformanceReporter.reportPageLoad(this)
            PerformanceMonitorHub.onActivitySpeed(this)
        }
    }

    /**
     * 提交 App 速度数据
     */
    fun reportAppSpeed(speed: Long) {
        PerformanceQueue.appSpeed = AppSpeedBean(speed)
    }
}
