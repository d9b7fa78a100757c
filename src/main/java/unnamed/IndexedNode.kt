/*
 * Mutable owner and index properties for an element of a NodeHeap; owner may be null.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
interface IndexedNode {
    var owner: NodeHeap<*>?
    var index: Int
}
