/*
 * Wraps account, login and security-question HTTP endpoints as suspend functions that return
 * parsed models or throw ApiException. Each call goes through the lazily created Retrofit Service.
 * Then toJsonObject and parseJsonResult check the HTTP status and the envelope's string "code",
 * and parseBody deserializes the envelope's "result" with the lazily built Moshi. Phones,
 * passwords, student numbers and SMS codes pass through RsaEncryptor first, while tickets, campus
 * codes and ids are sent as given.
 */
package com.bramenia.android.metis.login.security

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import unnamed.ApiException
import unnamed.BindResult
import unnamed.BindStudentRequest
import unnamed.DirectStudentContext
import unnamed.InitialPasswordRequest
import unnamed.LoginType
import unnamed.ModifyPasswordResult
import unnamed.RecoveryQuestionRequest
import unnamed.TicketResponse
import unnamed.RsaEncryptor
import unnamed.SecurityCheckResult
import unnamed.SecurityQuestion
import unnamed.SecurityCheckRequest
import unnamed.SecurityTicket
import unnamed.StudentLoginResult
import unnamed.StudentPasswordRequest
import unnamed.UserVO
import unnamed.UniversalProfileVO
import java.lang.reflect.Type

object SecurityApis {

    /**
     * Both lazies run their factory objects only on first access of service or moshi, so nothing
     * is built when SecurityApis is loaded.
     */
    val serviceLazy = lazy(ServiceFactory)
    val moshiLazy = lazy(MoshiFactory)

    val service: Service
        get() = serviceLazy.value

    val moshi: Moshi
        get() = moshiLazy.value

    /**
     * Phone and password are encrypted and the ticket is sent as received. toJsonObject throws on
     * a bad status or a non-"0" code before the result check.
     */
    suspend fun resetPassword(phone: String, password: String, ticket: String) {
        val resp = service.accountPassword(
            phone = RsaEncryptor.encrypt(phone),
            password = RsaEncryptor.encrypt(password),
            ticket = ticket
        )
        // A successful reset carries no result
        if (!resp.toJsonObject().isNull("result")) {
            throw ApiException()
        }
    }

    suspend fun fetchPhone(): String {
        val resp = service.currentAccount()
        return resp.parseBody<UserVO>().phone ?: ""
    }

    suspend fun bindStudent(request: BindStudentRequest): BindResult {
        val resp = service.bind(request)
        return resp.parseBody<BindResult>()
    }

    suspend fun checkSecurityQuestion(request: SecurityCheckRequest): SecurityCheckResult {
        val resp = service.check(request)
        return resp.parseBody<SecurityCheckResult>()
    }

    suspend fun fetchSecurityQuestion(identity: SecurityTicket): RecoveryQuestionRequest {
        val resp = service.question(identity)
        return resp.parseBody<RecoveryQuestionRequest>()
    }

    suspend fun fetchSecurityQuestions(): List<SecurityQuestion> {
        val resp = service.questions()
        // The explicit parameterized type is needed because the default T::class.java would erase
        // List's element type, leaving Moshi without SecurityQuestion as its target.
        val questions = resp.parseBody<List<SecurityQuestion>>(
            type = Types.newParameterizedType(List::class.java, SecurityQuestion::class.java)
        )
        // An empty list, or any entry whose valid() is false, rejects the whole response.
        if (questions.isEmpty() || questions.any { !it.valid() }) {
            throw ApiException()
        }
        // Duplicate ids are rejected too: ids [1, 2, 2] give 2 distinct values against 3 entries,
        // so this throws.
        if (questions.map { it.id }.distinct().size != questions.size) {
            throw ApiException()
        }
        return questions
    }

    suspend fun sendSmsCode(phone: String) {
        val resp = service.sms(RsaEncryptor.encrypt(phone))
        // Passing true lets a 200 with an empty body count as sent. The returned JSON is
        // discarded, so the call only serves to throw on failure.
        resp.toJsonObject(true)
    }

    suspend fun modifyPassword(request: StudentPasswordRequest): ModifyPasswordResult {
        val resp = service.studentPassword(request)
        return resp.parseBody<ModifyPasswordResult>()
    }

    suspend fun fetchResetTicket(phone: String, code: String): TicketResponse {
        val resp = service.ticket(
            phone = RsaEncryptor.encrypt(phone),
            code = RsaEncryptor.encrypt(code)
        )
        return resp.parseBody<TicketResponse>()
    }

    suspend fun initializePassword(request: InitialPasswordRequest): ModifyPasswordResult {
        val resp = service.initialize(request)
        return resp.parseBody<ModifyPasswordResult>()
    }

    suspend fun loginWithCampus(
        campus: String,
        number: String,
        password: String
    ): StudentLoginResult {
        // The campus code goes in plain, while the student number and password are encrypted.
        val resp = service.login(
            campus = campus,
            number = RsaEncryptor.encrypt(number),
            password = RsaEncryptor.encrypt(password)
        )
        return resp.parseBody<StudentLoginResult>()
    }

    suspend fun fetchProfile(context: DirectStudentContext): UniversalProfileVO {
        // profile sends no LoginType tag and keeps its default context query value.
        val resp = service.profile(
            student = context.studentId,
            tenant = context.tenantId
        )
        return resp.parseBody<UniversalProfileVO>()
    }

