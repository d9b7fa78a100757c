package unnamed

/** The kind of network ConnectivityMonitor reports on its type flow. */
enum class ConnectionType { WIFI, CELLULAR, OTHER }
