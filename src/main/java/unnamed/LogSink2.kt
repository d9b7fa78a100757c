package unnamed

/** An event logger: [put] adds a parameter to the next event, [log] writes events under the given keys. */
interface LogSink2 {

    fun put(key: String, value: Any?): LogSink2

    fun log(vararg values: String)

    /** [put] under the name some callers use. */
    fun add(key: String, value: Any?): LogSink2 = put(key, value)

    /** [log] under the name some callers use. */
    fun report(vararg values: String) = log(*values)

    /** [put] under the name some callers use. */
    fun addParam(key: String, value: Any?): LogSink2 = put(key, value)

    /** [log] under the name some callers use. */
    fun logEvent(vararg values: String) = log(*values)

    /** [put] under the name some callers use. */
    fun extra(key: String, value: Any?): LogSink2 = put(key, value)
}
