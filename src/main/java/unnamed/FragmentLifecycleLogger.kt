/*
 * Stores the saved-state Bundle of each fragment when its state is saved, and later logs it when
 * that fragment stops or is destroyed. The formatter turns the fragment manager, fragment and
 * bundle into a key, and the logger receives it. The enabled flag controls only recording. Bundles
 * already stored are still logged after disable().
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentLifecycleLogger(private val formatter: ScreenKeyProvider, private val logger: MessageLogger) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Entries are keyed by fragment instance. Each one lives from a save until the next stop or
     * destroy of that fragment.
     */
    private val savedStates: MutableMap<Fragment, Bundle> = HashMap()

    private var enabled = true

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        if (enabled) {
            // A second save before a stop or destroy replaces the earlier bundle.
            savedStates[f] = outState
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        // Stop and destroy both try to log. Whichever comes first after a save removes the entry,
        // so the other finds nothing.
        logFragment(f, fm)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        logFragment(f, fm)
    }

    // Logs the state last saved for the fragment, if any, and forgets it.
    fun logFragment(f: Fragment, fm: FragmentManager) {
        // Removing before formatting means each saved bundle is logged at most once, even if
        // formatting throws.
        savedStates.remove(f)?.run {
            try {
                val fragmentKey = formatter.getFragmentKey(fm, f, this)
                logger.onMessage(fragmentKey)
            } catch (e: RuntimeException) {
                logger.onError(e)
            }
        }
    }
}
