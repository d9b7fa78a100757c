/*
 * Orders article images by their page values and hands the comparison itself to compareNullable.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import com.bramenia.android.metis.thoth.api.ArticleImageVO

class PageComparator: Comparator<ArticleImageVO> {
    override fun compare(o1: ArticleImageVO, o2: ArticleImageVO): Int {
        return unnamed.compareNullable(o1.page,o2.page)
    }
}
