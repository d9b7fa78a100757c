/*
 * Backend replacement (see BackendServer), uploads and files: the gallery (POST /android/ape/images/ with the
 * multipart "image": stored, answered with its id, size and format, served by its id), the object storage the
 * OssClient stand-in puts to path-style (<host>/<bucket>/<key> with the upload token's security token; a GET of a
 * stored object, as the presigned URL names it, serves it), and the teaching-material service (upload token,
 * video and image records, detail).
 */
package backend

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class StoredFile(val bytes: ByteArray, val contentType: String, val name: String?) {
    val createdTime = System.currentTimeMillis()
}

/** One upload token handed out: where its holder may put, until when. */
class IssuedToken(val accountId: Long, val bucket: String, val path: String, val resourceId: String, val expiredTime: Long)

class FilesState {
    /** Gallery images by id. */
    val images = ConcurrentHashMap<String, StoredFile>()
    /** Stored objects by "bucket/key". */
    val objects = ConcurrentHashMap<String, StoredFile>()
    /** Upload tokens by security token. */
    val tokens = ConcurrentHashMap<String, IssuedToken>()
    /** Teaching materials by id: the record as sent, with its id, kind and owner. */
    val materials = ConcurrentHashMap<String, MutableMap<String, Any?>>()
}

object FilesApi : BackendPart {
    private fun files(call: Call) = call.state.part(FilesState::class) { FilesState() }

