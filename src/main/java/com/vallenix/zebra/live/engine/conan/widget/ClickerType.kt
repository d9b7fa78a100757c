package com.vallenix.zebra.live.engine.conan.widget

import com.bramenia.android.metis.data.common.UnProguard

/** The kind of clicker question; the name is what the server sends and receives. */
enum class ClickerType : UnProguard {
    TRUE_OR_FALSE_SELECT,

    SINGLE_SELECT,

    MULTIPLE_SELECT
}
