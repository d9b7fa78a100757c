/*
 * Attaches icon drawables to a view, but only those that also implement ViewAttachableDrawable.
 */
package unnamed

import android.view.View
import com.mikepenz.iconics.IconicsDrawable

/**
 * Returns its argument unchanged, so a null drawable passes through.
 */
fun View.bindDrawable(drawable: IconicsDrawable?): IconicsDrawable? = drawable.also {
    (drawable as? ViewAttachableDrawable)?.attachTo(this)
}

fun View.bindAll(vararg drawables: IconicsDrawable) {
    // Drawables of any other type are skipped.
    mutableListOf<ViewAttachableDrawable>().apply {
        drawables.forEach { drawable ->
            (drawable as? ViewAttachableDrawable)?.also(::add)
        }
    }.forEach { attachable ->
        attachable.attachTo(this)
    }
}
