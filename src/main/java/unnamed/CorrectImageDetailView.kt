/*
 * Shows the image area of a composition correction: it loads the image URLs as bitmaps, stacks
 * them in llImage, draws highlight overlays on imageLayer and masks everything past the last
 * visible point. showCorrectData is the entry point. It resets state for new data, compares
 * against the previous CorrectComposition to pick refresh types, merges the callbacks into
 * detailState and runs the chosen refreshes. Loading is asynchronous; highlights and the end mask
 * wait until a global-layout listener sets imageLoadDone, and that listener then runs both updates
 * itself. Touch handling sends two-finger pinches to a ScaleGestureDetector that can open the
 * big-image preview, and lets the parent scroll after single-finger moves.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailImagePartBinding
import com.bramenia.android.metis.thoth.mvvm.correctDetail.ImageScaleData
import com.bramenia.android.metis.util.ui.view.AspectRatio
import com.bramenia.android.metis.util.ui.view.RoundCornerAndAspectImageView
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.math.abs

/**
 * Log tag used by the touch listener and by screenLocation.
 */
private const val tag = "CompositionCorrectImageModelView"

/**
 * 作文批改的图片区域
 */
internal class CorrectImageDetailView : RevisedArrangeTracker() {

    /**
     * Set by bindViewBinding, which must be called first; any other member touching viewBind
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBind: MetisThothViewCorrectCompositionDetailImagePartBinding

    /**
     * Chosen by diffRefreshTypes. ALL is only produced on its own and runs the image, highlight
     * and end-visible refreshes in that order.
     */
    private enum class ImageRefreshType {
        IMAGE,
        HIGHLIGHT,
        ALL,
        END_VISIBLE,
    }

    /**
     * Null before the first showCorrectData and after a data reset. After layout, copies of it
     * also carry imageLoadDone, the per-image view scale and the y offsets.
     */
    private var detailState: CompositionCorrectImageModelViewData? = null
    /**
     * Set true when a second pointer goes down or a move has two pointers, and cleared on up,
     * cancel and onScaleEnd; it decides whether MOVE and other events reach the scale detector.
     */
    private var scaling = false
    /**
     * Set by tapping tvShowMore and cleared only by the data-reset block; while true, a reload
     * skips the 264dp height cap.
     */
    private var imageExpanded = false

    /**
     * 判断"修改"是否可见
     */
    val isEditVisible: Boolean
        get() = viewBind.tvEdit.isVisible

    /**
     * 绑定图片页 ViewBinding
     */
    fun bindViewBinding(viewBind: MetisThothViewCorrectCompositionDetailImagePartBinding) {
        this.viewBind = viewBind
        // ivLoading is the animation that updateEndVisible places just below the mask.
        viewBind.ivLoading.glideGif(R.drawable.correct_image_loading)
    }

    /**
     * 展示作文批改数据
     */
    fun showCorrectData(
        correctData: CorrectComposition,
        onSentenceClick: (sentenceIdentifier: Int) -> Unit,
        toPreviewBigImageActivity: (ImageScaleData?, Pair<View, String>) -> Unit
    ) {
        // 标题
        viewBind.tvTitle.text = context.resources.getString(
            if (correctData.isRevisedArrange())
                R.string.metis_thoth_title_edit_analysis
            else
                R.string.metis_thoth_title_review_fine_edit
        )

        // 如果数据是新的, 则重置状态
        onCorrectDataChanged(correctData) {
            // With detailState null, diffRefreshTypes sees no old data and returns ALL, so new
            // data always gets a full reload.
            detailState = null
            // Lets the next loadImages apply the height cap again for the new data.
            imageExpanded = false
        }

        // 计算数据区别
        val toUpdateOperation = diffRefreshTypes(correctData, detailState?.correctData)

        // 更新状态数据
        detailState = detailState?.copy(
            correctData = correctData,
            onSentenceClick = onSentenceClick,
            toPreviewBigImageActivity = toPreviewBigImageActivity,
        ) ?: CompositionCorrectImageModelViewData(
            correctData = correctData,
            onSentenceClick = onSentenceClick,
            toPreviewBigImageActivity = toPreviewBigImageActivity,
        )

        // 辅助换算的字段
        detailState?.updateScaleAndOffset()

        // 更新展示
        toUpdateOperation.forEach { operation ->
            when (operation) {
                // mutableSetOf keeps insertion order, so IMAGE is launched before HIGHLIGHT and
                // END_VISIBLE. loadImages only starts a flow, so those two act on the current
                // state now and run again from the layout listener once the new images are laid
                // out.
                ImageRefreshType.ALL -> refreshAll()
                ImageRefreshType.IMAGE -> loadImages()
                ImageRefreshType.HIGHLIGHT -> updateHighLights()
                ImageRefreshType.END_VISIBLE -> updateEndVisible()
            }
        }
    }

