/*
 * Wraps an image upload as a one-item Flow that emits the Boolean returned by the fragment's
 * uploadImages.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class LoadUrisSuspendFunction(
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
    private val uris: List<Uri>,
) {
    fun toFlow(): Flow<Boolean> = flow {
        // The upload runs only when the flow is collected, once per collection.
        emit(fragment.uploadImages(uris))
    }
}
