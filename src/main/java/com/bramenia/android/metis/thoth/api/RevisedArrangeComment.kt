/*
 * Parcelable review comment holding an audio link, questions and three optional dimension
 * comments, which customDimensionComments gathers into one list.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class RevisedArrangeComment(val audioUrl: String?,
                                 val questions: List<String>?,
                                 val mainIssuesComment: CustomDimensionRevisedArrange?,
                                 val revisedDemandComment: CustomDimensionRevisedArrange?,
                                 val revisedSuggestionsComment: CustomDimensionRevisedArrange?) : CheckableItem(), Parcelable {

    /**
     * Keeps the fixed order of main issues, demand and suggestions and skips nulls, so the list
     * holds zero to three entries and is rebuilt on each read.
     */
    val customDimensionComments: List<CustomDimensionRevisedArrange>
        get() = listOfNotNull(mainIssuesComment, revisedDemandComment, revisedSuggestionsComment)

}
