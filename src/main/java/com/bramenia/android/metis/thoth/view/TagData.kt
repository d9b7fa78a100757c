package com.bramenia.android.metis.thoth.view

import unnamed.d97
import unnamed.en

/**
 * All fields default to null, so an empty tag is valid.
 */
data class TagData(
    var tag: String? = null,
    var onClick: (() -> d97)? = null,
    var iconResource: Int? = null,
    var iconMarginRight: Float? = null
) : en()
