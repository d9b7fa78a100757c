/*
 * Builds the recognition socket's address and its messages. getUrl swaps the ws schemes for http
 * ones so OkHttp's HttpUrl can parse the address and extend its query, then swaps them back. The
 * same extra parameters also go inside the JSON start message, which carries text and extraInfo
 * only when they are non-empty.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okio.ByteString.Companion.toByteString
import org.json.JSONObject

/**
 * The speech-recognition socket SpeakAudioSender streams to: a start message with the request's
 * parameters, then the audio frames as binary messages, then a stop message. Server messages reach
 * the listener as text.
 */
class AudioWebSocketClient(
    url: String,
    private val text: String,
    private val otherParams: Map<String, String>,
    private val extraInfo: String
) : ReconnectingWebSocket(url, false) {

    override fun createClient(delay: Long): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .build()

    /** The extra parameters go in the query string of the socket's address. */
    override fun getUrl(): String {
        // An address HttpUrl cannot parse is returned unchanged, without the extra parameters.
        val httpUrl = url.replaceFirst("wss://", "https://").replaceFirst("ws://", "http://").toHttpUrlOrNull()
            ?: return url
        val builder = httpUrl.newBuilder()
        otherParams.forEach { (key, value) -> builder.addQueryParameter(key, value) }
        val built = builder.build().toString()
        return if (url.startsWith("wss://")) built.replaceFirst("https://", "wss://") else built.replaceFirst("http://", "ws://")
    }

    override fun decodeMessage(text: String): Any? = text

    override fun decodeBytes(bytes: ByteArray): Any? = String(bytes, Charsets.UTF_8)

    fun sendInitMessage() {
        val message = JSONObject()
        message.put("type", "start")
        otherParams.forEach { (key, value) -> message.put(key, value) }
        if (text.isNotEmpty()) message.put("text", text)
        if (extraInfo.isNotEmpty()) message.put("extraInfo", extraInfo)
        send(message.toString())
    }

    /** One audio frame as a binary message; the socket takes its own copy of the bytes. */
    fun sendAudioData(buffer: ByteBuffer, packetIndex: Int) {
        // Frames sent while no socket is open are dropped without notice.
        val socket = webSocket ?: return
        // duplicate leaves the caller's buffer position untouched. OkHttp's send returns false
        // when the socket is closing or its outgoing queue is full; the socket is then closed with
        // code 4001 and the packet index.
        if (!socket.send(buffer.duplicate().toByteString())) {
            closeWithReason(4001, "send audio exception, packet $packetIndex")
        }
    }

    fun sendStopMessage() {
        send(JSONObject().put("type", "end").toString())
    }

    fun close2() {
        close()
    }
}
