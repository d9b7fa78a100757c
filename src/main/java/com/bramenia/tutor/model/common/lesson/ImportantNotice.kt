/*
 * Groups notice items and joins their short titles with " · " into one entrance title, which is
 * empty when there are no items.
 */
package com.bramenia.tutor.model.common.lesson

import com.vallenix.tutor.common.model.BaseData

data class ImportantNotice(
        val importantNoticeItemList: List<ImportantNoticeItem> = listOf()
) : BaseData() {
    val entranceTitle: String
        get() = importantNoticeItemList.joinToString(" · ") { it.shortTitle }
}
