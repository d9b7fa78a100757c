/*
 * Backend replacement, live classes (part of BackendServer): the teacher's live classes created, listed on the home
 * page (notFinished: today / recent; finished: by cursor), edited, shown (fly-live-detail), cancelled, joined by share
 * code, and the next 30 days; plus the home page's banner. State: LiveClassApi.Store in BackendState.
 *
 * Other parts read the stored classes with `LiveClassApi.classes(state)` (a LiveClass each: id, roomId, name,
 * startTime/endTime (epoch ms), presenters and audiences (Person: userId, name, tenantId, role 1 presenter /
 * 2 student / 3 teacher), shareCode, creatorId, cancelled, finished (a room may set it when the class ends; a room whose
 * presenter ended the class on the room server (its stage after class) counts as finished too),
 * status(now) = LiveStatus number 0 not started / 2 ongoing / 3 finished) and `LiveClassApi.byRoom(state, roomId)`.
 * Names of people come from the seed (teacher, classes' students) and this part's own seed key "liveTeachers".
 */
package backend

import com.google.gson.JsonObject
import roomserver.RoomServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

object LiveClassApi : BackendPart {

    class Person(val userId: Long, val name: String, val tenantId: Long, val role: Int)

    class LiveClass(
        val id: Long, val roomId: Long, var name: String, var startTime: Long, var endTime: Long,
        var presenters: List<Person>, var audiences: List<Person>, var gradeIds: List<Long>, var subjectIds: List<Long>,
        val shareCode: String, var shareCodeStatus: Int, val creatorId: Long, val creatorTenantId: Long,
    ) {
        @Volatile var cancelled = false
        @Volatile var finished = false

        fun status(now: Long = System.currentTimeMillis()): Int = when {
            cancelled || finished || RoomServer.activeStage(roomId.toInt()) == 2 || now >= endTime -> 3
            now >= startTime -> 2
            else -> 0
        }
    }

    class Store {
        val classes = CopyOnWriteArrayList<LiveClass>()
    }

    fun classes(state: BackendState): List<LiveClass> = state.part(Store::class) { Store() }.classes

    fun byRoom(state: BackendState, roomId: Long): LiveClass? = classes(state).firstOrNull { it.roomId == roomId }

    /** The name of a seeded person (the teacher, another teacher of "liveTeachers", a class's student). */
    fun nameOf(state: BackendState, userId: Long): String {
        val seed = state.seed
        seed.getAsJsonObject("teacher")?.takeIf { it["accountId"].asLong == userId }?.let { return it["nickname"].asString }
        seed.getAsJsonArray("liveTeachers")?.map { it.asJsonObject }?.firstOrNull { it["accountId"].asLong == userId }
            ?.let { return it["nickname"].asString }
        seed.getAsJsonArray("classes")?.flatMap { it.asJsonObject.getAsJsonArray("students") }?.map { it.asJsonObject }
            ?.firstOrNull { it["id"].asLong == userId }?.let { return it["name"].asString }
        return "用户$userId"
    }

    private fun zone() = TimeZone.getDefault()

    private fun format(pattern: String, time: Long) = SimpleDateFormat(pattern).apply { timeZone = zone() }.format(Date(time))

    /** Stores a class from the app's CreateLiveClassRequest (as JSON); the caller is its creator. */
    fun create(state: BackendState, body: JsonObject, creatorId: Long, creatorTenantId: Long): LiveClass {
        val id = state.nextId()
        return LiveClass(id, state.nextId(), "", 0, 0, emptyList(), emptyList(), emptyList(), emptyList(),
            (100000 + id % 900000).toString(), 1, creatorId, creatorTenantId).also {
            update(state, it, body)
            state.part(Store::class) { Store() }.classes.add(it)
        }
    }

