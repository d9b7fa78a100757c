/*
 * The order matches the selector_state attribute index.
 */
package com.bramenia.android.metis.school.selector.region.ui

enum class SelectorState {
    SELECTED, SELECTING, UNSELECT;
}
