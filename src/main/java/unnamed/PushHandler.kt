/*
 * Handles push callbacks: on arrival it logs a receive event, and on a click it logs an open
 * event, then builds display data from the JSON and starts its intent. Both paths track only when
 * id and pushTaskId are non-null, add pushExtension through getPushExtension, and share one
 * logger. createDisplayData delegates to parsePayload, which gathers the urls array. JSON failures
 * are reported to CrashReportHub and logged, not rethrown.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.vallenix.zebra.live.conan.large.ConanBaseLargeActivity
import com.vallenix.engine.common.util.StringUtils
import com.bramenia.android.metis.webapi.impl.activity.ViewProxyHelper
import com.bramenia.android.metis.ca.push.IDisplayPushData
import com.bramenia.android.metis.ca.push.PushPayLoadData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PushHandler : PushCallback {
    val logTag = "PushHandler"
    val scope = FrogLoggerProvider.createLogger(null)

    val pushChannel: String
        get() = "push"

    override fun onCustomMessage(context: Context, info: PushInfo) {
        AppLog.info(logTag, "onMessageReceived  content: " + info.content)
    }

    override fun onNotificationClicked(context: Context, info: PushInfo) {
        AppLog.info(logTag, "onNotificationClick: " + info.content)
        try {
            // Read before parsing so the open event records whether ConanBaseLargeActivity is in
            // the foreground.
            val cls = ActivityUtils.isForeground(ConanBaseLargeActivity::class.java)
            if (StringUtils.isNotEmpty(info.content)) {
                val obj = JSONObject(info.content)
                // If either key is missing or null, tracking is skipped but the activity is still
                // started.
                if (!obj.isNull("id") && !obj.isNull("pushTaskId")) {
                    scope
                        .putParam("pushId", obj.optInt("id"))
                        .putParam("pushTaskId", obj.getInt("pushTaskId"))
                        .putParam("pushChannel", PushTargetManager.pushType)
                        .putParam("pushExtension", getPushExtension(obj))
                        .putParam("isInClassRoom", cls)
                        .withTags(pushChannel, "open")
                }
                // parsePayload returns null on a JSONException, which leaves the intent null so
                // nothing is started.
                val data: IDisplayPushData? = createDisplayData(context, obj, info.title!!, info.digest!!)
                val intent = data?.getIntent()
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ViewProxyHelper.startActivitySafely(AppContextHolder.getContext(), intent)
                }
            }
        } catch (e: JSONException) {
            // Only JSONException is caught; the raw content is wrapped in so the report shows
            // which payload failed.
            CrashReportHub.reportThrowable(Exception("PushHandler ClickJsonError, content: " + info.content, e))
            AppLog.error(logTag, e)
        }
    }

    override fun onNotificationArrived(context: Context, info: PushInfo) {
        if (StringUtils.isNotEmpty(info.content)) {
            try {
                val obj = JSONObject(info.content)
                // Unlike the click path, id is read with getInt, so a non-numeric id throws and
                // goes to the catch below.
                if (!obj.isNull("id") && !obj.isNull("pushTaskId")) {
                    scope
                        .putParam("pushId", obj.getInt("id"))
                        .putParam("pushTaskId", obj.getInt("pushTaskId"))
                        .putParam("pushChannel", PushTargetManager.pushType)
                        .putParam("receiveTime", SyncTimeHelper.currentTime())
                        .putParam("permission", NotificationChannelHelper.areChannelsEnabled(context))
                        .putParam("pushExtension", getPushExtension(obj)) //推送扩展数据
                        .withAnyValues(pushChannel, "receivePush")
                }
            } catch (e: Exception) {
                // Any exception is caught here, so a failed parse still reaches the arrival log
                // line.
                CrashReportHub.reportThrowable(Exception("PushHandler ArrivedJsonError, content: " + info.content, e))
                AppLog.error(logTag, e)
            }
        }
        AppLog.info(logTag, "onNotificationMessageArrived" + " time:" + System.currentTimeMillis() + " title:" + info.title + " desc:" + info.digest + " content:" + info.content)
    }

    fun createDisplayData(context: Context, obj: JSONObject, title: String, digest: String): IDisplayPushData? {
        return parsePayload(context, obj, title, digest)
    }

    /**
     * Returns an empty string when the key is absent, since getString throws JSONException there.
     */
    fun getPushExtension(res: JSONObject): String {
        return try {
            res.getString("pushExtension")
        } catch (e: JSONException) {
            ""
        }
    }

    fun parsePayload(context: Context, obj: JSONObject, title: String, digest: String): PushPayLoadData? {
        try {
            val pushId = obj.optInt("id")
            val pushTaskId = obj.optInt("pushTaskId")
            val urls: MutableList<String> = ArrayList()
            // get throws JSONException when urls is absent, so the method returns null instead of
            // a payload.
            val urlObj = obj.get("urls")
            // A urls value that is present but not an array is ignored, leaving the list empty.
            val urlItems = if (urlObj is JSONArray) urlObj else null
            if (urlItems != null && urlItems.length() > 0) {
                val count = urlItems.length()
                for (i in 0 until count) {
                    // Each element is cast to String; for example ["a","b"] gives urls a then b.
                    val url = urlItems[i] as String
                    urls.add(url)
                }
            }
            return PushPayLoadData(context, pushId, urls, pushTaskId, title, digest)
        } catch (e: JSONException) {
            AppLog.error(logTag, e)
        }
        return null
    }
}
