/*
 * Callback that CheckableTagTextView fires with itself, its data and the new checked state.
 */
package com.bramenia.android.metis.util.ui.view

import com.bramenia.android.metis.data.common.IdName

fun interface OnCheckedChangedListener {
    fun onCheckedChanged(view: CheckableTagTextView, data: IdName?, checked: Boolean)
}
