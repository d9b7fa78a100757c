/*
 * Backend replacement, class replay (part of BackendServer): whether a room's replay may be watched, the replay's
 * meta (liveReplayInfo) and its chunks. A replay is what the room-server stand-in (roomserver.RoomServer) kept of
 * a room held here: its length and the room's user data (chat lines, stage, pages ...), cut into user-data chunks in
 * the format the app's readers parse (PacketChain: chunk index, a head packet with the room's snapshot (RoomSnapshot
 * 130601, what a seek rebuilds the room from), then each message as npt + length + bytes). The meta names this server as the chunks' CDN (url[0]), so the app fetches
 * {url[0]}/{pathPrefix}/user_data/{index} from here and checks each chunk against its MD5 (chf 1, encryptType 0:
 * no key, plain bytes). No media is kept (the engine stand-in records nothing): no audio, video or radio chunks.
 */
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.security.MessageDigest
import roomserver.RoomServer
import unnamed.LargeRoomProto

object ReplayApi : BackendPart {

    /** Messages per user-data chunk. */
    private const val CHUNK_SIZE = 50

    private fun chunks(roomId: Int): List<List<RoomServer.Kept>> = RoomServer.kept(roomId).chunked(CHUNK_SIZE)

    /** The room's snapshot at a chunk's start (its state after the messages before the chunk), framed as user data. */
    private fun snapshot(roomId: Int, index: Int): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).writeInt(130601)
        LargeRoomProto.RoomSnapshotProto.newBuilder().setRoomInfo(RoomServer.roomInfo(roomId, index * CHUNK_SIZE)).build().writeTo(bytes)
        return bytes.toByteArray()
    }

    private fun chunkBytes(roomId: Int, index: Int, packets: List<RoomServer.Kept>): ByteArray {
        val snapshot = snapshot(roomId, index)
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).apply {
            writeInt(index)
            writeInt(snapshot.size)
            write(snapshot)
            writeInt(packets.size)
            packets.forEach {
                writeLong(it.npt)
                writeInt(it.data.size)
                write(it.data)
            }
        }
        return bytes.toByteArray()
    }

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    private fun pathPrefix(roomId: Int) = "replay/$roomId"

    override fun register(server: BackendServer) {
        // ResponseWrapper<CheckableItem>: a room never held here has no replay to watch, nor has a class not yet over.
        server.route("GET", "/metis-live/android/reply/live-rooms/{id}/live-replay-permission") { call ->
            val roomId = call.params.getValue("id").toInt()
            val liveClass = LiveClassApi.byRoom(call.state, roomId.toLong())
            when {
                !RoomServer.held(roomId) -> Reply.fail("40401", "该课程暂无回放")
                liveClass != null && liveClass.status() != 3 -> Reply.fail("40402", "课程结束后才能观看回放")
                else -> Reply.ok(emptyMap<String, Any>())
            }
        }
        // EpisodeReplayInfo, bare.
        server.route("GET", "/metis-live/android/reply/liveRooms/{id}/liveReplayInfo") { call ->
            val roomId = call.params.getValue("id").toInt()
            if (!RoomServer.held(roomId)) return@route Reply.status(404, "no replay")
            val chunks = chunks(roomId)
            Reply.bare(mapOf(
                "roomId" to roomId, "duration" to RoomServer.duration(roomId), "dataVersion" to 1,
                "chunkSource" to "cdn", "url" to listOf(server.baseUrl),
                "controlMeta" to mapOf(
                    "pathPrefix" to pathPrefix(roomId), "encryptInfo" to mapOf("encryptType" to 0), "chf" to 1,
                    "userDataChunks" to chunks.map { it.first().npt }.mapIndexed { i, npt -> if (i == 0) 0 else npt },
                    "userDataChunkCHV" to chunks.mapIndexed { i, c -> md5(chunkBytes(roomId, i, c)) },
                ),
            ))
        }
        // RoomResourceInfo, bare (the replay asks with roomSourceType=1): the room's resources. Nothing stores a
        // room's keynotes or photos here yet, so the list is the empty one the room starts with.
        server.route("GET", "/metis-live/android/resource/live-rooms/{id}") { _ ->
            Reply.bare(mapOf("resourceInfoVOList" to emptyList<Any>()))
        }
        server.route("GET", "/replay/{id}/user_data/{index}") { call ->
            val chunk = chunks(call.params.getValue("id").toInt()).getOrNull(call.params.getValue("index").toInt())
                ?: return@route Reply.status(404, "no chunk")
            Reply.bytes("application/octet-stream", chunkBytes(call.params.getValue("id").toInt(), call.params.getValue("index").toInt(), chunk))
        }
    }
}
