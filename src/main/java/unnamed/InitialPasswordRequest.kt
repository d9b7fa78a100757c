package unnamed

/**
 * 初始化密码请求
 * 
 * 用于初始化密码的请求参数。
 * 包含安全问题验证和密码设置信息。
 * 
 * @property tenantId 租户ID
 * @property metisStudentNumber 学生编号
 * @property initTicket 初始化票据
 * @property metisEncryptPassword 加密后的密码
 * @property securityQuestionId 安全问题ID
 * @property securityAnswerIds 安全问题答案ID列表
 */
data class InitialPasswordRequest(
    val tenantId: Long,
    val metisStudentNumber: String,
    val initTicket: String,
    val metisEncryptPassword: String,
    val securityQuestionId: Long,
    val securityAnswerIds: List<Int>,
) : BaseData()
