/*
 * Parsed OkHttp media types for JPEG, UTF-8 JSON, raw binary and SVG bodies; each is null if
 * parsing fails.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

object MediaTypes {
    val jpeg: MediaType? = "image/jpeg".toMediaTypeOrNull()
    val json: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    val octetStream: MediaType? = "application/octet-stream".toMediaTypeOrNull()
    val svg: MediaType? = "image/svg+xml".toMediaTypeOrNull()
}
