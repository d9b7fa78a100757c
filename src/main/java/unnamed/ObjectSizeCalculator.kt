/*
 * Estimates object sizes from a heap graph. Class records use their record size, and other nodes
 * use their shallow size. A String also adds the size of its value array, and skippable primitive
 * arrays add reference slots.
 */
package unnamed

class ObjectSizeCalculator(
  private val graph: GraphRepository
) {
  fun sizeOf(objectId: Long): Int = when (val node = graph.getNode(objectId)) {
    is GraphNode.ClassNode -> node.getRecordSize()

    is GraphNode.InstanceNode -> when (node.getClassName()) {
      "java.lang.String" -> {
        val value = node.findField("java.lang.String", "value")?.value?.getBoundLongId()
        val referencedSize = if (value != null) sizeOf(value) else 0
        referencedSize + node.getShallowSize()
      }
      else -> node.getShallowSize()
    }

    is GraphNode.ArrayNode -> when {
      node.isSkippablePrimitiveArray -> {
        val values = node.getArray().elementIds
        // For example, with 4-byte references, 10 slots and 3 non-zero ids whose first object is
        // 24 bytes, the result is 4*10 + 24*3 = 112.
        val totalValue = graph.getReferenceSize() * values.size
        // Every non null element is counted with the size of the first non null one.
        val firstNonNullValue = values.firstOrNull { it != 0L }
        totalValue + (firstNonNullValue?.let { sizeOf(it) * values.count { it != 0L } } ?: 0)
      }
      else -> node.getShallowSize()
    }

    is GraphNode.OtherNode -> node.getShallowSize()
  }
}
