/*
 * Carries a comment on a fragment demand, with its questions, an optional Editor and an optional
 * EditorStatus, through an Android Parcel. writeToParcel lays the fields out in a fixed order and
 * puts a 0 or 1 flag before each nullable object. FragmentDemandCommentCreator reads the fields
 * back in that same order.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcel
import android.os.Parcelable

import unnamed.CheckableItem
import unnamed.EditorStatus

data class FragmentDemandComment(
    val fragmentDemand: String?,
    val comment: String?,
    val questions: List<String> = emptyList(),
    val editor: Editor?,
    val editorStatus: EditorStatus?,
) : CheckableItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentDemandComment> = FragmentDemandCommentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentDemand)
        parcel.writeString(comment)
        parcel.writeStringList(questions)
        // The 0/1 flag lets the reader tell a missing editor from one whose two strings follow.
        // The Editor's fields are written inline through its own writeToParcel rather than as a
        // separate Parcelable entry.
        if (editor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            editor.writeToParcel(parcel, flags)
        }
        if (editorStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stores the enum constant's name. On read, a name with no matching EditorStatus
            // constant makes valueOf throw.
            parcel.writeString(editorStatus.name)
        }
    }

    class FragmentDemandCommentCreator : Parcelable.Creator<FragmentDemandComment> {
        override fun createFromParcel(parcel: Parcel): FragmentDemandComment {
            return FragmentDemandComment(
                fragmentDemand = parcel.readString(),
                comment = parcel.readString(),
                questions = parcel.createStringArrayList(),
                editor = if (parcel.readInt() == 0) {
                    null
                } else {
                    Editor.CREATOR.createFromParcel(parcel)
                },
                editorStatus = if (parcel.readInt() == 0) {
                    null
                } else {
                    val readString = parcel.readString()
                    EditorStatus.valueOf(readString)
                }
            )
        }

        override fun newArray(size: Int): Array<FragmentDemandComment?> {
            return arrayOfNulls(size)
        }
    }
}
