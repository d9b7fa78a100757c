package com.bramenia.android.metis.imagePreview

import android.view.View
import unnamed.zi6

class TransitionCallback(private val viewGetter: () -> View?)
    : zi6() {
    /**
     * When the getter returns null, no shared element is mapped and the return animation has no
     * target.
     */
    override fun d(names: List<String>?, elements: MutableMap<String, View>?) {
        (viewGetter.invoke() ?: return).let { view ->
            elements?.put("TRANSITION_IMAGE", view)
        }
    }
}
