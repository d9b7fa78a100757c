/*
 * Backend replacement, live room part (stand-in for the vendor's live-room service): the rooms of the stored live
 * classes (LiveClassApi) and who entered them, room keys, the room's base data, online users, complaints, the one-key
 * pause, clicker answers, photos (of image materials, FilesApi) and the engine parameters. State: LiveRoomApi.LiveRoomState in BackendState.
 */
package backend

import com.google.gson.JsonObject
import roomserver.RoomServer
import java.util.concurrent.ConcurrentHashMap

object LiveRoomApi : BackendPart {

    class Member(val userId: Long, val name: String, val userType: Int)

    /** A class's room while it is held: who entered it, complaints, clicker answers, photos (the class: LiveClassApi). */
    class Room(val id: Long) {
        /** Users who took a room key (entered), by id; a presenter is one with userType 1. */
        val members = LinkedHashMap<Long, Member>()
        val complaints = mutableListOf<JsonObject>()
        val clickerAnswers = mutableListOf<JsonObject>()
        val photos = mutableListOf<Long>()
        var activeStopCount = 0
        var cleaned = false
    }

    class LiveRoomState {
        val rooms = ConcurrentHashMap<Long, Room>()
    }

    private const val TEACHER = 1
    private const val STUDENT = 2
    private const val ADMIN = 3

    fun state(state: BackendState): LiveRoomState = state.part(LiveRoomState::class) { LiveRoomState() }

    /** The room of a stored live class (LiveClassApi), null when no class has that room. */
    fun room(state: BackendState, id: Long): Room? =
        LiveClassApi.byRoom(state, id)?.let { state(state).rooms.getOrPut(id) { Room(id) } }

    private fun presenterIds(call: Call, roomId: Long): List<Long> =
        LiveClassApi.byRoom(call.state, roomId)?.presenters?.map { it.userId }.orEmpty()

    /** The room key of the signed-in account; taking it enters the room as [userType]. */
    private fun roomKey(call: Call, userType: Int, wrapped: Boolean): Reply {
        val accountId = call.accountId ?: return Reply.fail("401", "未登录")
        val room = room(call.state, call.params["id"]!!.toLong()) ?: return Reply.fail("404", "教室不存在")
        if (userType == TEACHER && accountId !in presenterIds(call, room.id)) return Reply.fail("403", "不是本教室的主讲")
        synchronized(room) {
            room.members[accountId] = Member(accountId, LiveClassApi.nameOf(call.state, accountId), userType)
            if (userType == TEACHER) room.cleaned = false
        }
        val key = JsonObject().apply {
            addProperty("userType", userType)
            addProperty("signature", "room-${room.id}-user-$accountId")
            addProperty("userId", accountId)
        }
        return if (wrapped) Reply.ok(key) else Reply.bare(key)
    }

    private fun roomOf(call: Call, name: String = "id"): Room? = room(call.state, call.params[name]!!.toLong())

