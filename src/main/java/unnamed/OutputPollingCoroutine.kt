/*
 * Polls the view model every delayMillis for the last AITextChatItem that has targetItemId. It
 * runs the typing loop while that item is outputting or not yet fully shown. Polling stops once
 * the item is completely displayed, has errored, or has left the list.
 */
package unnamed

class OutputPollingCoroutine(private val owner: ChatViewModel, private val targetItemId: String, private val delayMillis: Long) : KotlinCoroutine {
    override suspend fun run() {
        sink()
    }
    private suspend fun sink() {
        val intervalMs: Long = delayMillis
        var iterations = 0
        // Because the cap is Int.MAX_VALUE, the loop in practice ends only through one of its
        // breaks.
        val maxIterations = Int.MAX_VALUE
        while (iterations < maxIterations) {
            val current = owner.chatItems.value.filterIsInstance<AITextChatItem>().lastOrNull {
                it.itemId == targetItemId
            } ?: break
            when (current.flowChatStatus()) {
                OutputState.Outputting -> {
                    owner.launchTypingLoop(current, isError = false)
                    iterations++
                }
                OutputState.OutputEnd -> {
                    // After output ends, each poll reruns the typing loop with isError = true
                    // until isCompletelyDisplayed becomes true.
                    if (current.isCompletelyDisplayed) {
                        break
                    } else {
                        owner.launchTypingLoop(current, isError = true)
                        iterations++
                    }
                }
                OutputState.OutputError -> {
                    // 输出出错时，直接将其标记为已完整显示
                    val item = current.copy(displayState = AnimationState.DONE, displayLength = current.content.length)
                    // The finished copy is written back at the position of the first item equal to
                    // current.
                    val index = owner.chatItems.value.indexOf(current)
                    owner.replaceItemAt(item, index)
                    break
                }
                else -> {
                    // 其他状态不需要处理
                    iterations++
                }
            }
            // Pause between polls, so a delayMillis of 50 gives about twenty checks per second.
            kotlinx.coroutines.delay(intervalMs)
        }
    }
}
