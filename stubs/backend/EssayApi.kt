/*
 * Backend replacement, essays part (see BackendServer): the AI writing chat, the photo correction with its polish,
 * report PDF and tutor chat, the correction history, the teacher's homework lists (and the essay tab's badge count)
 * and review actions, text to speech,
 * image upload and the school calendar. State lives in memory for the run. There is no language
 * model and no OCR here: the replies and the marginalia are computed plainly from the texts the app sends and the
 * text an uploaded image carries in its comment (a PNG tEXt chunk or a JPEG COM segment), else the page's name.
 */
package backend

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves the essay endpoints from one Store kept in BackendState, built on first use from the
 * seed's essayHomeworks, with each class's students set to pending. A writing chat starts at stage
 * 1 and moves up one stage, to at most 5, with each non-empty message. The first message becomes
 * the title when none is set yet, and each reply is the fixed question of the new stage, filled in
 * with that title. A correction's first GET answers status 0, still running, and every later GET
 * answers status 3, finished, with its marks, because polls counts the GETs. Its score, marks,
 * polish and radar dimensions all come from the correction's text, split into sentences by
 * sentencesOf. That text is the comment imageText finds in each uploaded image, or 第n页。 for page
 * n. A report must be generated before /pdf/records or its PDF file can be fetched. The tutor
 * chat's events are sent back whole in one server-sent-event body.
 */
object EssayApi : BackendPart {

    class Chat(val id: Long, val account: Long?, var genre: String? = null) {
        val sentences = CopyOnWriteArrayList<Map<String, Any?>>()
        val created = System.currentTimeMillis()
        var updated = created
        var stage = 1
        var title: String? = null
        val answers = CopyOnWriteArrayList<String>()
    }

    class Correction(val id: Long, val account: Long?, val question: String, val imageUrls: List<String>, val text: String) {
        val created = System.currentTimeMillis()
        var polls = 0
        var polished = false
        val tutor = CopyOnWriteArrayList<Map<String, Any?>>()
    }

    class Homework(val id: String, val title: String, val classId: String, val className: String?) {
        /** student id -> status: pending, confirmed, repulsed; studentHomework id -> student id. */
        val students = ConcurrentHashMap<String, String>()
        val associated = ConcurrentHashMap<String, String>()
        /** When it was arranged (the state's start for the seed's); the accounts that have seen it on the essay tab. */
        val arranged = System.currentTimeMillis()
        val readBy: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    }

    class Store {
        val chats = ConcurrentHashMap<Long, Chat>()
        val corrections = ConcurrentHashMap<Long, Correction>()
        val images = ConcurrentHashMap<String, ByteArray>()
        val reports = ConcurrentHashMap<String, Long>()
        val homeworks = ConcurrentHashMap<String, Homework>()
    }

    private const val T = "/metis-thoth/android"
    private val STAGE_QUESTIONS = mapOf(
        1 to "请先告诉我你的作文题目。",
        2 to "题目是《%s》。你想写哪件事？说说它的起因。",
        3 to "很好。这件事的经过是怎样的？按顺序列出你的提纲。",
        4 to "提纲有了。结尾你想表达什么感受？",
        5 to "现在可以动笔写作文了，写完后可以拍照提交批改。",
    )

    /** The part's state, with the homeworks of the seed's "essayHomeworks" (each class's students pending). */
    private fun store(call: Call) = call.state.part(Store::class) {
        Store().also { store ->
            val classes = call.state.seed.getAsJsonArray("classes")?.map { it.asJsonObject }.orEmpty()
            call.state.seed.getAsJsonArray("essayHomeworks")?.map { it.asJsonObject }?.forEach { h ->
                val cls = classes.firstOrNull { it.str("id") == h.str("classId") }
                val hw = Homework(h.str("id")!!, h.str("title")!!, h.str("classId")!!, cls?.str("name"))
                cls?.getAsJsonArray("students")?.forEach { hw.students[it.asJsonObject.str("id")!!] = "pending" }
                store.homeworks[hw.id] = hw
            }
        }
    }

