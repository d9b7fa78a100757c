package unnamed

/** A school grade (一年级 … 高三) as GradeFilter lists it. */
data class Grade(val id: Long, val name: String)
