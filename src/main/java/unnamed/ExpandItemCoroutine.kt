/*
 * Coroutine task that publishes a new chat list with one item replaced by its copyExpanded result.
 */
package unnamed

class ExpandItemCoroutine(
    private val item: BaseData,
    private val viewModel: ChatViewModel,
) : KotlinCoroutine {
    override suspend fun run() {
        sink()
    }

    private suspend fun sink() {
        // replace the chat item with its expanded copy
        val current = item
        // Data that is not a ChatItem leaves the list unchanged.
        if (current is ChatItem) {
            val items = viewModel.chatItems.value
            // indexOf matches by equals, so the first equal item is replaced, and an item no
            // longer in the list gives -1, which skips the update.
            val index = items.indexOf(current)
            if (index >= 0) {
                val newItems = viewModel.chatItems.value.toMutableList()
                newItems[index] = current.copyExpanded()
                viewModel.updateChatItems(newItems)
            }
        }
    }
}
