/*
 * Inflates the subclass's ViewBinding by reflection. It takes the superclass's first generic
 * argument, calls that class's static inflate(LayoutInflater), and sets the binding's root as the
 * content view.
 */
package com.bramenia.android.metis.activitybase

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import unnamed.MethodInvoker
import unnamed.getSuperGenericParam

abstract class ViewBindBaseActivity<T : ViewBinding> : BaseActivity() {

    /**
     * This is set only in initContentView during onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBind: T

    override fun initContentView() {
        viewBind = MethodInvoker.invokeStaticMethod(
            javaClass.getSuperGenericParam(0) as Class<ViewBinding>,
            name = "inflate",
            arrayOf(LayoutInflater::class.java),
            arrayOf(layoutInflater)
        ) as T
        setContentView(viewBind.root)
    }
}
