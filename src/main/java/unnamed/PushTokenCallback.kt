/*
 * One method, taking a non-null token and an integer channel.
 */
package unnamed

/**
 * Receives the push registration token and the number of the push channel that issued it.
 */
interface PushTokenCallback {
    fun accept(token: String, channel:Int)
}
