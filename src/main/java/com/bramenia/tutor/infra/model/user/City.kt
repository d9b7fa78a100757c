/*
 * City identified by its adCode: equality and hash use only adCode, so one code under different
 * names compares equal; the companion gives a localized default name and a validity check.
 */
package com.bramenia.tutor.infra.model.user

import com.vallenix.tutor.common.model.BaseData
import unnamed.ResourceUtils.getString

/**
 * 城市
 */
data class City(
        val name: String = "",
        val adCode: String = ""
) : BaseData() {
    companion object {
        const val EMPTY_CITY_ADCODE = ""

        @JvmStatic
        fun defaultCityName(): String {
            return getString(com.bramenia.tutor.infra.R.string.tutor_none_city_name)
        }

        /**
         * Valid means non-null with a non-empty adCode.
         */
        @JvmStatic
        fun isValid(city: City?): Boolean = city != null && city.adCode.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || City::class.java != other.javaClass) {
            return false
        }

        val city = other as City

        return adCode == city.adCode
    }

    override fun hashCode(): Int = adCode.hashCode()
}
