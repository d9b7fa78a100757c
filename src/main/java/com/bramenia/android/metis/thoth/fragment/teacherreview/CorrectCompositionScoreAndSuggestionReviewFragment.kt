/*
 * Shows the teacher's review of one student's composition correction as one page of a pager, and
 * runs the actions a teacher can take on it. The shared activity view model emits
 * StudentCompositionDetail states for many indices. This page keeps only those for its own index,
 * stores the correction in local state flows and redraws through updateView. updateView first
 * resolves operationState, then chooses the image-only view, an empty-state card or the full
 * rendering, and finally sets which parts are editable. The part objects are bound to their
 * sub-bindings in onViewCreated before any observer starts. Editor, camera, big-image and
 * associate-student screens return through result launchers, whose callbacks push changes into the
 * view model or reload the detail.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bramenia.android.metis.camera.TakePhotoCameraActivity
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder
import com.bramenia.android.metis.thoth.activity.AssociateStudentActivity
import com.bramenia.android.metis.thoth.activity.CorrectCompositionBigImageActivity
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewActivity
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewViewModel
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.HomeworkInfoWrapper
import com.bramenia.android.metis.thoth.api.SentenceCorrect
import com.bramenia.android.metis.thoth.databinding.MetisThothFragmentCompositionCorrectDetailReviewBinding
import com.bramenia.android.metis.thoth.fragment.TransitionStateData
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.GoldenSentencesRequest
import unnamed.AlertDialogFragment
import unnamed.BaseViewBindingFragment
import unnamed.CommentCategory
import unnamed.CompositionResultEditDialog
import unnamed.CorrectCompositionSummaryPart
import unnamed.CorrectImageDetailView
import unnamed.CorrectionEditRouter
import unnamed.CorrectionHighlightView
import unnamed.CorrectionStatus
import unnamed.TextBlockItem
import unnamed.EditorStatus
import unnamed.EmptyStateData
import unnamed.StudentHomeworkStatus
import unnamed.ImageUploader
import unnamed.ImprovementReviewView
import unnamed.R
import unnamed.SuggestionReviewView
import unnamed.TitleProvider
import unnamed.TutorState
import unnamed.ReviewDisplayState
import unnamed.StudentCompositionDetail
import unnamed.SubmitCompositionRequest
import unnamed.catchError
import unnamed.dpToPx
import unnamed.hasSuggestionContent
import unnamed.dismissLoadingDialog
import unnamed.DeviceUtils
import unnamed.launchRequest
import unnamed.showLoadingDialog

/**
 * Review page for one student's composition at position index in the parent pager. It shows score,
 * marked image, suggestions, highlights and improvement, or an image-only view, plus operation
 * buttons chosen from the resolved ReviewDisplayState.
 */