    override fun register(server: BackendServer) {
        // --- the writing chat
        server.route("GET", "$T/compositions/chats/current") { call ->
            Reply.ok(store(call).chats.values.filter { it.account == call.accountId }.maxByOrNull { it.updated }?.let { chatJson(it) })
        }
        for (path in listOf("", "/elementary-narrative", "/argumentative", "/senior-narrative", "/senior-argumentative")) {
            server.route("POST", "$T/compositions/chats$path") { call ->
                val chat = Chat(call.state.nextId(), call.accountId, path.trim('/').ifEmpty { null })
                store(call).chats[chat.id] = chat
                Reply.ok(chat.id)
            }
        }
        server.route("POST", "$T/compositions/chats/unit-composition") { call ->
            val chat = Chat(call.state.nextId(), call.accountId, "unit-composition")
            chat.title = call.json().takeIf { it.isJsonPrimitive }?.asString
            store(call).chats[chat.id] = chat
            Reply.ok(mapOf("chat" to chatJson(chat)))
        }
        server.route("GET", "$T/compositions/chats/history") { call ->
            val before = call.query["maxUpdatedTime"]?.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            Reply.ok(store(call).chats.values.filter { it.account == call.accountId && it.updated < before && it.sentences.isNotEmpty() }
                .sortedByDescending { it.updated }.take(limit)
                .map { mapOf("id" to it.id, "createdTime" to it.created, "text" to (it.title ?: textOf(it.sentences.first())), "updatedTime" to it.updated) })
        }
        server.route("GET", "$T/compositions/chats/{id}") { call ->
            chat(call)?.let { Reply.ok(chatJson(it)) } ?: Reply.fail("404", "没有这个对话")
        }
        server.route("GET", "$T/compositions/chats/{id}/sentences") { call ->
            val chat = chat(call) ?: return@route Reply.fail("404", "没有这个对话")
            val serial = call.query["serialNumber"]?.toIntOrNull() ?: 0
            val after = call.query["after"] == "true"
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val list = chat.sentences.filter { s -> val n = s["serialNumber"] as Int; if (after) n > serial else serial <= 0 || n < serial }
            Reply.ok(if (after) list.take(limit) else list.takeLast(limit))
        }
        server.route("POST", "$T/compositions/chats/{chatId}/chat") { call ->
            val chat = store(call).chats[call.params["chatId"]!!.toLong()] ?: return@route Reply.fail("404", "没有这个对话")
            val body = call.json().asJsonObject
            val text = body.str("text").orEmpty().trim()
            val requestId = body.str("requestId") ?: "r${call.state.nextId()}"
            if (text.isNotEmpty()) {
                chat.sentences += sentence(chat.sentences.size + 1, "1", text, requestId)
                if (chat.title == null) chat.title = text else chat.answers += text
                chat.stage = (chat.stage + 1).coerceAtMost(5)
            }
            val question = STAGE_QUESTIONS.getValue(chat.stage).format(chat.title)
            val reply = sentence(chat.sentences.size + 1, "2", question, requestId)
            chat.sentences += reply
            chat.updated = System.currentTimeMillis()
            Reply.ok(mapOf("sentence" to reply, "missingSentences" to emptyList<Any>(), "percent" to chat.stage * 20,
                "hasSummary" to chat.answers.isNotEmpty(), "hint" to null, "stage" to chat.stage.toString(), "forbidInput" to false))
        }
        server.route("GET", "$T/compositions/chats/{id}/summary") { call ->
            val chat = chat(call) ?: return@route Reply.fail("404", "没有这个对话")
            val answers = chat.answers.mapIndexed { i, a -> "第${i + 1}点" to a }.toMap()
            Reply.ok(mapOf("summary" to mapOf("genreType" to chat.genre, "question" to mapOf("hint" to null, "title" to chat.title, "other" to emptyMap<String, String>()),
                "brainstorm" to mapOf("other" to answers), "selectMaterial" to null, "outline" to null, "defineTopic" to null, "logicMatrix" to null,
                "article" to mapOf("content" to chat.answers.joinToString("\n"), "other" to emptyMap<String, String>())),
                "materials" to emptyList<Any>(), "keypoints" to emptyList<Any>(), "createdTime" to chat.created))
        }
        server.route("POST", "$T/tts") { call -> Reply.ok(mapOf("audioUrl" to "${call.server.baseUrl}$T/tts/silence.wav")) }
        server.route("GET", "$T/tts/silence.wav") { _ -> Reply.bytes("audio/wav", silence()) }

        // --- images
        server.route("POST", "$T/images") { call ->
            val bytes = call.parts["file"]?.bytes ?: return@route Reply.fail("400", "没有图片")
            val id = call.state.nextId().toString()
            store(call).images[id] = bytes
            Reply.ok(mapOf("url" to "${call.server.baseUrl}$T/images/$id.jpg", "content" to imageText(bytes).orEmpty()))
        }
        server.route("GET", "$T/images/{name}") { call ->
            store(call).images[call.params["name"]!!.substringBefore('.')]?.let { Reply.bytes("image/jpeg", it) } ?: Reply.status(404)
        }

        // --- the correction
        server.route("POST", "$T/compositions/corrects/by-type") { call ->
            val body = call.json().asJsonObject
            val urls = body.getAsJsonArray("imageUrls")?.map { it.asString }.orEmpty()
            if (urls.isEmpty()) return@route Reply.fail("400", "没有作文图片")
            val images = store(call).images
            val text = urls.mapIndexed { i, u -> images[u.substringAfterLast('/').substringBefore('.')]?.let { imageText(it) } ?: "第${i + 1}页。" }
                .joinToString("")
            val c = Correction(call.state.nextId(), call.accountId, body.str("question") ?: "", urls, text)
            store(call).corrections[c.id] = c
            Reply.ok(mapOf("id" to c.id))
        }
        server.route("GET", "$T/compositions/corrects/{id}") { call ->
            val c = correction(call) ?: return@route Reply.fail("404", "没有这次批改")
            Reply.ok(correctionJson(c, c.polls++ > 0))
        }
        server.route("POST", "$T/compositions/corrects/history") { call ->
            val body = call.json().asJsonObject
            val limit = body.get("limit")?.asInt ?: 20
            val before = body.str("cursor")?.toLongOrNull() ?: Long.MAX_VALUE
            val page = store(call).corrections.values.filter { it.account == call.accountId && it.id < before }.sortedByDescending { it.id }.take(limit)
            Reply.ok(mapOf("cursor" to (page.lastOrNull()?.id?.toString() ?: ""), "corrects" to page.map {
                mapOf("id" to it.id, "createdTime" to it.created, "question" to it.question, "content" to it.text, "score" to score(it),
                    "rating" to null, "evaluateType" to null, "writingScore" to null, "writingScoreRule" to null)
            }))
        }
        for (who in listOf("teacher", "student")) {
            server.route("GET", "$T/compositions/corrects/$who/correct/{id}/polish") { call ->
                correction(call)?.let { Reply.ok(polishJson(it)) } ?: Reply.fail("404", "没有这次批改")
            }
            for (still in listOf("", "/still")) server.route("POST", "$T/compositions/corrects/$who/correct/{id}/polish$still") { call ->
                correction(call)?.let { it.polished = true; Reply.ok(polishJson(it)) } ?: Reply.fail("404", "没有这次批改")
            }
        }
        server.route("POST", "$T/compositions/corrects/{id}/generate-report") { call ->
            val c = correction(call) ?: return@route Reply.fail("404", "没有这次批改")
            val code = "rp${call.state.nextId()}"
            store(call).reports[code] = c.id
            Reply.ok(mapOf("code" to code, "pdfUrl" to null))
        }
        server.route("GET", "$T/pdf/records") { call ->
            val code = call.query["code"] ?: ""
            if (store(call).reports[code] == null) return@route Reply.fail("404", "没有这份报告")
            Reply.ok(mapOf("code" to code, "pdfUrl" to "${call.server.baseUrl}$T/pdf/files/$code.pdf"))
        }
        server.route("GET", "$T/pdf/files/{name}") { call ->
            val id = store(call).reports[call.params["name"]!!.removeSuffix(".pdf")] ?: return@route Reply.status(404)
            val c = store(call).corrections.getValue(id)
            Reply.bytes("application/pdf", pdf(listOf("Composition report #${c.id}", "Score: ${score(c)}", "Pages: ${c.imageUrls.size}",
                "Sentences marked: ${sentencesOf(c.text).size}")))
        }

        // --- the tutor chat after a correction
        server.route("GET", "$T/compositions/corrects/{id}/tutors") { call ->
            val c = correction(call) ?: return@route Reply.fail("404", "没有这次批改")
            if (c.tutor.isEmpty()) c.tutor += sentence(1, "2", "作文《${c.question}》批改好了，得分${score(c)}。有什么想问的？", "t${c.id}")
            Reply.ok(mapOf("correctId" to c.id, "forbidInput" to false, "hint" to null, "sentences" to c.tutor))
        }
        server.route("POST", "$T/compositions/corrects/{id}/tutors/chat/stream") { call ->
            val c = correction(call) ?: return@route Reply.fail("404", "没有这次批改")
            val body = call.json().asJsonObject
            val requestId = body.str("requestId") ?: "r${call.state.nextId()}"
            val user = sentence(c.tutor.size + 1, "1", body.str("text").orEmpty(), requestId)
            c.tutor += user
            val weak = correctionMarks(c).firstOrNull { it["type"] == "2" }?.get("content")
            val answer = "关于“${body.str("text")}”：这篇作文得分${score(c)}。" +
                (weak?.let { "可以先改写这一句：“$it”，写得更具体些。" } ?: "每句都写得很完整，继续保持。")
            val ai = sentence(c.tutor.size + 1, "2", answer, requestId)
            c.tutor += ai
            val events = StringBuilder()
            fun event(type: String, data: Any) = events.append("event: $type\ndata: ${Reply.toTree(data)}\n\n")
            event("preview", mapOf("aiSentenceSerialNumber" to ai["serialNumber"], "hint" to null, "forbidInput" to false))
            answer.chunked(8).forEach { event("chunk", mapOf("elements" to listOf(element(it)), "audioUrl" to "")) }
            event("response", mapOf("missingSentences" to listOf(user), "aiSentence" to ai, "hint" to null, "forbidInput" to false))
            Reply(200, events.toString().toByteArray(), "text/event-stream; charset=utf-8")
        }

        // --- the teacher's term, context, homework lists and review actions
        server.route("GET", "/metis-atlas-institution-config/android/institution-school-calendar/") { _ ->
            val year = java.time.LocalDate.now().year
            Reply.ok(listOf(mapOf("selected" to true, "year" to year, "yearRange" to "$year-${year + 1}", "phaseId" to 1),
                mapOf("selected" to false, "year" to year - 1, "yearRange" to "${year - 1}-$year", "phaseId" to 2)))
        }
        server.route("GET", "$T/compositions/homeworks/teacher/pending/arrange") { call ->
            val pending = store(call).homeworks.values.firstOrNull { h -> h.students.values.any { it == "pending" } }
            Reply.ok(pending?.let { homeworkJson(it) })
        }
        server.route("GET", "$T/compositions/homeworks/teacher/arrange-list/loadmore") { call ->
            val limit = call.query["limit"]?.toIntOrNull() ?: 20
            val after = call.query["cursor"].orEmpty()
            val page = store(call).homeworks.values.sortedBy { it.id }.filter { it.id > after }.take(limit)
            Reply.ok(mapOf("teacherArranges" to page.map { homeworkJson(it) }, "cursor" to (page.lastOrNull()?.id ?: "")))
        }
        // The essay tab's badge: the homeworks with work still pending that this account has not seen yet.
        server.route("GET", "$T/compositions/homeworks/student/homework/count") { call ->
            Reply.ok(store(call).homeworks.values.count { h -> h.students.values.any { it == "pending" } && call.accountId?.let { it in h.readBy } != true })
        }
        server.route("POST", "$T/compositions/homeworks/student/homework/count/mark-read") { call ->
            call.accountId?.let { account -> store(call).homeworks.values.forEach { it.readBy += account } }
            Reply.ok(null)
        }
        for (action in listOf("confirm" to "confirmed", "repulse" to "repulsed")) {
            server.route("POST", "$T/compositions/homeworks/teacher/{hw}/${action.first}/{student}") { call ->
                val hw = store(call).homeworks[call.params["hw"]] ?: return@route Reply.fail("404", "没有这份作业")
                hw.students[call.params["student"]!!] = action.second
                Reply.ok(null)
            }
        }
        server.route("POST", "$T/compositions/homeworks/teacher/{shId}/associate/student") { call ->
            val hw = store(call).homeworks.values.firstOrNull() ?: return@route Reply.fail("404", "没有这份作业")
            val student = call.json().asJsonObject.str("studentId") ?: return@route Reply.fail("400", "没有学生")
            hw.associated[call.params["shId"]!!] = student
            hw.students[student] = "pending"
            Reply.ok(null)
        }
    }

