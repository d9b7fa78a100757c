package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.ReviewCache

/**
 * Each call builds a new ReviewCache, so callers never share one instance.
 */
internal object ReviewCacheFactory : () -> ReviewCache {
    override fun invoke(): ReviewCache = ReviewCache()
}