    /**
     * 设置标题
     */
    fun setTitleText(titleText: String, resId: Int) {
        // Sets the text directly, replacing the resource string chosen in showCorrectData.
        viewBind.tvTitle.text = titleText
        val roundCornerConfig = viewBind.ivTag.roundCornerConfig
        // The second argument is used as the tag's corner radius value itself, not looked up as a
        // resource; for example 8 becomes 8f. refresh() is then called so the changed config is
        // applied.
        roundCornerConfig.cornerRadius = resId.toFloat()
        roundCornerConfig.refresh()
    }

    /**
     * 设置标题, 标签圆角随设备(平板/手机)不同
     */
    fun setTitle(titleText: String, isPad: Boolean) {
        // tagRadius picks the radius from the context and whether the device is a pad.
        setTitleText(titleText, tagRadius(context, isPad))
    }

    /**
     * 数据到来前先展示加载效果
     */
    fun initView() {
        // Hides content and the state view behind the shimmer until loadImages completes and calls
        // showContent.
        showSlideShine()
    }

    /**
     * 进入编辑前取消选中的高亮
     */
    fun prepareEdit() {
        // Focusing an empty list clears the selection but keeps every highlight drawn.
        viewBind.imageLayer.focusHighLights(emptyList())
    }

    /**
     * 设置"修改"按钮是否可见
     */
    fun setEditMode(editMode: Boolean) {
        viewBind.tvEdit.isVisible = editMode
    }

    /**
     * 设置修改按钮的点击事件监听
     */
    fun setEditClickListener(onEditClick: () -> Unit) {
        // Each call replaces the previous listener on tvEdit.
        viewBind.tvEdit.setOnClickListener {
            onEditClick.invoke()
        }
    }

    /**
     * 判断数据的刷新状态
     */
    private fun diffRefreshTypes(
        newData: CorrectComposition,
        oldData: CorrectComposition?
    ): Set<ImageRefreshType> {
        // Only sizes are compared. Three URLs replaced by three other URLs add no IMAGE, and 2
        // sentences + 1 wrong character versus 1 + 2 adds no HIGHLIGHT.
        val operations = mutableSetOf<ImageRefreshType>()
        if (oldData == null) {
            // No previous data means nothing is drawn yet, so everything is refreshed.
            operations.add(ImageRefreshType.ALL)
        } else {
            if (oldData.imageUrls.size != newData.imageUrls.size) {
                operations.add(ImageRefreshType.IMAGE)
            }
            val oldHighLightSize = oldData.sentenceCorrects.size + oldData.wrongCharacters.size
            val newHighLightSize = newData.sentenceCorrects.size + newData.wrongCharacters.size
            if (oldHighLightSize != newHighLightSize) {
                operations.add(ImageRefreshType.HIGHLIGHT)
            }
            // A change in either the image index or the y position within it moves the mask.
            if (oldData.endVisibleImageIdx != newData.endVisibleImageIdx ||
                oldData.endVisibleY != newData.endVisibleY
            ) {
                operations.add(ImageRefreshType.END_VISIBLE)
            }
        }
        // May be empty, in which case showCorrectData only stores the new data and callbacks.
        return operations
    }