    private fun chat(call: Call) = store(call).chats[call.params["id"]!!.toLong()]
    private fun correction(call: Call) = call.params["id"]!!.toLongOrNull()?.let { store(call).corrections[it] }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun element(text: String) = mapOf("action" to null, "content" to text, "ocrText" to null, "paramMap" to emptyMap<String, String>(),
        "style" to "TEXT_NORMAL", "type" to "1")

    private fun sentence(serial: Int, role: String, text: String, requestId: String): Map<String, Any?> = mapOf("audioUrl" to null,
        "paramMap" to emptyMap<String, String>(), "elements" to listOf(element(text)), "referContent" to null, "role" to role,
        "serialNumber" to serial, "showScore" to false, "requestId" to requestId, "materialAndKeypointInfo" to null)

    @Suppress("UNCHECKED_CAST")
    fun textOf(sentence: Map<String, Any?>) = (sentence["elements"] as List<Map<String, Any?>>).joinToString("") { it["content"] as String }

    private fun chatJson(chat: Chat) = mapOf("id" to chat.id, "forbidInput" to false, "hint" to null, "score" to 0,
        "hasSummary" to chat.answers.isNotEmpty(), "percent" to chat.stage * 20, "sentences" to chat.sentences, "stage" to chat.stage.toString(),
        "stage2SerialNumber" to emptyMap<String, Int>(), "sourceId" to null, "sourceType" to null, "genre" to null, "unitComposition" to null)

