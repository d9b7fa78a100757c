package unnamed

/**
 * One term of the institution's school calendar (GET institution-school-calendar/): the school
 * [year] it starts in, its label [yearRange] (e.g. "2024-2025"), the term within the year
 * [phaseId], and whether it is the one [selected] in the teacher's term picker.
 */
data class SchoolCalendarItem(
    val selected: Boolean = false,
    val year: Int = 0,
    val yearRange: String = "",
    val phaseId: Int = 0
) : CheckableItem()
