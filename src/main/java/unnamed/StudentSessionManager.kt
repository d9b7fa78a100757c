/*
 * Checks a direct student login and installs it as the current account. validateSession calls
 * refreshSession, which calls fetchVerifiedProfile. It then writes the student account list and
 * session token on the main dispatcher and returns a UserVO. validateSession publishes that user,
 * runs the pending login actions and starts migration. Around each suspension the context is
 * compared with AccountManager's current session, so a login replaced mid-flight ends in
 * ApiException instead of writing stale data. extractSubject stands apart: it reads the sub claim
 * from a dot-separated token.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.bramenia.android.metis.login.api.StudentAccountOptionVO
import com.bramenia.android.metis.login.security.SecurityApis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.decodeBase64
import kotlin.coroutines.coroutineContext

internal object StudentSessionManager {

    @JvmField
    val mapAdapter = Moshi.Builder()
        .build()
        .adapter(Map::class.java)

    suspend fun validateSession(context: DirectStudentContext) {
        val userInfo = refreshSession(context)
        // If the coroutine was cancelled during refresh, this throws before accountInfo is
        // touched.
        coroutineContext.ensureActive()
        if (!isValidContext(context)) {
            throw ApiException(message = "登录信息已失效，请重新登录")
        }

        AccountManager.accountInfo = userInfo
        LoginConfig.suspendActionList.forEach { it() }
        coroutineContext.ensureActive()
        // The session is checked again after the pending actions run and before migration. A
        // failure throws ApiException with no message.
        if (!isValidContext(context)) {
            throw ApiException()
        }
        LoginMigrateManager.migrateLogin("")
    }

    fun isValidContext(context: DirectStudentContext): Boolean {
        return AccountManager.getCurrentSession() == context
    }

    fun buildAccountOption(
        profile: UniversalProfileVO,
        context: DirectStudentContext,
    ): StudentAccountOptionVO {
        // Verified, inInstitution and non-child flags are fixed. The tenant copy takes its id from
        // the context, not from the profile.
        return StudentAccountOptionVO(
            accountId = context.studentId,
            avatar = profile.avatar,
            childAccount = false,
            name = profile.student?.name,
            notVerifiedChineseCharacterCount = 0,
            notVerifiedEnglishCharacterCount = 0,
            notVerifiedName = null,
            verified = true,
            createdTime = null,
            inInstitution = true,
            institutionId = context.tenantId,
            institutionName = profile.student?.tenant?.name,
            mclassName = null,
            mclass = null,
            tenant = profile.student?.tenant?.copy(id = context.tenantId),
            currentYearOnStudy = null,
        )
    }

    suspend fun fetchVerifiedProfile(context: DirectStudentContext): UniversalProfileVO {
        if (!isValidContext(context)) {
            throw ApiException(message = "登录信息已失效，请重新登录")
        }

        val profile = SecurityApis.fetchProfile(context)
        coroutineContext.ensureActive()

        if (!isValidContext(context)) {
            throw ApiException(message = "登录信息已失效，请重新登录")
        }

        // The account id must be non-null and match studentId both at the top level and in
        // profile.context. Both institution id and tenant id must equal tenantId, so any mismatch
        // is treated as an expired login.
        if (
            profile.accountId == null ||
            profile.accountId != context.studentId ||
            profile.context?.accountId != context.studentId ||
            profile.context.institutionId != context.tenantId ||
            profile.student?.tenant?.id != context.tenantId
        ) {
            throw ApiException(message = "登录信息已失效，请重新登录")
        }

        return profile
    }

    fun extractSubject(token: String?): String? {
        return runCatching {
            // Three dot-separated parts are required. For "h.p.s", only "p" is base64-decoded and
            // parsed as a JSON map.
            val parts = token?.split('.') ?: return null
            if (parts.size != 3) return null
            val payload = parts[1].decodeBase64()?.utf8() ?: return null
            val claims = mapAdapter.fromJson(payload) ?: return null
            // A non-string sub gives null. Parse exceptions are also turned into null by
            // runCatching, and blank subjects are dropped by takeIf.
            claims["sub"] as? String
        }.getOrNull()
            ?.takeIf(String::isNotBlank)
    }

    suspend fun refreshSession(context: DirectStudentContext): UserVO {
        val profile = fetchVerifiedProfile(context)
        // The account writes happen on the main dispatcher. Immediate runs without a re-dispatch
        // when already there. The context is rechecked because fetching suspended.
        return withContext(Dispatchers.Main.immediate) {
            if (!isValidContext(context)) {
                throw ApiException(message = "登录信息已失效，请重新登录")
            }
            AccountManager.studentAccounts =
                listOf(buildAccountOption(profile, context))
            AccountManager.setSessionToken(profile.student?.studentNumber)
            UserVO(
                accountId = profile.accountId,
                avatar = profile.avatar,
                nickname = profile.student?.name ?: profile.name,
                phone = null,
            )
        }
    }
}
