package unnamed

/**
 * Body of the associate-student call: the class and the student a paper is linked to.
 */
data class AssociateStudentRequest(
    val classId: String,
    val studentId: String,
) : CheckableItem()
