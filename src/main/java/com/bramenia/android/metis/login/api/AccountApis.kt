/*
 * Wraps the account, profile and student-binding HTTP endpoints behind suspend functions that
 * callers use directly. Each public function prepares arguments (RSA-encrypting phones, codes and
 * passwords), calls the lazily built private Retrofit service, and often writes results back into
 * AccountManager: auth token, cached student accounts, session token or account info. When
 * AccountManager.isLoggedIn() is true, student selection and option loading go through
 * StudentSessionManager and the current session, while binding, creating and unbinding are
 * refused. A password reset by ticket needs getResetPasswordTicket first, then
 * resetPasswordByTicket with the returned ticket.
 */
package com.bramenia.android.metis.login.api

import android.graphics.Bitmap
import com.bramenia.android.metis.network.annotations.IgnoreResponseBodyCodeValid
import com.bramenia.android.metis.network.annotations.NotNullAndValid
import com.bramenia.android.metis.network.annotations.NullOrValid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.AppContainer
import unnamed.ApiException
import unnamed.ApiResult
import unnamed.LoginConfig
import unnamed.BindResult
import unnamed.CheckableItem
import unnamed.ChildCreateParamVO
import unnamed.ChildBindResultVO
import unnamed.ChildVerifyResult
import unnamed.ApiConfig
import unnamed.ImageUtils
import unnamed.MediaTypes
import unnamed.RetrofitFactory
import unnamed.ResponseWrapper
import unnamed.RsaEncryptor
import unnamed.BindStudentData
import unnamed.AppLog
import unnamed.StudentSessionManager
import unnamed.StudentVerifyResult
import unnamed.TeacherTenant
import unnamed.TicketResponse
import unnamed.ToastUtils
import unnamed.AppContextHolder
import unnamed.AccountManager
import unnamed.UniversalProfileVO
import unnamed.UserVO
import unnamed.showErrorToast
import unnamed.showErrorToastWithIcon

object AccountApis {

    /**
     * The Retrofit service is built on first use, so ApiConfig's base URL is read then, not when
     * this object loads.
     */
    private val serviceLazy = lazy {
        RetrofitFactory.createService(AccountService::class.java, ApiConfig.getBaseUrl())
    }

    /**
     * Every call reads the same lazy, so all requests share one service instance, created on the
     * first access.
     */
    private val accountService: AccountService
        get() {
            return serviceLazy.value
        }

    /**
     * 选择学生
     * 学号登录时不切换，只刷新当前会话
     */
    suspend fun selectStudent(selectedStudent: Long?): UserVO? {
        // In this mode selectedStudent is ignored: the result comes from refreshing the current
        // session, and a missing session throws an ApiException with no message.
        if (AccountManager.isLoggedIn()) {
            val currentSession = AccountManager.getCurrentSession()
            if (currentSession != null) {
                return StudentSessionManager.refreshSession(currentSession)
            }
            throw ApiException()
        }
        // Both the profile request and the UserVO mapping run on the IO dispatcher, and exceptions
        // thrown inside propagate to the caller.
        return withContext(Dispatchers.IO) {
            val universalProfileVO: ResponseWrapper<UniversalProfileVO>
            // Students fetch their own profile with both query values left at their null defaults.
            if (AppContainer.isStudent()) {
                universalProfileVO = accountService.getUniversalProfileVO()
            } else {
                // If loading the option list throws, the cached AccountManager.studentAccounts is
                // used instead, so the profile request still goes ahead.
                val options = runCatching {
                    getStudentAccountOptions()
                }.getOrElse {
                    AccountManager.studentAccounts
                }
                // A null selectedStudent or an id not in the options gives no match, so the
                // request is sent with institution -1.
                val selectAccount = options.find { it.accountId == selectedStudent }
                // For example, a matching option with inInstitution true and institutionId 12
                // sends 12, and one with inInstitution false sends -1.
                val institutionId = selectAccount?.let {
                    if (it.inInstitution) {
                        it.institutionId
                    } else {
                        -1L
                    }
                } ?: -1L
                universalProfileVO = accountService.getUniversalProfileVO(selectedStudent, institutionId)
                // The options are cached and the session token is set from the returned student
                // number before the relogin check, even if that check then throws.
                AccountManager.studentAccounts = options
                AccountManager.setSessionToken(universalProfileVO.result?.student?.studentNumber)
            }
            // 需要重新登录时以 999 错误码抛出
            if (AccountManager.needsRelogin()) {
                // The body is an empty text/plain string, so callers can only tell this case by
                // the HTTP code 999 on the HttpException.
                throw HttpException(
                    Response.error<Any>(
                        999,
                        ResponseBody.create(
                            "text/plain".toMediaTypeOrNull(),
                            ""
                        )
                    )
                )
            }

            // The error toast is shown first; a null result then fails the non-null assertion and
            // throws instead of returning null.
            val profile = universalProfileVO.showErrorToastWithIcon(LoginConfig.application).result!!
            // Phone and hasPassword come from the profile's own fields for students and from its
            // parent sub-object otherwise; a null parent makes both null.
            UserVO(
                accountId = profile.accountId,
                avatar = profile.avatar,
                nickname = profile.name,
                phone = if (AppContainer.isStudent()) profile.phone else profile.parent?.phone,
                hasPassword = if (AppContainer.isStudent()) profile.base?.hasPassword else profile.parent?.hasPassword
            )
        }
    }

