/*
 * Holds at most one current login view and builds login flows. A LoginBuilder collects success and
 * close callbacks, a router factory and an argument Bundle. start calls the success callback at
 * once when account info exists. Otherwise it asks the factory for a new login view, stores it as
 * the current one and attaches it to the activity. detachLoginView clears the stored view only
 * when the caller equals it, so an older view cannot clear a newer one.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

object LoginViewManager {
    /**
     * Shared by every builder; each start without account info overwrites it.
     */
    private var currentLoginView: PluginHost? = null

    fun detachLoginView(loginView: BaseLoginHandler) {
        if (currentLoginView == loginView)
            currentLoginView = null
    }

    fun getCurrentLoginState(): ActivityLifecycleListener? {
        return currentLoginView?.config
    }

    fun createLoginBuilder(): LoginBuilder = LoginBuilder()

    class LoginBuilder {
        // Defaults stand in when a setter is never called; the login type comes from LoginConfig.
        private var loginSuccessRouter: ActivityReadyCallback = ActivityCallbacks()
        private var loginCloseRouter: ActivityCallback = EmptyActivityCallback()
        private val args: Bundle = Bundle()
        private var loginType: LoginRouterFactory = defaultLoginType()

        fun setLoginCloseRouter(loginCloseRouter: ActivityCallback): LoginBuilder {
            this.loginCloseRouter = loginCloseRouter
            return this
        }

        fun setLoginSuccessRouter(loginSuccessRouter: ActivityReadyCallback): LoginBuilder {
            this.loginSuccessRouter = loginSuccessRouter
            return this
        }

        fun setLoginType(loginType: LoginRouterFactory): LoginBuilder {
            this.loginType = loginType
            return this
        }

        fun setArgs(args: Bundle): LoginBuilder {
            // Replaces rather than merges, so entries added earlier by putSerializableArg or
            // putAllArgs are dropped.
            this.args.clear()
            this.args.putAll(args)
            return this
        }

        fun putSerializableArg(key: String, value: Map<String, String>): LoginBuilder {
            // Any other Map implementation is copied into a HashMap so the stored value is
            // Serializable.
            if (value is HashMap) {
                args.putSerializable(key, value)
            } else {
                args.putSerializable(key, HashMap(value))
            }
            return this
        }

        fun putAllArgs(args: Bundle?): LoginBuilder {
            if (args != null)
                this.args.putAll(args)
            return this
        }

        fun start(activity: Activity) {
            if (AccountManager.hasAccountInfo()) {
                loginSuccessRouter.onActivityReady(activity)
            } else {
                // Uses the builder's fields as they are now, so setters must be called before
                // start.
                currentLoginView = loginType.createRouter(loginSuccessRouter, loginCloseRouter, args)
                currentLoginView?.attach(activity)
            }
        }

        private fun defaultLoginType(): LoginRouterFactory {
            return LoginConfig.takeRouter()
        }

        companion object LoginBuilderFactory {
            fun fromBaseLoginView(baseLoginView: BaseLoginHandler): LoginBuilder {
                return LoginBuilder()
                    .setLoginSuccessRouter(baseLoginView.loginSuccessRouter)
                    .setLoginCloseRouter(baseLoginView.loginCloseRouter)
                    .setArgs(baseLoginView.args)
            }
        }
    }
}
