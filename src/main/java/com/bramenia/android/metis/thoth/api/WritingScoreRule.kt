/*
 * Parcelable writing-score setting whose mode and label are resolved with fallbacks for disabled
 * scoring and blank names.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.WritingScoreMode

@Parcelize
data class WritingScoreRule(
    val enableWritingScore: Boolean?,
    val maxScore: Float?,
    val writingScoreSetting: WritingScoreMode?,
    val displayName: String? = null,
    val points: List<Float>? = null
) : CheckableItem(), Parcelable {
    /**
     * Only a false enableWritingScore forces DEFAULT; null or true passes writingScoreSetting
     * through, which may itself be null.
     */
    val mapWritingScoreSetting: WritingScoreMode?
        get() = if (this.enableWritingScore == false) {
            WritingScoreMode.DEFAULT
        } else {
            this.writingScoreSetting
        }
    
    fun resolvedDisplayName(): String {
        // A null, empty or whitespace-only displayName falls back to the fixed label.
        return this.displayName?.takeIf { it.isNotBlank() } ?: "书写分"
    }
}
