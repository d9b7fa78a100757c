/*
 * Holds the current account, student, session, token and teacher-tenant state in memory, and
 * mirrors every change into LoginStore, from which each value is first loaded. Setting accountInfo
 * or studentInfo posts a refresh event and flips LoginConfig.loginState when the value moves
 * between null and non-null. Derived getters such as getTenantId and getCurrentAccountId resolve
 * in a fixed order: a valid direct session first, then the teacher tenant, then the
 * studentAccounts entry matching accountInfo, then studentInfo. logout resets all of it through
 * the same setters.
 */
package unnamed

import com.bramenia.android.metis.login.api.AccountApis
import com.bramenia.android.metis.login.api.QiluAccountApis
import com.bramenia.android.metis.login.api.StudentAccountOptionVO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object AccountManager {

    private var deviceId: String? = LoginStore.userPhone

    fun setDeviceId(value: String?) {
        deviceId = value
        LoginStore.userPhone = value
    }

    private var sessionToken: String? = LoginStore.studentNumber

    fun setSessionToken(value: String?) {
        sessionToken = value
        LoginStore.studentNumber = value
    }

    /**
     * 当前用户的 ytkToken
     */
    private var authToken: TokenVo? = LoginStore.ytkToken

    fun setAuthToken(value: TokenVo?) {
        authToken = value
        LoginStore.ytkToken = value
    }

    /**
     * 获取当前已选身份
     */
    private var currentSession: DirectStudentContext? = LoginStore.directStudentContext

    /**
     * 选择身份后，设置当前身份
     */
    fun setCurrentSession(session: DirectStudentContext?) {
        currentSession = session
        LoginStore.directStudentContext = session
    }

    /**
     * The collector launched here also receives the initial value, so LoginStore is written and a
     * refresh is posted at startup; a StateFlow conflates and skips equal values, so fast
     * successive writes may persist only the latest.
     */
    val userInfoFlow: MutableStateFlow<TeacherTenant?> =
        MutableStateFlow(LoginStore.teacherTenant).also {
            it.onEach { tenant ->
                // 存下教师当前的租户一些基本数据，后面需要用
                LoginStore.teacherTenant = tenant
                LoginConfig.postRefreshEvent()
            }.launchIn(GlobalCoroutineScope)
        }

    /**
     * 当前用户可选的学生账号列表
     */
    var studentAccounts: List<StudentAccountOptionVO> = LoginStore.studentAccountOptions
        set(value) {
            field = value
            LoginStore.studentAccountOptions = value
        }

    /**
     * 当前账号信息
     */
    var accountInfo: UserVO? = LoginStore.getUserVo()
        set(value) {
            // The old value is kept so that only null-to-value sets loginState true and
            // value-to-null sets it false; swapping one account for another leaves loginState
            // unchanged.
            val old = field
            field = value
            LoginStore.setUserVo(value)
            LoginConfig.postRefreshEvent()
            if (old == null && value != null) {
                LoginConfig.loginState.value = true
            } else if (old != null && value == null) {
                LoginConfig.loginState.value = false
            }
        }

    /**
     * 当前学生信息
     */
    var studentInfo: StudentInfo? = LoginStore.qiluUserVo
        set(value) {
            // Same transitions as accountInfo and the same loginState, so clearing this alone sets
            // it false even while accountInfo is still set.
            val old = field
            field = value
            LoginStore.qiluUserVo = value
            LoginConfig.postRefreshEvent()
            if (old == null && value != null) {
                LoginConfig.loginState.value = true
            } else if (old != null && value == null) {
                LoginConfig.loginState.value = false
            }
        }

    // 拉取学生信息
    suspend fun fetchStudentInfo() {
        // Assigned through the setter so persistence, the refresh event and the loginState update
        // all run.
        studentInfo = QiluAccountApis.fetchUserInfo().result
    }

    suspend fun fetchCurrentAccountInfo() {
        // getCurrentAccountId may be -1 when nothing is known, and it is passed on as is.
        accountInfo = AccountApis.selectStudent(getCurrentAccountId())
    }

    suspend fun fetchAccountInfo(accountId: Long) {
        // With a session present, only that session's studentId is fetched; if getCurrentSession
        // rejects the session it returns null, every id differs, and nothing is fetched.
        when {
            isLoggedIn() -> if (accountId != getCurrentSession()?.studentId) return
        }
        accountInfo = AccountApis.selectStudent(accountId)
    }

    // 需要重新登陆
    fun needsRelogin(): Boolean {
        // Direct sessions must pass getCurrentSession's checks, and teachers need a tenant id of
        // at least 0 (no tenant gives -1). In any other case an absent accountInfo counts as
        // valid, otherwise its account must appear in studentAccounts.
        val valid = when {
            isLoggedIn() -> getCurrentSession() != null
            AppContainer.isTeacher() -> getTenantId() >= 0
            else -> accountInfo == null || findCurrentAccountOption() != null
        }
        if (!valid) {
            LoginConfig.kickOutAction()
        }
        return !valid
    }

    fun logout() {
        // Each field is cleared through its setter so LoginStore is cleared too; nulling
        // accountInfo and studentInfo posts refresh events and sets loginState false.
        // LoginStore.clear runs last.
        studentAccounts = emptyList()
        setSessionToken(null)
        setDeviceId(null)
        accountInfo = null
        studentInfo = null
        userInfoFlow.value = null
        setAuthToken(null)
        setCurrentSession(null)
        LoginStore.clear()
    }

    // 学校年级
    fun getGradeLabel(): String {
        // A grade of 0 or below gives "", so an account with no grade anywhere shows no label.
        val grade = studentInfo?.grade ?: findCurrentAccountOption()?.mclass?.grade ?: 0
        return if (grade > 0) {
            lookupGradeName(grade)
        } else {
            ""
        }
    }

    /**
     * 获取当前账号 ID，没有时返回 -1
     */
    fun getCurrentAccountId(): Long {
        // A flagged but invalid session yields -1 here with no fallback to accountInfo.
        if (isLoggedIn()) {
            return getCurrentSession()?.studentId ?: -1
        }
        return accountInfo?.accountId ?: studentInfo?.accountId ?: -1
    }

    /** Key of the signed-in account for per-account records; blank when no account is known. */
    fun getAccountKey(): String = getCurrentAccountId().let { if (it > 0) it.toString() else "" }

    /**
     * 用户名
     */
    fun getDisplayName(defaultNickName: String = ""): String = (studentInfo?.name ?: accountInfo?.nickname).ifBlankDefault(
        defaultNickName,
    )

    /**
     * 学段 ID 列表
     */
    fun getPhaseIds(): Array<Int> = when {
        // A school phase wins over the account option's phaseList, and if neither exists the array
        // is empty.
        studentInfo?.school?.phaseId != null -> {
            arrayOf(studentInfo?.school?.phaseId!!)
        }

        findCurrentAccountOption()?.tenant?.phaseList != null -> {
            findCurrentAccountOption()?.tenant?.phaseList!!.toTypedArray()
        }

        else -> arrayOf()
    }

    // 租户ID
    fun getTenantId(): Long {
        // For example, a non-teacher whose option has inInstitution true and institutionId 42 gets
        // 42. If inInstitution is false, the school id is used, or -1 when no school is known.
        if (isLoggedIn()) {
            return getCurrentSession()?.tenantId ?: -1
        }
        if (AppContainer.isTeacher()) return userInfoFlow.value?.tenantId
            ?: -1
        val option = findCurrentAccountOption()
        if (option != null) (if (option.inInstitution) option.institutionId else null)?.let { return it }
        return studentInfo?.school?.id ?: -1
    }

    // 租户名称
    fun getTenantName(): String {
        // Teachers use the tenant name, others the institution name and then the school name,
        // falling back to "".
        return (if (AppContainer.isTeacher()) userInfoFlow.value?.name
        else findCurrentAccountOption()?.institutionName ?: studentInfo?.school?.name) ?: ""
    }

    /**
     * Keeps the first three characters and everything from index 7, so "12345678901" becomes
     * "123****8901"; null or blank input gives "".
     */
    fun maskPhone(phoneNumber: String?): String {
        val r = StringBuilder()
        if (phoneNumber != null && !StringUtils3.isBlank(phoneNumber)) {
            r.append(phoneNumber.substring(0, 3)).append("****").append(phoneNumber.substring(7))
        }
        return r.toString()
    }

    fun getPhone(isHide: Boolean = false): String {
        // With no phone the result is "" whether or not isHide is set.
        val phoneNumber = accountInfo?.phone ?: return ""
        return if (isHide) {
            maskPhone(phoneNumber)
        } else {
            phoneNumber
        }
    }

    // region<< LoginInfo
    fun getAuthToken(): TokenVo? = authToken

    fun getSessionToken(): String? = sessionToken

    fun getDeviceId(): String? = deviceId
    // endregion>>

    fun getGradeId(): Int = studentInfo?.grade ?: findCurrentAccountOption()?.mclass?.mgradeId ?: 0

    fun getAvatar(): String? = accountInfo?.avatar ?: studentInfo?.avatar

    // 处理后的头像地址
    fun getEncodedAvatar(): String? = getAvatar()?.let { RsaEncryptor.encrypt(it) }

    /**
     * An account with no matching option also counts as individual, because null != true.
     */
    fun isIndividual(): Boolean {
        return !AppContainer.isTeacher() && findCurrentAccountOption()?.inInstitution != true
    }

    /**
     * Only checks that a session is stored; getCurrentSession applies the validity checks.
     */
    fun isLoggedIn(): Boolean {
        return currentSession != null
    }

    fun hasAccountInfo(): Boolean {
        return accountInfo != null || studentInfo != null
    }

    fun hasAuthToken(): Boolean {
        return authToken != null
    }

    fun hasPassword(): Boolean {
        return accountInfo?.hasPassword ?: false
    }

    fun getCurrentSession(): DirectStudentContext? {
        val session = currentSession ?: return null
        // A session whose studentId or tenantId is not positive is ignored, and so is one whose
        // subject differs from the subject taken from the current access token.
        if (session.studentId <= 0 || session.tenantId <= 0) {
            return null
        }
        val subject = StudentSessionManager.extractSubject(getAuthToken()?.accessToken)
        if (subject != session.subject) {
            return null
        }
        return session
    }

    fun findCurrentAccountOption(): StudentAccountOptionVO? =
        studentAccounts.find { accountInfo?.accountId == it.accountId }

    /**
     * Grade ids are compared as Long, and an unknown id gives "".
     */
    fun lookupGradeName(id: Int): String = GradeFilter.ALL_GRADES.firstOrNull { it.id == id.toLong() }?.name ?: ""
}
