package com.bramenia.android.metis.thoth.fragment.teacherreview

/**
 * Ignore Error
 * @param throwable Throwable
 */
internal fun ignoreError(throwable: Throwable) {}
