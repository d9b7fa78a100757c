/*
 * A titled group of class cards, filled from either of two fields.
 */
package com.bramenia.android.metis.ca.home.live

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import unnamed.CheckableItem

/**
 * 班级列表项
 */
data class ClassCardSection(
        val title: String,
        private val classes: List<ClassCard>?,
        @SerializedName("cards") @Json(name = "cards") private val _cards: List<ClassCard>?
) : CheckableItem() {

    /**
     * Uses classes when non-null, even if empty; else _cards, or an empty list.
     */
    val cards: List<ClassCard>
        get() = classes ?: _cards.orEmpty()

}
