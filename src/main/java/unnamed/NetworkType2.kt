package unnamed

/** The kind of network NetworkHelper2 reports on its type flow. */
enum class NetworkType2 { WIFI, CELLULAR, OTHER }
