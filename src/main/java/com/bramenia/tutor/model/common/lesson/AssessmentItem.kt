/*
 * A list item holding an assessment's description, url and entry string.
 */
package com.bramenia.tutor.model.common.lesson

data class AssessmentItem(
    val desc: String = "",
    val url: String = "",
    val entry: String = ""
) : BaseListItem()
