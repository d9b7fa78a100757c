/*
 * Describes a media item's chunk layout: an optional path prefix and encryption info, nullable
 * Long and String lists for audio, video and slim-video RTP and RTCP chunks, and a Base64
 * stream-info string exposed only as decoded bytes.
 */
package unnamed

import android.util.Base64

data class MediaMeta(
    val pathPrefix: String? = null,
    val encryptInfo: EncryptInfo? = null,
    val audioRtpChunks: List<Long>? = null,
    val audioRtcpChunks: List<Long>? = null,
    val videoRtpChunks: List<Long>? = null,
    val videoRtcpChunks: List<Long>? = null,
    val videoSlimRtpChunks: List<Long>? = null,
    val videoSlimRtcpChunks: List<Long>? = null,
    val chf: Int = 0,
    val audioRtpChunkCHV: List<String>? = null,
    val audioRtcpChunkCHV: List<String>? = null,
    val videoRtpChunkCHV: List<String>? = null,
    val videoRtcpChunkCHV: List<String>? = null,
    val videoSlimRtpChunkCHV: List<String>? = null,
    val videoSlimRtcpChunkCHV: List<String>? = null,
    private val streamInfos: String? = null
) : CheckableItem() {


    var decodedStreamInfo: ByteArray? = null
        get() {
            // Null doubles as the not-yet-decoded marker, so a successful decode is cached but a
            // missing or malformed streamInfos is decoded again on every read.
            if (field == null) {
                field = try {
                    streamInfos?.let {
                        Base64.decode(it, Base64.DEFAULT)
                    }
                } catch (e: IllegalArgumentException) {
                    // 数据格式非法
                    null
                }
            }
            return field
        }
        private set
}
