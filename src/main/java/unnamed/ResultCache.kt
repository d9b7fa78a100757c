/*
 * A single shared instance, reached through get(), holds one volatile value, so a set on one
 * thread is seen on the others.
 */
package unnamed

/**
 * Process-wide slot for the result a login page leaves behind; AuthLoginActivity empties it on
 * every exit.
 */
class ResultCache private constructor() {
    @Volatile
    private var value: Any? = null

    fun set(value: Any?) {
        this.value = value
    }

    companion object {
        private val instance = ResultCache()

        @JvmStatic
        fun get(): ResultCache = instance
    }
}
