package unnamed

/** The role an app variant or a room member acts in; [value] travels as the "role" extra. */
enum class UserRole(val value: Int) { STUDENT(0), TEACHER(1), ADMIN(2) }
