package com.bramenia.android.metis.thoth.fragment.teacherreview

internal class ShowResultSuspendFunction(
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) {
    suspend operator fun invoke(hasError: Boolean) {
        // Only on error does it wait for correction, then poll status for the fragment's correct
        // id.
        if (hasError) {
            val viewModel = viewModelOf(fragment)
            viewModel.awaitCorrection()
            viewModel.pollCorrectingStatus(correctIdOf(fragment))
        }
    }
}
