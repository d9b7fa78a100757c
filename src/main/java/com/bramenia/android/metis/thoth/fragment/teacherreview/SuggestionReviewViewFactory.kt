/*
 * A no-argument function object, usable wherever a () -> SuggestionReviewView is expected.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.SuggestionReviewView

/**
 * Each call builds a new SuggestionReviewView, so callers never share one instance.
 */
internal object SuggestionReviewViewFactory : () -> SuggestionReviewView {
    override fun invoke(): SuggestionReviewView = SuggestionReviewView()
}
