package unnamed

/** The running app is the teacher edition. */
fun isTeacherApp(): Boolean = AppContainer.isTeacher()
