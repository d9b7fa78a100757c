/*
 * Shows a composition's page images full screen with correction highlights drawn over them,
 * alongside a bottom sheet that lists sentence corrections. The composition comes in through the
 * intent and is held in the correctComposition state flow. loadImages fetches the bitmaps and
 * stacks them; once they are laid out, it gives the composition per-image scales and offsets, and
 * the highlights are built from those. observeData ties correctComposition, currentPosition,
 * showHighLights and the sheet's state flow to highlight focus, the edit button and the highlight
 * toggle. Edits happen on another screen opened through launcher, which reloads the data, and
 * finishAfterTransition hands the latest composition back to the caller.
 */
package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.SentenceCorrect
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCorrectCompositionBigImageBinding
import com.bramenia.android.metis.thoth.fragment.TransitionStateData
import com.bramenia.android.metis.util.ui.view.AspectRatio
import com.bramenia.android.metis.util.ui.view.RoundCornerAndAspectImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import unnamed.ActivityLifecycleTracker
import unnamed.CommentCategory
import unnamed.DialogHelper
import unnamed.DisplayUtils
import unnamed.CorrectionEditRouter
import unnamed.FrogLoggerProvider
import unnamed.QueryBuilder
import unnamed.LoadingDialogFragment
import unnamed.SentenceCorrectHighlight
import unnamed.GoldenSentencesRequest
import unnamed.catchError
import unnamed.dismissLoadingDialog
import unnamed.launchRequest
import unnamed.showLoadingDialog

/**
 * 大图界面
 */
