package unnamed

/**
 * Which participants a picker selects: students only, teachers only, or both (Mix).
 *
 *  1. 单身份：Student（学生），Teacher（老师）
 *  2. 混合身份：Mix
 */
enum class RoleType {
    /**
     * Declaration order fixes each entry's ordinal.
     */
    Student, Teacher, Mix
}
