/*
 * Abstract source of Long timestamps that subclasses supply.
 */
package unnamed

internal abstract class TimeSource2 {

    public abstract fun getTimestamp(): Long
}