    /**
     * Reified T supplies T::class.java as the default type, which suffices for non-generic models.
     * Generic results must pass a type, as fetchSecurityQuestions does.
     */
    inline fun <reified T> Response<ResponseBody>.parseBody(
        type: Type = T::class.java
    ): T {
        val json = toJsonObject()
        // isNull is true both for an absent key and for a JSON null, so either case throws with
        // the HTTP code.
        if (json.isNull("result")) {
            throw ApiException(code())
        }
        try {
            // The result value is handed to Moshi via toString. Any exception while adapting,
            // including the !! on a null fromJson result, becomes ApiException with the HTTP code.
            return moshi.adapter<T>(type).fromJson(json["result"].toString())!!
        } catch (e: Exception) {
            throw ApiException(code())
        }
    }

    interface Service {

        @POST("/metis-atlas-account/android/account/password/reset/ticket")
        @FormUrlEncoded
        suspend fun accountPassword(
            @Field("phone") phone: String,
            @Field("password") password: String,
            @Field("ticket") ticket: String,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>

        @POST("/metis-atlas-membership/android/login/support/students/bind-with-password")
        suspend fun bind(
            @Body body: BindStudentRequest,
            @Tag policy: LoginType = LoginType.AUTHENTICATED
        ): Response<ResponseBody>

        @POST("/metis-atlas-account/android/student-security-question/check")
        suspend fun check(
            @Body body: SecurityCheckRequest,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>

        @GET("/metis-atlas-account/android/account/current")
        suspend fun currentAccount(
            @Tag policy: LoginType = LoginType.AUTHENTICATED
        ): Response<ResponseBody>

        @POST("/metis-atlas-account/android/student-number-auth/modify-init-password")
        suspend fun initialize(
            @Body body: InitialPasswordRequest,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>

        @POST("/metis-atlas-account/android/student-number-auth/campus-code/login")
        @FormUrlEncoded
        suspend fun login(
            @Field("campusCode") campus: String,
            @Field("studentNumber") number: String,
            @Field("password") password: String,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>

        @GET("/metis-atlas-profile/android/universal-profile/current-spec")
        suspend fun profile(
            @Query("context") context: Int = 2,
            @Query("_selected_student_") student: Long,
            @Query("_selected_inst_") tenant: Long
        ): Response<ResponseBody>

        @POST("/metis-atlas-account/android/student-security-question/get")
        suspend fun question(
            @Body body: SecurityTicket,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>

        @GET("/metis-atlas-account/android/security-question/get-all")
        suspend fun questions(
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>

        @POST("/verifier/android/sms")
        @FormUrlEncoded
        suspend fun sms(
            @Field("phone") phone: String,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>

        @POST("/metis-atlas-account/android/student-number-auth/modify-password")
        suspend fun studentPassword(
            @Body body: StudentPasswordRequest,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>

        @GET("/metis-atlas-account/android/account/password/reset/ticket")
        suspend fun ticket(
            @Query("phone") phone: String,
            @Query("verification") code: String,
            @Tag policy: LoginType = LoginType.ANONYMOUS
        ): Response<ResponseBody>
    }

    /**
     * body() is null for non-2xx responses, so errorBody() is read instead, and use closes
     * whichever was read. A missing body becomes an empty string, which later fails JSON parsing
     * unless the empty-SMS case applies.
     */
    fun Response<ResponseBody>.toJsonObject(sms: Boolean = false): JSONObject {
        return parseJsonResult(
            http = code(),
            raw = (body() ?: errorBody()).use { it?.string() } ?: "",
            allowEmptySMS = sms
        )
    }

    fun parseJsonResult(http: Int, raw: String, allowEmptySMS: Boolean): JSONObject {
        // Only 2xx and 4xx get past here, so 302 or 503 throw at once. 4xx bodies are still parsed
        // so the server's code and message can reach ApiException.
        if (http !in 200 until 300 && http !in 400 until 500) {
            throw ApiException(http)
        }
        // Exactly 200 with an empty body is accepted only for SMS, and yields a synthetic success
        // envelope.
        if (allowEmptySMS && http == 200 && raw.isEmpty()) {
            return JSONObject().put("code", "0")
        }
        val json = try {
            JSONObject(raw)
        } catch (e: Exception) {
            throw ApiException(http)
        }
        // The code must be a JSON string: a numeric 0 makes the cast fail and throws.
        val code = json.opt("code") as? String ?: throw ApiException(http)
        if (code != "0") {
            var message = "\u7f51\u7edc\u4fe1\u606f\u9519\u8bef"
            // Only codes in 40000..49999 carry a message meant for display
            val number = code.toIntOrNull()
            if (number != null && number in 40000..49999) {
                // optString gives an empty string for a missing key, so absent or blank messages
                // keep the fallback. For example, code "40012" with a message shows that message,
                // while "50001" never does.
                message = json.optString("message").takeIf { !it.isBlank() } ?: message
            }
            throw ApiException(http, code, message)
        }
        // A 4xx whose body still says "0" fails here, so a 404 with code "0" throws carrying only
        // the status.
        if (http !in 200 until 300) {
            throw ApiException(http)
        }
        return json
    }
}
