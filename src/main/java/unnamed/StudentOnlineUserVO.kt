package unnamed

/**
 * 学生在线用户列表VO
 */
data class StudentOnlineUserVO(
    val showList: Boolean = true,
    val list: List<LiveMember> = emptyList(),
    val onlineCnt: Long = 0
) : CheckableItem()
