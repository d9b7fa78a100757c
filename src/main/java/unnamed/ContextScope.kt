package unnamed

@Suppress("MemberVisibilityCanBePrivate")
class ContextScope(override val coroutineContext: ContextElement) : HasCoroutineContext {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
