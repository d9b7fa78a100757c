/*
 * Joins arguments in pairs. For example, ("=", ";", "a", 1, "b", 2) gives "a=1;b=2;". An unpaired
 * last argument is appended bare, and nulls print as "null".
 */
package unnamed

object TextJoiner {
    fun joinAlternating(delim1: String?, delim2: String?, vararg args: Any?): String {
        val builder = StringBuilder()
        var i = 0
        while (i < args.size) {
            builder.append(args[i])
            i++
            if (i < args.size) {
                builder.append(delim1)
                builder.append(args[i])
                builder.append(delim2)
                i++
            }
        }
        return builder.toString()
    }
}
