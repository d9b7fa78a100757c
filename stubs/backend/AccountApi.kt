/*
 * The backend replacement's accounts part (see BackendServer): SMS codes, the phone logins, the teacher's schools
 * (tenants) and their tokens, the profile, logout, the avatar, password reset and phone change.
 * Sign-in is a plain stand-in: the app encrypts the phone number, the codes and the passwords with a public key whose
 * private half can't be had, so they can't be read here. An SMS request is answered (no SMS goes out; the code it would
 * send is printed to System.out), a code login is taken once a code was sent, and a login opens a session for the seed's
 * teacher. Tokens are random; the server knows whose they are and which school they are for.
 */
package backend

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The accounts part's state: the teacher's profile and schools, refresh tokens, codes sent, reset tickets, avatars. */
class AccountState(seed: JsonObject) {
    class School(val tenantId: Long, val name: String)

    private val teacher = seed.getAsJsonObject("teacher")
    val accountId: Long = teacher.get("accountId").asLong
    @Volatile var phone: String = teacher.get("phone").asString
    @Volatile var name: String = teacher.get("nickname").asString
    @Volatile var avatar: String? = null
    @Volatile var hasPassword = true

    /** The schools the teacher teaches at: the seed's institution; a second one makes the app ask which. */
    val schools = CopyOnWriteArrayList(listOf(seed.getAsJsonObject("institution").let { School(it.get("id").asLong, it.get("name").asString) }))

    /** Refresh token -> account id; access token -> the school it was given for. */
    val refreshTokens = ConcurrentHashMap<String, Long>()
    val tokenSchool = ConcurrentHashMap<String, Long>()

    /** SMS codes sent and not yet used (they can't be matched to an encrypted code, only counted). */
    val codesSent = CopyOnWriteArrayList<String>()
    val tickets = ConcurrentHashMap<String, Long>()
    val avatars = ConcurrentHashMap<String, ByteArray>()
    /** Phone changes asked for (the new number arrives encrypted). */
    val phoneChanges = CopyOnWriteArrayList<String>()
}

object AccountApi : BackendPart {
    private const val ACCOUNT = "/metis-atlas-account/android"

    private fun Call.accounts() = state.part(AccountState::class) { AccountState(state.seed) }

