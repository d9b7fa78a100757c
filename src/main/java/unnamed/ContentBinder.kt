package unnamed

import androidx.viewbinding.ViewBinding

/**
 * Pairs a view binding type with the checkable item type it displays.
 */
interface ContentBinder<B : ViewBinding, D : CheckableItem> {

    /** A binder for [data], in place of this one. */
    fun from(data: D): ContentBinder<B, D>

    /** Shows this binder's data in [viewBinding]. */
    fun render(viewBinding: B)
}
