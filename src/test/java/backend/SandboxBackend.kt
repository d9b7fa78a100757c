/*
 * Starts one server per sandbox on first use; every start() call reuses it and points
 * HostConfig.apiHost at it.
 */
package backend

import unnamed.HostConfig

/**
 * One backend replacement per Robolectric sandbox: the app's Retrofit services are made once and keep the base URL
 * of their first use, so every test running in one sandbox talks to this one server (its state is shared).
 */
object SandboxBackend {
    val server: BackendServer by lazy { BackendServer.startForApp() }

    fun start(): BackendServer = server.also { HostConfig.apiHost = it.baseUrl }
}
