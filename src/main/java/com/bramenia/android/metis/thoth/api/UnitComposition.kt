/*
 * Parcelable unit writing task with numbered custom demands.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData
import unnamed.Volume

@Parcelize
data class UnitComposition(
    val id: Long,
    val grade: Int,
    val volume: Volume,
    val unit: String?,
    val title: String?,
    val prompt: String?,
    val customDemands: List<UnitCompositionDemand>
) : BaseData(), Parcelable {

    /**
     * Starts from the "同步要求：" header and adds each demand on a new line, numbered from 1; two
     * demands A and B give "同步要求：\n1.A\n2.B", and an empty list gives only the header.
     */
    fun customDemandsDesc(): String {
        return customDemands.foldIndexed("同步要求：") { index, acc, demand ->
            "$acc\n${(index + 1).toString()}.${demand.content}"
        }
    }

}
