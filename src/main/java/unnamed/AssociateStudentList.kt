/*
 * Data holder for a nullable list of ClassStudent, extending BaseData.
 */
package unnamed

data class AssociateStudentList(
    val studentList: List<ClassStudent>?
) : BaseData()
