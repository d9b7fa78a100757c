/*
 * Attaches one shared fragment lifecycle callback to each FragmentActivity when it is created and
 * detaches it when the activity is destroyed. It also forwards every resume to
 * ActivityLifecycleTracker; the other activity events do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

internal class ActivityLifecycleHandler : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Only a FragmentActivity has a support fragment manager, so plain activities get no
        // fragment callbacks. Passing false means only fragments held directly by this manager are
        // observed, not nested child fragments.
        if (activity is FragmentActivity) {
            activity.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                LifecycleRegistrar.getFragmentCallbacks(),
                false
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        ActivityLifecycleTracker.onActivityResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is FragmentActivity) {
            // Unregisters the same instance from LifecycleRegistrar, which undoes the registration
            // made in onActivityCreated.
            activity.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
                LifecycleRegistrar.getFragmentCallbacks()
            )
        }
    }



}
