package unnamed

/** The role an app variant or a room member acts in; [value] travels as the "role" extra. */
enum class UserRole(val value: Int) {
    STUDENT(0), TEACHER(1), ADMIN(2);

    companion object {
        /** Null for a value that is no known role. */
        @JvmStatic
        fun fromValue(value: Int): UserRole? = values().find { it.value == value }
    }
}
