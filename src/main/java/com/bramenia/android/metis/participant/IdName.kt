/*
 * Parcelable data pairing a Long id with a name, as a checkable item.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

@Parcelize
data class IdName(val id: Long, val name: String) : CheckableItem(), Parcelable
