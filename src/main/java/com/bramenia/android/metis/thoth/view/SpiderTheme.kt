package com.bramenia.android.metis.thoth.view

import androidx.annotation.ColorInt

/**
 * Colors of a SpiderView: web lines, the data polygon (fill and outline), labels, and labels of
 * dimensions that need attention.
 */
enum class SpiderTheme(
    @ColorInt val webColor: Int,
    @ColorInt val fillColor: Int,
    @ColorInt val strokeColor: Int,
    @ColorInt val labelColor: Int,
    @ColorInt val attentionLabelColor: Int
) {
    /** The correction result shown to the student. */
    DEFAULT(0xFFE3E6EB.toInt(), 0x4D22C38E, 0xFF22C38E.toInt(), 0xFF3C464F.toInt(), 0xFFFF5C4D.toInt()),

    /** The correction summary a teacher reviews. */
    CORRECT_REVIEW(0xFFE3E6EB.toInt(), 0x4D3C7CFC, 0xFF3C7CFC.toInt(), 0xFF3C464F.toInt(), 0xFFFF5C4D.toInt())
}
