/*
 * Pairs a constant field's name and value with the class node that declares it.
 */
package unnamed

class FieldConstant(
    val declaringClass: GraphNode.ClassNode,
    val name: String,
    val value: ResultStateHelper,
)
