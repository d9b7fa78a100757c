/*
 * Records per-call network timings and connection details from OkHttp event callbacks into a
 * single CallInfo, using elapsedRealtime as the clock. callStart stamps the network type,
 * operator, creation time and a trace id. DNS, connect, TLS, request and response events fill
 * their phase timestamps and byte counts. callEnd, or a callFailed on a call that was not
 * cancelled, hands the CallInfo to onCallFinish. The listener keeps state for one call, so each
 * call needs its own instance.
 */
package unnamed

import android.os.SystemClock
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import kotlin.Unit
import com.vallenix.engine.common.live.helper.NetworkHelper
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * Measures how long the host resolution, connection establishment and data transfer of a call take.
 */
internal class TimingEventListener(val onCallFinish: (CallInfo) -> Unit, call: Call) : EventListener() {
    /**
     * The URL and method are captured once, from the call given to the constructor.
     */
    private val metrics: CallInfo = CallInfo(
        requestUrl = call.request().url.toString(),
        method = call.request().method
    )

    /**
     * The trace id is the "timestamp" query parameter if it is non-blank, otherwise the
     * YFD-APM-Timestamp header, otherwise an empty string.
     */
    fun getTimestampHeader(call: Call): String {
        val header = call.request().url.queryParameter("timestamp")
        return if (!header.isNullOrBlank()) {
            header
        } else {
            val headerC = call.request().header("YFD-APM-Timestamp") ?: ""
            if (headerC.isNullOrBlank().not()) headerC
            else ""
        }
    }

    private fun markRequestStart() {
        metrics.requestStart = now()
    }

    fun markRequestEnd() {
        metrics.requestEnd = now()
    }

    fun now(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun callStart(call: Call) {
        metrics.networkType = NetworkType.fromDescription(NetworkHelper.getNetworkDesc())

        metrics.operator = NetworkUtils3.getOperator()
        metrics.fetchCreate = now()
        metrics.cTraceId = getTimestampHeader(call)
    }

    override fun callEnd(call: Call) {
        finish()
    }

    override fun callFailed(call: Call, e: IOException) {
        // Cancelled calls are dropped, and onCallFinish is not invoked for them.
        if (call.isCanceled()) return

        metrics.exception = e.javaClass.simpleName
        finish()
    }

    fun finish() {
        onCallFinish(metrics)
    }

    /**
     * Sets fetchStart only while it is still zero, so whichever comes first, DNS start or
     * connection acquisition, wins.
     */
    fun fillMissingStart() {
        if (metrics.fetchStart == 0L) {
            metrics.fetchStart = now()
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        fillMissingStart()

        // A DNS lookup after a connection was already acquired clears the primary and secondary
        // timing groups before recording again.
        if (metrics.isConnectionAcquired) {
            metrics.resetSecondary()
            metrics.resetPrimary()
        }

        // While dnsStart is non-null, the first lookup's start is kept.
        if (metrics.dnsStart == null) {
            metrics.dnsStart = now()
        }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        metrics.dnsEnd = now()
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        metrics.connectStart = now()
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        metrics.connectEnd = now()
    }

    override fun secureConnectStart(call: Call) {
        metrics.tlsStart = now()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        metrics.tlsEnd = now()
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        fillMissingStart()

        metrics.isConnectionAcquired = true
        metrics.remoteIP = connection.route().socketAddress?.address?.hostAddress
        metrics.remotePort = connection.route().socketAddress.port.toLong()
        metrics.protocol = connection.protocol().toString()
        metrics.tlsProtocol = connection.handshake()?.tlsVersion?.javaName
        metrics.tlsSuite = connection.handshake()?.cipherSuite?.javaName
    }

    /**
     * fetchEnd is the time the connection is released, and it is set again on each release.
     */
    override fun connectionReleased(call: Call, connection: Connection) {
        metrics.fetchEnd = now()
    }

    override fun requestHeadersStart(call: Call) {
        // A repeated header write on the same call, for example a follow-up request, resets the
        // primary group before restarting.
        if (metrics.requestStart != null) {
            metrics.resetPrimary()
        }
        markRequestStart()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        // requestEnd is set when the headers end, then overwritten when the body ends if a body is
        // sent.
        markRequestEnd()
        metrics.requestHeaderBytes = request.headers.byteCount()
    }

    override fun requestBodyEnd(call: Call, l: Long) {
        markRequestEnd()
        metrics.requestBodyBytes = l
    }

    override fun responseHeadersStart(call: Call) {
        metrics.responseStart = now()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        // responseEnd likewise moves from the end of the headers to the end of the body.
        markResponseEnd()
        metrics.responseHeaders = response.headers
        metrics.responseHeaderBytes = response.headers.byteCount()
        metrics.stateCode = response.code
    }

    override fun responseBodyEnd(call: Call, l: Long) {
        markResponseEnd()
        metrics.responseBodyBytes = l
    }

    fun markResponseEnd() {
        metrics.responseEnd = now()
    }
}
