/*
 * Holds a nullable title and content that can travel through an Android Parcel as a CheckableItem.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcel
import android.os.Parcelable

import unnamed.CheckableItem

data class Editor(
    val title: String?,
    val content: String?
) : CheckableItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Editor> = EditorCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes title and then content. EditorCreator and the classes that embed an Editor read these
     * two strings back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    class EditorCreator : Parcelable.Creator<Editor> {
        override fun createFromParcel(parcel: Parcel): Editor {
            return Editor(
                title = parcel.readString(),
                content = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Editor?> {
            return arrayOfNulls(size)
        }
    }
}
