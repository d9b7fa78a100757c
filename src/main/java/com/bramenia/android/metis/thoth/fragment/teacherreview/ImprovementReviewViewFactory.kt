/*
 * Returns a new ImprovementReviewView on every call, serving as a () -> ImprovementReviewView
 * factory.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.ImprovementReviewView

internal object ImprovementReviewViewFactory : () -> ImprovementReviewView {
    override fun invoke(): ImprovementReviewView = ImprovementReviewView()
}
