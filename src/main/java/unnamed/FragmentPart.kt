/*
 * Gives a part that is not a fragment the activity, context and coroutine scope of the fragment
 * hosting it. Each accessor reads through the attached fragment at call time, so attach must run
 * before any of them, and work started in scope is cancelled when that fragment's lifecycle is
 * destroyed.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the parts a correction page is built from (score summary, image, suggestions,
 * highlights, improvement). A part is not a Fragment: the page fragment creates it, calls
 * [attach] with itself, and the part then works with that fragment's activity and lifecycle.
 */
abstract class FragmentPart {

    lateinit var fragment: Fragment
        private set

    /**
     * Calling it again rebinds the part to another fragment.
     */
    fun attach(fragment: Fragment) {
        this.fragment = fragment
    }

    /** The activity showing the page; throws before [attach] or after the fragment is detached. */
    val activity: FragmentActivity
        get() = fragment.requireActivity()

    /** The page's activity as context (it is also the lifecycle owner parts check). */
    val context: FragmentActivity
        get() = activity

    fun hostContext(): FragmentActivity = activity

    /** Work of a part lives as long as the page fragment. */
    val scope: CoroutineScope
        get() = fragment.lifecycleScope

    fun scope(): CoroutineScope = scope
}
