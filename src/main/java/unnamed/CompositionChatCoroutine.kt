package unnamed

import com.bramenia.android.metis.thoth.api.CompositionChatApi

private suspend fun compositionChatCoroutine(
    adapterSink: SuspendSink<ChatResult>,
    it: WritingQuestion.UnitComposition2
) {
    // Fetches the chat result for the composition id and pushes it into the sink.
    adapterSink.send(CompositionChatApi.fetchChatResult(it.compositionId.toString()))
}
