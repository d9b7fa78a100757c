/*
 * Each constant carries its own option list. SINGLE_SELECT and MULTIPLE_SELECT share the same
 * eight letters, so for a range of 4 both show A through D. TRUE_OR_FALSE_SELECT has two names in
 * all.
 */
package com.vallenix.zebra.live.engine.conan.widget

import com.bramenia.android.metis.data.common.UnProguard

/**
 * The kind of clicker question; the name is what the server sends and receives. [OPTIONS] are the
 * option names in order (an answer is sent and counted by name); a question shows the first
 * `range` of them.
 */
enum class ClickerType(val OPTIONS: List<String>) : UnProguard {
    TRUE_OR_FALSE_SELECT(listOf("对", "错")),

    SINGLE_SELECT(listOf("A", "B", "C", "D", "E", "F", "G", "H")),

    MULTIPLE_SELECT(listOf("A", "B", "C", "D", "E", "F", "G", "H"))
}
