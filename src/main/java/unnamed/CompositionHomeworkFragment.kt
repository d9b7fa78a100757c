/*
 * Turns chat button clicks, view-model events and a layout-shown signal into camera launches, and
 * passes the photos the camera returns to the submit view model. The view models and helpers are
 * fetched lazily from viewModelProvider, so each is created on first use and shared through that
 * provider. observeData must run before any launch path, because it is the only place the lateinit
 * result launcher is set. Its three flows are collected in scope(), and every camera launch
 * reports back through handleActivityResult. The general correction path first fetches the
 * question text over the network and shows loading while it waits.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity
import com.bramenia.android.metis.thoth.activity.CompositionHomeworkTakePhotoCameraActivity
import com.bramenia.android.metis.thoth.activity.CorrectCompositionCameraActivity
import com.bramenia.android.metis.thoth.activity.CorrectCompositionDetailActivity
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.UnitComposition
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase
import kotlin.Unit
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CompositionHomeworkFragment : BaseChatFragment() {

    private val chatViewModel: CompositionChatViewModel by lazy {
        viewModelProvider.get(CompositionChatViewModel::class.java)
    }
    private val homeworkViewModel: CompositionChatSessionViewModel by lazy {
        viewModelProvider.get(CompositionChatSessionViewModel::class.java)
    }
    private val submitViewModel: CompositionHomeworkSubmitViewModel by lazy {
        viewModelProvider.get(CompositionHomeworkSubmitViewModel::class.java)
    }
    private val resultRepository: CompositionResultRepository by lazy {
        viewModelProvider.get(CompositionResultRepository::class.java)
    }
    private val clickLogger: ChatLogHelper by lazy {
        viewModelProvider.get(ChatLogHelper::class.java)
    }
    /**
     * Every camera launch reports back through this launcher, so it must be registered before the
     * first launch or the lateinit access throws.
     */
    private lateinit var pictureCaptureResultLauncher: ActivityResultLauncher<Intent>

    override fun observeData() {

        // Registered on the host activity rather than on the fragment; androidx requires this
        // before that activity reaches STARTED.
        pictureCaptureResultLauncher = requireActivity().registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }

        // Each click arrives as a pair where only the second value, the action type, is used;
        // other action types are ignored.
        this@CompositionHomeworkFragment
            .chatViewModel
            .getButtonClicks()
            .onEach { pair ->
                when (pair.second) {
                    EssayActionType.ARTICLE_SUBMIT -> {
                        // The click is logged before the camera opens, so it is recorded even if
                        // the user then cancels the capture.
                        clickLogger
                            .addParam("pictureprocress", 2)
                            .logUrl("/click/CompositionTutorship/Picture")
                        launchCorrectionCamera()
                    }

                    EssayActionType.SUBMIT_HOMEWORK -> {
                        clickLogger
                            .logUrl("/click/CompositionTutorship/SubmitCompositionHomework")
                        launchSubmitCamera()
                    }

                    EssayActionType.RESUBMIT_HOMEWORK -> {
                        clickLogger
                            .logUrl("/click/CompositionTutorship/ResubmitCompositionHomework")
                        launchResubmitCamera()
                    }

                    else -> Unit
                }
            }
            .launchIn(scope())

        chatViewModel
            .events
            .onEach { event -> when (event) {
                is CompositionChatViewModel.CompositionEvent.ViewCorrection -> {
                    // homeworkId is passed only for a homework intent and is null otherwise, while
                    // version is passed in both cases.
                    CorrectCompositionDetailActivity.start(
                            requireActivity(),
                            event.correctId.toLong(),
                            isHomework = homeworkViewModel.isHomeworkIntent(),
                            homeworkId = if (homeworkViewModel.isHomeworkIntent()) {
                                homeworkViewModel.homeworkId
                            } else {
                                null
                            },
                            version = homeworkViewModel.version,
                    )
                }
                CompositionChatViewModel.CompositionEvent.Resubmit -> launchResubmitCamera()
                CompositionChatViewModel.CompositionEvent.Submit -> launchSubmitCamera()
                else -> Unit
            } }
            .launchIn(scope())

        // Each layout-shown emission re-checks the pending page action and opens the camera only
        // if the action's status equals the current chatStatus.
        chatViewModel
            .layoutShowEvent
            .onEach {
                when (val action = homeworkViewModel.homeworkPageAction) {
                    is CompositionChatActivity.HomeworkPageAction.ResubmitHomeworkComposition -> {
                        // For example, a resubmit action carrying one status while chatStatus
                        // holds another does nothing.
                        if (action.status == homeworkViewModel.chatStatus) {
                            launchResubmitCamera()
                        }
                    }

                    is CompositionChatActivity.HomeworkPageAction.SubmitHomeworkComposition -> {
                        if (action.status == homeworkViewModel.chatStatus) {
                            launchSubmitCamera()
                        }
                    }

                    else -> Unit
                }
            }
            .launchIn(scope())
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Cancelled captures and results without an Intent are dropped silently.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            handlePickedPhotos(result.data!!)
        }
    }

    private fun handlePickedPhotos(intent: Intent) {
        // If the "RESULT_URI_LIST" extra is missing, the list is null and nothing is submitted,
        // but the click below is still logged.
        val pickedPhotos = intent.getParcelableArrayListExtra<Uri>(
            "RESULT_URI_LIST",
        )
        clickLogger.logUrl("/click/CompositionTutorship/PhotoSubmitCompositionHomework")
        pickedPhotos?.let { submitViewModel.submitImages(requireActivity(), it) }
    }

    private fun launchResubmitCamera() {
        CompositionHomeworkTakePhotoCameraActivity.launch(
            requireActivity(), pictureCaptureResultLauncher, "ResubmitHomeworkComposition", 6, isVideoTabVisible = true
        )
    }

    private fun launchSubmitCamera() {
        // The two launches differ only in needNoZone, which is set just for a homework intent.
        if (homeworkViewModel.isHomeworkIntent()) {
            CompositionHomeworkTakePhotoCameraActivity.launch(
                requireActivity(), pictureCaptureResultLauncher, "SubmitHomeworkComposition", 6, needNoZone = true, isVideoTabVisible = true
            )
        } else {
            CompositionHomeworkTakePhotoCameraActivity.launch(
                requireActivity(), pictureCaptureResultLauncher, "SubmitHomeworkComposition", 6, isVideoTabVisible = true
            )
        }
    }

    private fun launchCorrectionCamera() {
        // Returns without any feedback if the writing type has not loaded yet.
        val typeDetail = chatViewModel.writingType.value ?: return
        val isPrimary = typeDetail.userPhase == CompositionUserPhase.PRIMARY
        // grade comes from the phase's value, and isPrimary is true only for PRIMARY.
        val grade = typeDetail.userPhase.value
        when (typeDetail.writingType) {
            WritingTypeNew.ELEMENTARY_UNIT_COMPOSITION -> {
                // If there is no unit composition or it has no id, the camera starts with a null
                // question.
                val unitComposition: UnitComposition? = chatViewModel.unitComposition.value

                CorrectCompositionCameraActivity.start(
                    requireActivity(),
                    unitComposition?.id?.let {
                        CorrectCompositionCameraActivity.CompositionQuestion.IdQuestion(
                            it.toLong(),
                        )
                    },
                    isPrimary,
                    grade,
                )
            }
            else -> {
                // Any other writing type fetches the question text for the current chat id first,
                // and the camera opens only after a value is emitted.
                flow {
                    emit(CompositionChatApi.getCompositionChatQuestionForCorrect(chatViewModel.chatId.value))
                }
                    .onStart { resultRepository.showLoading() }
                    .onCompletion { resultRepository.hideLoading() }
                    .catchError()
                    .onEach {
                        CorrectCompositionCameraActivity.start(
                            requireActivity(),
                            CorrectCompositionCameraActivity.CompositionQuestion.TextQuestion(
                                it,
                            ),
                            isPrimary,
                            grade,
                        )
                    }
                    .launchIn(scope())
            }
        }
    }
}
