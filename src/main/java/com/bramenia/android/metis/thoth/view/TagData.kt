/*
 * Mutable tag display data: optional label, click callback, icon resource and icon right margin.
 */
package com.bramenia.android.metis.thoth.view

import unnamed.CheckableItem

data class TagData(
    var tag: String? = null,
    var onClick: (() -> Unit)? = null,
    var iconResource: Int? = null,
    var iconMarginRight: Float? = null
) : CheckableItem()
