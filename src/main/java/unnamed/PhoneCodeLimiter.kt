/*
 * Gates sending a phone code. A send needs a valid number, no lock and an ended cooldown. trySend
 * sets the lock until clearLock is called, and startCooldown opens a 60-second window on the
 * injected clock.
 */
package unnamed

class PhoneCodeLimiter(private val now: () -> Long) {

    private var expireAt = 0L
    private var locked = false

    fun trySend(phone: String): Boolean {
        return if (canSend(phone)) {
            locked = true
            true
        } else {
            false
        }
    }

    fun canSend(phone: String): Boolean {
        return PasswordValidator.isPhoneNumber(phone)
                && !locked
                && remainingSeconds() == 0
    }

    fun clearLock() {
        locked = false
    }

    fun remainingSeconds(): Int {
        // Adding 999 rounds partial seconds up. For example, 1500 ms left gives (1500 + 999) /
        // 1000 = 2.
        return (MathUtils.max(expireAt - now() + 999, 0) / 1000).toInt()
    }

    val isLocked: Boolean
        get() = locked

    fun startCooldown() {
        expireAt = now() + 60 * 1000
    }
}
