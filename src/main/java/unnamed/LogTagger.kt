/*
 * Writes error reports through a logger from LoggerHolder, under the event name LogE, with tag,
 * message and exception fields.
 */
package unnamed

class LogTagger : Logger {
    override fun error(tag: Any, msg: Any?, throwable: Throwable?) {
        // A null msg or throwable is still logged, as the text null from toString.
        LoggerHolder.createLogger()
            .put("tag", getTagName(tag))
            .put("msg", msg.toString())
            .put("exception", throwable.toString())
            .log("LogE")
    }

    /**
     * A String tag is used as is, and a Class or any other object gives a simple class name; all
     * get a fixed prefix.
     */
    private fun getTagName(tag: Any): String {
        val tagName = when (tag) {
            is String -> tag
            is Class<*> -> tag.simpleName
            else -> tag.javaClass.simpleName
        }
        return "metis-log-$tagName"
    }
}
