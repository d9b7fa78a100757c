/*
 * Lists the clicker states: init, start, end and close.
 */
package com.vallenix.zebra.live.engine.conan.widget

import com.bramenia.android.metis.data.common.UnProguard

enum class ClickerStatus : UnProguard {
    CLICKER_INIT,

    CLICKER_START,

    CLICKER_END,

    CLICKER_CLOSE
}
