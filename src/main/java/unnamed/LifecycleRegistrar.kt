/*
 * Holds one fragment lifecycle callback instance that all activities share. It also installs
 * ActivityLifecycleHandler on the application, which attaches and detaches that callback.
 */
package unnamed

import android.app.Application
import androidx.fragment.app.FragmentManager

object LifecycleRegistrar {

    private val fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks = EyeShieldFragmentCallbacks()

    fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
    }

    fun getFragmentCallbacks() : FragmentManager.FragmentLifecycleCallbacks {
        return fragmentCallbacks
    }
}
