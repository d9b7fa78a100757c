/*
 * Sealed set of singleton factories, each building a PluginHost from a success callback, a close
 * callback and a Bundle of arguments. The index factories write an "index" value into the caller's
 * Bundle and then build an ActivityLoginRouter for LoginActivity. DirectRouterFactory passes the
 * Bundle unchanged to a QuickLoginRouter. Because the class is sealed, a when over its factories
 * can be exhaustive.
 */
package unnamed

import android.os.Bundle
import com.bramenia.android.metis.login.activity.LoginActivity

sealed class LoginRouterFactory {
    /**
     * The declared result may be null, but every override shown here returns a router.
     */
    abstract fun createRouter(
        loginSuccessRouter: ActivityReadyCallback,
        loginCloseRouter: ActivityCallback,
        args: Bundle
    ): PluginHost?

    object LoginIndex0Factory: LoginRouterFactory() {

        override fun createRouter(
            loginSuccessRouter: ActivityReadyCallback,
            loginCloseRouter: ActivityCallback,
            args: Bundle
        ): PluginHost {
            // This writes into the Bundle the caller passed in, so if that Bundle is later given
            // to another factory, its "index" value is overwritten.
            args.putInt("index",0)
            return ActivityLoginRouter(
                LoginActivity::class.java,
                loginSuccessRouter,
                loginCloseRouter,
                args
            )
        }
    }

    object LoginIndex1Factory: LoginRouterFactory() {

        override fun createRouter(
            loginSuccessRouter: ActivityReadyCallback,
            loginCloseRouter: ActivityCallback,
            args: Bundle
        ): PluginHost {
            args.putInt("index",1)
            return ActivityLoginRouter(
                LoginActivity::class.java,
                loginSuccessRouter,
                loginCloseRouter,
                args
            )
        }
    }

    object LoginIndex2Factory: LoginRouterFactory() {

        override fun createRouter(
            loginSuccessRouter: ActivityReadyCallback,
            loginCloseRouter: ActivityCallback,
            args: Bundle
        ): PluginHost {
            args.putInt("index",2)
            return ActivityLoginRouter(
                LoginActivity::class.java,
                loginSuccessRouter,
                loginCloseRouter,
                args
            )
        }
    }


    /**
     * The shown index values are 0, 1, 2 and 4; no factory writes 3.
     */
    object LoginIndex4Factory: LoginRouterFactory() {

        override fun createRouter(
            loginSuccessRouter: ActivityReadyCallback,
            loginCloseRouter: ActivityCallback,
            args: Bundle
        ): PluginHost {
            args.putInt("index",4)
            return ActivityLoginRouter(
                LoginActivity::class.java,
                loginSuccessRouter,
                loginCloseRouter,
                args
            )
        }
    }

    object DirectRouterFactory: LoginRouterFactory() {
        override fun createRouter(
            loginSuccessRouter: ActivityReadyCallback,
            loginCloseRouter: ActivityCallback,
            args: Bundle
        ): PluginHost {
            // Only this factory leaves "index" unset in args.
            return QuickLoginRouter(
                loginSuccessRouter, loginCloseRouter, args
            )
        }

    }
}
