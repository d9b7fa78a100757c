package unnamed

/**
 * A value which is lazily initialized.
 *
 * @param T the type of the value.
 */
interface Lazy<out T> {
    /**
     * Is `true` if [value] is already initialized.
     */
    val isInitialized: Boolean

    /**
     * Gets the current value.
     *
     * @return the initialized value.
     */
    val value: T
}