    /**
     * 更新高亮显示
     */
    private fun updateHighLights() {
        val state = detailState ?: return
        // Before the first layout pass there are no scales or offsets to place highlights with;
        // the layout listener calls this again later.
        if (!state.imageLoadDone) {
            return
        }
        // 辅助换算的字段
        state.updateScaleAndOffset()
        val imageLayer = viewBind.imageLayer
        // Read before clearing so the selected highlight can be focused again after the rebuild.
        val prevActiveHighLightIdentifier = imageLayer.activeIdentifier
        imageLayer.clearHighLights()
        imageLayer.addHighLights(
            new = state.correctData.buildHighLights { sentenceIdentifier ->
                viewBind.tvShowMore.performClick()
                detailState?.onSentenceClick?.invoke(sentenceIdentifier)
            }
        )
        // Selection survives showCorrectData calls that rebuild the highlights.
        restoreActiveHighLights(prevActiveHighLightIdentifier)
        // Matches the overlay height to the stacked images so the highlights cover all of them.
        imageLayer.layoutParams = imageLayer.layoutParams.apply {
            height = viewBind.llImage.height
        }
    }

    /**
     * 恢复之前选中的高亮
     */
    fun restoreActiveHighLights(activeIdentifier: Any?) {
        val highLights = viewBind.imageLayer.findHighLights(activeIdentifier)
        viewBind.imageLayer.focusHighLights(highLights)
    }