class CorrectCompositionBigImageActivity :
    ViewBindBaseActivity<MetisThothActivityCorrectCompositionBigImageBinding>(){

    /**
     * Defaults to false when the extra is absent; it decides whether the edit button area is shown
     * and is passed to setSubmitting.
     */
    private val editable by lazy {
        intent.getBooleanExtra("EDITABLE", false)
    }

    /**
     * Force-unwrapped, so the extra must be present; start always puts it.
     */
    private val homeworkId by lazy {
        intent.getStringExtra("HOMEWORKID")!!
    }

    /**
     * When null, doMarkSentenceFocusFrog returns without opening the edit screen.
     */
    private val studentId by lazy {
        intent.getStringExtra("STUDENTID")
    }

    /**
     * When null, both the reload after editing and golden-sentence marking return early and do
     * nothing.
     */
    private val studentHomeworkId by lazy {
        intent.getStringExtra("STUDENT_HOMEWORK_ID")
    }

    /**
     * Every pair is copied as a parameter into each logger built by frogLogger.
     */
    private val frogExtras by lazy {
        intent.getSerializableExtra("FROG_EXTRAS") as HashMap<String, Any?>
    }

    /**
     * Carries the image scale and centre, the sheet state and the sentence position recorded
     * before entering; loadImages uses them to restore the view.
     */
    private val transitionStateData by lazy {
        intent.getParcelableExtra<TransitionStateData>("TRANSITION_STATE_DATA")!!
    }

    /**
     * Single source of truth for the shown composition: set from the intent in onCreate, replaced
     * after a reload or a golden-sentence change, observed in observeData and returned on finish.
     */
    private val correctComposition: MutableStateFlow<CorrectComposition?> = MutableStateFlow(null)
    /**
     * Index into sentenceCorrects, where -1 means no sentence is chosen yet; readers clamp it or
     * use getOrNull/getOrElse.
     */
    private val currentPosition: MutableStateFlow<Int> = MutableStateFlow(-1)
    /**
     * Flipped by tvHightlightSwitch; true means the highlight layer is visible.
     */
    private val showHighLights: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Written by the pre-draw listener in loadImages so that refreshHighLights can reapply scales
     * and offsets to whichever composition object is current.
     */
    private var scaleAndOffset: Pair<List<Float>, List<Int>>? = null

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only result code 100 triggers a reload of the composition
     * detail, with the loading dialog shown while the request runs.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val id = studentHomeworkId ?: return@registerForActivityResult
        if (it.resultCode == 100) {
            // The flow emits nothing; it only exists to run the request with the onStart and
            // onCompletion dialog hooks and to collect it in lifecycleScope.
            flow<Unit> {
                correctComposition.value = CorrectCompositionApi.getStudentCompositionDetail(id).correct
            }.onStart {
                showLoadingDialog()
            }.onCompletion {
                dismissLoadingDialog()
            }.catchError {
            }.launchIn(lifecycleScope)
        }
    }

    /**
     * Reached from the back image and from the drag layout scaling to its minimum edge; it sets
     * RESULT_OK with the current composition so changes made here reach the opener.
     */
    override fun finishAfterTransition() {
        val intent = Intent()
        intent.putExtra("CORRECT_DATA", correctComposition.value)
        setResult(Activity.RESULT_OK, intent)
        super.finishAfterTransition()
    }

    /**
     * Given to the bottom sheet as its golden-sentence callback. Inside block, the local state is
     * only updated after setGoldenSentence returns, and the dialog is dismissed in onCompletion.
     */
    private fun doMarkGoldenSentenceState(marked: Boolean, sentenceCorrect: SentenceCorrect) {
        val id = studentHomeworkId ?: return
        DialogHelper.showDialog(this, LoadingDialogFragment::class.java)
        launchRequest(
            onCompletion = {
                DialogHelper.dismissDialog(this, LoadingDialogFragment::class.java)
            },
            block = {
                CorrectCompositionApi.setGoldenSentence(marked, id, GoldenSentencesRequest(sentenceCorrect.id))
                updateMarkedState(marked, sentenceCorrect)
            }
        )
    }

    /**
     * Builds a fresh logger on each call, preloaded with all frogExtras entries.
     */
    private fun frogLogger(): QueryBuilder {
        val logger = FrogLoggerProvider.createLogger()
        for ((key, value) in frogExtras) {
            logger.putParam(key, value)
        }
        return logger
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        // Window features must be requested before content is set, so this and the transitions run
        // ahead of super.onCreate and initView.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // A single 200 ms ChangeBounds set serves both the shared-element enter and exit
        // transitions.
        TransitionSet().apply {
            addTransition(ChangeBounds())
            duration = 200
        }.let {
            window.sharedElementEnterTransition = it
            window.sharedElementExitTransition = it
        }
        super.onCreate(savedInstanceState)
        // Read before initView so that loadImages, which returns early on null, and the observers
        // see the data.
        correctComposition.value = intent.getParcelableExtra<CorrectComposition>("CORRECT_DATA")
        initView()
        FrogLoggerProvider.createLogger().withValues("/expose/Essaycorrection/EssayView")
    }

    /**
     * Back first deals with the open sheet instead of leaving the screen. The callback starts
     * disabled. Lifecycle events enable it only on ON_RESUME while the sheet is not hidden, and
     * any other event turns it off. The sheet's state flow also switches it on and off. Once that
     * flow reports STATE_HIDDEN, the callback turns off and the next back press proceeds normally.
     */
    private fun handleBackPress() {
        val callback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                viewBind.bottomUpView.resetState()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                callback.isEnabled =
                    viewBind.bottomUpView.isHidden().not() && event == Lifecycle.Event.ON_RESUME
            }
        })
        viewBind.bottomUpView.state.onEach {
            callback.isEnabled = it != BottomSheetBehavior.STATE_HIDDEN
        }.launchIn(lifecycleScope)
    }

    /**
     * Binds the sheet to the shared flows. Choosing an item in the sheet sets currentPosition and
     * scrolls the image to that sentence for the sheet's current state.
     */
    private fun initBottomUpView() {
        viewBind.bottomUpView.apply {
            bindCorrectData(correctComposition, currentPosition, ::doMarkGoldenSentenceState) {
                currentPosition.value = it
                scrollToFocusedSentence(currentState)
            }
            setHalfStateRatio(0.68f)
            setPeekHeight(0.4f)
            setSubmitting(editable)
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // On every slide frame, the root's constraints are cloned and the dragLayout
                // bottom margin is set to the sheet offset minus 10dp, floored at zero. For
                // example, at density 3, an offset of 500px gives a margin of 470px, while 20px
                // gives max(-10, 0) = 0.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val offset = viewBind.bottomUpView.computeSheetOffset()
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(viewBind.root)
                    constraintSet.setMargin(
                        viewBind.dragLayout.id,
                        ConstraintSet.BOTTOM,
                        (offset - DisplayUtils.dpToPx(this@CorrectCompositionBigImageActivity, 10)).coerceAtLeast(0)
                    )
                    constraintSet.applyTo(viewBind.root)
                }

                // Settled states re-run the scroll; scrollToFocusedSentence itself ignores any
                // state other than expanded, collapsed or half expanded.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    scrollToFocusedSentence(newState)
                }

            })
        }
        handleBackPress()
        // A position of -1 is clamped to 0, so with no selection the first sentence is edited; a
        // missing list or an out-of-range index does nothing.
        viewBind.mbtEditCorrect.setOnClickListener {
            val sentence =
                correctComposition.value?.sentenceCorrects
                    ?.getOrNull(currentPosition.value.coerceAtLeast(0))
                    ?: return@setOnClickListener
            frogLogger().withValues("/click/AIComposition/StudentCompositionpicedit")
            doMarkSentenceFocusFrog(CommentCategory.MARGINALIA, sentence.id)
        }
    }

    /**
     * Glide's submit().get() blocks, so the loads run on Dispatchers.IO. There is one async per
     * URL, and they are awaited in list order, so bitmaps[i] matches imageUrls[i]. The enter
     * transition is postponed until the flow completes.
     */
    private fun loadImages() {
        val correct = correctComposition.value ?: return
        flow {
            emit(withContext(Dispatchers.IO) {
                correct.imageUrls.map {
                    async {
                        Glide.with(this@CorrectCompositionBigImageActivity).asBitmap().load(it)
                            .submit().get()
                    }
                }.map { it.await() }
            })
        }.onStart { this@CorrectCompositionBigImageActivity.postponeEnterTransition() }
            .onEach { bitmaps ->
                val container = viewBind.llImageContainer
                bitmaps.forEach {
                    val imageView = RoundCornerAndAspectImageView(this@CorrectCompositionBigImageActivity)
                    // Ratio is height over width, so a 1000×1500 bitmap gets 1.5.
                    imageView.ratio = AspectRatio.create(it.height.toDouble() / it.width, true)
                    imageView.setImageBitmap(it)
                    container.addView(imageView, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }
                // Layout can pass several times before every page is added and measured, so the
                // two guards below keep returning until then, and the listener removes itself
                // after its single run.
                container.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // 等所有图片都已加入且测量出高度后再初始化
                        if (container.children.count() != bitmaps.size) return
                        if (!container.children.all { it.height > 0 }) return
                        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val width = container.width
                        val imagesHeight = container.children.sumOf { it.height }
                        // Scale maps bitmap pixels to container width; a 2160px-wide bitmap in a
                        // 1080px container gets 0.5. Offsets are each page's top inside the stack,
                        // and both are set on the composition before any highlights are built from
                        // it.
                        val scales = bitmaps.map { width.toFloat() / it.width }
                        val offsets = container.children.map { it.top }.toList()
                        correct.setScaleAndOffset(scales, offsets)
                        val highLights = correct.buildHighLights(::onSentenceClick)
                        // The toggle is hidden when the composition yields no highlights.
                        viewBind.tvHightlightSwitch.isVisible = highLights.isNotEmpty()
                        viewBind.imageLayer.addHighLights(highLights)
                        viewBind.dragLayout.setUpInitSize(width, imagesHeight)
                        viewBind.dragLayout.enableDragAndScale = true
                        viewBind.dragLayout.onScaleToMinEdge = {
                            finishAfterTransition()
                            true
                        }
                        // With no recorded scale, the container simply takes the full stack
                        // height; otherwise its size and position are restored from the entry
                        // state.
                        val imageScaleData = transitionStateData.imageScaleData
                        if (imageScaleData == null) {
                            val layoutParams = viewBind.clImageContainer.layoutParams
                            layoutParams.height = imagesHeight
                            viewBind.clImageContainer.layoutParams = layoutParams
                        } else {
                            // 按进入前的缩放和中心点还原图片容器的位置和大小
                            val scaledWidth = viewBind.clImageContainer.width * imageScaleData.scale
                            val scaledHeight = imagesHeight * imageScaleData.scale
                            val centerX = imageScaleData.centerX * scaledWidth
                            val centerY = imageScaleData.centerY * scaledHeight
                            val containerLeft = imageScaleData.locationOnScreen[0] - centerX.toInt()
                            val containerTop = imageScaleData.locationOnScreen[1] - centerY.toInt()
                            val clImageContainer = viewBind.clImageContainer
                            clImageContainer.left = containerLeft
                            clImageContainer.top = containerTop
                            val layoutParams = clImageContainer.layoutParams
                            layoutParams.width = scaledWidth.toInt()
                            layoutParams.height = scaledHeight.toInt()
                            clImageContainer.layoutParams = layoutParams
                        }
                        // Makes the drag layout apply the new container size and position.
                        viewBind.dragLayout.requestLayout()
                        // The sheet is reopened at the recorded sentence and state only if it was
                        // open and a sentence was chosen before entering.
                        if (transitionStateData.bottomUpState != BottomSheetBehavior.STATE_HIDDEN &&
                            transitionStateData.position != -1
                        ) {
                            onSentenceClick(transitionStateData.position, transitionStateData.bottomUpState)
                        }
                    }
                })
                //计算所需要的缩放和偏移
                viewBind.imageLayer.viewTreeObserver.addOnPreDrawListener {
                    // This listener stays registered, so before each draw it recomputes scales
                    // from clImageContainer's current width, caches them in scaleAndOffset and
                    // applies them to the current composition. It returns true so drawing goes
                    // ahead.
                    val scales = bitmaps.map { viewBind.clImageContainer.width.toFloat() / it.width }
                    val offsets = container.children.map { it.top }.toList()
                    scaleAndOffset = scales to offsets
                    correctComposition.value?.setScaleAndOffset(scales, offsets)
                    true
                }
            }
            .onCompletion {
                // onCompletion runs on success and on failure alike, so the postponed transition
                // is always resumed.
                this@CorrectCompositionBigImageActivity.startPostponedEnterTransition()
            }
            .catchError {
            }
            .launchIn(lifecycleScope)
    }

    private fun observeData() {
        // The comparator treats two compositions with the same sentence count as equal. This block
        // therefore runs for the first value and then only when the count changes, for example
        // after an edit adds a sentence, and not after a golden-sentence mark, which keeps the
        // count.
        correctComposition.distinctUntilChanged { old, new ->
            old?.sentenceCorrects?.size == new?.sentenceCorrects?.size
        }.onEach {
            refreshHighLights()
            //处理没有结果的情况
            val sentenceCorrects = it?.sentenceCorrects
            if (sentenceCorrects.isNullOrEmpty()) {
                viewBind.bottomUpView.resetState()
            } else if (!viewBind.bottomUpView.isHidden()) {
                // Clamps the index, so -1 with 5 sentences becomes 0 and 7 becomes 4.
                val position = currentPosition.value.coerceIn(0, sentenceCorrects.size - 1)
                viewBind.bottomUpView.updatePosition(position)
                // The scroll is computed 100 ms after updatePosition rather than immediately.
                delay(100)
                viewBind.bottomUpView.apply {
                    scrollToFocusedSentence(currentState)
                }
            }
        }.launchIn(lifecycleScope)
        // Any change to the position, the sheet state or the composition re-evaluates everything
        // below from the current .value fields, since the merged flows carry different types.
        listOf(currentPosition, viewBind.bottomUpView.state, correctComposition).merge()
            .onEach {
                if (viewBind.bottomUpView.isHidden()) {
                    viewBind.imageLayer.focusHighLights(emptyList())
                    viewBind.mbtEditCorrectArea.visibility = View.GONE
                } else {
                    val composition = correctComposition.value
                    val position = currentPosition.value
                    composition?.sentenceCorrects?.getOrNull(position)?.let {
                        focusSentence(it.id)
                    }
                    viewBind.mbtEditCorrectArea.visibility =
                        if (editable) View.VISIBLE else View.GONE
                }
            }
            .launchIn(lifecycleScope)
        // The label, the eye icon and the overlay visibility follow the flag, and hiding the
        // traces also resets the sheet.
        showHighLights.onEach {
            viewBind.tvHightlightSwitch.run {
                this.text = if (it) "隐藏痕迹" else "展示痕迹"
                this.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this@CorrectCompositionBigImageActivity,
                        if (it) {
                            R.drawable.metis_thoth_icon_svg_eye_hide
                        } else {
                            R.drawable.metis_thoth_icon_svg_eye_show
                        }
                    ),
                    null,
                    null,
                    null
                )
            }
            viewBind.imageLayer.isVisible = it
            if (!it) viewBind.bottomUpView.resetState()
        }.launchIn(lifecycleScope)
    }

    /**
     * Runs after viewBind is ready; loadImages comes first so the enter transition is postponed
     * before the sheet and the observers are wired.
     */
    private fun initView() {
        viewBind.imageBack.setOnClickListener {
            finishAfterTransition()
        }
        viewBind.tvHightlightSwitch.setOnClickListener {
            showHighLights.value = showHighLights.value.not()
        }
        loadImages()
        initBottomUpView()
        observeData()
    }

    /**
     * Reapplies the cached scale and offset to the current composition, then clears the layer and
     * rebuilds every highlight from scratch.
     */
    private fun refreshHighLights() {
        scaleAndOffset?.let {
            correctComposition.value?.setScaleAndOffset(it.first, it.second)
        }
        viewBind.imageLayer.clearHighLights()
        val highLights = correctComposition.value!!.buildHighLights(::onSentenceClick)
        viewBind.tvHightlightSwitch.also {
            it.isVisible = highLights.isNotEmpty()
        }
        viewBind.imageLayer.addHighLights(highLights)
    }

    /**
     * Moves the image so the focused sentence's first box sits above the sheet. Visible height is
     * the root height minus computeSheetOffset(). If both box edges fall within 24dp of each side,
     * there is no horizontal shift; otherwise the box's left edge is moved to 24dp. Vertically,
     * the box bottom is placed 55dp above the sheet. For example, with 1200px visible, rectBottom
     * 1500 and 55dp = 165px, offsetY = 1200 - 1500 - 165 = -465.
     */
    private fun scrollToFocusedSentence(state: Int) {
        //如果处于这几种状态，要调整 dragLayout 的位置
        if (state !in listOf(
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HALF_EXPANDED
            )
        ) return
        val target = correctComposition.value ?: return
        // getOrElse returns from the method when the position is -1 or past the end.
        val id = target.sentenceCorrects?.getOrElse(currentPosition.value) { return }?.id ?: return
        //找到要展示的区域，调整合适的 dragLayout 位置
        viewBind.imageLayer.findHighLights(id).filterIsInstance<SentenceCorrectHighlight>().firstOrNull()
            ?.sentenceCorrect?.boxes?.firstOrNull()?.toOffSetAndScaledRect()?.let(::RectF)
            ?.run {
                val rectLeft = viewBind.dragLayout.offsetXToChild(left.roundToInt())
                val rectRight = viewBind.dragLayout.offsetXToChild(right.roundToInt())
                val rectBottom = viewBind.dragLayout.offsetYToChild(bottom.roundToInt())
                val rootHeight = viewBind.root.height -
                        (viewBind.bottomUpView.computeSheetOffset())
                val screenPadding = DisplayUtils.dpToPx(this@CorrectCompositionBigImageActivity, 24)
                val showWholeInScreen =
                    listOf(rectLeft, rectRight).all { it in screenPadding..viewBind.dragLayout.width - screenPadding }
                val offsetX =
                    if (showWholeInScreen) 0
                    else -rectLeft + screenPadding

                val offsetY = run {
                    rootHeight - rectBottom - DisplayUtils.dpToPx(this@CorrectCompositionBigImageActivity, 55)
                }
                viewBind.dragLayout.scrollChildBy(offsetX, offsetY)
            }
    }

    /**
     * sentence id 跳转
     */
    private fun doMarkSentenceFocusFrog(frogQp: CommentCategory, sentenceId: String) {
        // The edit screen is opened through launcher, so its result comes back to the reload logic
        // above; without a student id or a composition, nothing happens.
        val studentId = this.studentId ?: return
        val composition = correctComposition.value ?: return
        val markingId = composition.id
        CorrectionEditRouter.openCorrectionEdit(
            this@CorrectCompositionBigImageActivity,
            launcher,
            homeworkId,
            studentId,
            markingId,
            frogQp,
            sentenceId
        )
    }

    /**
     * Reports the resume to ActivityLifecycleTracker after the framework's onResume.
     */
    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * Focuses every highlight on the layer that matches the id, replacing the previous focus.
     */
    private fun focusSentence(id: Any) {
        viewBind.imageLayer.findHighLights(id).also {
            viewBind.imageLayer.focusHighLights(it)
        }
    }

    /**
     * Replaces only the marginalia entry whose id equals the sentence id and publishes a copied
     * composition. The count is unchanged, so the merged collector refocuses while the size-keyed
     * collector skips it.
     */
    private fun updateMarkedState(marked: Boolean, sentenceCorrect: SentenceCorrect) {
        val composition = correctComposition.value ?: return
        val result = composition.result ?: return
        val marginalias = result.marginalias.map {
            when (it.id) {
                sentenceCorrect.id -> it.copy(markGoldenSentence = marked.not())
                else -> it
            }
        }
        val newResult = result.copy(marginalias = marginalias)
        correctComposition.value = composition.copy(result = newResult)
    }

    /**
     * Used as the highlight tap handler, where it opens the sheet half expanded, and for restoring
     * the recorded state on entry.
     */
    private fun onSentenceClick(position: Int, state: Int = BottomSheetBehavior.STATE_HALF_EXPANDED) {
        //打开面板
        viewBind.bottomUpView.updatePosition(position, state)
    }

    companion object {
        /**
         * Packs every argument into extras under the keys read by the lazy fields. It launches
         * through the given launcher with options, or otherwise uses startActivityForResult with
         * request code 1100 and the options bundle.
         */
        fun start(
            activity: FragmentActivity,
            launcher: ActivityResultLauncher<Intent>? = null,
            correctData: CorrectComposition,
            editable: Boolean = false,
            homeworkId: String = "",
            studentId: String? = null,
            frogExtras: HashMap<String, Any?> = HashMap(),
            transitionStateData: TransitionStateData,
            options: ActivityOptionsCompat? = null,
            studentHomeworkId: String? = null
        ) {
            val intent = Intent(activity, CorrectCompositionBigImageActivity::class.java)
            intent.putExtra("CORRECT_DATA", correctData)
            intent.putExtra("EDITABLE", editable)
            intent.putExtra("HOMEWORKID", homeworkId)
            intent.putExtra("STUDENTID", studentId)
            intent.putExtra("FROG_EXTRAS", frogExtras)
            intent.putExtra("TRANSITION_STATE_DATA", transitionStateData)
            intent.putExtra("STUDENT_HOMEWORK_ID", studentHomeworkId)
            if (launcher != null) {
                launcher.launch(intent, options)
            } else {
                activity.startActivityForResult(intent, 1100, options?.toBundle())
            }
        }
    }
}
