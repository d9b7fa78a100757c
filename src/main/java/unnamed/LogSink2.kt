package unnamed

/** An event logger: [put] adds a parameter to the next event, [log] writes events under the given keys. */
interface LogSink2 {

    fun put(key: String, value: Any?): LogSink2

    fun log(vararg values: String)
}
