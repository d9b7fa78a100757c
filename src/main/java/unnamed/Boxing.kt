/*
 * Turns primitive Int, Long, Boolean and Float values into Java wrapper objects; JvmStatic makes
 * them static for Java callers, and PublishedApi lets public inline code reach them.
 */
package unnamed

object Boxing {
    @JvmStatic
    @PublishedApi
    @SinceKotlin("1.0")
    internal fun boxInt(value: Int): java.lang.Integer = java.lang.Integer(value)

    @JvmStatic
    @PublishedApi
    @SinceKotlin("1.0")
    internal fun boxLong(value: Long): java.lang.Long = java.lang.Long(value)

    /**
     * Boolean goes through valueOf, which returns the shared TRUE or FALSE instance, while the
     * other three build a new wrapper on each call.
     */
    @JvmStatic
    @PublishedApi
    @SinceKotlin("1.0")
    internal fun boxBoolean(value: Boolean): java.lang.Boolean =
        java.lang.Boolean.valueOf(value) as java.lang.Boolean

    @JvmStatic
    @PublishedApi
    @SinceKotlin("1.0")
    internal fun boxFloat(value: Float): java.lang.Float = java.lang.Float(value)
}
