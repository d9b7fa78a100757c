/*
 * Enumerates essay genres, each carrying a numeric-string code and a label, and exposes two fixed
 * genre subsets as read-only lists.
 */
package com.bramenia.android.metis.thoth.api

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class WritingTypeNew(val code: String, val desc: String) {
    /**
     * Each Json name equals the code, so JSON values "1" through "7" bind to these constants.
     */
    @Json(name = "1") NARRATIVE("1", "记叙文"),
    @Json(name = "2") ARGUMENTATIVE("2", "议论文"),
    @Json(name = "3") ELEMENTARY_NARRATIVE("3", "小学记叙文"),
    @Json(name = "4") ELEMENTARY_UNIT_COMPOSITION("4", "小学同步作文"),
    @Json(name = "5") SPECIAL("5", "特殊文体"),
    @Json(name = "6") SENIOR_NARRATIVE("6", "高中记叙文"),
    @Json(name = "7") SENIOR_ARGUMENTATIVE("7", "高中议论文");
    
    companion object {
        /**
         * Holds every genre except SPECIAL.
         */
        private val GENRES_SUPPORT_PRETUTOR: List<WritingTypeNew> = listOf(
            NARRATIVE,
            ARGUMENTATIVE,
            ELEMENTARY_NARRATIVE,
            ELEMENTARY_UNIT_COMPOSITION,
            SENIOR_NARRATIVE,
            SENIOR_ARGUMENTATIVE
        )
        
        /**
         * Narrower than the list above: the two elementary genres are also left out.
         */
        private val GENRES_SUPPORT_PRETUTOR_SELECTION: List<WritingTypeNew> = listOf(
            NARRATIVE,
            ARGUMENTATIVE,
            SENIOR_NARRATIVE,
            SENIOR_ARGUMENTATIVE
        )
        
        /**
         * Each read returns the same list built once when the companion initialises.
         */
        val genresSupportPretutor: List<WritingTypeNew>
            get() = GENRES_SUPPORT_PRETUTOR
        
        val genresSupportPretutorSelection: List<WritingTypeNew>
            get() = GENRES_SUPPORT_PRETUTOR_SELECTION
    }
}
