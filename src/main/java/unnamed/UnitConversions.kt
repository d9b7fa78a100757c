/*
 * Extension properties converting counts into bytes, or seconds into milliseconds.
 */
package unnamed

val Int.MB: Int
    get() = KB * 1024

val Int.KB: Int
    get() = this * 1024

val Int.seconds: Int
    get() = this * 1000

val Long.seconds: Long
    get() = this * 1000
