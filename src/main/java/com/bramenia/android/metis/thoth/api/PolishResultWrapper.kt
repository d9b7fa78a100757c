/*
 * Holds one polish result as a Parcelable data class and derives display and status answers from
 * its polishContent, reading editorStatus, the editor's content and polishStatus; every helper
 * returns null or false when polishContent is null.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.EditorStatus
import unnamed.PolishStatus
import unnamed.StringUtils3

@Parcelize
data class PolishResultWrapper(
    val title: String? = null,
    val originalContent: String? = null,
    val polishContent: PolishContent? = null,
    val isLoading: Boolean? = false,
    val isHomework: Boolean? = false,
    val originalTitle: String? = null
) : CheckableItem(),
    Parcelable {

    // Edited content, or null when not edited or blank.
    fun displayContent(): String? {
        return polishContent?.let {
            // A missing editor gives null even when editorStatus is EDITED.
            if (it.editor == null) {
                null
            } else {
                when (it.editorStatus) {
                    EditorStatus.EDITED -> {
                        it.editor?.content?.let { c ->
                            if (StringUtils3.isBlank(c)) {
                                null
                            } else {
                                c
                            }
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }

    fun polishState(): PolishStatus? = polishContent?.polishStatus

    val isNotReady: Boolean
        get() = polishState() == PolishStatus.NOT_READY

    fun isEditorDele(): Boolean {
        return polishContent?.editorStatus == EditorStatus.DELETED
    }

    fun isEditedEmpty(): Boolean {
        if (polishContent?.editorStatus == EditorStatus.EDITED) {
            // Only null or "" count as empty here, so whitespace-only content such as "  " is not
            // empty here, yet displayContent returns null for it.
            return this.polishContent?.editor?.content.isNullOrEmpty()
        }
        return false
    }

    fun canPolling() = isNotReady

    /**
     * With polishContent null, isReady and isNotReady are both false, so the item neither polls
     * nor counts as ready.
     */
    val isReady
        get() = polishState() == PolishStatus.READY
}
