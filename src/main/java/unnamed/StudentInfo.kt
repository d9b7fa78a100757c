package unnamed

/** The signed-in student's profile from the school-account (Qilu) service: account, name, grade, avatar and school. */
data class StudentInfo(
    val accountId: Long? = null,
    val name: String? = null,
    val grade: Int? = null,
    val avatar: String? = null,
    val school: SchoolVO? = null,
) : CheckableItem()
