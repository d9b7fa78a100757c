/*
 * Three roles, each with a numeric value and a display title.
 */
package unnamed

/**
 * The role an app variant or a room member acts in; [value] travels as the "role" extra, [title] is
 * shown after a member's name.
 */
enum class UserRole(val value: Int, val title: String) {
    /**
     * The values 0, 1 and 2 must stay distinct for fromValue to be unambiguous.
     */
    STUDENT(0, "学生"), TEACHER(1, "老师"), ADMIN(2, "管理员");

    companion object {
        /** Null for a value that is no known role. */
        @JvmStatic
        fun fromValue(value: Int): UserRole? = values().find { it.value == value }
    }
}
