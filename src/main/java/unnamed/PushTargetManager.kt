/*
 * Chooses one push target and keeps polling until its token is registered. Targets are queued with
 * addTarget; register picks the first available one and drops the rest, and the chosen target's
 * token and channel arrive by callback. scheduleRegistration then polls every 60 seconds: it
 * re-inits the target until both values exist, then calls the server callback until that succeeds.
 */
package unnamed

import android.content.Context
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object PushTargetManager {
    /**
     * Stays null when no queued target was available, so every later pushTarget call is then
     * skipped.
     */
    private var pushTarget: PushTarget? = null

    /* 注册轮询 */
    private var registerTask: ScheduledFuture<*>? = null
    private var token: String? = null
    private var channel: Int? = null
    /**
     * Cleared by register, so targets must be added again before the next register call.
     */
    private val targets: MutableList<PushTarget> = arrayListOf()
    private val scheduler: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(2)
    private var logInfo: ClientInfo? = null

    @JvmStatic
    fun getLogInfo(context: Context): ClientInfo? = logInfo ?: PushLogStore.getPushLogInfo(context)

    @JvmStatic
    fun register(
        context: Context,
        handler: PushHandler,
        isPgcInit: Boolean,
        hostWithScheme: String,
        functionId: Int
    ) {
        SwitchableLog.setEnabled(isPgcInit)
        pushTarget = null
        // The first available target wins; every other target, including available ones after it,
        // has its dialog turned off and its listener cleared.
        targets.forEach {
            if (pushTarget == null && it.isAvailable(context)) {
                pushTarget = it
            } else {
                it.showDialog(context, false)
                it.setListener(null)
            }
        }
        targets.clear()

        pushTarget?.setListener(PushListener(handler, hostWithScheme, functionId))
        pushTarget?.showDialog(context, true)
        // The token and channel are only stored here; the polling task picks them up on its next
        // run.
        pushTarget?.setConfig(object : PushTokenCallback {
            override fun accept(token: String, channel: Int) {
                this@PushTargetManager.token = token
                this@PushTargetManager.channel = channel
            }
        })
        pushTarget?.preload(context)
        pushTarget?.init(context)
    }

    @JvmStatic
    fun addTarget(target: PushTarget) {
        targets.add(target)
    }

    @JvmStatic
    fun scheduleRegistration(context: Context, request: RegisterCallback) {
        // Cancelling the old task first means at most one polling task from here runs at a time.
        registerTask?.cancel(false)
        registerTask = scheduler.scheduleAtFixedRate({
            // Catching inside the task matters because a scheduled task that throws is not run
            // again.
            runCatching {
                SwitchableLog.debug("PushTargetManager", "token: $token")
                SwitchableLog.debug("PushTargetManager", "channel: $channel")
                if (token == null || channel == null) {
                    pushTarget?.init(context)
                } else if (request.onRegister(token!!, channel!!)) {
                    registerTask?.cancel(false)
                }
            }.onFailure {
                SwitchableLog.error("PushTargetManager", "registerSDK error: ", it)
            }
        }, 0, 60, TimeUnit.SECONDS)
    }

    @JvmStatic
    fun setLogInfo(logInfo: ClientInfo, context: Context) {
        this.logInfo = logInfo
        PushLogStore.savePushLogInfo(context, logInfo)
    }

    @JvmStatic
    val pushType: Int
        get() = pushTarget?.getVersion() ?: -1
}
