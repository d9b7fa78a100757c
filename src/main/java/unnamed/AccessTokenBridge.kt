/*
 * Returns the signed-in account's tokens to a web page when triggered. The work runs on the
 * hosting activity's lifecycle scope. It can refresh the tenant on the IO dispatcher first, then
 * reads the auth token. Exactly one of error and result is filled before TriggerSender.send
 * reports back.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AccessTokenBridge : TriggerEvent<AccessTokenBridge.Arguments>() {

    fun trigger(webApp: WebApp) {
        // Without a trigger there is nothing to pass to send, so nothing is launched.
        trigger ?: return
        val error = Ref.ObjectRef<BridgeError>()
        val result = Ref.ObjectRef<JSONObject>()
        (webApp.activity as FragmentActivity).lifecycleScope.launch {
            // Null arguments count as not forced, so the refresh is skipped.
            if (arguments?.force == true) {
                withContext(Dispatchers.IO) {
                    LoginConfig.refreshTenant()
                }
            }
            val accessToken = AccountManager.getAuthToken()?.accessToken
            if (accessToken == null) {
                // A missing token is reported as error code -1 with a null result.
                error.element = BridgeError(-1, "token is not valid")
            } else {
                val json = JSONObject()
                json.put("accessToken", accessToken)
                json.put("refreshToken", AccountManager.getAuthToken()?.refreshToken)
                result.element = json
            }
            TriggerSender.send(webApp, trigger, error.element, result.element)
        }
    }

    data class Arguments(val force: Boolean) : CheckableItem()

}
