/*
 * Extension on View that returns the result of findLifecycleOwner.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

@Deprecated("")
fun View.getNavController(): LifecycleOwner? = findLifecycleOwner()
