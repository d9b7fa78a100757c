/*
 * Implemented in PushManager by PushRegisterCallback, which blocks while it calls the server.
 */
package unnamed

/**
 * Reports a push token and its channel to the server; true when the registration is done, so
 * PushTargetManager stops polling.
 */
interface RegisterCallback {
    fun onRegister(token: String, channel: Int): Boolean
}
