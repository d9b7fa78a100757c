/*
 * Parcelable checkable option for one institutional account, holding its members directly as a
 * nullable list.
 */
package com.bramenia.android.metis.participant

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem

@Parcelize
data class InstitutionTeacherOption(
        val institutionalAccountId: Long,
        val name: String,
        val members: List<Member>?
) : CheckableItem(), Parcelable
