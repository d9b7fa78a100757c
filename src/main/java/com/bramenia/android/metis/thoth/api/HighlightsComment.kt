package com.bramenia.android.metis.thoth.api

import android.os.Parcel
import android.os.Parcelable

import unnamed.CheckableItem
import unnamed.EditorStatus

/**
 * The editor and editorStatus presence flags follow the same layout as FragmentDemandComment, but
 * the preceding fields differ, so the two formats are not interchangeable.
 */
data class HighlightsComment(
    val audioUrl: String?,
    val content: String?,
    val editor: Editor?,
    val editorStatus: EditorStatus?
) : CheckableItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightsComment> = HighlightsCommentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audioUrl)
        parcel.writeString(content)
        if (editor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The editor's title and content are written inline here, so reading must go through
            // Editor.CREATOR right after the flag.
            editor.writeToParcel(parcel, flags)
        }
        if (editorStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(editorStatus.name)
        }
    }

    class HighlightsCommentCreator : Parcelable.Creator<HighlightsComment> {
        override fun createFromParcel(parcel: Parcel): HighlightsComment {
            return HighlightsComment(
                audioUrl = parcel.readString(),
                content = parcel.readString(),
                editor = if (parcel.readInt() == 0) {
                    null
                } else {
                    Editor.CREATOR.createFromParcel(parcel)
                },
                editorStatus = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The enum name is read right after a flag of 1 and passed to valueOf, which
                    // throws on an unknown name.
                    EditorStatus.valueOf(parcel.readString())
                }
            )
        }

        override fun newArray(size: Int): Array<HighlightsComment?> {
            return arrayOfNulls(size)
        }
    }
}
