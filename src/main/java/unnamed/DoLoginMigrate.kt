/*
 * Callbacks that perform the login for a phone number, and the logout.
 */
package unnamed

/**
 * The one migration listener that carries out the login and the logout themselves
 * (LoginMigrateManager accepts a single one).
 */
interface DoLoginMigrate {
    fun doLogin(phoneNum: String)

    fun doLogout()
}
