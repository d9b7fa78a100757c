/*
 * Wraps one non-null unit composition id in a BaseData2-derived request object.
 */
package unnamed

data class StartUnitCompositionRequest(
    val unitCompositionId: String
) : BaseData2()
