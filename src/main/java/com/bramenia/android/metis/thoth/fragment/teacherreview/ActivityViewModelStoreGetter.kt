/*
 * Returns the host activity's ViewModelStore, so view models resolved through it live at activity
 * scope.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetter(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
