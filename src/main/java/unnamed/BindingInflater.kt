/*
 * Creates a view binding of the given class by reflectively calling its static
 * inflate(LayoutInflater, ViewGroup, Boolean), always passing false so the view is not attached to
 * parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup,
    bindingClass: Class<VB>,
): VB {
    val inflateMethod = bindingClass.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
    return inflateMethod.invoke(null, inflater, parent, false) as VB
}
