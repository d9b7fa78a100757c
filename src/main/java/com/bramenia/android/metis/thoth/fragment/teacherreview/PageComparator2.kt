/*
 * Sorts article images by page number, handing each pair of page values to compareNullable.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import com.bramenia.android.metis.thoth.api.ArticleImageVO

import java.util.Comparator


/** Orders article images by their page number. */
class PageComparator2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments are cast to ArticleImageVO, so sorting elements of any other type throws
        // ClassCastException.
        return unnamed.compareNullable((o1 as ArticleImageVO).page, (o2 as ArticleImageVO).page)
    }
}
