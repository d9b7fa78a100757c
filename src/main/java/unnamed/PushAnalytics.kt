package unnamed

import unnamed.Pairs.pairOf
import android.content.Context
import android.os.Build
import org.json.JSONException
import org.json.JSONObject

object PushAnalytics {
    /**
     * Reports a push event; an empty or non-JSON payload makes this return without sending
     * anything.
     */
    fun reportEvent(context: Context, url: String, payload: String?, naId: Int) {
        if (isEmpty(payload)) {
            return
        }
        val extraInfo: JSONObject
        extraInfo = try {
            JSONObject(payload)
        } catch (e: JSONException) {
            return
        }
        val channel = PushTargetManager.getPushType()
        val pushExtension = extraInfo.optString("pushExtension")
        // A missing pushTaskId is sent as "-1".
        val pushTaskId = extraInfo.optInt("pushTaskId", -1)
        val params = MapUtils.of(
            pairOf("naId", java.lang.String.valueOf(naId)),
            pairOf("channel", java.lang.String.valueOf(channel)),
            pairOf("pushExtension", pushExtension),
            pairOf("pushTaskId", java.lang.String.valueOf(pushTaskId)),
            pairOf("device", "android"),
            pairOf("platform", "android" + Build.VERSION.SDK_INT)
        )
        val logInfo: LogInfo? = PushTargetManager.getLogInfo(context)
        if (logInfo != null) {
            // If encryption fails, only the failing and later id fields are left out, and the
            // report is still sent.
            try {
                if (logInfo.getUserId() != null) {
                    // User and device ids are sent encrypted; the remaining fields are sent as
                    // plain strings.
                    params["userId"] = encrypt(logInfo.getUserId())
                }
                if (logInfo.getDeviceId() != null) {
                    params["deviceId"] = encrypt(logInfo.getDeviceId())
                }
            } catch (e: Exception) {
                error("PushLog", "encrypt userId deviceId error", e)
            }
            if (logInfo.getProductId() != null) {
                params["_productId"] = logInfo.getProductId().toString()
            }
            if (logInfo.getVersion() != null) {
                params["version"] = logInfo.getVersion()
            }
            if (logInfo.getAppId() != null) {
                params["appId"] = logInfo.getAppId().toString()
            }
            if (logInfo.getProjectId() != null) {
                params["projectId"] = logInfo.getProjectId().toString()
            }
            if (logInfo.getVendor() != null) {
                params["vendor"] = logInfo.getVendor()
            }
        }
        // Fire-and-forget; nothing waits for or checks the post result.
        HttpPostUtil.postAsync(url, params)
    }

    fun reportArrive(context: Context, hostWithScheme: String, info: PushInfo, naId: Int) {
        // hostWithScheme should not end in a slash, since the path adds its own leading slash.
        val url = hostWithScheme + "/example-notify-push/android/push/analysis/arrive"
        reportEvent(context, url, info.getPayload(), naId)
    }

    fun reportClick(context: Context, hostWithScheme: String, info: PushInfo, naId: Int) {
        val url = hostWithScheme + "/example-notify-push/android/push/analysis/click"
        reportEvent(context, url, info.getPayload(), naId)
    }
}