    /**
     * 异步查询并加载图片
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun loadImages() {
        // Nothing to load without state; the flow below reads detailState again when it runs.
        detailState ?: return
        flow<List<Bitmap>> {
            // Glide's submit().get() blocks, so the requests run on Dispatchers.Default, one async
            // per URL. Awaiting in list order keeps bitmaps in URL order, and any failed request
            // fails the whole flow into catchError.
            val bitmaps = withContext(Dispatchers.Default) {
                // 异步加载图片
                detailState!!.correctData.imageUrls.map { imageUrl ->
                    async {
                        Glide.with(context)
                            .asBitmap()
                            .load(imageUrl)
                            .submit()
                            .get()
                    }
                }
            }.map { it.await() }
            // Emits once, with all bitmaps, so the views are rebuilt in a single pass.
            emit(bitmaps)
        }.onStart {
            // 显示 loading
            showSlideShine()
        }.onEach { bitmaps ->
            // 隐藏展开按钮
            viewBind.imageShowMoreContainer.isVisible = false
            // 重置图片高度
            viewBind.imageArea.layoutParams = viewBind.imageArea.layoutParams.apply {
                // Drops a cap left by an earlier load so the new images are measured at full
                // height.
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            // Old image views are removed before the new ones are added, so child index i matches
            // bitmap i.
            viewBind.llImage.removeAllViews()

            // The cap only applies while the user has not expanded the area.
            if (!imageExpanded) {
                // 绘制前读取高度
                viewBind.imageArea.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // While the height is at most 264dp this returns true and stays
                            // registered, checking again on later frames. Once it is taller, it
                            // removes itself, fixes the height at 264dp, shows the expand button
                            // and returns false to skip this frame so the next draw uses the
                            // capped height.
                            return if (viewBind.imageArea.height > 264.dp(context)) {
                                viewBind.imageArea.viewTreeObserver.removeOnPreDrawListener(this)
                                viewBind.imageArea.layoutParams = viewBind.imageArea.layoutParams.apply {
                                    height = 264.dp(context)
                                }
                                // 高度超过上限, 显示展开按钮
                                viewBind.imageShowMoreContainer.isVisible = true
                                false
                            } else {
                                true
                            }
                        }
                    }
                )
            }
            // Expanding sets imageExpanded so later reloads skip the cap, and stretches imageLayer
            // to the uncapped area.
            viewBind.tvShowMore.setOnClickListener {
                imageExpanded = true
                viewBind.imageShowMoreContainer.isVisible = false
                viewBind.imageArea.layoutParams = viewBind.imageArea.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                viewBind.imageLayer.layoutParams = viewBind.imageLayer.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            // 添加图片
            bitmaps.forEach { bitmap ->
                viewBind.llImage.addView(
                    RoundCornerAndAspectImageView(context).apply {
                        // Height over width, based on width; a 1000×2000 bitmap gives 2.0, so the
                        // view is twice as tall as it is wide.
                        ratio = AspectRatio.create(
                            ratio = bitmap.height.toDouble() / bitmap.width.toDouble(),
                            widthBased = true
                        )
                        setImageBitmap(bitmap)
                    },
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ),
                )
            }

            // 监听布局, 生成数据
            viewBind.llImage.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    // Global layout fires many times. Work waits until there is one child per
                    // bitmap and every child has a height, then the listener removes itself.
                    override fun onGlobalLayout() {
                        viewBind.llImage.children.let {
                            if (it.count() == bitmaps.size &&
                                it.all { child -> child.height > 0 }
                            ) {
                                viewBind.llImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // Scale is view width over bitmap width; for example, 1080 px over
                                // 1500 px gives 0.72. yOffsets are each child's top, so heights
                                // 800 and 600 give 0 and 800.
                                val imageWidth = viewBind.llImage.width
                                // If the data was reset while loading, the listener is still
                                // removed but no state is written.
                                val oldState = detailState ?: return
                                detailState = oldState.copy(
                                    imageLoadDone = true,
                                    bitmapViewScale = bitmaps.map { bitmap ->
                                        imageWidth / bitmap.width.toFloat()
                                    },
                                    yOffsets = it.map { view -> view.top }.toList(),
                                ).also {
                                    it.updateScaleAndOffset()
                                }
                                // The updates deferred by imageLoadDone run here, now that the
                                // layout data is stored.
                                updateHighLights()
                                updateEndVisible()
                            }
                        }
                    }
                }
            )
            // Opens the preview without scale data, using imageArea as the shared element named
            // "image".
            viewBind.ivZoomIn.setOnClickListener {
                // 点开大图
                detailState?.apply {
                    toPreviewBigImageActivity?.invoke(null, Pair(viewBind.imageArea, "image"))
                }
            }
            // Created on the first touch event and shared by every branch of the touch listener
            // below.
            val lazyScaleDetector = lazy {
                ScaleGestureDetector(
                    context,
                    object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        // 已打开大图预览, 本次缩放不再处理
                        var previewOpened = false
                        override fun onScale(detector: ScaleGestureDetector): Boolean {
                            // After the preview opens, the rest of the gesture is ignored until
                            // onScaleEnd. Returning false makes the detector keep accumulating the
                            // factor instead of treating the event as handled.
                            if (previewOpened) {
                                return false
                            }
                            // Changes within 2% of 1, such as 1.01, are ignored and left to
                            // accumulate.
                            if (abs(detector.scaleFactor - 1) < 0.02f) {
                                return false
                            }
                            // Both layers pivot on the same focus point so the overlay stays
                            // aligned with the images.
                            viewBind.llImage.pivotX = detector.focusX
                            viewBind.llImage.pivotY = detector.focusY
                            viewBind.imageLayer.pivotX = detector.focusX
                            viewBind.imageLayer.pivotY = detector.focusY
                            // Clamped to 1..5; for example, 4.8 × 1.1 = 5.28 becomes 5.
                            val newScale =
                                (viewBind.llImage.scaleX * detector.scaleFactor)
                                    .coerceAtLeast(1f)
                                    .coerceAtMost(5f)
                            // When clamping leaves the scale unchanged, returning false lets the
                            // movement accumulate.
                            return if (newScale != viewBind.llImage.scaleX) {
                                viewBind.llImage.scaleX = newScale
                                viewBind.llImage.scaleY = newScale
                                viewBind.imageLayer.scaleX = newScale
                                viewBind.imageLayer.scaleY = newScale
                                // Crossing 1.3 opens the preview once per gesture. The center is
                                // given as fractions; for example, focus 540 in a 1080 px wide
                                // view gives 0.5.
                                if (newScale > 1.3f) {
                                    previewOpened = true
                                    detailState?.apply {
                                        toPreviewBigImageActivity?.invoke(
                                            ImageScaleData(
                                                centerX = detector.focusX / viewBind.llImage.width,
                                                centerY = detector.focusY / viewBind.llImage.height,
                                                locationOnScreen = screenLocation(detector.focusX, detector.focusY),
                                                scale = viewBind.llImage.scaleX,
                                            ),
                                            Pair(viewBind.imageArea, "image")
                                        )
                                    }
                                }
                                true
                            } else {
                                false
                            }
                        }

                        // Gives touch control back to the parent. If this screen is no longer
                        // resumed, for example because the preview has opened over it, the reset
                        // waits 500 ms.
                        override fun onScaleEnd(detector: ScaleGestureDetector) {
                            scaling = false
                            viewBind.root.parent.requestDisallowInterceptTouchEvent(
                                false
                            )
                            if (context.lifecycle.currentState.isAtLeast(
                                    Lifecycle.State.RESUMED
                                )
                            ) {
                                resetScale()
                            } else {
                                scope().launch {
                                    delay(500)
                                    resetScale()
                                }
                            }
                            // Lets the next pinch open the preview again.
                            previewOpened = false
                        }

                        fun resetScale() {
                            viewBind.llImage.scaleX = 1f
                            viewBind.llImage.scaleY = 1f
                            viewBind.imageLayer.scaleX = 1f
                            viewBind.imageLayer.scaleY = 1f
                        }

                        /**
                         * 返回一个相对于屏幕位置的坐标
                         */
                        fun screenLocation(focusX: Float, focusY: Float): IntArray {
                            // Adds the focus point, relative to imageArea, to imageArea's screen
                            // position; a view at (0, 300) with focus (540, 200) gives (540, 500).
                            val locationOnScreen = intArrayOf(0, 0)
                            viewBind.imageArea.getLocationOnScreen(locationOnScreen)
                            locationOnScreen[0] = (locationOnScreen[0] + focusX).toInt()
                            locationOnScreen[1] = (locationOnScreen[1] + focusY).toInt()
                            Log.d(tag, "locationOnScreen: ${locationOnScreen[0]}, ${locationOnScreen[1]}")
                            return locationOnScreen
                        }
                    }
                )
            }
            viewBind.imageArea.setOnTouchListener(object : View.OnTouchListener {
                // Counts single-finger MOVE events since the last DOWN.
                var stepCount = 0
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    return when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            Log.d(tag, "ACTION_DOWN")
                            stepCount = 0
                            // Claims the gesture on DOWN so the parent cannot take it before the
                            // listener knows whether a pinch follows.
                            viewBind.root.parent.requestDisallowInterceptTouchEvent(true)
                            lazyScaleDetector.value.onTouchEvent(event)
                            scaling = false
                            true
                        }
                        MotionEvent.ACTION_POINTER_UP -> {
                            Log.d(tag, "ACTION_POINTER_UP")
                            viewBind.root.parent.requestDisallowInterceptTouchEvent(false)
                            lazyScaleDetector.value.onTouchEvent(event)
                            scaling = false
                            true
                        }
                        MotionEvent.ACTION_POINTER_DOWN -> {
                            Log.d(tag, "ACTION_POINTER_DOWN")
                            scaling = true
                            viewBind.root.parent.requestDisallowInterceptTouchEvent(true)
                            lazyScaleDetector.value.onTouchEvent(event)
                            true
                        }
                        MotionEvent.ACTION_UP -> {
                            Log.d(tag, "ACTION_UP")
                            viewBind.root.parent.requestDisallowInterceptTouchEvent(false)
                            lazyScaleDetector.value.onTouchEvent(event)
                            scaling = false
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            Log.d(tag, "ACTION_MOVE, step: $stepCount")
                            // With two pointers the parent stays blocked and stepCount is not
                            // incremented. With one finger, the first move keeps the parent
                            // blocked (step 1), and from the second move on the parent may
                            // intercept.
                            scaling = event.pointerCount == 2
                            // 单指移动两步后才允许父布局拦截
                            viewBind.root.parent.requestDisallowInterceptTouchEvent(
                                !(!scaling && ++stepCount >= 2)
                            )
                            // Single-finger moves return false and are not passed to the detector.
                            scaling && lazyScaleDetector.value.onTouchEvent(event)
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            Log.d(tag, "ACTION_CANCEL")
                            scaling = false
                            viewBind.root.parent.requestDisallowInterceptTouchEvent(false)
                            lazyScaleDetector.value.onTouchEvent(event)
                            true
                        }
                        else -> {
                            Log.d(tag, "else")
                            // Other actions are forwarded only while a pinch is in progress.
                            scaling && lazyScaleDetector.value.onTouchEvent(event)
                        }
                    }
                }
            })
        }.onCompletion { ex ->
            // Upstream of catchError, so a failed load keeps the error view and its retry.
            if (ex == null) {
                // Runs only on normal completion; a failure leaves the error state in place.
                showContent()
            }
        }.catchError(false) {
            // 图片加载失败时的状态
            viewBind.imageStateView.isVisible = true
            viewBind.slideShineView.isInvisible = true
            viewBind.imageStateView.setStateView(LoadFailStateData())
            // Tapping the error view loads the images again for the current data.
            detailState?.let { state ->
                viewBind.imageStateView.setOnClickListener {
                    // Retrying starts a new flow, whose onStart shows the shimmer again.
                    loadImages()
                }
            }
        }.launchIn(scope())
    }

    /**
     * 展示内容布局
     */
    private fun showContent() {
        // Stops the shimmer animation as well as hiding it.
        viewBind.contentLayout.isVisible = true
        viewBind.imageStateView.isVisible = false
        viewBind.slideShineView.isVisible = false
        viewBind.slideShineView.cancelAnimation()
    }

    /**
     * 刷新整个页面
     */
    private fun refreshAll() {
        // On the first load the two updates return early because imageLoadDone is false; the
        // layout listener runs them once the images have heights.
        loadImages()
        updateHighLights()
        updateEndVisible()
    }

    /**
     * 展示闪动效果的过渡 Loading
     */
    fun showSlideShine() {
        // Opposite of showContent; starts the animation that showContent cancels.
        viewBind.contentLayout.isVisible = false
        viewBind.imageStateView.isVisible = false
        viewBind.slideShineView.isVisible = true
        viewBind.slideShineView.startLoadingAnim()
    }

    /**
     * 更新最后可见的图片位置
     */
    private fun updateEndVisible() {
        val state = detailState ?: return
        // Child heights are needed for the mask offset, so this waits for the layout listener.
        if (!state.imageLoadDone) {
            return
        }
        val correctData = state.correctData
        // An index equal to the image count means every image is fully visible, so the mask is
        // removed and zoom and touch are enabled again.
        if (correctData.endVisibleImageIdx == correctData.imageUrls.size) {
            viewBind.maskView.isVisible = false
            viewBind.ivLoading.isVisible = false
            viewBind.imageArea.isEnabled = true
            viewBind.ivZoomIn.isEnabled = true
        } else {
            // Otherwise everything below the end point is masked and zoom and touch are disabled.
            viewBind.maskView.isVisible = true
            viewBind.ivLoading.isVisible = true
            viewBind.imageArea.isEnabled = false
            viewBind.ivZoomIn.isEnabled = false
            // Sums the heights of the images before the index, then adds endVisibleY. Index 2 with
            // heights 800 and 600 and endVisibleY 120 gives 1520; a missing child counts as 0.
            val offsetY = correctData.run {
                if (endVisibleImageIdx == 0) {
                    0
                } else {
                    (0..<endVisibleImageIdx).map {
                        viewBind.llImage.getChildAt(it)?.height ?: 0
                    }.sum()
                } + correctData.endVisibleY
            }
            viewBind.maskView.setTopMargin(offsetY)
            // The loading animation sits 14dp below the top of the mask.
            viewBind.ivLoading.setTopMargin(offsetY + 14.dp(context))
            // maskView.height is the size from the last layout pass; below 32dp there is no room
            // for the loading animation.
            if (viewBind.maskView.height < 32.dp(context)) {
                viewBind.ivLoading.isVisible = false
            }
        }
    }

    private fun View.setTopMargin(topMargin: Int) {
        // Does nothing when the parent's layout params have no margins.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = topMargin
            }
        }
    }

    // 以下Test用
    fun TestClickShowMore() {
        // Test helper that triggers the same expansion as a tap on tvShowMore.
        viewBind.tvShowMore.performClick()
    }

    /**
     * Test helper that sets the edit button's visibility directly, like setEditMode.
     */
    fun HtestSetEditVisible(isVisible: Boolean) {
        viewBind.tvEdit.isVisible = isVisible
    }
}
