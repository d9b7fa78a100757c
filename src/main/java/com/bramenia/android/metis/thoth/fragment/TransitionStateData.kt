/*
 * A Parcelable CheckableItem that holds optional image scale data together with an integer
 * position and an integer bottom-up state.
 */
package com.bramenia.android.metis.thoth.fragment

import android.os.Parcelable
import com.bramenia.android.metis.thoth.mvvm.correctDetail.ImageScaleData
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class TransitionStateData(
    val imageScaleData: ImageScaleData?,
    val position: Int,
    val bottomUpState: Int,
) : CheckableItem(), Parcelable
