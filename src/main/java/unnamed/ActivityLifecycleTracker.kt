/*
 * All methods share one list of weak references and are synchronized on the object. The list
 * therefore never keeps an activity alive, and calls from several threads do not interleave.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Hooks the activities call themselves: [onActivityCreate] before super.onCreate and
 * [onActivityResume] after super.onResume. It keeps the open activities, most recently resumed
 * last, so a page can find and close an older instance of itself.
 */
object ActivityLifecycleTracker {

    private val activities = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    @Synchronized
    fun onActivityCreate(activity: Activity) {
        prune()
        activities.add(WeakReference(activity))
    }

    @JvmStatic
    @Synchronized
    fun onActivityResume(activity: Activity) {
        // Removing any earlier entry first keeps one entry per activity and moves it to the end.
        activities.removeAll { it.get() === activity }
        prune()
        activities.add(WeakReference(activity))
    }

    /** The most recently resumed open instance of [type], or null. */
    @JvmStatic
    @Synchronized
    fun <T : Activity> findActivity(type: Class<T>): T? {
        prune()
        return activities.asReversed().firstNotNullOfOrNull { ref -> ref.get()?.takeIf { type.isInstance(it) }?.let(type::cast) }
    }

    private fun prune() {
        // Cleared, finishing and destroyed activities are dropped before every add and every
        // lookup.
        activities.removeAll { ref -> ref.get().let { it == null || it.isFinishing || it.isDestroyed } }
    }
}
