/*
 * Holds one notice's title, content and the short title that ImportantNotice joins into its
 * entrance title.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class ImportantNoticeItem(
        val title: String = "",
        val shortTitle: String = "",
        val content: String = ""
) : BaseData()
