package com.bramenia.android.metis.thoth.fragment.teacherreview

internal class ShowResultSuspendFunction(
    private val fragment: CorrectCompositionScoreAndSuggestionReviewFragment,
) {
    suspend operator fun invoke(hasError: Boolean) {
        // Only on error does it reload the correction, then poll status for the fragment's student
        // id.
        if (hasError) {
            val viewModel = fragment.viewModel
            viewModel.reloadCorrectDetail()
            viewModel.pollCorrectingStatus(fragment.studentId)
        }
    }
}
