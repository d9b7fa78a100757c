package unnamed

/**
 * 操作提供者.
 */
interface OperationProvider {
    /**
     * Returns the [BaseLiveEngine].
     *
     * @return A [BaseLiveEngine] instance.
     */
    fun getOperation(): BaseLiveEngine
}