    private fun update(state: BackendState, c: LiveClass, body: JsonObject) {
        fun longs(key: String) = body.getAsJsonArray(key)?.map { it.asLong } ?: emptyList()
        c.name = body["name"].asString
        c.startTime = body["startTime"].asLong
        c.endTime = body["endTime"].asLong
        c.presenters = body.getAsJsonArray("presenters").map { it.asJsonObject }.map {
            Person(it["userId"].asLong, nameOf(state, it["userId"].asLong), it["tenantId"].asLong, 1)
        }
        c.audiences = body.getAsJsonArray("studentRelations").map { it.asJsonObject }.map {
            val teacher = it["liveClassJoinRole"]?.takeIf { r -> !r.isJsonNull }?.asString == "JOIN_LIVE_CLASS_TEACHER_ROLE"
            Person(it["studentId"].asLong, nameOf(state, it["studentId"].asLong), it["tenantId"].asLong, if (teacher) 3 else 2)
        }
        c.gradeIds = longs("gradeIds")
        c.subjectIds = longs("subjectIds")
        c.shareCodeStatus = body["shareCodeStatus"].asInt
    }

    /** A home-page card (LiveCardInfo). */
    private fun card(c: LiveClass, now: Long) = mapOf(
        "cardData" to mapOf(
            "title" to c.name, "startTime" to c.startTime, "endTime" to c.endTime, "gradeIds" to c.gradeIds,
            "subjectIds" to c.subjectIds, "liveSuiteId" to c.id, "liveRoomId" to c.roomId, "replyStatus" to 0,
            "presenters" to c.presenters.map { mapOf("presenterId" to it.userId, "presenterName" to it.name, "tenantId" to it.tenantId) },
            // NextCardStatus: 0 not started, 1 starting within 10 minutes, 2 in progress, 3 finished
            "status" to c.status(now).let { if (it == 0 && c.startTime - now <= 600_000) 1 else it },
            "subtitle1" to format("MM月dd日 HH:mm", c.startTime) + " ~ " + format("HH:mm", c.endTime),
            "subtitle2" to "${c.audiences.size}人参加",
        ),
        "cardIcon" to null,
    )

    private fun visibleTo(c: LiveClass, account: Long?) =
        account != null && (c.creatorId == account || c.presenters.any { it.userId == account } || c.audiences.any { it.userId == account })

    private fun detail(c: LiveClass) = mapOf(
        "audiences" to c.audiences.map { person(it) }, "presenters" to c.presenters.map { person(it) },
        "audios" to emptyList<Any>(), "keynotes" to emptyList<Any>(), "videos" to emptyList<Any>(), "courseClasses" to null,
        "creatorId" to c.creatorId, "creatorTenantId" to c.creatorTenantId, "startTime" to c.startTime, "endTime" to c.endTime,
        "gradeIds" to c.gradeIds, "subjectIds" to c.subjectIds, "liveRoomId" to c.roomId, "name" to c.name, "replyStatus" to 0,
        "shareCode" to c.shareCode, "shareCodeStatus" to c.shareCodeStatus, "status" to c.status(), "suiteId" to c.id,
    )

    private fun person(p: Person) = mapOf("userBookingRole" to p.role, "userId" to p.userId, "userName" to p.name, "userTenantId" to p.tenantId)

