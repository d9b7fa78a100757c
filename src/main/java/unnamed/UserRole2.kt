package unnamed

/** The user type the web pages are told (getUserInfo). */
enum class UserRole2 { TEACHER, STUDENT }
