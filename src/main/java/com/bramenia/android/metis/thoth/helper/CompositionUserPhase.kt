package com.bramenia.android.metis.thoth.helper

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class CompositionUserPhase(val value: Int) : Parcelable {
    /**
     * The numeric values, not the ordinal positions, are what value holds.
     */
    PRIMARY(1),
    MIDDLE(2),
    SENIOR(3);

}
