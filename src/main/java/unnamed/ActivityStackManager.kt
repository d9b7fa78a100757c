/*
 * Tracks the process's activities in creation order, so the last record is the topmost one.
 * register hooks the application's lifecycle callbacks into onCreated and onDestroyed, which keep
 * the shared list in step, while the query methods only read it. A record with a null activity
 * stands for an activity destroyed without finishing, and it keeps its slot until a restored
 * instance of the same class takes it back.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import java.util.Collections

object ActivityStackManager {

    /**
     * Records are kept in creation order, and placeholders keep their position so a restored
     * activity returns to the same place.
     */
    private var activities: MutableList<ActivityRecord> = Collections.synchronizedList(mutableListOf())
    /**
     * Stops register from adding the callbacks a second time.
     */
    private var registered: Boolean = false

    class ActivityRecord(
        var activity: Activity?,
        val name: String
    ) {

        /**
         * True after onDestroyed cleared the activity of a record that was not finishing.
         */
        val isFinished: Boolean
            get() = activity == null

        override fun toString(): String {
            // Shows only the last dot-separated segment of name, so "a.b.MainActivity" becomes
            // "MainActivity".
            return "activity: $activity name: ${name.split(".").lastOrNull()}"
        }
    }

    /**
     * 是否已启动某Activity，包含可以子类和可赋值关系
     */
    fun hasActivity(clazz: Class<*>): Boolean {
        // Placeholders are skipped, and a match is any live activity whose class is clazz or
        // extends or implements it.
        activities.forEach {
            val a = it.activity
            if (a != null && clazz.isAssignableFrom(a::class.java)) {
                return true
            }
        }
        return false
    }

    /**
     * 除了外部传入的几个Activity之外全部finish
     */
    fun finishOthers(vararg activity: Activity) {
        activities.forEach {
            // A placeholder's activity is null, which is never in the array, so the safe call does
            // nothing for it; finished activities leave the list later in onDestroyed.
            if (!activity.contains(it.activity)) {
                it.activity?.finish()
            }
        }
    }

    /**
     * 查找打开的Activity
     */
    fun findActivity(clazz: Class<out Activity>): Activity? {
        // findLast picks the most recently created match, and the result is null when that record
        // is a placeholder.
        return activities.findLast { it.name == clazz.canonicalName }?.activity
    }

    fun findActivities(clazz: Class<out Activity>): List<Activity> {
        return activities.mapNotNull { it.activity }.filter {
            clazz.isAssignableFrom(it.javaClass)
        }
    }

    fun register(application: Application) {
        if (registered) {
            return
        }
        registered = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A non-null saved state marks an instance restored by the system.
                onCreated(activity, savedInstanceState != null)
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                onDestroyed(activity)
            }
        })
    }

    fun onCreated(activity: Activity, isRecreated: Boolean) {
        SwitchableLog.log("ActivityManager: onCreateStart-----------", "activity: $activity, isRecreated：$isRecreated ${
            activities.joinToString(
                separator = ",\n",
                prefix = " activities:\n[",
                postfix = "]"
            )
        }")
        if (isRecreated) {
            // 系统回收后回复的Activity
            val a = activities.findLast {
                it.name == activity.javaClass.canonicalName && it.isFinished
            }
            // With no placeholder to reuse, the restored activity is appended as the new top.
            if (a == null) {
                // 未找到
                activities.add(ActivityRecord(activity, activity.javaClass.name))
            } else {
                a.activity = activity
                // 移出成为finish状态的activity
                val index = activities.indexOf(a)
                // Placeholders above the reattached record are dropped: with [A, B(null), C(null)]
                // and B restored, B gets the new instance and C is removed because its index is
                // past B's.
                activities.removeAll(activities.filterIndexed { i, r -> i > index && r.isFinished })
            }
        } else {
            activities.add(ActivityRecord(activity, activity.javaClass.name))
        }
        SwitchableLog.log("ActivityManager: onCreateEnd-----------", "${activities.joinToString(
            separator = ",\n",
            prefix = " activities:\n[",
            postfix = "]"
        )}")
    }

    fun onDestroyed(activity: Activity) {
        SwitchableLog.log("ActivityManager: onDestroyStart-----------", "activity: $activity, ${
            activities.joinToString(
                separator = ",\n",
                prefix = " activities:\n[",
                postfix = "]"
            )
        }")
        // Records are matched by Activity equality, and an activity with no record leaves the list
        // unchanged.
        val a = activities.find { it.activity == activity }
        if (activity.isFinishing) {
            // 正在finish时移除记录，否则只清空activity并保留记录
            if (a != null) {
                activities.remove(a)
            }
        } else {
            if (a != null) {
                a.activity = null
            }
        }
        SwitchableLog.log("ActivityManager: onDestroyEnd-----------", "${activities.joinToString(
            separator = ",\n",
            prefix = " activities:\n[",
            postfix = "]"
        )}")
    }

    fun getTopFragmentActivity(): FragmentActivity? {
        // Only the last record is checked, so a placeholder or a non-FragmentActivity on top gives
        // null rather than an earlier entry.
        return activities.lastOrNull()?.activity as? FragmentActivity
    }

    fun isTopResumed(): Boolean {
        // False when there is no FragmentActivity on top; otherwise true only in RESUMED, the
        // highest lifecycle state.
        return getTopFragmentActivity()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
            ?: false
    }
}
