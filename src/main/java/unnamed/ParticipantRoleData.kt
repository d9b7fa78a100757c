package unnamed

/**
 * 参与者角色数据.
 */
data class ParticipantRoleData(
    /** 是否是老师. */
    val isTeacher: Boolean
) : CheckableItem()
