/*
 * Immutable Parcelable value describing one custom dimension; Parcelize generates its parcel code
 * from the constructor properties.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData

@Parcelize
data class CustomDimension(
    val baseDimensions: List<Int>,
    val index: Int,
    val name: String,
    val includeWritingScore: Boolean?
) : BaseData(), Parcelable
