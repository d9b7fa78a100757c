/*
 * Lets time be read through a replaceable nanosecond source.
 */
package unnamed

/**
 * A time source read in nanoseconds (see [NanoClock]).
 */
abstract class Clock {
    abstract fun getNanos(): Long
}
