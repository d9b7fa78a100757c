/*
 * Describes a genre with an id, name, phase, writing type and list of demand strings, and moves it
 * through an Android Parcel. The phase number drives the two checks: phase 1 counts as elementary,
 * and any other non-null phase can be switched.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcel
import android.os.Parcelable

import unnamed.CheckableItem

data class Genres(
    val id: String?,
    val name: String?,
    val phaseId: Int?,
    val type: WritingTypeNew?,
    val demands: List<String>?
) : CheckableItem(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Genres> = GenresCreator()
    }

    fun isElementary(): Boolean {
        return phaseId == 1
    }

    /**
     * A null phaseId gives false here and in isElementary. For example, phaseId 2 makes switchable
     * true and isElementary false.
     */
    fun switchable(): Boolean {
        return phaseId != null && phaseId != 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        if (phaseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phaseId)
        }
        // As with phaseId, the flag comes before the value, so the reader must consume the flag
        // before it reads the enum name.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        // writeStringList accepts null, and createStringArrayList then yields null, so a missing
        // demands list comes back as null after the round trip.
        parcel.writeStringList(demands)
    }

    class GenresCreator : Parcelable.Creator<Genres> {
        override fun createFromParcel(parcel: Parcel): Genres {
            return Genres(
                id = parcel.readString(),
                name = parcel.readString(),
                phaseId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                type = if (parcel.readInt() == 0) {
                    null
                } else {
                    WritingTypeNew.valueOf(parcel.readString())
                },
                demands = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Genres?> {
            return arrayOfNulls(size)
        }
    }
}
