/*
 * Builds the fragment's view from its ViewBinding type: onCreateView looks up the binding class,
 * calls its one-argument inflate with the fragment's layoutInflater, stores the result and returns
 * its root.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
abstract class BaseViewBindingFragment<T: ViewBinding>: Fragment() {
    /**
     * Set only in onCreateView, so reading it earlier throws.
     */
    lateinit var viewBinding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 反射调用泛型参数对应 ViewBinding 的 inflate 方法
        val viewBindingClass = javaClass.getSuperGenericParam(0) as Class<ViewBinding>
        viewBinding = MethodInvoker.invoke(viewBindingClass, "inflate", arrayOf<Class<*>?>(LayoutInflater::class.java), arrayOf(layoutInflater)) as T
        return viewBinding.root
    }
}
