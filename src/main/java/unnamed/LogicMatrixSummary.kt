/*
 * Immutable data value holding an optional logic relation, its matrix arguments and extra string
 * pairs.
 */
package unnamed

data class LogicMatrixSummary(
    val logicRelation: LogicRelationInfo?,
    val arguments: List<LogicMatrixArgument>,
    val other: Map<String, String>,
) : CheckableItem()
