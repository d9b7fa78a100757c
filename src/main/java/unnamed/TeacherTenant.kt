package unnamed

/** A school (tenant) a teacher account belongs to: its id and name. */
data class TeacherTenant(val tenantId: Long, val name: String) : CheckableItem()
