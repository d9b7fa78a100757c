/*
 * START hides the indicator's upper line, LAST the lower one, and MIDDLE shows both.
 */
package com.bramenia.android.metis.school.selector.region.ui

enum class RegionCursorMode {
    START, MIDDLE, LAST;
}