    override fun register(server: BackendServer) {
        server.route("POST", "/android/ape/images") { call ->
            val part = call.parts["image"] ?: return@route Reply.status(400, "no image part")
            val id = UUID.randomUUID().toString().replace("-", "")
            val format = imageFormat(part.bytes)
            files(call).images[id] = StoredFile(part.bytes, format?.let { "image/$it" } ?: (part.contentType ?: "application/octet-stream"), part.fileName)
            val image = runCatching { ImageIO.read(ByteArrayInputStream(part.bytes)) }.getOrNull()
            Reply.bare(mapOf(
                "imageId" to id, "width" to (image?.width ?: 0), "height" to (image?.height ?: 0),
                "size" to part.bytes.size, "format" to format, "createdTime" to files(call).images[id]!!.createdTime
            ))
        }

        server.route("GET", "/android/ape/images/{id}") { call ->
            val image = files(call).images[call.params["id"]] ?: return@route Reply.status(404, "no such image")
            Reply.bytes(image.contentType, image.bytes)
        }

        // Temporary credentials for one object: the bucket is named by the app id, the path is the account's own.
        server.route("GET", "/metis-tea-material/android/material/upload/token") { call ->
            val account = call.accountId ?: return@route Reply.status(401, "not signed in")
            val appId = call.query["appId"]?.takeIf { it.isNotEmpty() } ?: return@route Reply.fail("400", "appId missing")
            val resourceId = call.state.nextId().toString()
            val token = IssuedToken(account, appId.lowercase().replace('_', '-'), "material/$account/$resourceId",
                resourceId, System.currentTimeMillis() + 3_600_000)
            val securityToken = UUID.randomUUID().toString()
            files(call).tokens[securityToken] = token
            Reply.ok(mapOf(
                "bucket" to token.bucket, "path" to token.path, "accessKeyId" to "local-$account",
                "accessKeySecret" to UUID.randomUUID().toString(), "securityToken" to securityToken,
                "expiredTime" to token.expiredTime, "endpoint" to call.server.baseUrl, "resourceId" to resourceId
            ))
        }

        // Object storage: a PUT with a token valid for that bucket and path stores the object; a GET serves it.
        server.fallback { call ->
            if (call.method != "PUT") return@fallback null
            val token = files(call).tokens[call.header("x-oss-security-token") ?: return@fallback null]
            val key = call.path.trimStart('/').let { BackendServer.decode(it) }
            if (token == null || token.expiredTime < System.currentTimeMillis() || key != "${token.bucket}/${token.path}") {
                return@fallback Reply.status(403, "AccessDenied")
            }
            files(call).objects[key] = StoredFile(call.body, call.header("Content-Type") ?: "application/octet-stream", null)
            val md5 = MessageDigest.getInstance("MD5").digest(call.body).joinToString("") { "%02X".format(it) }
            Reply.status(200).header("ETag", "\"$md5\"").header("x-oss-request-id", UUID.randomUUID().toString())
        }
        server.fallback { call ->
            if (call.method != "GET" && call.method != "HEAD") return@fallback null
            val stored = files(call).objects[BackendServer.decode(call.path.trimStart('/'))] ?: return@fallback null
            if (call.query["security-token"]?.let { files(call).tokens[it] } == null) return@fallback Reply.status(403, "AccessDenied")
            Reply.bytes(stored.contentType, stored.bytes)
        }

        // A video (or audio) put to storage with an upload token, recorded as a material (ContentMetaInfo).
        server.route("POST", "/metis-tea-material/android/material/video") { call ->
            val account = call.accountId ?: return@route Reply.status(401, "not signed in")
            val record = call.json().takeIf { it.isJsonObject }?.asJsonObject ?: return@route Reply.fail("400", "no record")
            val sourceId = record["sourceId"]?.takeIf { !it.isJsonNull }?.asString
            val token = files(call).tokens.values.firstOrNull { it.resourceId == sourceId && it.accountId == account }
            if (token == null || !files(call).objects.containsKey("${token.bucket}/${token.path}")) {
                return@route Reply.fail("404", "resource not uploaded")
            }
            val id = call.state.nextId().toString()
            val material: MutableMap<String, Any?> = BackendServer.gson.fromJson(record, MutableMap::class.java)
                .mapKeys { it.key.toString() }.toMutableMap()
            files(call).materials[id] = material.apply {
                put("id", id); put("kind", "video"); put("accountId", account); put("object", "${token.bucket}/${token.path}")
            }
            Reply.ok(id)
        }

        // An image material: the multipart file (or the first file part), titled by the query or the part map.
        server.route("POST", "/metis-tea-material/android/material/image") { call ->
            val account = call.accountId ?: return@route Reply.status(401, "not signed in")
            val file = call.parts["file"] ?: call.parts.values.firstOrNull { it.fileName != null }
                ?: return@route Reply.fail("400", "no file")
            val imageId = UUID.randomUUID().toString().replace("-", "")
            files(call).images[imageId] = StoredFile(file.bytes, file.contentType ?: "image/jpeg", file.fileName)
            val id = call.state.nextId().toString()
            val material = mutableMapOf<String, Any?>(
                "id" to id, "kind" to "image", "accountId" to account, "imageId" to imageId,
                "title" to (call.query["title"] ?: call.parts["title"]?.text ?: file.fileName),
                "source" to (call.query["source"] ?: call.parts["source"]?.text)?.toIntOrNull()
            )
            call.parts.filter { it.value.fileName == null }.forEach { (name, part) -> material.putIfAbsent(name, part.text) }
            files(call).materials[id] = material
            Reply.ok(id)
        }

        server.route("GET", "/metis-tea-material/android/material/detail") { call ->
            call.accountId ?: return@route Reply.status(401, "not signed in")
            val id = call.query["resourceId"].orEmpty()
            val material = files(call).materials[id]
                ?: files(call).materials.values.firstOrNull { it["sourceId"] == id }
                ?: return@route Reply.fail("404", "no such material")
            Reply.ok(material)
        }
    }

    /** The image's format by its first bytes (jpeg, png, gif, webp), null for anything else. */
    private fun imageFormat(bytes: ByteArray): String? {
        fun at(i: Int) = if (i < bytes.size) bytes[i].toInt() and 0xff else -1
        return when {
            at(0) == 0xff && at(1) == 0xd8 -> "jpeg"
            at(0) == 0x89 && at(1) == 'P'.code && at(2) == 'N'.code && at(3) == 'G'.code -> "png"
            at(0) == 'G'.code && at(1) == 'I'.code && at(2) == 'F'.code -> "gif"
            at(0) == 'R'.code && at(8) == 'W'.code && at(9) == 'E'.code && at(10) == 'B'.code -> "webp"
            else -> null
        }
    }
}