    suspend fun replacePhone(
        phone: String,
        verification: String,
        newPhone: String,
        newVerification: String
    ): ResponseWrapper<Any> {
        // Each value is encrypted on its own and sent as a form field; the wrapper is returned
        // without showing any error toast.
        return accountService.replacePhone(
            encodedPhone = RsaEncryptor.encrypt(phone),
            encodedVerification = RsaEncryptor.encrypt(verification),
            encodedNewPhone = RsaEncryptor.encrypt(newPhone),
            encodedNewVerification = RsaEncryptor.encrypt(newVerification)
        )
    }

    suspend fun bindStudent(data: BindStudentData): ResponseWrapper<BindResult> {
        // check throws IllegalStateException with this message before any request is made.
        check(!AccountManager.isLoggedIn()) {
            "学号登录不支持切换或绑定学生"
        }
        val wrapper = accountService.bindStudent(data)
        val tokenResult = wrapper.result
        val accessToken = tokenResult?.accessToken
        // The stored token is updated only when the response carries an access token; because .let
        // follows ?.copy, having no stored token passes null to setAuthToken.
        if (accessToken != null) {
            AccountManager.getAuthToken()?.copy(accessToken = accessToken).let {
                AccountManager.setAuthToken(it)
            }
        }
        return wrapper
    }

    suspend fun createStudent(name: String): ResponseWrapper<ChildBindResultVO> {
        check(!AccountManager.isLoggedIn()) {
            "学号登录不支持切换或绑定学生"
        }
        val wrapper = accountService.createStudent(
            ChildCreateParamVO(
                childName = name
            )
        )
        val tokenResult = wrapper.result
        if (null != tokenResult) {
            // Unlike bindStudent, this only checks that the result exists, so its access token is
            // copied in unchecked; a missing stored token again passes null to setAuthToken.
            AccountManager.getAuthToken()?.copy(accessToken = tokenResult.accessToken).let {
                AccountManager.setAuthToken(it)
            }
        }
        return wrapper
    }

    suspend fun getTeacherTenants(): List<TeacherTenant> {
        // The list is returned as is; failures arrive only as exceptions from the service call.
        val result = accountService.getTeacherTenantList()
        return result.result
    }

    /**
     * 家长验证学生信息
     */
    suspend fun verifyStudentForParent(name: String, studentId: Long): StudentVerifyResult? {
        // The service takes a list, so the single student is sent as a one-element list.
        val result = accountService.postVerifyStudentForParent(
            listOf(
                StudentParentVerifyRequestVO(
                    data = name,
                    childAccountId = studentId
                )
            )
        )
        // responseMap is keyed by the id as a string, so studentId 42 reads key "42"; no entry
        // returns null, and the casts throw if the values are not a Number and a Boolean.
        return result.result?.responseMap?.get(studentId.toString())?.let {
            StudentVerifyResult(
                (it["childAccountId"] as Number).toLong(),
                it["success"] as Boolean,
                result.result?.accessToken
            )
        }
    }