    /** A new session for the account: random access and refresh tokens. */
    private fun Call.openSession(accountId: Long, school: Long? = null): Map<String, String> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        state.sessions[access] = accountId
        accounts().refreshTokens[refresh] = accountId
        if (school != null) accounts().tokenSchool[access] = school
        return mapOf("accessToken" to access, "refreshToken" to refresh)
    }

    /** Takes one sent code; false when none is waiting. */
    private fun Call.useCode(): Boolean = accounts().codesSent.let { it.isNotEmpty() && it.removeAt(0) != null }

    private fun Call.profile(): Map<String, Any?> = accounts().let { a ->
        mapOf(
            "accountId" to a.accountId, "avatar" to a.avatar, "name" to a.name, "phone" to a.phone,
            "parent" to mapOf("phone" to a.phone, "hasPassword" to a.hasPassword),
            "base" to mapOf("hasPassword" to a.hasPassword),
        )
    }

    override fun register(server: BackendServer) = with(server) {
        route("POST", "/verifier/android/sms") { call ->
            val code = (100000 + java.util.Random().nextInt(900000)).toString()
            call.accounts().codesSent += code
            println("backend: SMS code for ${call.form()["phone"]}: $code")
            Reply.ok(null)
        }
        route("POST", "$ACCOUNT/auth/phone-login") { call ->
            if (!call.useCode()) Reply.fail("40103", "验证码错误") else Reply.ok(call.openSession(call.accounts().accountId))
        }
        route("POST", "$ACCOUNT/auth/phone-password-login") { call ->
            val a = call.accounts()
            if (!a.hasPassword) Reply.status(401) else Reply.ok(call.openSession(a.accountId))
        }
        route("GET", "$ACCOUNT/auth/check-refresh-expire") { call ->
            val known = call.accounts().refreshTokens.containsKey(call.query["refreshToken"])
            Reply.ok(mapOf("expiresAt" to System.currentTimeMillis() + 30L * 24 * 3600 * 1000, "needLogout" to !known))
        }
        route("GET", "$ACCOUNT/select-tenant-auth/tenants") { call ->
            if (call.accountId == null) Reply.status(401)
            else Reply.ok(call.accounts().schools.map { mapOf("tenantId" to it.tenantId, "name" to it.name) })
        }
        route("POST", "$ACCOUNT/select-tenant-auth/refresh") { call ->
            val a = call.accounts()
            val account = a.refreshTokens[call.form()["refreshToken"]]
            val tenant = call.query["tenantId"]?.toLongOrNull()
            when {
                account == null -> Reply.fail("40304", "登录已失效")
                a.schools.none { it.tenantId == tenant } -> Reply.status(403)
                else -> Reply.ok(call.openSession(account, tenant))
            }
        }
        route("POST", "$ACCOUNT/auth/logout") { call ->
            call.header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { call.state.sessions.remove(it) }
            Reply.ok(null)
        }
        route("GET", "/metis-atlas-membership/android/login/support/student/option") { call ->
            // The teacher's account has no student accounts of its own.
            if (call.accountId == null) Reply.status(401) else Reply.ok(emptyList<Any>())
        }
        route("GET", "/metis-atlas-profile/android/universal-profile/current/") { call ->
            if (call.accountId == null) Reply.status(401) else Reply.ok(call.profile())
        }
        route("PUT", "/metis-atlas-profile/android/universal-profile/current/") { call ->
            if (call.accountId == null) return@route Reply.status(401)
            val body = call.json().takeIf { it.isJsonObject }?.asJsonObject
            body?.get("avatar")?.takeIf { !it.isJsonNull }?.let { call.accounts().avatar = it.asString }
            body?.get("name")?.takeIf { !it.isJsonNull }?.let { call.accounts().name = it.asString }
            Reply.ok(call.profile())
        }
        route("POST", "$ACCOUNT/avatar/upload") { call ->
            if (call.accountId == null) return@route Reply.status(401)
            // The multipart body's one part: what follows its headers, up to the closing boundary.
            val text = String(call.body, Charsets.ISO_8859_1)
            val start = text.indexOf("\r\n\r\n") + 4
            val end = text.lastIndexOf("\r\n--").takeIf { it >= start } ?: text.length
            val id = "avatar-${call.state.nextId()}"
            call.accounts().avatars[id] = call.body.copyOfRange(start, end)
            Reply.ok(id)
        }
        route("GET", "$ACCOUNT/account/password/reset/ticket") { call ->
            if (!call.useCode()) return@route Reply.fail("40103", "验证码错误")
            val ticket = UUID.randomUUID().toString()
            val expireAt = System.currentTimeMillis() + 10 * 60 * 1000
            call.accounts().tickets[ticket] = expireAt
            Reply.ok(mapOf("expireAt" to expireAt, "ticket" to ticket))
        }
        route("POST", "$ACCOUNT/account/password/reset/ticket") { call ->
            val a = call.accounts()
            val expireAt = a.tickets.remove(call.form()["ticket"])
            if (expireAt == null || expireAt < System.currentTimeMillis()) Reply.fail("40000", "验证已过期，请重新获取验证码")
            else Reply.ok(null).also { a.hasPassword = true }
        }
        route("POST", "$ACCOUNT/account/replcae-phone") { call ->
            if (call.accountId == null) return@route Reply.status(401)
            // Both numbers' codes must have been sent; the new number can't be read (encrypted), so it is kept as sent.
            if (call.accounts().codesSent.size < 2) return@route Reply.fail("40103", "原账号手机号验证码错误")
            repeat(2) { call.useCode() }
            call.accounts().phoneChanges += call.form()["newPhone"].orEmpty()
            Reply.ok(null)
        }
    }
}
