/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, read through requireActivity
 * on each call, which throws when the fragment is not attached.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