    suspend fun resetPasswordByTicket(
        phone: String,
        password: String,
        ticket: String
    ) {
        // Phone and password are encrypted but the ticket is sent unchanged; the response is
        // discarded, so only a thrown exception signals failure.
        accountService.resetPasswordByTicket(
            encodedPhone = RsaEncryptor.encrypt(phone),
            encodedPassword = RsaEncryptor.encrypt(password),
            ticket = ticket
        )
    }

    suspend fun resetPassword(
        phone: String,
        verification: String,
        password: String
    ) {
        // All three values are encrypted, and the response is discarded as in the ticket variant.
        accountService.resetPassword(
            encodedPhone = RsaEncryptor.encrypt(phone),
            encodedVerification = RsaEncryptor.encrypt(verification),
            encodedPassword = RsaEncryptor.encrypt(password)
        )
    }

    suspend fun unbindStudent(id: Long): ResponseWrapper<Any> {
        check(!AccountManager.isLoggedIn()) {
            "学号登录不支持切换或绑定学生"
        }
        return accountService.unbindStudent(id)
    }

    suspend fun loadStudentAccountOptions(): List<StudentAccountOptionVO> {
        // Being in the logged-in mode without a session is treated as expired login and reported
        // with this message.
        if (AccountManager.isLoggedIn() && AccountManager.getCurrentSession() == null) {
            throw ApiException(message = "登录信息已失效，请重新登录")
        }
        val currentSession = AccountManager.getCurrentSession()
        // With a session, the list holds exactly one option built from the verified profile; only
        // without one is the server list requested.
        if (currentSession != null) {
            val profile = StudentSessionManager.fetchVerifiedProfile(currentSession)
            return listOf(StudentSessionManager.buildAccountOption(profile, currentSession))
        }
        val result = accountService.getStudentAccountOptionList()
        return result.result
    }

    /**
     * Used by selectStudent, whose runCatching turns any exception here into the cached-list
     * fallback.
     */
    private suspend fun getStudentAccountOptions(): List<StudentAccountOptionVO> {
        return loadStudentAccountOptions()
    }

    /**
     * 修改个人信息
     */
    suspend fun updateProfile(
        avatar: String? = null,
        nickName: String? = null
    ): UserVO? {
        // With nothing to change, no request is sent and the cached account info is returned.
        if (avatar == null && nickName == null) {
            return AccountManager.accountInfo
        }
        // Only the supplied fields are set; the other one stays null in the request body.
        val result = accountService.updateUniversalProfileVO(
            UniversalProfileVO(
                avatar = avatar,
                name = nickName
            )
        )
        val data = result.result
        // Both avatar and nickname are overwritten from the response; with no cached account info,
        // the result is null and null is stored.
        val accountData = AccountManager.accountInfo?.copy(
            avatar = data.avatar, nickname = data.name
        )
        AccountManager.accountInfo = accountData
        return accountData
    }

    suspend fun uploadAvatar(bitmap: Bitmap): String? {
        // An encoding failure is logged and returns null, as does a null byte array, and nothing
        // is uploaded.
        val bytes = runCatching {
            ImageUtils.toJpegBytes(bitmap)
        }.getOrElse {
            AppLog.logError("AccountApis", "uploadAvatar", it)
            null
        } ?: return null
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, and a larger JPEG only shows a toast.
        if (bytes.size > 1024 * 1024 * 5) {
            ToastUtils.showToast("头像图片大小不得超过5M")
            return null
        }
        // The form field is named image and the file name is the bitmap's hash code as text.
        val filePart = MultipartBody.Part.createFormData(
            "image",
            bitmap.hashCode()
                .toString(),
            RequestBody.create(MediaTypes.jpeg, bytes)
        )
        val result = accountService.uploadAvatar(filePart)
        // Errors show a toast, and the returned string is whatever the response's result holds.
        return result.showErrorToast(LoginConfig.application).result
    }

