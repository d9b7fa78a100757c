/*
 * Sizes an image view to the laid-out width of the fragment's image container while keeping the
 * drawable's aspect ratio.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.delay

internal suspend fun adjustImageHeight(fragment: CorrectCompositionScoreAndSuggestionReviewFragment,view:ImageView,drawable:Drawable) {
    // wait until the container has been laid out
    while (fragment.viewBinding.llOnlyImage.width == 0) {
        delay(10)
    }
    val layoutParams = view.layoutParams
    layoutParams.width = fragment.viewBinding.llOnlyImage.width
    // For example, a 1000×500 drawable in a 600-wide container gives a height of 300, and integer
    // division truncates.
    layoutParams.height = (layoutParams.width * drawable.intrinsicHeight) / drawable.intrinsicWidth
    view.layoutParams = layoutParams
}
