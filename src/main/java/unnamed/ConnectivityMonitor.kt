/*
 * Process-wide monitor. registerCallback hooks a NetworkCallback into the system service and seeds
 * availabilityFlow from the active network. The callback then turns each capability change into an
 * availability value and, through checkCapabilities, a connection type, while onLost clears both
 * for the network last seen available. Both flows replay their latest value, so a late collector
 * gets the current state at once. The bandwidth getters read the active network's capabilities
 * directly, apart from the callback.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 用于广泛地网络管理，如上下行带宽测量，可用性测量
 */
object ConnectivityMonitor {
    /**
     * 用于异步操作，如通过系统服务获取网络可用性
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /**
     * 保存当前网络，如果不为null，则表示在线
     */
    private var currentNetwork: Network? = null

    /**
     * 可以通过此来知道应用是否在线，可以被挂起
     */
    val availabilityFlow: MutableSharedFlow<Boolean> by lazy {
        // replay = 1 lets late collectors get the latest state at once; nothing is replayed until
        // the first emit.
        MutableSharedFlow(replay = 1)
    }

    /**
     * 可以通过此知道当前的联网类型，当然也可能是null，如果网络不可用话
     */
    val typeFlow: MutableSharedFlow<ConnectionType?> by lazy {
        // Has no value until checkCapabilities or onLost first emits.
        MutableSharedFlow(replay = 1)
    }

    /**
     * 用于监听和更新当前的网络状态
     */
    fun registerCallback(context: Context) {
        // Without the service nothing is registered, and neither flow ever gets a value.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return

        val callback = NetworkStateCallback()
        val request = NetworkRequest.Builder().build()

        // Each call registers a new callback and none is unregistered, so repeated calls yield
        // duplicate emissions.
        cm.registerNetworkCallback(request, callback)

        // Seeds availabilityFlow from the active network, because registering the callback alone
        // may not report the current state straight away.
        scope.launch {
            // With no active network there are no capabilities, so checkCapabilities gives false
            // here and emits a null type.
            availabilityFlow.emit(
                checkCapabilities(
                    networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                )
            )
        }
    }

    /**
     * 网络状态回调类，通过不断地接收这些方法，就可以更新实时网络状态
     */
    private class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Assigned directly on the callback thread, so onLost always sees this write.
            currentNetwork = network
        }

        /**
         * UNDISPATCHED starts the coroutine on the callback thread, so checkCapabilities runs and
         * the emit begins before the callback returns, in the order the callbacks arrive. Only a
         * suspended emit resumes later.
         */
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Fires for every network matching the empty request, so the last callback of any
            // network decides both flows, not only the active one.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { availabilityFlow.emit(checkCapabilities(networkCapabilities)) }
        }

        /**
         * Same start mode, so the check against currentNetwork happens on the callback thread
         * before onLost returns.
         */
        override fun onLost(network: Network) {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // Only clears state when the lost network is the one last reported by onAvailable,
                // so losing a secondary network does not mark the app offline.
                if (network == currentNetwork) {
                    currentNetwork = null
                    AppLog.log("NetworkHelper", "网络连接失败")
                    availabilityFlow.emit(false)
                    typeFlow.emit(null)
                }
            }
        }
    }

    /**
     * 当网络状态发生变化时，就会调用这个方法，
     * 处理后能更新网络类型的状态
     */
    private fun checkCapabilities(networkCapabilities: NetworkCapabilities?): Boolean {
        // Worked cases: null capabilities or no INTERNET capability give false and a null type.
        // INTERNET with cellular or ethernet gives true and CELLULAR, and INTERNET with another
        // transport such as Bluetooth gives true and OTHER.
        if (networkCapabilities == null) {
            // Each emit runs in its own coroutine, so typeFlow updates may arrive after the
            // matching availabilityFlow value and out of order with other emits.
            scope.launch { typeFlow.emit(null) }
            AppLog.log("NetworkHelper", "网络连接失败")
            return false
        } else {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular counts as
                // Wi-Fi.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                ) {
                    // Wi-Fi without VALIDATED returns false without emitting a type, so typeFlow
                    // keeps its previous value while availability turns false.
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        AppLog.log("NetworkHelper", "使用WI-FI")
                        scope.launch { typeFlow.emit(ConnectionType.WIFI) }
                    } else {
                        AppLog.log("NetworkHelper", "使用WI-FI，但无网络！")
                        return false
                    }
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    // Ethernet is reported as CELLULAR, as ConnectionType has no value of its own
                    // for it.
                    AppLog.log("NetworkHelper", "使用蜂窝网络")
                    scope.launch { typeFlow.emit(ConnectionType.CELLULAR) }
                } else {
                    AppLog.log("NetworkHelper", "未知网络，包括蓝牙、VPN、LoWPAN")
                    scope.launch { typeFlow.emit(ConnectionType.OTHER) }
                }
            } else {
                AppLog.log("NetworkHelper", "网络连接失败")
                scope.launch { typeFlow.emit(null) }
                return false
            }
        }
        // Reached only by the three INTERNET branches that emit a type.
        return true
    }

    /**
     * 通过传入的context获取下行带宽（Kbps），
     * 无法获取时返回-1
     */
    fun getDownstreamBandwidth(context: Context): Int {
        // Returns -1 when the service or active network's capabilities are unavailable, never
        // throws.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return -1
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return -1
        // The system's estimate for the link, in Kbps. It belongs to whichever network is active
        // at the call, not to the one the callback last saw.
        return capabilities.linkDownstreamBandwidthKbps
    }

    /**
     * 原理同上
     */
    fun getUpstreamBandwidth(context: Context): Int {
        // Same -1 results as the downstream read: no service, or no capabilities for the active
        // network.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return -1
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return -1
        return capabilities.linkUpstreamBandwidthKbps
    }
}
