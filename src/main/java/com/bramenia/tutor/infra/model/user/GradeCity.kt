/*
 * Pairs a Grade with a City; equality needs both to match, and City matching compares adCode only.
 */
package com.bramenia.tutor.infra.model.user

import com.vallenix.tutor.common.model.BaseData

data class GradeCity(
    val grade: Grade,
    val city: City
) : BaseData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return (other is GradeCity)
            && (grade == other.grade)
            && (city == other.city)
    }
}
