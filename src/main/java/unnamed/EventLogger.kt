/*
 * Only put and log are abstract; the five aliases forward to them, so implementers write two
 * methods and every alias behaves the same.
 */
package unnamed

/** An event logger: [put] adds a parameter to the next event, [log] writes events under the given keys. */
interface EventLogger {

    /**
     * Returns a logger so calls chain, as in add("a", 1).report("x").
     */
    fun put(key: String, value: Any?): EventLogger

    fun log(vararg values: String)

    /** [put] under the name some callers use. */
    fun add(key: String, value: Any?): EventLogger = put(key, value)

    /** [log] under the name some callers use. */
    fun report(vararg values: String) = log(*values)

    /** [put] under the name some callers use. */
    fun addParam(key: String, value: Any?): EventLogger = put(key, value)

    /** [log] under the name some callers use. */
    fun logEvent(vararg values: String) = log(*values)

    /** [put] under the name some callers use. */
    fun extra(key: String, value: Any?): EventLogger = put(key, value)
}
