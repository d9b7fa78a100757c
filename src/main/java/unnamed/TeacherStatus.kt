package unnamed

/** Employment status of a teacher in the teacher detail answer. */
enum class TeacherStatus { UNKNOWN, FIRED }
