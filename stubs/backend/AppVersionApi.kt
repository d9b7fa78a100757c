/*
 * Backend replacement, the app update (part of BackendServer): the current app version (bare NewAppVersionInfo) and
 * its apk, a small file this part generates, served on GET and HEAD with its CRC64-ECMA (the reflected form OSS
 * uses) in `x-oss-hash-crc64ecma`. State: AppVersionApi.Store (version name, release note, apk bytes; `damaged` serves
 * bytes that no longer match the hash, as a download broken on the way would).
 */
package backend

object AppVersionApi : BackendPart {

    class Store {
        @Volatile var version = "99.0.0"
        @Volatile var note = "修复若干问题\n提升稳定性"
        @Volatile var damaged = false
        val apk: ByteArray by lazy { ByteArray(64 * 1024) { (it * 31 + 7).toByte() } }
    }

    fun store(state: BackendState) = state.part(Store::class) { Store() }

    /** CRC-64/ECMA-182, reflected (CRC-64/XZ), as an unsigned decimal. */
    fun crc64(bytes: ByteArray): String {
        var crc = -1L
        for (b in bytes) {
            crc = crc xor (b.toLong() and 0xFF)
            repeat(8) { crc = if (crc and 1L != 0L) (crc ushr 1) xor -0x3693a86a2878f0beL else crc ushr 1 }
        }
        return (crc.inv()).toULong().toString()
    }

    override fun register(server: BackendServer) {
        server.route("GET", "/tutor-app-version/android/app-versions/current") { call ->
            val s = store(call.state)
            val url = "${call.server.baseUrl}/apk/metis-${s.version}.apk"
            Reply.bare(mapOf(
                "alert" to mapOf("forceUpdate" to false, "alertKey" to "v${s.version}", "alertInterval" to 86_400_000L, "alertText" to s.note, "alertType" to 0),
                "currentVersion" to mapOf("version" to s.version, "url" to url, "url64" to url, "tencentMarket" to false),
            ))
        }
        server.route("GET", "/apk/{name}") { call ->
            val s = store(call.state)
            if (call.params["name"] != "metis-${s.version}.apk") return@route Reply.status(404, "no such apk")
            val body = if (s.damaged) s.apk.copyOf().also { it[it.size / 2] = (it[it.size / 2] + 1).toByte() } else s.apk
            Reply.bytes("application/vnd.android.package-archive", body).header("x-oss-hash-crc64ecma", crc64(s.apk))
        }
    }
}
