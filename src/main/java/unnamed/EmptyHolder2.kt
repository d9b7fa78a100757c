/*
 * Declares an empty singleton object, marked as available from Kotlin 1.3.
 */
package unnamed

@SinceKotlin("1.3")
object EmptyHolder2