    private fun sentencesOf(text: String) = Regex("[^。！？!?.]+[。！？!?.]?").findAll(text).map { it.value.trim() }.filter { it.isNotEmpty() }.toList()

    /** 60 points and up to 40 more by length; each short sentence (under 8 characters) costs 2. */
    private fun score(c: Correction): Float {
        val sentences = sentencesOf(c.text)
        return (60 + minOf(40, c.text.length / 10) - 2 * sentences.count { it.length < 8 }).coerceIn(0, 100).toFloat()
    }

    /** One mark a sentence: a long one (12 characters and more) is praised, a short one asked to be written out; boxes in rows on page 0. */
    private fun correctionMarks(c: Correction) = sentencesOf(c.text).mapIndexed { i, s ->
        val good = s.length >= 12
        mapOf("type" to if (good) "1" else "2", "id" to "m${c.id}-$i", "boxes" to listOf(mapOf("x" to 20, "y" to 20 + 60 * i, "w" to 400, "h" to 40,
            "imageIdx" to 0, "scale" to 1f, "yOffset" to 0, "markOffsetRepeat" to 0)), "no" to i + 1, "content" to s,
            "comment" to if (good) "这一句写得具体生动。" else "这一句太简短，补充细节会更好。", "title" to if (good) "好句" else "待改进",
            "analysis" to null, "editor" to null, "editorStatus" to null, "customDimension" to null, "markGoldenSentence" to false, "isHidden" to false)
    }

