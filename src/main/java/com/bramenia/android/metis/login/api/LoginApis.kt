/*
 * Wraps the account server's login, SMS verification, token refresh, token check and logout
 * endpoints as suspend functions on one singleton. Each public method calls one LoginService
 * method, with Retrofit building the service on first use. AppContainer's teacher or student role
 * picks the endpoint for code login, password login and token refresh. Code and password login
 * throw CodedException when no token comes back, while qiluLogin, quickLogin and checkToken return
 * null instead.
 */
package com.bramenia.android.metis.login.api

import com.bramenia.android.metis.network.annotations.IgnoreResponseBodyCodeValid
import com.bramenia.android.metis.network.annotations.NotNullAndValid
import com.bramenia.android.metis.network.annotations.NullOrValid
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import unnamed.AccountManager
import unnamed.ApiConfig
import unnamed.ApiResult
import unnamed.AppContainer
import unnamed.CheckRefreshTokenResult
import unnamed.CodedException
import unnamed.LoginType
import unnamed.ResponseWrapper
import unnamed.RetrofitFactory
import unnamed.RsaEncryptor
import unnamed.TokenVo

/**
 * 登录相关接口
 *
 */
object LoginApis {

    /**
     * The service is built on first use, so the base URL from ApiConfig is read once then
     * and later changes to it are not picked up.
     */
    private val serviceLazy = lazy {
        RetrofitFactory.createService(LoginService::class.java, ApiConfig.getBaseUrl())
    }

    /**
     * Every access goes through the lazy holder, so the first call from any method creates the
     * service and later calls reuse the same LoginService instance.
     */
    private val service get() = serviceLazy.value

    /**
     * Sends the SMS request and returns nothing; tenantId stays null, and Retrofit leaves null
     * form fields out of the body.
     */
    suspend fun sendVerifySms(encodedPhoneNumber: String) {
        service.getVerifySms(encodedPhoneNumber)
    }

    suspend fun verifyLogin(
        encodedPhoneNumber: String,
        encodedVerification: String,
    ): TokenVo {
        // The role is checked on every call, so a switch between teacher and student takes effect
        // on the next login without rebuilding the service.
        val resp = if (AppContainer.isTeacher()) {
            service.verifyLogin(encodedPhoneNumber, encodedVerification)
        } else {
            service.verifyLoginStudent(encodedPhoneNumber, encodedVerification)
        }
        // A wrapper without a result becomes a CodedException carrying the server's code and
        // message, so callers get either a token or an exception, never null.
        return resp.result ?: throw CodedException(resp.code, resp.message)
    }

    suspend fun passwordLogin(
        encodedPhoneNumber: String,
        encodedPassword: String,
    ): TokenVo {
        val resp = if (AppContainer.isTeacher()) {
            service.passwordLogin(encodedPhoneNumber, encodedPassword)
        } else {
            service.passwordLoginStudent(encodedPhoneNumber, encodedPassword)
        }
        return resp.result ?: throw CodedException(resp.code, resp.message)
    }

    /**
     * 山东教育平台姓名登录，参数加密后提交
     */
    suspend fun qiluLogin(educationId: String, name: String): TokenVo? {
        // Both values are RSA-encrypted here, unlike the phone and password methods, whose
        // arguments go out unchanged; a missing result is returned as null rather than thrown.
        return service.qiluLogin(
            RsaEncryptor.encrypt(educationId),
            RsaEncryptor.encrypt(name)
        ).result
    }

    /**
     * 中国移动一键登陆
     */
    suspend fun quickLogin(token: String): TokenVo? {
        // Returns null rather than throwing when the response carries no token.
        return service.quickLogin(token).result
    }

    suspend fun logout() {
        service.logout()
    }

    @Deprecated("Use token refresher instead.")
    suspend fun refreshTeacherToken(teacherTenantId: Long): ResponseWrapper<TokenVo> {
        // Without a stored token or refresh token, the request still goes out with an empty
        // refresh token field.
        val refreshToken = AccountManager.getAuthToken()?.refreshToken ?: ""

        return if (AppContainer.isTeacher()) {
            // 老师端
            service.refreshTeacherAccessToken(refreshToken, teacherTenantId)
        } else {
            // 学生端
            if (!AccountManager.isLoggedIn()) {
                // Reached when AccountManager reports no login; the logged-in student case below
                // uses the student-number refresh endpoint instead.
                service.refreshStudentAccessToken(refreshToken)
            } else {
                service.refreshStudentNumberToken(refreshToken)
            }
        }
    }

