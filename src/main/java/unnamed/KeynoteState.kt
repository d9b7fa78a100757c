/*
 * Value pairing a keynote id with its current page and step indices.
 */
package unnamed

data class KeynoteState(
        val keynoteId: Int,
        val pageIndex: Int,
        val stepIndex: Int
) : BaseData()
