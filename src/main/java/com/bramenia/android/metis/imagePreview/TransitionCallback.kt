/*
 * On the launching screen, maps "TRANSITION_IMAGE" to the view the getter returns at mapping time,
 * and leaves the map unchanged when that view is null.
 */
package com.bramenia.android.metis.imagePreview

import android.view.View
import androidx.core.app.SharedElementCallback

class TransitionCallback(private val viewGetter: () -> View?)
    : SharedElementCallback() {
    override fun onMapSharedElements(names: List<String>?, elements: MutableMap<String, View>?) {
        (viewGetter.invoke() ?: return).let { view ->
            elements?.put("TRANSITION_IMAGE", view)
        }
    }
}
