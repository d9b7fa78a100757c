package unnamed

/**
 * Clears every request and response timing and byte count so the CallInfo can be filled again for
 * a new call.
 */
fun CallInfo.resetPrimarySetters() {
    setRequestStart(null)
    setRequestEnd(null)
    setResponseStart(null)
    setResponseEnd(null)
    setRequestHeaderBytes(null)
    setRequestBodyTransferBytes(null)
    setRequestBodyBytes(null)
    setResponseHeaderBytes(null)
    setResponseBodyTransferBytes(null)
    setResponseBodyBytes(null)
}

/**
 * Clears the DNS, connect, TLS and remote address fields, which are reset separately from the
 * primary ones.
 */
fun CallInfo.resetSecondarySetters() {
    setDnsStart(null)
    setDnsEnd(null)
    setConnectStart(null)
    setTlsStart(null)
    setTlsEnd(null)
    setConnectEnd(null)
    setRemoteIP(null)
    setRemotePort(null)
    setProtocol(null)
    setTlsProtocol(null)
    setTlsSuite(null)
}

fun CallInfo.resetPrimary() = resetPrimarySetters()
fun CallInfo.resetSecondary() = resetSecondarySetters()
