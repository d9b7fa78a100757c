/*
 * Holds insertion-ordered sets of reasons, exclusions and labels for one graph node.
 */
package unnamed

internal class HeapObjectReport(
    val heapObject: GraphNode
) {
    val reasons: LinkedHashSet<String> = LinkedHashSet()

    val exclusions: Set<String?> = LinkedHashSet()

    val labels: MutableSet<String> = LinkedHashSet()
}
