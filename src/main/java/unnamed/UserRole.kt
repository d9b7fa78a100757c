package unnamed

/** The role an app variant or a room member acts in. */
enum class UserRole { STUDENT, TEACHER }
