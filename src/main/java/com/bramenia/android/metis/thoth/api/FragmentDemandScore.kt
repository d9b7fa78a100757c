/*
 * Carries a fragment demand's score and its optional maximum score through an Android Parcel. The
 * creator reads the demand string, then the score float, then a 0/1 flag, and reads the maximum
 * only when the flag is 1.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcel
import android.os.Parcelable

import unnamed.CheckableItem

data class FragmentDemandScore(
    val fragmentDemand: String?,
    val score: Float,
    val maxScore: Float?
) : CheckableItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentDemandScore> = FragmentDemandScoreCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentDemand)
        parcel.writeFloat(score)
        // A Float? cannot be written directly, so 0 marks a missing maxScore and 1 is followed by
        // the value. For example, score 7.5 with maxScore 10 writes 7.5, then 1, then 10.
        if (maxScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(maxScore)
        }
    }

    class FragmentDemandScoreCreator : Parcelable.Creator<FragmentDemandScore> {
        override fun createFromParcel(parcel: Parcel): FragmentDemandScore {
            return FragmentDemandScore(
                fragmentDemand = parcel.readString(),
                score = parcel.readFloat(),
                maxScore = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                }
            )
        }

        override fun newArray(size: Int): Array<FragmentDemandScore?> {
            return arrayOfNulls(size)
        }
    }
}
