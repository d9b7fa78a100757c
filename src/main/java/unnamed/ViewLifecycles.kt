/*
 * Finds a LifecycleOwner for a view, so work can be tied to the view tree's lifecycle or, failing
 * that, to its activity. Any exception from the activity lookup is swallowed and gives null.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

object ViewLifecycles {
    /** The lifecycle owner of the view's tree, else its activity when that is one; null when detached. */
    fun findOwner(view: View): LifecycleOwner? =
        view.findViewTreeLifecycleOwner() ?: runCatching { ActivityUtils.getActivity(view.context) }.getOrNull()
}