    suspend fun checkToken(): CheckRefreshTokenResult? {
        // The refresh token comes from the service method's default argument, which reads
        // AccountManager at call time.
        return service.checkToken().result
    }

    interface LoginService {

        /**
         * The teacher variant defaults autoRegister to false, while the student variant below
         * defaults it to true; Kotlin fills these defaults at the call site, so the server
         * receives them whenever LoginApis omits them.
         */
        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/auth/phone-login")
        suspend fun verifyLogin(
            @Field("phone") encodedPhoneNumber: String,
            @Field("verification") encodedVerification: String,
            @Query("autoRegister") autoRegister: Boolean = false,
            @Query("userAgent") userAgent: String = "phone"
        ): ResponseWrapper<TokenVo>

        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/student-auth/phone-login")
        suspend fun verifyLoginStudent(
            @Field("phone") encodedPhoneNumber: String,
            @Field("verification") encodedVerification: String,
            @Query("autoRegister") autoRegister: Boolean = true,
            @Query("userAgent") userAgent: String = "phone"
        ): ResponseWrapper<TokenVo>

        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/auth/phone-password-login")
        suspend fun passwordLogin(
            @Field("phone") encodedPhoneNumber: String,
            @Field("password") encodedPassword: String,
            @Query("userAgent") userAgent: String = "phone"
        ): ResponseWrapper<TokenVo>

        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/student-auth/phone-password-login")
        suspend fun passwordLoginStudent(
            @Field("phone") encodedPhoneNumber: String,
            @Field("password") encodedPassword: String,
            @Query("userAgent") userAgent: String = "phone"
        ): ResponseWrapper<TokenVo>

        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-oauth/android/shandong/education/login-by-name")
        suspend fun qiluLogin(
            @Field("educationId") educationId: String,
            @Field("name") name: String
        ): ApiResult<TokenVo>

        @NullOrValid
        @FormUrlEncoded
        @POST("/verifier/android/sms")
        suspend fun getVerifySms(
            @Field("phone") phone: String,
            @Field("tenantId") tenantId: Int? = null
        )

        /**
         * autoRegister is computed from the current role on each call that omits it, so students
         * register automatically and teachers do not.
         */
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/auth/cmcclogin")
        suspend fun quickLogin(
            @Field("token") token: String,
            @Field("tenantId") tenantId: String? = null,
            @Query("userAgent") userAgent: String = "phone",
            @Query(
                "autoRegister"
            ) autoRegister: Boolean = !AppContainer.isTeacher()
        ): ApiResult<TokenVo>


        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/select-tenant-auth/refresh")
        suspend fun refreshTeacherAccessToken(
            @Field("refreshToken") refreshToken: String,
            @Query("tenantId") tenantId: Long
        ): ResponseWrapper<TokenVo>

        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/student-auth/refresh")
        suspend fun refreshStudentAccessToken(
            @Field("refreshToken") refreshToken: String,
        ): ResponseWrapper<TokenVo>

        @IgnoreResponseBodyCodeValid
        @NotNullAndValid
        @FormUrlEncoded
        @POST("/metis-atlas-account/android/student-number-auth/refresh")
        suspend fun refreshStudentNumberToken(
            @Field("refreshToken") refreshToken: String,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): ResponseWrapper<TokenVo>

        /**
         * A null refresh token leaves out the query parameter, since Retrofit skips null query
         * values.
         */
        @NotNullAndValid
        @GET("/metis-atlas-account/android/auth/check-refresh-expire")
        suspend fun checkToken(
            @Query("refreshToken") refreshToken: String? = AccountManager.getAuthToken()?.refreshToken
        ): ResponseWrapper<CheckRefreshTokenResult>

        /**
         * Sends only the userAgent query; the Unit return type means any response body is
         * discarded.
         */
        @NullOrValid
        @POST("/metis-atlas-account/android/auth/logout")
        suspend fun logout(@Query("userAgent") userAgent: String = "phone")
    }
}
