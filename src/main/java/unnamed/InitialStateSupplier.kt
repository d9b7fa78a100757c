package unnamed

/**
 * Starts in Response when a reply already exists, otherwise Init.
 */
class InitialStateSupplier(private val responded: Boolean) : Function0<ChatState> {
    override fun invoke() =
            if (responded) ChatState.Response else ChatState.Init
}
