/*
 * Backend replacement (see BackendServer), push: the device registrations (register / logout) and the push
 * analytics the app reports (arrive / click) are recorded; nothing is ever sent to a device.
 */
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PushState {
    /** encryptedUserId -> the registration's token, channel and device (removed on logout). */
    val registrations = ConcurrentHashMap<String, Map<String, String>>()
    /** Each analytics report: "arrive" or "click" with the fields sent. */
    val events = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
}

object PushApi : BackendPart {
    private fun push(call: Call) = call.state.part(PushState::class) { PushState() }

    override fun register(server: BackendServer) {
        server.route("POST", "/app-notify-push/android/push/register") { call ->
            val user = call.form()["encryptedUserId"] ?: return@route Reply.fail("400", "encryptedUserId missing")
            val token = call.query["token"]?.takeIf { it.isNotEmpty() } ?: return@route Reply.fail("400", "token missing")
            push(call).registrations[user] = call.query + ("token" to token)
            Reply.ok(null)
        }
        server.route("POST", "/app-notify-push/android/push/logout") { call ->
            val user = call.form()["encryptedUserId"] ?: return@route Reply.fail("400", "encryptedUserId missing")
            push(call).registrations.remove(user)
            Reply.ok(null)
        }
        for (event in listOf("arrive", "click")) {
            server.route("POST", "/{service}/android/push/analysis/$event") { call ->
                push(call).events += event to call.form()
                Reply.ok(null)
            }
        }
    }
}