class CorrectCompositionScoreAndSuggestionReviewFragment :
    BaseViewBindingFragment<MetisThothFragmentCompositionCorrectDetailReviewBinding>(), TitleProvider {
    /**
     * Read lazily from the arguments that newInstance sets. The first access throws if the key is
     * missing, so nothing may read it before arguments are attached.
     */
    private val homeworkId: String by lazy {
        arguments?.getString("homeworkId") ?: throw IllegalArgumentException("homeworkId is null")
    }

    /**
     * Same pattern as homeworkId: the first access throws IllegalArgumentException when the
     * wrapper is absent. It feeds the image-only checks, the image sources and hasStudentHomework.
     */
    private val homeworkInfo: HomeworkInfoWrapper by lazy {
        arguments?.getParcelable<HomeworkInfoWrapper>("homeworkInfo")
            ?: throw IllegalArgumentException("homeworkInfoWrapper is null")
    }

    /**
     * Nullable, unlike homeworkInfo: it is null when the wrapper or its student info is absent.
     * openEditor, repulse, confirm, uploads and the summary edit all return early on null.
     */
    internal val studentId: String? by lazy {
        arguments?.getParcelable<HomeworkInfoWrapper>("homeworkInfo")?.studentHomeworkInfo?.studentId
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so the elvis only throws when arguments itself is
     * null. This index is compared with the index of correctState and currentPosition emissions.
     */
    internal val index: Int by lazy {
        arguments?.getInt("index") ?: throw IllegalArgumentException("index is null")
    }
    /**
     * Scoped to the hosting activity, so every page in the pager shares the same currentPosition,
     * correctState and reviewDetail flows.
     */
    internal val viewModel: TeacherCompositionCorrectionReviewViewModel by activityViewModels()
    /**
     * Selected sentence index in the bottom sheet. -1 means nothing is selected yet, so readers
     * either coerce it or use getOrNull before indexing.
     */
    internal val position = MutableStateFlow(-1)
    /**
     * Latest correction for this page's index. It is shared with the bottom sheet and read by
     * openEditor, shouldShowImageOnly and scrollToSentence.
     */
    internal val correctData = MutableStateFlow<CorrectComposition?>(null)
    private val correctStatus = MutableStateFlow<StudentHomeworkStatus?>(null)

    /**
     * Created lazily and wired in initParts. renderView and updateEditableState call into these
     * parts and depend on that wiring having run first.
     */
    private val summaryPart by lazy { CorrectCompositionSummaryPart() }
    private val imagePart by lazy { CorrectImageDetailView() }
    private val suggestionPart by lazy { SuggestionReviewView() }
    private val highlightsPart by lazy { CorrectionHighlightView() }
    private val improvementPart by lazy { ImprovementReviewView() }
    /**
     * Last resolved display state. updateOperationLayout writes it; shouldShowImageOnly and
     * deleteHomework read it.
     */
    private var operationState: ReviewDisplayState = ReviewDisplayState.NORMAL

    /**
     * Despite its name, this launcher is handed to CorrectCompositionBigImageActivity in
     * renderView, and its result goes to onCorrectEdited. Launchers are fields because the
     * Activity Result API needs them registered before the fragment is started.
     */
    private val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCorrectEdited(it)
    }

    /**
     * Handed to CorrectionEditRouter in openEditor. Editor results return to onCorrectSaved.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCorrectSaved(it)
    }

    /**
     * Used by associateStudent. The result is handled by onStudentAssociated.
     */
    private val reviewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onStudentAssociated(it)
    }

    /**
     * Used by startTakePhoto. onTakePhotoResult only acts on the request action that
     * startTakePhoto sets.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onTakePhotoResult(it)
    }

    /**
     * Resolves viewLifecycleOwner on each access, so it is only valid while a view exists.
     * Coroutines launched here are cancelled when the view is destroyed.
     */
    private val viewLifecycleScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun getTitle(): String {
        return "correct"
    }

    /**
     * The order matters: reset the state, bind the parts, wire the sheet and only then start the
     * observers. The first collected state therefore finds every view bound.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        resetOperationState()
        initParts()
        initBottomUpView()
        initObserver()
    }

    /**
     * operationState outlives a destroyed view, so a new view starts from NORMAL. This stops a
     * stale state from steering shouldShowImageOnly before the first state arrives.
     */
    private fun resetOperationState() {
        operationState = ReviewDisplayState.NORMAL
    }

    /**
     * Each part first attaches to the fragment, then receives its sub-binding, then runs initView.
     * The highlights and improvement parts also get the tablet flag.
     */
    private fun initParts() {
        summaryPart.attach(this)
        imagePart.attach(this)
        suggestionPart.attach(this)
        highlightsPart.attach(this)
        improvementPart.attach(this)
        summaryPart.init(viewBinding.scoreSummary)
        imagePart.bindViewBinding(viewBinding.imagePart)
        suggestionPart.bindView(viewBinding.suggestionPart)
        highlightsPart.setViewBinding(viewBinding.highlightsPart)
        improvementPart.attachBinding(viewBinding.improvementOrGuidancePart)
        summaryPart.initView()
        imagePart.initView()
        suggestionPart.initView()
        highlightsPart.initView(DeviceUtils.isPad())
        improvementPart.initView(DeviceUtils.isPad())
        initUnrecognizedView()
    }

    /**
     * The sheet receives the shared correctData and position flows and markGoldenSentence as its
     * callback. When the sheet reports a new sentence, position is updated and the scroll view is
     * realigned using the sheet's current state.
     */
    private fun initBottomUpView() {
        val bottomUpView = viewBinding.bottomUpView
        bottomUpView.bindCorrectData(correctData, position, this::markGoldenSentence) { newPosition ->
            position.value = newPosition
            scrollToSentence(bottomUpView.currentState)
        }
        bottomUpView.setHalfStateRatio(0.68f)
        bottomUpView.setPeekHeight(0.4f)
        // Every sheet state change also realigns the scroll view. scrollToSentence ignores states
        // outside the three it handles.
        bottomUpView.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                scrollToSentence(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        handleBackPress()
        viewBinding.mbtEditCorrect.setOnClickListener {
            // position starts at -1, and coerceAtLeast(0) turns it into the first sentence: -1
            // with 3 sentences gives index 0. An empty list makes getOrNull return null, and the
            // click then does nothing.
            val sentenceCorrect = correctData.value?.sentenceCorrects?.getOrNull(position.value.coerceAtLeast(0))
            if (sentenceCorrect != null) {
                viewModel.logger.log("/click/AIComposition/StudentCompositionpicedit")
                openEditor(CommentCategory.MARGINALIA, sentenceCorrect.id)
            }
        }
    }

    private fun handleBackPress() {
        // Back press collapses the bottom sheet while it is shown
        val backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                viewBinding.bottomUpView.resetState()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                backPressedCallback.remove()
            }
        })
        // The callback starts disabled and follows the sheet: it is enabled whenever the sheet is
        // not hidden. When the sheet is hidden, back presses fall through to the activity.
        viewBinding.bottomUpView.state.onEach {
            backPressedCallback.isEnabled = !viewBinding.bottomUpView.isHidden()
        }.launchIn(viewLifecycleScope)
    }

    private fun initObserver() {
        // take(1) registers the resume observer only once per view, after the first non-null
        // detail arrives. From then on every onResume reloads the data, including the return from
        // launched editor activities. It is on the view lifecycle, so it is dropped with the view.
        viewModel.reviewDetail.filterNotNull().take(1).onEach {
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    viewModel.reloadCurrentOrRefresh()
                }
            })
        }.launchIn(viewLifecycleScope)

        // When the pager selects another index, this page collapses its sheet. A page that comes
        // back into view therefore starts with the sheet reset.
        viewModel.currentPosition.filter { it.index != index }.onEach {
            viewBinding.bottomUpView.resetState()
        }.launchIn(viewLifecycleScope)

        // Only states for this page's index pass, and distinctUntilChanged skips an equal state
        // emitted again. correctData is set before updateView because shouldShowImageOnly and
        // openEditor read correctData.value during the redraw.
        viewModel.correctState.filterNotNull()
            .filter { it.index == index }
            .distinctUntilChanged()
            .onEach { state ->
                correctStatus.value = state.status
                correctData.value = state.correct
                updateView(state)
            }.launchIn(viewLifecycleScope)

        // A change in the selected sentence, the sheet state or the correction resyncs the image.
        // A hidden sheet clears the highlight focus and hides the edit area. Otherwise the current
        // sentence's highlights are restored by its id, and the edit area follows
        // imagePart.isEditVisible. With position -1, getOrNull yields null and no highlight is
        // restored.
        listOf(position, viewBinding.bottomUpView.state, correctData).merge().onEach {
            if (viewBinding.bottomUpView.isHidden()) {
                viewBinding.imagePart.imageLayer.focusHighLights(emptyList())
                viewBinding.mbtEditCorrectArea.isVisible = false
            } else {
                val correct = correctData.value
                val currentPosition = position.value
                correct?.sentenceCorrects?.getOrNull(currentPosition)?.let {
                    imagePart.restoreActiveHighLights(it.id)
                }
                viewBinding.mbtEditCorrectArea.isVisible = imagePart.isEditVisible
            }
        }.launchIn(viewLifecycleScope)
    }

    /**
     * Runs once during initParts and can only turn the image-only view on. updateImageOnlyView may
     * hide it again when the first state arrives.
     */
    private fun initUnrecognizedView() {
        if (homeworkInfo.isUnrecognized()) {
            viewBinding.scrollViewOnlyImage.isVisible = true
        }
    }

    /**
     * Handles the big-image screen's result. Only RESULT_OK with a CORRECT_DATA parcelable updates
     * the view model. A cancel or a missing extra is ignored.
     */
    private fun onCorrectEdited(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getParcelableExtra<CorrectComposition>("CORRECT_DATA")?.let { correct ->
                viewModel.updateCorrect(correct)
            }
        }
    }

    /**
     * Only result code 1010 with a returned student id counts. The shared position is then pointed
     * at that student and the data is reloaded.
     */
    private fun onStudentAssociated(it: ActivityResult) {
        if (it.resultCode == 1010) {
            it.data?.getStringExtra("associated_student_id")?.let { studentId ->
                viewModel.setIntentPosition(TeacherCompositionCorrectionReviewActivity.Student(studentId))
                viewModel.reloadCurrentOrRefresh()
            }
        }
    }

    /**
     * On result code 100, the editor's original intent is read back to log by category. The detail
     * is then reloaded behind a loading dialog. onCompletion dismisses the dialog after success,
     * failure or cancellation, and the empty handler swallows errors. The reload runs in the
     * fragment's lifecycleScope, not the view scope.
     */
    private fun onCorrectSaved(it: ActivityResult) {
        if (it.resultCode == 100) {
            it.data?.getParcelableExtra<android.content.Intent>("originIntent")?.let {
                // Categories not listed here, such as MARGINALIA, HIGHLIGHT or a missing extra,
                // log nothing but still reach the reload below.
                when (it.getSerializableExtra("compositionCorrectEditorType") as? CommentCategory) {
                    CommentCategory.REVISED_ARRANGE_COMMENT,
                    CommentCategory.UNIT_COMMENTS,
                    CommentCategory.SPECIAL_DEMAND_COMMENT,
                    CommentCategory.DIMENSION_COMMENTS -> {
                        //BI-点击-学生作文批改-点击保存-建议部分
                        viewModel.logger
                            .log("/click/AIComposition/StudentCompositionsugsave")
                    }

                    CommentCategory.IMPROVEMENT,
                    CommentCategory.WRITING_GUIDANCE_COMMENT -> {
                        //BI-点击-学生作文批改-点击保存-润色指导意见
                        viewModel.logger
                            .log("/click/AIComposition/StudentStageSave")
                    }

                    else -> {
                    }
                }
            }
            // This flow emits nothing. Its body only runs the reload, so onStart and onCompletion
            // wrap exactly that call.
            flow<Unit> {
                viewModel.reloadCorrectDetail()
            }.onStart {
                activity?.showLoadingDialog()
            }.onCompletion {
                activity?.dismissLoadingDialog()
            }.catchError(onError = { })
                .launchIn(lifecycleScope)
        }
    }

    /**
     * A null data intent returns before the result code is even checked. Only RESULT_OK with the
     * TAKE_PHOTO action proceeds. A missing URI list uploads an empty list, and the detail is
     * reloaded only when uploadImages reports true.
     */
    private fun onTakePhotoResult(result: ActivityResult) {
        val data = result.data ?: return
        if (result.resultCode == Activity.RESULT_OK) {
            when (data.getStringExtra("REQUEST_ACTION")) {
                "TAKE_PHOTO" -> {
                    val resultUriList: List<Uri>? =
                        data.getParcelableArrayListExtra<Uri>("RESULT_URI_LIST")
                    flow {
                        emit(uploadImages(resultUriList.orEmpty()))
                    }.onEach { success ->
                        if (success) {
                            viewModel.reloadCorrectDetail()
                        }
                    }.catchError(onError = { })
                        .launchIn(lifecycleScope)
                }
            }
        }
    }

    /**
     * Reports failure as false instead of throwing. A missing student id, the uploader returning
     * null, or any exception from the upload or the submit gives false. It returns true only after
     * the submit returns. The !! below relies on the lazy value not changing after the null check.
     */
    internal suspend fun uploadImages(uriList: List<Uri>): Boolean {
        try {
            if (studentId == null) {
                return false
            }
            val uploadedImages = ImageUploader.upload(requireContext(), uriList) ?: return false
            CorrectCompositionApi.submitCompositionForTeacher(homeworkId, studentId!!, SubmitCompositionRequest(uploadedImages))
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Describes the operation bar. The defaults hide both buttons and therefore the whole bar. In
     * updateOperationLayout, the left button always goes through a confirmation dialog titled
     * leftAlertTitle, while rightAction runs directly on click.
     */
    data class OperationConfig(
        val showLeft: Boolean = false,
        val showRight: Boolean = false,
        val leftText: String = "",
        val leftType: ButtonType = ButtonType.Primary,
        val leftAlertTitle: String = "",
        val rightText: String = "",
        val rightType: ButtonType = ButtonType.Primary,
        val leftAction: (() -> Unit)? = null,
        val rightAction: (() -> Unit)? = null
    )

    /**
     * The result comes back to takePhotoLauncher. At most 6 photos, and the TAKE_PHOTO request
     * action is the one onTakePhotoResult matches.
     */
    private fun startTakePhoto() {
        TakePhotoCameraActivity.start(
            requireActivity(),
            takePhotoLauncher,
            requestAction = "TAKE_PHOTO",
            maxCount = 6,
            isCompositionCorrect = true,
            isCorrectHomework = true,
        )
    }

    /**
     * Checks the view model's current pager item, not this page's index. If that item has student
     * homework and tutorState is Waiting or Ongoing, the teacher must confirm in a dialog before
     * the camera opens. In every other case the camera opens directly.
     */
    private fun openTakePhoto() {
        val homeworkList = viewModel.homeworkList.value
        val hasStudentHomework =
            homeworkList?.get(viewModel.currentPosition.value.index)?.hasStudentHomeworkInfo() == true
        if (hasStudentHomework && listOf(TutorState.Waiting, TutorState.Ongoing).contains(viewModel.tutorState)) {
            AlertDialogFragment.AlertDialogFragmentBuilder()
                .setTitleWithGravity("\u662f\u5426\u786e\u8ba4\u4e0a\u4f20")
                .setContentItems(
                    TextBlockItem(
                        "\u4e0a\u4f20\u540e\u5b66\u751f\u5199\u524dAI\u8f85\u5bfc\u4f1a\u81ea\u52a8\u505c\u6b62",
                        textSizeDp = 17
                    )
                )
                .prependButton()
                .addButton(buttonType = ButtonType.Primary, onClick = { startTakePhoto() })
                .show(requireActivity())
        } else {
            startTakePhoto()
        }
    }

    /**
     * Based on the arguments, not on the latest state emitted for this page.
     */
    private fun hasStudentHomework() = homeworkInfo.hasStudentHomeworkInfo()

    /**
     * Returns true when there is no student homework and the correction is not DONE (a null
     * correction counts as not DONE). It also returns true when operationState is one of the four
     * listed states. Example: student homework present, correction DONE, state NORMAL gives false.
     * It relies on updateOperationLayout having already set operationState.
     */
    private fun shouldShowImageOnly(): Boolean {
        if (!hasStudentHomework() && correctData.value?.status != CorrectionStatus.DONE) {
            return true
        }
        val state = operationState
        return state == ReviewDisplayState.ONLY_REVISED || state == ReviewDisplayState.UNRECOGNIZED ||
            state == ReviewDisplayState.UNBOUND_STUDENT || state == ReviewDisplayState.UNBOUND_PAPER
    }

    /**
     * classId is null if reviewDetail has not emitted yet. A missing student homework id is passed
     * as an empty string.
     */
    private fun associateStudent() {
        AssociateStudentActivity.launch(
            requireContext(),
            reviewLauncher,
            viewModel.reviewDetail.value?.classId,
            homeworkInfo.studentHomeworkInfo?.studentHomeworkId ?: "",
            studentId,
            homeworkId
        )
    }

    /**
     * Rebuilds the list on every call: old views are removed, and each URL gets a full-width
     * ImageView with a 10dp bottom margin, loaded at original size. A tap opens a preview of every
     * URL starting at that image. indexOf returns the first match, so with duplicate URLs the
     * preview opens at the first copy.
     */
    private fun showOnlyImages(imageUrls: List<String>) {
        viewBinding.llOnlyImage.removeAllViews()
        for (imageUrl in imageUrls) {
            val imageView = ImageView(requireContext())
            viewBinding.llOnlyImage.addView(
                imageView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(leftMargin, topMargin, rightMargin, 10.dpToPx(requireContext()))
                }
            )
            Glide.with(this).load(imageUrl)
                .placeholder(AppCompatResources.getDrawable(requireContext(), R.drawable.metis_thoth_chat_placeholder))
                .error(AppCompatResources.getDrawable(requireContext(), R.drawable.metis_thoth_chat_error_placeholder))
                .override(Target.SIZE_ORIGINAL)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Deferred until the view has been laid out, so it has a measured width by
                        // the time it runs. If width 300 and intrinsic size 800x1200, height becomes
                        // 300*1200/800 = 450. A zero intrinsic width is skipped to avoid dividing
                        // by zero.
                        imageView.doOnLayout {
                            // Keep the image's aspect ratio once its size is known
                            if (resource.intrinsicWidth > 0) {
                                imageView.layoutParams = imageView.layoutParams.apply {
                                    height = imageView.width * resource.intrinsicHeight / resource.intrinsicWidth
                                }
                            }
                        }
                        // Returning false lets Glide go on and set the drawable on the target
                        // itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide show the error drawable as usual.
                        return false
                    }
                })
                .transform(CenterCrop(), RoundedCorners(16.dpToPx(requireContext())))
                .into(imageView)
            imageView.setOnClickListener {
                ImagePreviewBuilder.create(requireActivity())
                    .images(imageUrls.map { Uri.parse(it) })
                    .index(imageUrls.indexOf(imageUrl))
                    .show()
            }
        }
    }

    /**
     * Draws a DONE correction. For a skipped correction, the image part and edit area are hidden
     * and the sheet is reset at the end. Otherwise the image part gets two callbacks: a sentence
     * tap moves the sheet, and an image tap opens the big-image screen. Each part's edit click
     * then opens its own editor category.
     */
    private fun renderView(correct: CorrectComposition) {
        viewBinding.scrollView.isVisible = true
        viewBinding.stateView.isVisible = false
        val correctionSkipped = correct.isCorrectionSkipped
        if (correctionSkipped) {
            viewBinding.imagePart.root.isVisible = false
            viewBinding.mbtEditCorrectArea.isVisible = false
        } else {
            viewBinding.imagePart.root.isVisible = true
            imagePart.showCorrectData(correct, { sentenceIndex ->
                viewBinding.bottomUpView.updatePosition(sentenceIndex)
            }, { scaleData, imagePair ->
                val pairs: Array<Pair<View, String>> = if (viewBinding.bottomUpView.isHidden()) {
                    arrayOf(imagePair)
                } else {
                    arrayOf(imagePair, Pair<View, String>(viewBinding.bottomUpView, "bottom_up_view"))
                }
                val sharedElements = pairs.map { androidx.core.util.Pair.create(it.first, it.second) }
                // Passes the scale data, the current sentence position and the sheet state in
                // TransitionStateData, and a HashMap copy of the view model's request map.
                CorrectCompositionBigImageActivity.start(
                    requireActivity(),
                    pickPhotoLauncher,
                    correct,
                    imagePart.isEditVisible,
                    homeworkId,
                    studentId,
                    HashMap(viewModel.buildRequestMap()),
                    TransitionStateData(scaleData, position.value, viewBinding.bottomUpView.currentState),
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        *sharedElements.toTypedArray()
                    ),
                    viewModel.currentPosition.value.studentHomeworkId
                )
            })
            // The image part's title depends only on whether the composition is a revised
            // arrangement.
            val text = resources.getString(
                if (correct.isRevisedArrange()) {
                    R.string.metis_thoth_title_edit_analysis
                } else {
                    R.string.metis_thoth_title_review_fine_edit
                }
            )
            imagePart.setTitle(text, DeviceUtils.isPad())
            imagePart.setEditClickListener {
                viewModel.logger.log("/click/AIComposition/StudentCompositionpicedit")
                imagePart.prepareEdit()
                imagePart.scope().launch {
                    openEditor(CommentCategory.MARGINALIA, null)
                }
            }
        }
        suggestionPart.bindData(correct, viewModel.isCorrectionFinished())
        suggestionPart.setOnEditClick {
            viewModel.logger.log("/click/AIComposition/StudentCompositionsugdit")
            // The first match wins: revised arrangement, then unit, then special demand, else
            // dimension comments. All four categories share one save log in onCorrectSaved.
            val type = if (correct.isRevisedArrange()) {
                CommentCategory.REVISED_ARRANGE_COMMENT
            } else if (correct.isUnitComposition()) {
                CommentCategory.UNIT_COMMENTS
            } else if (correct.isSpecialComposition()) {
                CommentCategory.SPECIAL_DEMAND_COMMENT
            } else {
                CommentCategory.DIMENSION_COMMENTS
            }
            openEditor(type)
        }
        summaryPart.setCorrectData(correct)
        summaryPart.setOnEditClick {
            viewModel.logger.log("/click/AIComposition/StudentCompositioncomedit")
            val fragmentManager = childFragmentManager
            // When there is no student id, the click is logged but no dialog opens.
            val currentStudentId = studentId ?: return@setOnEditClick
            CompositionResultEditDialog.show(fragmentManager, correct, homeworkId, currentStudentId)
        }
        highlightsPart.bindData(correct)
        highlightsPart.setOnEditClickListener {
            viewModel.logger.log("/click/AIComposition/StudentHighlightsEdit")
            openEditor(CommentCategory.HIGHLIGHT)
        }
        improvementPart.bindData(correct, viewModel.isCorrectionFinished())
        improvementPart.setOnEditClick {
            // The writing-guidance mode flag picks the category. Both choices share one save log
            // in onCorrectSaved.
            val type = if (viewModel.isWritingGuidanceMode()) {
                CommentCategory.WRITING_GUIDANCE_COMMENT
            } else {
                CommentCategory.IMPROVEMENT
            }
            viewModel.logger.log("/click/AIComposition/StudentStageEdit")
            openEditor(type)
        }
        // A skipped correction resets the sheet. A visible sheet with no sentences is also reset.
        // A visible sheet with sentences gets the position clamped into range: position 7 with 5
        // sentences gives 4, and -1 gives 0. A hidden sheet is left alone.
        viewBinding.bottomUpView.apply {
            if (correctionSkipped) {
                resetState()
            } else if (!isHidden()) {
                if (correct.sentenceCorrects.isEmpty()) {
                    resetState()
                } else {
                    updatePosition(position.value.coerceIn(0, correct.sentenceCorrects.size - 1))
                }
            }
        }
    }

    /**
     * Calls the API and then reloads, behind a loading dialog. If the API throws, the reload is
     * skipped and catchError handles the error. The flow runs in the view scope, so it stops with
     * the view, but onCompletion still dismisses the dialog. Without a student id nothing happens.
     */
    private fun repulseHomework() {
        val currentStudentId = studentId ?: return
        flow<Unit> {
            CorrectCompositionApi.repulse(homeworkId, currentStudentId)
            viewModel.reloadCorrectDetail()
        }.onStart {
            activity?.showLoadingDialog()
        }.onCompletion {
            activity?.dismissLoadingDialog()
        }.catchError()
            .launchIn(viewLifecycleScope)
    }

    /**
     * Same structure as repulseHomework, but with the confirm call: the API call, then the reload,
     * both cancelled with the view.
     */
    private fun confirmCorrect() {
        val currentStudentId = studentId ?: return
        flow<Unit> {
            CorrectCompositionApi.confirm(homeworkId, currentStudentId)
            viewModel.reloadCorrectDetail()
        }.onStart {
            activity?.showLoadingDialog()
        }.onCompletion {
            activity?.dismissLoadingDialog()
        }.catchError()
            .launchIn(viewLifecycleScope)
    }

    /**
     * Hands the current operationState to the view model, which decides what deleting means.
     */
    private fun deleteHomework() {
        viewModel.onOperationState(operationState)
    }

    /**
     * isGolden is the sentence's current mark, so the API receives its negation, while the view
     * model receives the old value. The logger picks the unmark path when isGolden is true. The
     * loading dialog opens before the request and closes in launchRequest's onCompletion.
     */
    internal fun markGoldenSentence(isGolden: Boolean, sentenceCorrect: SentenceCorrect) {
        viewModel.logger.log(
            if (isGolden) "/click/AIComposition/UnmarkGoldenSentence" else "/click/AIComposition/markGoldenSentence"
        )
        val studentHomeworkId = viewModel.currentPosition.value.studentHomeworkId
        activity?.showLoadingDialog()
        launchRequest(onCompletion = {
            activity?.dismissLoadingDialog()
        }) {
            CorrectCompositionApi.setGoldenSentence(!isGolden, studentHomeworkId, GoldenSentencesRequest(sentenceCorrect.id))
            viewModel.updateGoldenSentence(isGolden, sentenceCorrect)
        }
    }

    /**
     * Applies one flag to every part and to the sheet. Both calls in this class pass false, which
     * locks all editing.
     */
    private fun updateConfirmState(homeworkConfirmed: Boolean) {
        imagePart.setEditMode(homeworkConfirmed)
        suggestionPart.setEditable(homeworkConfirmed)
        summaryPart.setEditVisible(homeworkConfirmed)
        highlightsPart.setEditVisible(homeworkConfirmed)
        improvementPart.setEditVisible(homeworkConfirmed)
        viewBinding.bottomUpView.setSubmitting(homeworkConfirmed)
    }

    /**
     * Only the left button uses this dialog. Its title comes from leftAlertTitle, and the added
     * confirm button runs leftAction.
     */
    private fun showDialog(config: OperationConfig) {
        AlertDialogFragment.AlertDialogFragmentBuilder()
            .setTitleWithGravity(config.leftAlertTitle)
            .prependButton()
            .addButton(onClick = { config.leftAction?.invoke() })
            .show(requireActivity())
    }

    /**
     * Does nothing without a student id or a loaded correction. A sentenceId is passed only for
     * marginalia edits opened from the sheet's edit button.
     */
    internal fun openEditor(type: CommentCategory, sentenceId: String? = null) {
        val currentStudentId = studentId ?: return
        correctData.value?.let { correct ->
            CorrectionEditRouter.openCorrectionEdit(
                requireActivity(),
                editLauncher,
                homeworkId,
                currentStudentId,
                correct.id,
                type,
                sentenceId
            )
        }
    }

    /**
     * The order matters. updateOperationLayout sets operationState, which updateImageOnlyView
     * reads through shouldShowImageOnly. Editability is applied last, so its flags override
     * whatever renderView just bound.
     */
    private fun updateView(state: StudentCompositionDetail) {
        updateOperationLayout(state.status, state.correct, state.originalStudentHomeworkExist)
        updateImageOnlyView(state.status, state.correct, state.articleImageUrls)
        updateEditableState(state.status, state.correct)
    }

    /**
     * Image sources, in priority order: the student's article images sorted by page; then, in
     * writing-guidance mode, the state's non-empty articleImageUrls; else the unrecognized cut
     * pages sorted by page. An empty article list falls through to the next source. A null result
     * leaves the current image list as it is.
     */
    private fun updateImageOnlyView(
        status: StudentHomeworkStatus?,
        correct: CorrectComposition?,
        articleImageUrls: List<String>
    ) {
        if (shouldShowImageOnly()) {
            viewBinding.stateView.isVisible = false
            viewBinding.scrollViewOnlyImage.isVisible = true
            val imageUrls = if (!homeworkInfo.studentHomeworkInfo?.articleImages.isNullOrEmpty()) {
                homeworkInfo.studentHomeworkInfo?.articleImages
                    ?.sortedBy { it.page }
                    ?.map { it.imageUrl }
            } else if (viewModel.isWritingGuidanceMode() && articleImageUrls.isNotEmpty()) {
                articleImageUrls
            } else {
                homeworkInfo.unrecognizedInfo?.cutPaperList
                    ?.sortedBy { it.page }
                    ?.map { it.imageUrl }
            }
            if (imageUrls != null) {
                showOnlyImages(imageUrls)
            }
        } else {
            viewBinding.scrollViewOnlyImage.isVisible = false
            // Outside image-only mode, a null status stops here and keeps whatever the views
            // showed before.
            if (status == null) {
                return
            }
            // A null correction shows the upload prompt wired to openTakePhoto. ING and
            // DISPLAYABLE show an in-progress card. FAIL shows the upload prompt when the homework
            // is REPULSED and a failure card otherwise. DONE renders the full view. Any other
            // status leaves the views unchanged.
            when (correct?.status) {
                null -> {
                    viewBinding.scrollView.isVisible = false
                    viewBinding.stateView.apply {
                        isVisible = true
                        setStateView(
                            EmptyStateData(
                                desc = "",
                                title = "\u6682\u65e0\u4f5c\u6587\u63d0\u4ea4\u8bb0\u5f55",
                                btnText = "\u4e0a\u4f20\u4f5c\u6587"
                            )
                        )
                        setOnClickListener { openTakePhoto() }
                    }
                }

                CorrectionStatus.ING, CorrectionStatus.DISPLAYABLE -> {
                    viewBinding.scrollView.isVisible = false
                    viewBinding.stateView.isVisible = true
                    viewBinding.stateView.setStateView(
                        EmptyStateData(
                            imageResId = R.drawable.metis_thoth_icon_svg_composition_homework_empty,
                            desc = "\u5b66\u751f\u4f5c\u6587AI\u6279\u6539\u4e2d\u8bf7\u7a0d\u540e\u67e5\u770b",
                            title = "\u4f5c\u6587\u6279\u6539\u4e2d...",
                            btnText = null
                        )
                    )
                }

                CorrectionStatus.FAIL -> {
                    if (status == StudentHomeworkStatus.REPULSED) {
                        viewBinding.scrollView.isVisible = false
                        viewBinding.stateView.apply {
                            isVisible = true
                            setStateView(
                                EmptyStateData(
                                    desc = "",
                                    title = "\u6682\u65e0\u4f5c\u6587\u63d0\u4ea4\u8bb0\u5f55",
                                    btnText = "\u4e0a\u4f20\u4f5c\u6587"
                                )
                            )
                            setOnClickListener { openTakePhoto() }
                        }
                    } else {
                        viewBinding.scrollView.isVisible = false
                        viewBinding.stateView.isVisible = true
                        // For studentId "0", the card gets an empty button text and no click
                        // listener is set here. For any other id, tapping the card repulses the
                        // homework.
                        val stateData = if (studentId == "0") {
                            EmptyStateData(
                                desc = "\u8bf7\u5230\u7535\u8111\u7aef\u67e5\u770b",
                                title = "AI\u6279\u6539\u5931\u8d25",
                                btnText = ""
                            )
                        } else {
                            viewBinding.stateView.setOnClickListener { repulseHomework() }
                            EmptyStateData(
                                desc = "\u8bf7\u8ba9\u5b66\u751f\u9000\u56de\u91cd\u4ea4",
                                title = "AI\u6279\u6539\u5931\u8d25",
                                btnText = "\u9000\u56de\u91cd\u4ea4"
                            )
                        }
                        viewBinding.stateView.setStateView(stateData)
                    }
                }

                CorrectionStatus.DONE -> {
                    renderView(correct)
                }

                else -> {
                }
            }
        }
    }

    private fun updateOperationLayout(
        status: StudentHomeworkStatus?,
        correct: CorrectComposition?,
        originalStudentHomeworkExist: Boolean?
    ) {
        // The view model resolves the state from the arguments' homework info plus the fresh
        // status, correction and original-homework flag. The result is stored first because later
        // steps of updateView read it.
        operationState = viewModel.resolveDisplayState(homeworkInfo, status, correct, originalStudentHomeworkExist)
        // Example: CORRECT_DONE shows both buttons; the left one repulses after confirmation and
        // the right one confirms at once. UNRECOGNIZED and the two repulse-only states show just a
        // left button. Every other state gets the default config, which hides the bar.
        val config = when (operationState) {
            ReviewDisplayState.CORRECT_DONE -> OperationConfig(
                true,
                true,
                "\u9000\u56de\u91cd\u4ea4",
                ButtonType.SecondaryStroke,
                "\u786e\u5b9a\u8ba9\u5b66\u751f\u91cd\u65b0\u63d0\u4ea4\u5417\uff1f",
                "\u786e\u8ba4\u6279\u6539\u7ed3\u679c",
                ButtonType.Primary,
                { repulseHomework() },
                { confirmCorrect() }
            )

            ReviewDisplayState.UNRECOGNIZED -> OperationConfig(
                showLeft = true,
                leftText = "\u5220\u9664",
                leftType = ButtonType.SecondaryStroke,
                leftAlertTitle = "\u786e\u5b9a\u5220\u9664\u5417\uff1f",
                leftAction = { deleteHomework() }
            )

            ReviewDisplayState.UNBOUND_STUDENT -> OperationConfig(
                true,
                true,
                "\u5220\u9664",
                ButtonType.SecondaryStroke,
                "\u786e\u5b9a\u5220\u9664\u5417\uff1f",
                "\u5173\u8054\u5b66\u751f",
                ButtonType.Alert,
                { deleteHomework() },
                { associateStudent() }
            )

            ReviewDisplayState.UNBOUND_PAPER -> OperationConfig(
                showLeft = true,
                leftText = "\u9000\u56de\u91cd\u4ea4",
                leftType = ButtonType.Primary,
                leftAlertTitle = "\u786e\u5b9a\u8ba9\u5b66\u751f\u91cd\u65b0\u63d0\u4ea4\u5417\uff1f",
                leftAction = { repulseHomework() }
            )

            ReviewDisplayState.ONLY_REVISED -> OperationConfig(
                showLeft = true,
                leftText = "\u9000\u56de\u91cd\u4ea4",
                leftType = ButtonType.Primary,
                leftAlertTitle = "\u786e\u5b9a\u8ba9\u5b66\u751f\u91cd\u65b0\u63d0\u4ea4\u5417\uff1f",
                leftAction = { repulseHomework() }
            )

            else -> OperationConfig()
        }
        // Text, type and listener are set only when the button is visible, so a hidden button
        // keeps its earlier values.
        viewBinding.leftButton.run {
            isVisible = config.showLeft
            if (isVisible) {
                text = config.leftText
                setButtonType(config.leftType)
                setOnClickListener { showDialog(config) }
            }
        }
        viewBinding.rightButton.run {
            isVisible = config.showRight
            if (isVisible) {
                text = config.rightText
                setButtonType(config.rightType)
                setOnClickListener { config.rightAction?.invoke() }
            }
        }
        // The bar is shown when at least one button is.
        viewBinding.operationLayout.isVisible = config.showLeft || config.showRight
    }

    private fun scrollToSentence(state: Int) {
        // Only scroll for the expanded (3), collapsed (4) and half-expanded (6) sheet states
        if (listOf(3, 4, 6).contains(state)) {
            // Returns early when no sentence is selected or the selected sentence has no boxes.
            // The last box is the one aligned.
            val box = correctData.value?.sentenceCorrects?.getOrNull(position.value)?.boxes?.lastOrNull() ?: return
            // The offset adds up the nested tops and the box's bottom, then subtracts the height
            // left above the sheet. Example: tops 100, 20 and 10, box bottom 900, root height
            // 2000, sheet offset 800 give 1030 - 1200 = -170. 55dp in pixels is then added.
            val offset = viewBinding.imageSuggestionLayout.top +
                viewBinding.imagePart.root.top +
                viewBinding.imagePart.imageArea.top +
                box.toOffSetAndScaledRect().bottom -
                (viewBinding.root.height - viewBinding.bottomUpView.computeSheetOffset())
            val scrollY = offset + 55.dpToPx(requireContext())
            // Skips the scroll when the view is already at the target, so repeated sheet callbacks
            // do not restart the animation.
            if (scrollY != viewBinding.scrollView.scrollY) {
                viewBinding.scrollView.smoothScrollTo(0, scrollY)
            }
        }
    }

    /**
     * Editing is allowed only for student homework whose status is CORRECT_DONE or
     * CORRECT_CONFIRMED; anything else locks every part. With a correction present, a skipped
     * correction disables everything except the summary. The image needs sentences and the
     * suggestions need content. Highlights are editable unless their comment is DELETED; a null
     * result still counts as editable. Improvement also requires shouldHasImprovement. A null
     * correction locks everything.
     */
    private fun updateEditableState(status: StudentHomeworkStatus?, correct: CorrectComposition?) {
        if (!(hasStudentHomework() &&
                listOf(StudentHomeworkStatus.CORRECT_DONE, StudentHomeworkStatus.CORRECT_CONFIRMED).contains(status))
        ) {
            updateConfirmState(false)
            return
        }
        correct?.let {
            val correctionSkipped = it.isCorrectionSkipped
            imagePart.setEditMode(!correctionSkipped && it.sentenceCorrects.isNotEmpty())
            suggestionPart.setEditable(!correctionSkipped && it.hasSuggestionContent())
            summaryPart.setEditVisible(true)
            highlightsPart.setEditVisible(
                it.result?.highlightsComment?.editorStatus != EditorStatus.DELETED && !correctionSkipped
            )
            improvementPart.setEditVisible(
                if (it.shouldHasImprovement) {
                    it.improvement?.editorStatus != EditorStatus.DELETED && !correctionSkipped
                } else {
                    false
                }
            )
            viewBinding.bottomUpView.setSubmitting(!correctionSkipped)
        } ?: updateConfirmState(false)
    }

    companion object {
        /**
         * Writes the three argument keys that the lazy properties read. Because they live in the
         * arguments, a fragment the system recreates reads the same values again.
         */
        fun newInstance(
            homeworkId: String,
            homeworkInfoWrapper: HomeworkInfoWrapper,
            index: Int
        ) = CorrectCompositionScoreAndSuggestionReviewFragment().apply {
            val bundle = Bundle()
            bundle.putString("homeworkId", homeworkId)
            bundle.putParcelable("homeworkInfo", homeworkInfoWrapper)
            bundle.putInt("index", index)
            arguments = bundle
        }
    }
}
