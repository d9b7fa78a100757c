/*
 * Holds a highlight comment with an audio URL, generated content and an optional teacher Editor,
 * whose EditorStatus decides which text is shown. content picks the visible text, and
 * contentChanged compares two instances on that same visible text; in both, an EDITED status
 * switches to the editor's content. The parcel methods write each nullable object behind a 0/1
 * flag, and the creator reads the fields back in the same order.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcel
import android.os.Parcelable

import unnamed.CheckableItem
import unnamed.EditorStatus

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

    /**
     * The highlight text to show: none when the teacher deleted it, the teacher's text when edited,
     * else the generated content; blank text counts as none.
     */
    fun content(revisedArrange: Boolean, correctionSkipped: Boolean): String? {
        if (editorStatus == EditorStatus.DELETED) {
            return null
        }
        // For example, with status EDITED, editor content Nice and content Auto, the result is
        // Nice. With a null status or any other non-DELETED status, the result is Auto.
        val text = if (editorStatus == EditorStatus.EDITED) editor?.content else content
        return text?.takeIf { it.isNotBlank() }
    }

    /**
     * A null argument counts as changed, and so does a differing editor status; otherwise only the
     * shown text is compared (editor content when EDITED, else content).
     */
    fun contentChanged(data: HighlightsComment?): Boolean {
        if (data == null) {
            return true
        }
        if (editorStatus != data.editorStatus) {
            return true
        }
        // Both sides share the same status at this point, so checking only this instance's status
        // is enough. A DELETED pair still compares content here, even though content() hides it.
        return if (editorStatus == EditorStatus.EDITED) {
            editor?.content != data.editor?.content
        } else {
            content != data.content
        }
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
            // The Editor's strings are written inline, matching the Editor.CREATOR call on read.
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
                    EditorStatus.valueOf(parcel.readString())
                }
            )
        }

        override fun newArray(size: Int): Array<HighlightsComment?> {
            return arrayOfNulls(size)
        }
    }
}