    /** The radar's dimensions: 内容 by length, 语言 by the share of long sentences, 结构 by the sentence count. */
    private fun dimensionScores(c: Correction): List<Map<String, Any?>> {
        val sentences = sentencesOf(c.text)
        val long = if (sentences.isEmpty()) 0 else 30 * sentences.count { it.length >= 12 } / sentences.size
        return listOf("内容" to (minOf(40, c.text.length / 5) to 40), "语言" to (long to 30), "结构" to (minOf(30, 6 * sentences.size) to 30))
            .map { (name, score) -> mapOf("dimensionName" to name, "score" to score.first.toFloat(), "dimensionMaxScore" to score.second.toFloat(), "customDimension" to null) }
    }

    private fun correctionJson(c: Correction, done: Boolean) = mapOf("status" to if (done) "3" else "0", "imageUrls" to c.imageUrls, "id" to c.id,
        "config" to null, "level" to null, "levelRule" to null, "rating" to null, "message" to null, "score" to if (done) score(c) else 0f,
        "scoreDiff" to null, "scoreDiffTips" to null, "endVisibleImageIdx" to if (done) c.imageUrls.size else 0, "endVisibleY" to 0, "genre" to null, "unitCompositionId" to null,
        "arrangeMappings" to null, "writingScore" to null, "deformedArticle" to false, "correctionSkipped" to false,
        "result" to if (!done) null else mapOf("marginalias" to correctionMarks(c), "highlightsComment" to null, "improvementComment" to null,
            "customDimensionScores" to dimensionScores(c), "customDimensionComments" to emptyList<Any>(), "unitDemandScores" to emptyList<Any>(),
            "radarDiagram" to emptyList<Any>(), "unitDemandComments" to emptyList<Any>(), "polishResult" to null))

