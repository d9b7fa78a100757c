/*
 * A single instance counts started activities: it registers for lifecycle callbacks once, in its
 * constructor, and the count moving from 0 to 1 or from 1 to 0 raises the foreground or background
 * event.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Watches the application's activities and tells listeners when the app comes to the foreground
 * (first activity started) or goes to the background (last started activity stopped).
 */
class AppForegroundObserver private constructor(application: Application) :
    Application.ActivityLifecycleCallbacks {

    companion object {
        @Volatile
        private var instance: AppForegroundObserver? = null

        /**
         * The application argument matters only on the first call; later calls return the existing
         * instance whatever they pass.
         */
        @JvmStatic
        fun getInstance(application: Application): AppForegroundObserver =
            instance ?: synchronized(this) {
                instance ?: AppForegroundObserver(application).also { instance = it }
            }
    }

    private val listeners = mutableListOf<BooleanCallback>()
    private var startedCount = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    @Synchronized
    fun addListener(listener: BooleanCallback) {
        listeners.add(listener)
    }

    private fun notifyListeners(isForeground: Boolean) {
        // Listeners are copied under the lock and called outside it, so a listener can add another
        // without a concurrent modification; one added meanwhile first hears the next change.
        val snapshot = synchronized(this) { listeners.toList() }
        snapshot.forEach { it.onToggle(isForeground) }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) notifyListeners(true)
    }

    override fun onActivityStopped(activity: Activity) {
        // Ignores a stop with no counted start, so the count never goes below zero.
        if (startedCount == 0) return
        startedCount--
        if (startedCount == 0) notifyListeners(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
