/*
 * Returns CreationExtras from the given producer when there is one; otherwise it falls back to the
 * hosting activity's default creation extras, read again on each call.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
