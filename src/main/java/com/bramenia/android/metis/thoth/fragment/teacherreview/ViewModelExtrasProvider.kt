/*
 * Supplies CreationExtras for building a view model: the producer's result when a producer is
 * given, else the host activity's default extras.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The activity fallback applies only when extrasProducer is null, and then needs an attached
     * fragment.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
