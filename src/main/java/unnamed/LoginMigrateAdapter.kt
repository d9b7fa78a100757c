/*
 * Every hook has an empty default. The exception is onLogin, whose default forwards the number to
 * onPhoneNumChanged, so a subclass can react to number changes alone.
 */
package unnamed

/**
 * A listener of the login/logout migration (LoginMigrateManager.register): each hook runs for every
 * registered listener, in priority order, before and after the one DoLoginMigrate does the work.
 * Override only the hooks needed; the others do nothing.
 */
abstract class LoginMigrateAdapter {

    /** Before the login is carried out. */
    open fun beforeLogin(phoneNum: String) {
    }

    /** After the login: the signed-in phone number has changed. */
    open fun onLogin(phoneNum: String) {
        // An override of onLogin that skips super stops onPhoneNumChanged from running on login.
        onPhoneNumChanged(phoneNum)
    }

    open fun onPhoneNumChanged(phoneNum: String) {
    }

    /** Before the logout is carried out. */
    open fun beforeLogout() {
    }

    /** After the logout. */
    open fun onLogout() {
    }
}
