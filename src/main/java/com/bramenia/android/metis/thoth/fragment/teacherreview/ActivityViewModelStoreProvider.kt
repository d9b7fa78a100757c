/*
 * Returns the hosting activity's ViewModelStore on each call, so view models created through it
 * are shared with that activity.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
