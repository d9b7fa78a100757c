package com.bramenia.android.metis.thoth.activity

/**
 * The page the teacher review screen shows: its index in the homework list (-1 before the list is
 * loaded) and the student homework id or unrecognized-paper id found at that index.
 */
data class PositionState(
    val index: Int,
    val studentHomeworkId: String,
    val unrecognizedId: String
)
