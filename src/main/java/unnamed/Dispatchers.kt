/*
 * Gathers the shared coroutine dispatchers in one object; Main is read from the loader on each
 * access rather than stored once.
 */
package unnamed

public object Dispatchers {
    @JvmStatic
    public val Default: CoroutineDispatcher = DefaultScheduler
    @JvmField
    public val IO: CoroutineDispatcher = IoScheduler

    @JvmStatic
    public val Unconfined: CoroutineDispatcher = UnconfinedDispatcher
    @JvmStatic
    public val Main: MainCoroutineDispatcher get() = MainDispatcherLoader.mainDispatcher
}