    override fun register(server: BackendServer) {
        server.route("GET", "/metis-live/android/home-page/banner") { call ->
            val name = call.accountId?.let { nameOf(call.state, it) }
            Reply.bare(mapOf("imageUrl" to null, "welcomeTitle" to "你好，${name ?: "老师"}", "welcomeSubTitle" to "今天也要加油哦"))
        }
        server.route("GET", "/metis-live/android/home-page/list/notFinished") { call ->
            val now = System.currentTimeMillis()
            val today = format("yyyyMMdd", now)
            val open = classes(call.state).filter { visibleTo(it, call.accountId) && it.status(now) != 3 }.sortedBy { it.startTime }
            val (todays, recent) = open.partition { format("yyyyMMdd", it.startTime) <= today }
            Reply.ok(mapOf("todayLiveCards" to todays.map { card(it, now) }, "recentLiveCards" to recent.map { card(it, now) }))
        }
        server.route("GET", "/metis-live/android/home-page/list/finished") { call ->
            val now = System.currentTimeMillis()
            val done = classes(call.state).filter { visibleTo(it, call.accountId) && it.status(now) == 3 && !it.cancelled }
                .sortedByDescending { it.startTime }
            val from = call.query["startCursor"]?.toIntOrNull() ?: 0
            val page = done.drop(from).take(call.query["limit"]?.toIntOrNull() ?: 10)
            // The app's cursor "0" means no further page.
            Reply.ok(mapOf("list" to page.map { card(it, now) }, "endCursor" to if (page.isEmpty()) "0" else "${from + page.size}"))
        }
        server.route("POST", "/metis-live/android/live-classes/v2") { call ->
            val account = call.accountId ?: return@route Reply.fail("401", "未登录")
            val tenant = call.state.seed.getAsJsonObject("institution")["id"].asLong
            Reply.ok(mapOf("liveClassId" to create(call.state, call.json().asJsonObject, account, tenant).id))
        }
        server.route("PUT", "/metis-live/android/live-classes/v2/{id}") { call ->
            val c = classes(call.state).firstOrNull { it.id == call.params["id"]!!.toLong() && !it.cancelled }
                ?: return@route Reply.fail("404", "课程不存在")
            if (c.creatorId != call.accountId && c.presenters.none { it.userId == call.accountId }) return@route Reply.fail("403", "无权修改")
            update(call.state, c, call.json().asJsonObject)
            Reply.ok(null)
        }
        server.route("GET", "/metis-live/android/fly-lives/{id}/fly-live-detail") { call ->
            val c = classes(call.state).firstOrNull { it.id == call.params["id"]!!.toLong() } ?: return@route Reply.fail("404", "课程不存在")
            Reply.ok(detail(c))
        }
        server.route("PUT", "/metis-live/android/live-classes/cancel/{id}") { call ->
            val c = classes(call.state).firstOrNull { it.id == call.params["id"]!!.toLong() } ?: return@route Reply.fail("404", "课程不存在")
            if (c.creatorId != call.accountId) return@route Reply.fail("403", "只有创建者可以取消")
            c.cancelled = true
            Reply.ok(null)
        }
        server.route("POST", "/metis-live/android/live-classes/share-codes/{code}/live-class-student") { call ->
            val account = call.accountId ?: return@route Reply.fail("401", "未登录")
            val c = classes(call.state).firstOrNull { it.shareCode == call.params["code"] && !it.cancelled && it.shareCodeStatus != 0 }
                ?: return@route Reply.fail("404", "邀请码无效")
            val teacher = call.json().asJsonObject["joinRole"]?.asString == "JOIN_LIVE_CLASS_TEACHER_ROLE"
            if (c.audiences.none { it.userId == account } && c.presenters.none { it.userId == account }) {
                c.audiences = c.audiences + Person(account, nameOf(call.state, account), c.creatorTenantId, if (teacher) 3 else 2)
            }
            Reply.ok(mapOf("liveClassId" to c.id, "liveRoomId" to c.roomId, "teacherId" to c.creatorId))
        }
        server.route("GET", "/metis-live/android/live-classes/next-30-days") { call ->
            val now = System.currentTimeMillis()
            Reply.bare(classes(call.state).filter {
                visibleTo(it, call.accountId) && !it.cancelled && it.endTime > now && it.startTime < now + 30L * 86_400_000
            }.sortedBy { it.startTime }.map {
                mapOf("coverImage" to null, "endTime" to it.endTime, "gradeClassIds" to it.gradeIds, "id" to it.id, "keynoteId" to 0,
                    "liveRoomId" to it.roomId, "name" to it.name, "startTime" to it.startTime, "status" to "${it.status(now)}",
                    "studentIds" to it.audiences.map { a -> a.userId }, "subjectId" to (it.subjectIds.firstOrNull() ?: 0),
                    "teacherId" to it.creatorId, "type" to "LIVE_CLASS")
            })
        }
    }
}
