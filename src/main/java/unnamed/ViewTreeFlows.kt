/*
 * Lazily yields a view, then, if it is a ViewGroup, all its descendants in the order descendants
 * gives; the tree is walked only as far as it is consumed.
 */
@file:JvmName("ViewTreeFlows")

package unnamed

import androidx.core.view.descendants
import android.view.View
import android.view.ViewGroup

/**
 * 先产出视图自身；若为 [ViewGroup]，再产出 [ViewGroup.descendants] 展开的子视图。
 */
fun View.viewTreeSequence(): Sequence<View> {
    return sequence {
        val rootView = this@viewTreeSequence
        yield(rootView)
        if (rootView is ViewGroup) {
            yieldAll(rootView.descendants)
        }
    }
}
