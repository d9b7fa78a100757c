/*
 * Defines the CONDITION_FALSE sentinel symbol and a helper that resolves list entries to
 * LockFreeLinkedListNode.
 */
package unnamed

val CONDITION_FALSE: Any = NamedSymbol("CONDITION_FALSE")

// A removed marker is unwrapped to the node it refers to; anything else must already be a node.
@PublishedApi
internal fun Any.asNode(): LockFreeLinkedListNode =
    (this as? RemovedReference)?.reference ?: this as LockFreeLinkedListNode
