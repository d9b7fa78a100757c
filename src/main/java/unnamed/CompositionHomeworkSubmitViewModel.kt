/*
 * Submits photos of a homework composition from the chat screen. submitImages logs the event,
 * builds a local chat item for the images and clears items from the homework mark. It then appends
 * that item with a loading placeholder and uploads the images in parallel, unless urls are already
 * given. handleUploadedImages sends the urls to the submit API, applies the returned stage, swaps
 * the local item for server sentences and may mark the submit card as submitted. On any failure
 * the last message is marked failed, and the image item keeps a retry handler.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CompositionHomeworkSubmitViewModel : AttachableViewModel() {

    /**
     * homeworkViewModel.homeworkId throws unless the session intent is Homework, so every submit
     * path here needs a homework session.
     */
    private val chatViewModel by lazy { viewModelProvider.get(CompositionChatViewModel::class.java) }
    private val homeworkViewModel by lazy { viewModelProvider.get(CompositionChatSessionViewModel::class.java) }

    override fun init() {}

    fun submitImages(context: Context, uriList: ArrayList<Uri>, uploadedUrls: List<String>? = null) {
        // Logged on every call, retries included, and before the loading check inside the flow.
        LoggerHolder.createLogger().addParam("homeworkId", homeworkViewModel.homeworkId).logEvent("event/compositionChat/提交作业")
        // Built once per call, outside the flow, so the retry handler that onEach installs later
        // belongs to this same item.
        val chatItem = buildUploadChatItem(context, uriList)
        flow {
            // If an AI reply is still loading, the flow ends without emitting, so nothing is
            // appended or uploaded and onEach never runs.
            if (chatViewModel.hasAiLoading()) {
                return@flow
            }
            chatViewModel.retryAfterReset()
            scrollToHomeworkMark()
            chatViewModel.append(listOf(chatItem, LoadingChatItem()))
            if (uploadedUrls != null) {
                emit(uploadedUrls)
            } else {
                // Upload all images in parallel, keeping the order of the uri list
                val urls = coroutineScope {
                    // Any failed upload cancels the scope and the whole flow. The error then
                    // reaches catchError, and no urls are emitted.
                    uriList.map { uri -> async { uploadImage(context, uri) } }.map { it.await() }
                }
                emit(urls)
            }
        }.onEach {
            // The retry handler is replaced once uploads finish, so a retry after a failed submit
            // reuses the uploaded urls and skips the upload step.
            chatItem.onRetryClick = { item ->
                viewModelScope.launch {
                    chatViewModel.removeItem(item)
                    submitImages(context, uriList, it)
                }
            }
            handleUploadedImages(it, chatItem)
        }.catchError {
            chatViewModel.markLastMessageFailed()
        }.launchIn(viewModelScope)
    }

    /**
     * Each image uri becomes one image content of the item, in list order. The initial retry
     * handler removes the item and starts a fresh submit that uploads everything again.
     */
    private fun buildUploadChatItem(context: Context, uriList: ArrayList<Uri>): ChatItemData {
        return ChatItemData(
            sentenceId = IdGenerator.generateId(),
            content = uriList.map { Sentence.Content.ImageContent(it.toString()) },
            onRetryClick = { item -> viewModelScope.launch { chatViewModel.removeItem(item) ; submitImages(context, uriList) } },
            onExpandClick = chatViewModel::onExpandClick,
            onNeedScrollIntoView = { viewModelScope.launch { chatViewModel.emitReload() } }
        ).copyExpanded()
    }

    private suspend fun handleUploadedImages(uploadedUrls: List<String>, chatItem: ChatItemData) {
        // The urls are submitted in the same order as the uri list, because the parallel uploads
        // are awaited in order.
        val response = CompositionChatApi.submitHomeworkComposition(homeworkViewModel.homeworkId, SubmitCompositionRequest(uploadedUrls))
        if (!response.isSuccess) {
            chatViewModel.handleResponseError(response)
            return
        }
        val result = response.result!!
        // The server's stage and forbidInput flag are applied as an AI response before any
        // sentences change.
        chatViewModel.applyState(stage = result.stage, isAIResponse = true, isForbidInput = result.forbidInput)
        chatItem.originSentence = result.userSentence
        // The createdId of the local upload item is the cut point for removal, so this runs after
        // originSentence is set from the server's user sentence.
        chatViewModel.removeUpToCreateId(chatItem.createdId, false)
        chatViewModel.handleSentenceAdded(result.aiSentence)
        // In open chat mode, the homework submit card is left as it is.
        if (homeworkViewModel.isOpenChat) {
            return
        }
        // A null result means no submit item was found, so nothing is replaced.
        val item = chatViewModel.chatItems.value.filterIsInstance<CompositionHomeworkSubmitItem>().firstOrNull()
        item?.let {
            // The item's position is looked up again in the current list, so the submitted copy
            // takes its exact place.
            chatViewModel.replaceItemAt(it.copySubmitted(), chatViewModel.chatItems.value.indexOf(it))
        }
    }

    private suspend fun uploadImage(context: Context, imageLocalUri: Uri): String {
        return CompositionChatApi.uploadImage(context, imageLocalUri).url
    }

    /**
     * For example, if the first matching item is at index 2, that index is passed on.
     */
    private suspend fun scrollToHomeworkMark() {
        val chatItems = chatViewModel.chatItems.value
        // Items of type ChatItemBase are searched first, and ChatItemData with a non-null mark
        // second. If neither matches, the index passed on is -1.
        val index = if (chatItems.indexOfFirst { it is ChatItemBase && it.originSentence.submitHomeworkMark() } != -1) {
            chatItems.indexOfFirst { it is ChatItemBase && it.originSentence.submitHomeworkMark() }
        } else {
            chatViewModel.chatItems.value.indexOfFirst { it is ChatItemData && it.originSentence?.submitHomeworkMark() == true }
        }
        chatViewModel.removeItemsAt(index, true)
    }
}
