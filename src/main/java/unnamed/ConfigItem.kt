package unnamed

/** One entry of a feature's configuration: its key and its value (text, number, list or object). */
data class ConfigItem(
    val configKey: String,
    val value: Any?
)
