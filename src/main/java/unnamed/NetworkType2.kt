package unnamed

/** The kind of network ConnectivityMonitor reports on its type flow. */
enum class NetworkType2 { WIFI, CELLULAR, OTHER }
