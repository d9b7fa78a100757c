/*
 * Builds widget events and mic commands and sends each one through VideoController.sendUserData.
 * Every method returns without sending when the controller is null. Widget events take a key from
 * WidgetKeyChecker, either the student or the common key, and a numeric type chosen per method.
 * Some also carry a JsonObject payload holding a studentId.
 */
package unnamed

import com.google.gson.JsonObject
import com.vallenix.zebra.live.engine.conan.CloseMicQueue
import com.vallenix.zebra.live.engine.conan.QuickApproveMic
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent

object WidgetEventSender {

    fun sendStudentEvent(videoController: VideoController?, studentId: Int, open: Boolean) {
        if (videoController == null) {
            return
        }
        val builder: WidgetEvent.Builder = WidgetEvent.Builder()
        builder.key = WidgetKeyChecker.studentKey()
        // Opening uses type 3 and closing uses type 4, both under the student key.
        builder.type = if (open) 3 else 4
        val eventPayload: JsonObject = JsonObject()
        // The Int id is widened to Long, matching the studentId payload of sendStudentIdEvent.
        eventPayload.addProperty("studentId",  studentId.toLong())
        builder.payload = eventPayload
        videoController.sendUserData(builder.build())
    }

    fun sendToggleEvent(videoController: VideoController?, openStudent: Boolean) {
        if (videoController == null) {
            return
        }
        val builder: WidgetEvent.Builder = WidgetEvent.Builder()
        builder.key = WidgetKeyChecker.studentKey()
        // Toggle events carry no payload: type 1 when openStudent is true, otherwise 2.
        builder.type = if (openStudent) 1 else 2
        videoController.sendUserData(builder.build())
    }

    fun sendLeaveEvent(videoController: VideoController?) {
        if (videoController == null) {
            return
        }
        val builder: WidgetEvent.Builder = WidgetEvent.Builder()
        builder.key = WidgetKeyChecker.commonKey()
        builder.type = 105
        videoController.sendUserData(builder.build())
    }

    fun sendStudentIdEvent(videoController: VideoController?, studentId: Long) {
        if (videoController == null) {
            return
        }
        val builder: WidgetEvent.Builder = WidgetEvent.Builder()
        builder.key = WidgetKeyChecker.commonKey()
        builder.type = 100
        val eventPayload: JsonObject = JsonObject()
        eventPayload.addProperty("studentId", studentId)
        builder.payload = eventPayload
        videoController.sendUserData(builder.build())
    }

    fun sendQuickApproveMic(videoController: VideoController?, targetUserId: Int) {
        if (videoController == null) {
            return
        }
        // A CloseMicQueue is sent first, then the QuickApproveMic, each in its own sendUserData
        // call.
        videoController.sendUserData(CloseMicQueue())
        if (videoController == null) {
            return
        }
        val tmp = QuickApproveMic()
        // The sender entry is filled from the current user's id and nickname.
        tmp.userEntry = UserEntry(
            AppContextHolder.getUser().id,
            AppContextHolder.getUser().nickname
        )
        tmp.targetUserId = targetUserId
        tmp.micType = 2
        videoController.sendUserData(tmp)
    }
}
