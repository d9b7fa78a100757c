/*
 * Data holder for a single string entry, extending BaseData, with a default value.
 */
package com.bramenia.tutor.model.common.littleteacher

import com.vallenix.tutor.common.model.BaseData

data class ExerciseEntry(
    val protoEntry: String = ""
) : BaseData()
