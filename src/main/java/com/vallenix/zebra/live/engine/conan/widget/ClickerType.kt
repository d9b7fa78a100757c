package com.vallenix.zebra.live.engine.conan.widget

import com.bramenia.android.metis.data.common.UnProguard

/**
 * Kind of a clicker question in the clicker widget's data: true/false, single or multiple choice.
 */
enum class ClickerType : UnProguard {
    TRUE_OR_FALSE_SELECT,

    SINGLE_SELECT,

    MULTIPLE_SELECT
}