    /** The polish: each short sentence written out with the question's topic; READY once asked for. */
    private fun polishJson(c: Correction): Map<String, Any?> {
        val polished = sentencesOf(c.text).joinToString("") { if (it.length >= 12) it else it.trimEnd('。', '.') + "，那一刻我记得很清楚。" }
        return mapOf("title" to c.question, "originalContent" to c.text, "isLoading" to false, "isHomework" to false, "originalTitle" to c.question,
            "polishContent" to mapOf("content" to if (c.polished) polished else null, "editor" to null, "editorStatus" to null,
                "polishStatus" to if (c.polished) "1" else "0", "title" to c.question))
    }

    private fun homeworkJson(h: Homework) = mapOf("arrangedTime" to h.arranged, "id" to h.id, "title" to h.title, "revisedArranges" to emptyList<Any>(),
        "homework" to listOf(mapOf("id" to h.id, "className" to h.className, "totalCount" to h.students.size, "tutoredCount" to 0,
            "correctConfirmedCount" to h.students.values.count { it == "confirmed" }, "correctPendingConfirmedCount" to h.students.values.count { it == "pending" },
            "unrecognizedHomeworkCount" to 0, "correctFailHomeworkCount" to 0, "toBeAssociateHomeworkCount" to 0,
            "toBeAssociateStudentHomeworkCount" to h.associated.size, "openChat" to true, "openCorrect" to true)))

    /** The text an image carries: a PNG tEXt chunk's value or a JPEG COM segment. */
    fun imageText(bytes: ByteArray): String? {
        if (bytes.size > 8 && bytes[1] == 'P'.code.toByte()) {
            var i = 8
            while (i + 8 <= bytes.size) {
                val len = java.nio.ByteBuffer.wrap(bytes, i, 4).int
                if (String(bytes, i + 4, 4, Charsets.ISO_8859_1) == "tEXt") {
                    val data = bytes.copyOfRange(i + 8, i + 8 + len)
                    return String(data, data.indexOf(0) + 1, data.size - data.indexOf(0) - 1, Charsets.UTF_8)
                }
                i += 12 + len
            }
        } else if (bytes.size > 4 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()) {
            var i = 2
            while (i + 4 <= bytes.size && bytes[i] == 0xFF.toByte()) {
                val len = ((bytes[i + 2].toInt() and 0xFF) shl 8) or (bytes[i + 3].toInt() and 0xFF)
                if (bytes[i + 1] == 0xFE.toByte()) return String(bytes, i + 4, len - 2, Charsets.UTF_8)
                i += 2 + len
            }
        }
        return null
    }

    /** Half a second of silence, 8 kHz 8-bit mono WAV. */
    private fun silence(): ByteArray {
        val n = 4000
        val b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000)
            .putShort(1).putShort(8).put("data".toByteArray()).putInt(n)
        repeat(n) { b.put(0x80.toByte()) }
        return b.array()
    }

    /** A one-page PDF with the given lines (Helvetica), its cross-reference table computed. */
    fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l -> "BT /F1 14 Tf 60 ${780 - 24 * i} Td (${l.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
