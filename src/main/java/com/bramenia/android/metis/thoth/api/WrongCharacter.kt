/*
 * Parcelable record pairing a wrong character with its correction and a Box.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class WrongCharacter(
    val origin: String,
    val correct: String,
    val box: Box
) : CheckableItem(), Parcelable
