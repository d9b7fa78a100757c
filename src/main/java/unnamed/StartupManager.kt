/*
 * Runs registered start actions once the first activity is created after the first page has shown.
 * It counts live activities so that the actions can run again after every activity is destroyed.
 * It also exposes readiness flags as read-only StateFlows, which are cast back to MutableStateFlow
 * internally to be set.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bramenia.android.metis.startup.initializer.AppInitAllFinished
import kotlin.Unit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object StartupManager {
    /**
     * A HashSet stores the same lambda instance only once, and its iteration order is not the
     * order of adding.
     */
    private val startActions = HashSet<() -> Unit>()

    private var activityCount = 0

    private var started = false

    val programReady: StateFlow<Boolean> = MutableStateFlow(false)

    val initFinished: StateFlow<Boolean> = MutableStateFlow(false)

    val firstPageShown: StateFlow<Boolean> = MutableStateFlow(false)

    fun addStartAction(action: () -> Unit) {
        startActions.add(action)
    }

    /**
     * Sets the flag first, then has androidx.startup initialize the AppInitAllFinished component.
     */
    fun markInitFinished(application: Application) {
        (this.initFinished as MutableStateFlow<Boolean>).value = true
        androidx.startup.AppInitializer.getInstance(application).initializeComponent(AppInitAllFinished::class.java)
    }

    fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            open override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Counted before the guard, so activities created before the first page shows
                // still count.
                activityCount++
                if (started || !firstPageShown.value) return
                // Set before the actions run, so any activity created while they run does not
                // trigger them again.
                started = true
                AppLog.log("Startup", "OnProgramStarted")
                val iterator = startActions.iterator()
                while (iterator.hasNext()) {
                    iterator.next().invoke()
                }
            }

            open override fun onActivityStarted(activity: Activity) {

            }

            open override fun onActivityResumed(activity: Activity) {

            }

            open override fun onActivityPaused(activity: Activity) {

            }

            open override fun onActivityStopped(activity: Activity) {

            }

            open override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            // When the count reaches zero, started is cleared and the next created activity runs
            // the actions again.
            open override fun onActivityDestroyed(activity: Activity) {
                activityCount--
                if (activityCount == 0) started = false
            }
        })
    }
}
