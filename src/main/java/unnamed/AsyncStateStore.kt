/*
 * Adds a suspending refresh to PagedSource and narrows state to ViewState.
 */
package unnamed

interface AsyncStateStore<Key : Any, Value : Any> : PagedSource<Key, Value> {

  suspend fun refresh(): tt5.a

  override val state: ValueHolder<ViewState>
}
