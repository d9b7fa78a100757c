package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Holds an exceptional result together with a flag telling whether it has been handled.
 */
public open class ExceptionResult(
    @JvmField public val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Stored as an Int so AtomicIntegerFieldUpdater can update it; 1 means handled, 0 means not.
     */
    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    companion object {
        /**
         * One updater is shared by all instances; it addresses the field by the name "_handled",
         * so renaming the field breaks it.
         */
        @JvmStatic
        private val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(
            ExceptionResult::class.java,
            "_handled"
        )
    }

    /**
     * `true` once this result has been marked as handled.
     */
    public val isHandled: Boolean get() = handledUpdater.get(this) != 0

    /**
     * Atomically marks this result as "handled":
     * - Return `false` if it was already "handled"
     * - Return `true` otherwise
     */
    public fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    /**
     * Prints the simple class name followed by the cause, for example
     * "ExceptionResult[java.io.IOException]".
     */
    override fun toString(): String = "${this.classSimpleName()}[$cause]"
}
