/*
 * Replaces a chat item with its copyNotFailed copy, at the position where the item now sits in
 * chatItems.
 */
package unnamed

private suspend fun copyRetryCoroutine(viewModel: CompositionChatViewModel, item: ChatItem) {
    val copyItem = item.copyNotFailed()
    val itemAt = viewModel.chatItems.value.indexOf(item)
    viewModel.replaceItemAt(copyItem, itemAt)
}
