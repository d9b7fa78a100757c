/*
 * A TextView that applies fake bold once at construction.
 */
package com.bramenia.android.common.text

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import unnamed.applyFakeBold

class FakeBoldTextView : TextView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Kotlin runs this after the super call in each of the three constructors.
     */
    init {
        applyFakeBold()
    }
}
