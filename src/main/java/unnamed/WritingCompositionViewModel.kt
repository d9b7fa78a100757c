/*
 * Holds the state of a writing-composition screen: the chosen question or unit composition, an
 * uploaded image, and whether submission is allowed. init() subscribes in viewModelScope to the
 * chat flows to recompute canSubmit, and to the four source inputs to rebuild sourceState through
 * updateSource. uploadImage and retrySubmit launch in the same scope.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.UnitComposition
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import kotlin.Unit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WritingCompositionViewModel : AttachableViewModel() {

    /**
     * The three collaborators are fetched from viewModelProvider on first use, not at
     * construction.
     */
    private val chatService by lazy { viewModelProvider[ChatViewModel::class.java] }

    private val dataService by lazy { viewModelProvider[CompositionChatSessionViewModel::class.java] }

    private val ossService by lazy { viewModelProvider[CompositionResultRepository::class.java] }

    /**
     * True only when the chat is open, the chat list is empty and loading has succeeded;
     * recomputed in init().
     */
    val canSubmit = MutableStateFlow(false)

    /**
     * Has no replay or buffer, so an emission with no active collector is dropped.
     */
    val retrySignal = MutableSharedFlow<Unit>()

    override fun init() {
        listOf(chatService.chatItems, dataService.loadState, dataService.chatState)
            .merge()
            .onEach {
                // Reads each source's current value rather than the merged item, since the three
                // flows carry different types; e.g. an empty list while loadState is not Success
                // gives false.
                val chatEmpty = chatService.chatItems.value.isEmpty() && dataService.loadState.value == ChatLoadState.Success
                val canSubmit1 = dataService.isOpenChat && chatEmpty
                canSubmit.value = canSubmit1
            }
            .launchIn(viewModelScope)
        // genreMode is in this list too, so switching the mode alone rebuilds sourceState.
        listOf(questionText, writingType, unitComposition, genreMode)
            .merge()
            .onEach { updateSource() }
            .launchIn(viewModelScope)
    }

    enum class SourceMode {
        CUSTOM,
        UNIT,
    }

    val genreMode = MutableStateFlow(SourceMode.CUSTOM)
    val resultImage = MutableStateFlow<UploadImageResult?>(null)
    val questionText = MutableStateFlow("")
    val unitComposition = MutableStateFlow<UnitComposition?>(null)
    /**
     * Null is allowed; in CUSTOM mode a null type makes sourceState null even when there is
     * question text.
     */
    val writingType = MutableStateFlow<WritingTypeNew?>(WritingTypeNew.NARRATIVE)
    val sourceState = MutableStateFlow<WritingSource?>(null)

    /**
     * Either a typed custom question or a unit composition; toItem turns the choice into the
     * WritingQuestion to submit.
     */
    sealed interface WritingSource {
        data class CustomSource(
            val question: String,
            val genreType: WritingTypeNew,
        ) : WritingSource {
            override fun writingType(): WritingTypeNew = genreType

            override fun toItem(): WritingQuestion =
                WritingQuestion.CustomQuestion(question, genreType)

            override fun toString(): String = "Custom(question=$question, genreType=$genreType)"
        }

        data class UnitSource(
            val unitComposition: UnitComposition,
        ) : WritingSource {
            override fun writingType(): WritingTypeNew =
                WritingTypeNew.ELEMENTARY_UNIT_COMPOSITION

            override fun toItem(): WritingQuestion =
                WritingQuestion.UnitComposition(unitComposition.id, writingType())

            override fun toString(): String = "Unit(unitComposition=$unitComposition)"
        }

        fun writingType(): WritingTypeNew
        fun toItem(): WritingQuestion
    }

    /**
     * Rebuilds sourceState from the current genreMode's inputs only; the other mode's inputs are
     * kept but ignored. E.g. CUSTOM with questionText "  " trims to empty and yields null.
     */
    private fun updateSource() {
        // 读取当前可提交状态，结果未使用
        val canSubmit = canSubmit.value
        when (genreMode.value) {
            SourceMode.CUSTOM -> {
                val question = questionText.value.trim()
                val writingType = writingType.value
                if (writingType != null && question.isNotEmpty()) {
                    sourceState.value = WritingSource.CustomSource(question, writingType)
                } else {
                    sourceState.value = null
                }
            }
            SourceMode.UNIT -> {
                val composition = unitComposition.value
                if (composition != null) {
                    sourceState.value = WritingSource.UnitSource(composition)
                } else {
                    sourceState.value = null
                }
            }
        }
    }

    /**
     * Runs one upload as a single-emission flow; onCompletion hides the loading indicator after
     * success or failure, and resultImage changes only when a result is emitted.
     */
    fun uploadImage(context: Context, imageLocalUri: Uri) {
        flow {
            CompositionChatApi.uploadImage(context, imageLocalUri).also { emit(it) }
        }.onStart {
            ossService.showLoading()
        }.onCompletion {
            ossService.hideLoading()
        }.onEach {
            resultImage.value = it
        }.catchError {

        }.launchIn(viewModelScope)
    }

    fun retrySubmit() {
        // emit suspends, so it runs in a coroutine; with no subscribers the signal is lost.
        viewModelScope.launch {
            retrySignal.emit(Unit)
        }

    }
}
