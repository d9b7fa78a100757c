/*
 * Wraps a single visible flag in a BaseData subclass.
 */
package com.bramenia.android.vgo.webapp.ui.view

import com.bramenia.android.vgo.data.BaseData

class OnVisibilityChangedData(
    val visible: Boolean
) : BaseData()
