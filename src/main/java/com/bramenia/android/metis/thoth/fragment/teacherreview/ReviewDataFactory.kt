package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.ImprovementReviewView

internal object ReviewDataFactory : () -> ImprovementReviewView {
    override fun invoke(): ImprovementReviewView = ImprovementReviewView()
}
