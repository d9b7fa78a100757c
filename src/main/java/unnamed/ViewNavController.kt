package unnamed

import android.view.View

/**
 * Despite the name, this returns the lifecycle owner found from this view.
 */
@Deprecated("")
fun View.getNavController(): LifecycleOwner = findLifecycleOwner()
