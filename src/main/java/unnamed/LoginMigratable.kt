/*
 * Implementers give a name, a float priority, and before, do and after hooks for login (with the
 * phone number) and for logout.
 */
package unnamed

/** A registered migration listener with its priority (LoginMigrateManager's ordered set). */
interface LoginMigratable {
    val name: String

    fun priority(): Float

    fun beforeLogin(phoneNum: String)

    fun doLogin(phoneNum: String)

    fun afterLogin(phoneNum: String)

    fun beforeLogout()

    fun doLogout()

    fun afterLogout()
}
