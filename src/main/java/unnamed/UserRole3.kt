package unnamed

/**
 *  1. 单身份：Student（学生），Teacher（老师）
 *  2. 混合身份：Mix
 */
enum class UserRole3 {
    /**
     * Declaration order fixes each entry's ordinal.
     */
    Student, Teacher, Mix
}
