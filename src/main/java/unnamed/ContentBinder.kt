package unnamed

import androidx.viewbinding.ViewBinding

/**
 * Pairs a view binding type with the checkable item type it displays.
 */
interface ContentBinder<B : ViewBinding, D : CheckableItem> {

}
