/*
 * A region tree node with pinyin, an area code and mutable child regions, reducible to a City.
 */
package com.bramenia.tutor.model.common.address

import android.text.TextUtils
import com.vallenix.tutor.common.model.BaseData
import com.bramenia.tutor.infra.model.user.City

/**
 * Equality and hashCode cover the whole subtree; firstLetter gives "B" for pinyin "beijing".
 */
data class RegionTree(
        var name: String = "",   // 地区名称
        val pinyin: String = "",
        val adCode: String = "",  // 地区 ID
        val children: MutableList<RegionTree> = ArrayList()) : BaseData() {

    /**
     * 地区首字母
     */
    val firstLetter: String?
        get() = if (!TextUtils.isEmpty(pinyin)) pinyin[0].uppercaseChar().toString() else null

    /**
     * Keeps only name and adCode, dropping pinyin and children.
     */
    fun toCity(): City {
        return City(name, adCode)
    }
}
