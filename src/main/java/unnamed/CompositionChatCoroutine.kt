/*
 * Starts a unit composition chat for the question's composition id and sends the API result into
 * the sink.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.CompositionChatApi

private suspend fun compositionChatCoroutine(
    adapterSink: SuspendSink<StartChatResult>,
    it: WritingQuestion.UnitComposition
) {
    adapterSink.send(CompositionChatApi.startUnitCompositionChat(it.compositionId.toString()))
}
