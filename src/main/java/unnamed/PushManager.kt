/*
 * Sets up push delivery and keeps the server's record of this device in step with login. init
 * stores the application context, adds the forwarding target, applies its config and registers
 * PushHandler with PushTargetManager, then starts PushRegistrar. registerPush sends the current
 * user's client info and schedules token registration, whose answer comes back through
 * PushRegisterCallback. uploadToken reports the hashed account id from a background coroutine. All
 * entry points share the pushEnabled gate and the applicationContext that init sets.
 */
package unnamed

import android.content.Context
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.ca.push.PushApis
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object PushManager {
    /**
     * Push is enabled only when the configured environment is positive; every public entry point
     * returns early otherwise, so no target is registered and no token or device id is uploaded.
     */
    private val pushEnabled: Boolean = AppConfig.environment > 0
    /**
     * The application context rather than the one passed in, so no activity is held for the
     * object's whole lifetime; registerPush uses it for log info and scheduling.
     */
    lateinit var applicationContext: Context

    init {
        // Registered once, when the object is first touched; logout reports the device id again
        // and login reruns push registration.
        LoginMigrateManager.register(object : LoginMigrateAdapter() {
            override fun onLogout() {
                uploadToken()
            }

            override fun onLogin(phoneNum: String) {
                registerPush()
            }
        })
    }

    fun init(context: Context) {
        // Stored before the pushEnabled check so registerPush can use applicationContext later;
        // calling registerPush before init throws because the lateinit is unset.
        applicationContext = context.applicationContext
        if (!pushEnabled) {
            return
        }
        // Any failure while setting up push targets is logged and swallowed, so app startup
        // continues without push.
        try {
            // Added before the config and registration below, so the forwarding target exists when
            // they run.
            PushTargetManager.addTarget(ForwardingTarget(PushInitializer()))

            PushInitializer.applyConfig(AppConfig.isEnabled)
            PushTargetManager.register(
                context, PushHandler(),
                AppConfig.isEnabled,
                HostConfig.opushBaseUrl,
                AppConfig.environment
            )
            // Reached only when every step above succeeded; an exception earlier skips the
            // registrar start.
            PushRegistrar.instance.startRegister(context)
        } catch (e: Throwable) {
            AppLog.logError(this, e)
        }
    }

    fun uploadToken() {
        if (!pushEnabled ) {
            return
        }
        // Computed on the calling thread, before the coroutine starts, so it hashes the account id
        // current at this moment.
        val deviceId = getHashedDeviceId()
        // SupervisorJob with a non-rethrowing handler keeps a failed upload from cancelling or
        // crashing anything else.
        GlobalScope.launch(SupervisorJob() + NetworkExceptionHandler(false)) {
            // The push type is read when the coroutine runs, unlike deviceId, which was fixed
            // before launch.
            PushApis.logout(PushTargetManager.pushType, deviceId)
        }
    }

    fun registerPush() {
        if (!pushEnabled) {
            return
        }
        AppLog.logInfo(this, "register push")
        // Read at call time, so a login that reruns registerPush sends the new user's id.
        val uid: Long = AccountManager.getCurrentAccountId()
        // A non-positive account id means no logged-in user, so the log info carries a null user
        // id.
        val userId: String? = if (uid > 0) uid.toString() else null
        PushTargetManager.setLogInfo(
            ClientInfo(userId, null,
            AppConfig.versionCode, AppConfig.environment,
            21, AppConfig.deviceId, AppConfig.channel
        ), applicationContext)
        // A new PushRegisterCallback on each call; its boolean answer tells PushTargetManager
        // whether registration is done.
        PushTargetManager.scheduleRegistration(applicationContext, PushRegisterCallback())
    }

    fun getHashedDeviceId(): String {
        // Encrypts the decimal string of the current account id, e.g. id 42 is passed as "42";
        // both PushApis.register and PushApis.logout receive this value.
        return RsaEncryptor.encrypt(AccountManager.getCurrentAccountId().toString())
    }


    /**
     * Internal, so it is visible only inside its module; registerPush makes one per call.
     */
    internal class PushRegisterCallback : RegisterCallback {
        override fun onRegister(token: String, channel: Int): Boolean {
            // Returning true here counts the registration as handled without calling the server.
            if (AppConfig.isEnabled && HostConfig.mode == HostConfig.Environment2.ONLINE) {
                AppLog.logInfo(this, "测试包不可以在线上环境注册 token")
                return true
            }

            // Blocks the callback thread until the server call ends; false reports a failed
            // registration.
            return runBlocking {
                try {
                    // Any exception from the call, a network failure included, lands in the catch
                    // and yields false, so PushTargetManager keeps polling.
                    PushApis.register(token, channel, getHashedDeviceId())
                    AppLog.logInfo(
                        this,
                        "register push success!!! token: $token channel: $channel"
                    )
                    return@runBlocking true
                } catch (e: Throwable) {
                    AppLog.logFailure(this, e)
                    return@runBlocking false
                }
            }
        }
    }
}