    /**
     * 获取重置密码所需的 ticket
     */
    suspend fun getResetPasswordTicket(phone: String, verification: String): TicketResponse {
        // These two String arguments select the GET overload, whose ticket feeds the later POST
        // overload of the same path.
        val result = accountService.resetPasswordByTicket(
            encodedPhone = RsaEncryptor.encrypt(phone),
            encodedVerification = RsaEncryptor.encrypt(verification)
        )
        return result.result
    }

    /**
     * Paths are resolved against ApiConfig's base URL, and the GET and POST password/reset/ticket
     * methods are overloads told apart by their parameter lists.
     */
    private interface AccountService {
        /**
         * 验证学生信息
         */
        @NotNullAndValid
        @POST("/metis-atlas-membership/android/login/support/child/verify/")
        suspend fun postVerifyStudentForParent(
            @Body studentParentVerifyRequestVOs: List<StudentParentVerifyRequestVO>
        ): ResponseWrapper<ChildVerifyResult>

        /**
         * 选择学生
         */
        @NotNullAndValid
        @GET("/metis-atlas-profile/android/universal-profile/current/")
        suspend fun getUniversalProfileVO(
            @Query("_selected_student_") studentId: Long? = null,
            @Query(
                "_selected_inst_"
            ) institutionId: Long? = null
        ): ResponseWrapper<UniversalProfileVO>

        @NotNullAndValid
        @GET("/metis-atlas-account/android/account/current")
        suspend fun getCurrentUserVO(): ResponseWrapper<UserVO>

        @NotNullAndValid
        @GET("/metis-atlas-membership/android/login/support/student/option")
        suspend fun getStudentAccountOptionList(): ApiResult<List<StudentAccountOptionVO>>

        @NotNullAndValid
        @PUT("/metis-atlas-profile/android/universal-profile/current/")
        suspend fun updateUniversalProfileVO(
            @Body profileVO: UniversalProfileVO
        ): ApiResult<UniversalProfileVO>

        /**
         * 绑定存量学生
         */
        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @POST("/metis-atlas-membership/android/login/support/students/bind")
        suspend fun bindStudent(
            @Body data: BindStudentData
        ): ResponseWrapper<BindResult>

        /**
         * 创建新学生
         */
        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @POST("/metis-atlas-membership/android/login/support/child/create")
        suspend fun createStudent(
            @Body data: ChildCreateParamVO
        ): ResponseWrapper<ChildBindResultVO>

        @NotNullAndValid
        @GET("/metis-atlas-account/android/select-tenant-auth/tenants")
        suspend fun getTeacherTenantList(): ApiResult<List<TeacherTenant>>

        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/account/replcae-phone")
        suspend fun replacePhone(
            @Field("phone") encodedPhone: String,
            @Field("verification") encodedVerification: String,
            @Field("newPhone") encodedNewPhone: String,
            @Field("newVerification") encodedNewVerification: String
        ): ResponseWrapper<Any>

        @NotNullAndValid
        @GET("/metis-atlas-account/android/account/password/reset/ticket")
        suspend fun resetPasswordByTicket(
            @Query("phone") encodedPhone: String,
            @Query("verification") encodedVerification: String
        ): ApiResult<TicketResponse>

        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/account/password/reset/ticket")
        suspend fun resetPasswordByTicket(
            @Field("phone") encodedPhone: String,
            @Field("password") encodedPassword: String,
            @Field("ticket") ticket: String
        ): ResponseWrapper<Any>

        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/account/password/reset")
        suspend fun resetPassword(
            @Field("phone") encodedPhone: String,
            @Field("verification") encodedVerification: String,
            @Field("password") encodedPassword: String
        ): ResponseWrapper<Any>

        @NullOrValid
        @DELETE("/metis-atlas-membership/android/login/support/students/{childAccountId}")
        suspend fun unbindStudent(
            @Path("childAccountId") id: Long
        ): ResponseWrapper<Any>

        @Multipart
        @NotNullAndValid
        @POST("/metis-atlas-account/android/avatar/upload")
        suspend fun uploadAvatar(@Part multipartBody: MultipartBody.Part): ApiResult<String>
    }

    /**
     * Sent as an element of the verify request list; data holds the student name and defaults to
     * empty.
     */
    data class StudentParentVerifyRequestVO(
        val data: String = "",
        val childAccountId: Long
    ) : CheckableItem()

}