    override fun register(server: BackendServer) {
        server.route("GET", "/metis-live/android/live-room/{id}/live-room-base-data") { call ->
            val room = roomOf(call) ?: return@route Reply.fail("404", "教室不存在")
            val online = synchronized(room) { room.members.values.firstOrNull { it.userType == TEACHER }?.userId }
            Reply.ok(mapOf("roomName" to LiveClassApi.byRoom(call.state, room.id)!!.name, "presenterIds" to presenterIds(call, room.id), "onlinePresenterId" to online))
        }
        server.route("GET", "/metis-live/android/live-classes/live-class-schema/{id}") { call ->
            val liveClass = LiveClassApi.classes(call.state).firstOrNull { it.id == call.params["id"]!!.toLong() }
                ?: return@route Reply.status(404)
            Reply.bare(mapOf("liveRoomId" to liveClass.roomId))
        }
        server.route("GET", "/metis-live/android/room-key/v2/teacher/{id}") { call -> roomKey(call, TEACHER, true) }
        server.route("GET", "/metis-live/android/room-key/v2/student/{id}") { call -> roomKey(call, STUDENT, true) }
        server.route("GET", "/metis-live/android/group-rooms/{id}/student/room-key") { call -> roomKey(call, STUDENT, true) }
        server.route("GET", "/metis-live/android/room-key/admin/{id}") { call -> roomKey(call, ADMIN, false) }
        server.route("POST", "/metis-live/android/live-room/{id}/room-resource-clean") { call ->
            val room = roomOf(call) ?: return@route Reply.fail("404", "教室不存在")
            synchronized(room) { room.cleaned = true }
            Reply.ok(true)
        }
        server.route("GET", "/metis-live/android/live-room/{id}/presenter/online-users") { call ->
            val room = roomOf(call) ?: return@route Reply.fail("404", "教室不存在")
            val online = call.query["type"] != "offline"
            // Online: who is in the room now (the room server's members) besides the presenters; offline: the class's
            // audience and the others who entered before, not in the room now.
            val present = RoomServer.present(room.id.toInt()).mapKeys { it.key.toLong() }.filterKeys { it !in presenterIds(call, room.id) }
            val others = LiveClassApi.byRoom(call.state, room.id)!!.audiences.associate { it.userId to it.role } +
                synchronized(room) { room.members.values.filter { it.userType != TEACHER }.associate { it.userId to it.userType } }
            val list = (if (online) present else others - present.keys).map { (id, type) ->
                mapOf("cameraOnline" to false, "liveUserType" to type, "nickName" to LiveClassApi.nameOf(call.state, id), "userId" to id, "isOnline" to online)
            }
            Reply.ok(mapOf("list" to list, "showList" to true, "totalCnt" to list.size))
        }
        server.route("GET", "/metis-live/android/live-room/{id}/audience/online-users") { call ->
            val room = roomOf(call) ?: return@route Reply.fail("404", "教室不存在")
            val list = synchronized(room) { room.members.values.toList() }.map { mapOf("userId" to it.userId, "nickName" to it.name) }
            Reply.ok(mapOf("showList" to true, "list" to list, "onlineCnt" to list.size))
        }
        server.route("POST", "/metis-live/android/live-room/{id}/room-active-stop-cmd") { call ->
            val room = roomOf(call) ?: return@route Reply.fail("404", "教室不存在")
            synchronized(room) { room.activeStopCount++ }
            Reply.ok(null)
        }
        server.route("GET", "/metis-live-cast/android/complaint/list") { call ->
            val room = room(call.state, call.query["roomId"]!!.toLong()) ?: return@route Reply.fail("404", "教室不存在")
            val unhandled = call.query["status"] == "0"
            val list = synchronized(room) { room.complaints.filter { (it["status"].asInt == 0) == unhandled }.map { it.deepCopy() } }
            Reply.ok(list)
        }
        server.route("POST", "/metis-live-cast/android/complaint/create") { call ->
            val body = call.json().asJsonObject
            val room = room(call.state, body["roomId"].asLong) ?: return@route Reply.fail("404", "教室不存在")
            val accountId = call.accountId ?: return@route Reply.fail("401", "未登录")
            val record = JsonObject().apply {
                addProperty("id", call.state.nextId())
                addProperty("roomId", room.id)
                addProperty("defendantUserId", body["defendantUserId"].asLong)
                addProperty("defendantName", body["defendantName"].asString)
                addProperty("complainantUserId", accountId)
                addProperty("complainantName", LiveClassApi.nameOf(call.state, accountId))
                add("reason", body["type"])
                addProperty("status", 0)
                addProperty("createdTime", System.currentTimeMillis())
            }
            synchronized(room) { room.complaints.add(record) }
            Reply.ok(null)
        }
        server.route("POST", "/metis-live-cast/android/complaint/operate") { call ->
            val body = call.json().asJsonObject
            val room = room(call.state, body["roomId"].asLong) ?: return@route Reply.fail("404", "教室不存在")
            val id = body["complaintId"]?.takeIf { !it.isJsonNull }?.asLong
            synchronized(room) {
                room.complaints.filter { it["id"].asLong == id || (id == null && it["defendantUserId"].asLong == body["defendantUserId"].asLong) }
                    .forEach { it.addProperty("status", body["status"].asInt) }
                // 1: kick out; the user leaves the room.
                if (body["status"].asInt == 1) room.members.remove(body["defendantUserId"].asLong)
            }
            Reply.ok(null)
        }
        server.route("POST", "/metis-live/android/live-class/{id}/clicker/answer-upload") { call ->
            val room = roomOf(call) ?: return@route Reply.fail("404", "教室不存在")
            val answer = call.json().asJsonObject.apply { addProperty("userId", call.accountId) }
            synchronized(room) { room.clickerAnswers.add(answer) }
            Reply.ok(null)
        }
        server.route("POST", "/metis-live/android/live-room/{id}/photograph/photo") { call ->
            val room = roomOf(call) ?: return@route Reply.fail("404", "教室不存在")
            val key = call.json().asJsonObject["pictureKey"].asLong
            // The picture is an image material uploaded first (FilesApi, material/image).
            if (!call.state.part(FilesState::class) { FilesState() }.materials.containsKey(key.toString())) return@route Reply.fail("404", "图片不存在")
            synchronized(room) { room.photos.add(key) }
            Reply.ok(null)
        }
        // The engine's parameters for a room (/config) or for the user alone (/user-config): beauty off, default preview and volume.
        val engineParams: (Call) -> Reply = { call ->
            Reply.bare(JsonObject().apply {
                call.query["roomId"]?.let { addProperty("roomId", it.toInt()) }
                addProperty("engineUserType", call.query["engineUserType"])
                addProperty("beautyParams", "{\"enable\":false}")
                // The device module and the volume manager read these sections (their defaults).
                add("previewParams", JsonObject())
                add("androidModeVolumeParams", JsonObject())
            })
        }
        server.route("GET", "/tutor-live-engine-params/android/engine-params/config", engineParams)
        server.route("GET", "/tutor-live-engine-params/android/engine-params/user-config", engineParams)
    }
}
