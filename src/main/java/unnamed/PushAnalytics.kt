/*
 * Reports push notification events by parsing the push payload as JSON and building a string
 * parameter map. The map combines payload fields, channel and device data with optional client
 * info, where the user and device IDs are RSA-encrypted, and is then posted asynchronously.
 * reportArrive and reportClick differ only in the URL path they pass to reportEvent.
 */
package unnamed

import unnamed.Pairs.pairOf
import android.content.Context
import android.os.Build
import org.json.JSONException
import org.json.JSONObject

object PushAnalytics {
    fun reportEvent(context: Context, url: String, payload: String?, naId: Int) {
        // No report is sent for an empty payload.
        if (StringUtils3.isEmpty(payload)) {
            return
        }
        val extraInfo: JSONObject
        // A payload that is not valid JSON is dropped silently, with no report.
        extraInfo = try {
            JSONObject(payload)
        } catch (e: JSONException) {
            return
        }
        val channel = PushTargetManager.pushType
        val pushExtension = extraInfo.optString("pushExtension")
        // A missing pushTaskId is sent as "-1".
        val pushTaskId = extraInfo.optInt("pushTaskId", -1)
        val params = mutableMapOf<String?, String?>(
            pairOf("naId", java.lang.String.valueOf(naId)),
            pairOf("channel", java.lang.String.valueOf(channel)),
            pairOf("pushExtension", pushExtension),
            pairOf("pushTaskId", java.lang.String.valueOf(pushTaskId)),
            pairOf("device", "android"),
            pairOf("platform", "android" + Build.VERSION.SDK_INT)
        )
        // Without client info, only the six base parameters are posted.
        val logInfo: ClientInfo? = PushTargetManager.getLogInfo(context)
        if (logInfo != null) {
            // If encryption fails, the error is logged and any ID already encrypted stays in the
            // map; the other fields are still added and the report is still sent.
            try {
                if (logInfo.userId != null) {
                    params["userId"] = RsaEncryptor.encrypt(logInfo.userId!!)
                }
                if (logInfo.deviceId != null) {
                    params["deviceId"] = RsaEncryptor.encrypt(logInfo.deviceId!!)
                }
            } catch (e: Exception) {
                SwitchableLog.error("PushLog", "encrypt userId deviceId error", e)
            }
            // Each null field is simply omitted from the parameters.
            if (logInfo.productId != null) {
                params["_productId"] = logInfo.productId.toString()
            }
            if (logInfo.version != null) {
                params["version"] = logInfo.version
            }
            if (logInfo.appId != null) {
                params["appId"] = logInfo.appId.toString()
            }
            if (logInfo.projectId != null) {
                params["projectId"] = logInfo.projectId.toString()
            }
            if (logInfo.vendor != null) {
                params["vendor"] = logInfo.vendor
            }
        }
        HttpPostUtil.postAsync(url, params)
    }

    fun reportArrive(context: Context, hostWithScheme: String, info: PushInfo, naId: Int) {
        // Appends a fixed path to the caller-supplied scheme and host; the click report uses a
        // parallel path.
        val url = hostWithScheme + "/example-notify-push/android/push/analysis/arrive"
        reportEvent(context, url, info.getPayload(), naId)
    }

    fun reportClick(context: Context, hostWithScheme: String, info: PushInfo, naId: Int) {
        val url = hostWithScheme + "/example-notify-push/android/push/analysis/click"
        reportEvent(context, url, info.getPayload(), naId)
    }
}
