package unnamed

/** The user type the web pages are told (getUserInfo). */
enum class WebUserType { TEACHER, STUDENT }
