/*
 * A Parcelable CheckableItem that carries only a correction's id, correctId.
 */
package com.bramenia.android.metis.thoth.fragment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class SwitchWritingTypeCorrectData(
    val correctId: Long
) : CheckableItem(), Parcelable
