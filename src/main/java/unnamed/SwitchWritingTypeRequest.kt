/*
 * Holds three optional fields, all null by default, as a CheckableItem subclass.
 */
package unnamed

data class SwitchWritingTypeRequest(
    val genreId: String? = null,
    val studentHomeworkId: String? = null,
    val displayType: CorrectionFocus? = null
) : CheckableItem()
