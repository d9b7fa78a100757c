/*
 * Shows a student composition's pre-writing chat summary, picked by the "index" argument, as a
 * typed list in a RecyclerView, reading data from the view model scoped to the hosting activity.
 * Each correctState emission passes through DetailFlow, which keeps only the matching index, then
 * bindDetail builds the item list and stores it in the items StateFlow. A collector diffs that
 * list into ChatAdapter, and the item decoration reads the same list by adapter position to pick
 * per-type top margins. A separate reviewDetail collector registers a lifecycle observer that logs
 * an expose event on resume. The fragment must be built with newInstance so that index can be
 * read.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewViewModel
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.databinding.MetisThothFragmentCompositionChatSummaryBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AiCompositionTips
import unnamed.ArticleImageAdapter
import unnamed.ArticleImageData
import unnamed.BaseItemAdapter
import unnamed.BaseViewBindingFragment
import unnamed.CheckableItem
import unnamed.StudentCompositionDetail
import unnamed.CompositionHomeworkDetailDelegate
import unnamed.CompositionSummary
import unnamed.CorrectCompositionTitleData
import unnamed.CorrectCompositionTitleDelegate
import unnamed.CorrectionGenreAdapter
import unnamed.DimenUtils
import unnamed.EmptyStateData
import unnamed.GenreTypeData
import unnamed.HomeworkMode
import unnamed.AiCompositionTipsDelegate
import unnamed.MultiTypePool
import unnamed.SimplerSentence
import unnamed.SimplerSentenceDelegate
import unnamed.StateViewBinder
import unnamed.TitleProvider

/**
 * 写作后批改辅导详情中的写前辅导聊天
 */
class CompositionChatSummaryReviewFragment :
    BaseViewBindingFragment<MetisThothFragmentCompositionChatSummaryBinding>(),
    TitleProvider {
    override fun getTitle(): String = "chat"

    /**
     * Read on first access. It throws only when arguments is null; if a bundle exists without the
     * key, Bundle.getInt gives 0 instead.
     */
    internal val index by lazy {
        arguments?.getInt(KEY_INDEX) ?: throw IllegalArgumentException("index is null")
    }

    /**
     * Single source of list content: the adapter receives it and the decoration indexes into it,
     * so both must stay aligned position by position.
     */
    private val items: MutableStateFlow<List<CheckableItem>> = MutableStateFlow(emptyList())
    /**
     * Kept so the next emission can remove the old observer before adding its replacement;
     * otherwise observers would pile up and each resume would log several times.
     */
    private var exposeObserver: DefaultLifecycleObserver? = null

    // 获取所在Activity的ViewModel
    private val viewModel by createViewModelLazy(
        TeacherCompositionCorrectionReviewViewModel::class,
        ActivityViewModelStoreProvider(this),
        CreationExtrasProvider(null, this),
        ViewModelFactoryProvider(this)
    )

    /**
     * The RecyclerView must get its adapter before the observers start, because the items
     * collector casts that adapter through adapterOf.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initObservers()
    }

    private fun setupRecyclerView() {
        // The binding root is the RecyclerView itself.
        viewBinding.root.layoutManager = LinearLayoutManager(requireContext())
        // 设置适配器
        val multiTypePool = MultiTypePool().apply {
            register(SimplerSentence::class.java, SimplerSentenceDelegate())
            register(CorrectCompositionTitleData::class.java, CorrectCompositionTitleDelegate())
            register(GenreTypeData::class.java, CorrectionGenreAdapter())
            register(ArticleImageData::class.java, ArticleImageAdapter())
            register(CompositionSummary::class.java, CompositionHomeworkDetailDelegate())
            register(AiCompositionTips::class.java, AiCompositionTipsDelegate())
            register(StateData::class.java, StateViewBinder())
        }
        viewBinding.root.adapter = ChatAdapter(multiTypePool)

        viewBinding.root.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Pixel sizes computed once from 4, 8, 16, 14 and 24 dp when the decoration is
            // created.
            private val miniMargin = DimenUtils.dpToPx(4, requireContext())
            private val smallMargin = DimenUtils.dpToPx(8, requireContext())
            private val mediumMargin = DimenUtils.dpToPx(16, requireContext())
            private val mediumBigMargin = DimenUtils.dpToPx(14, requireContext())
            private val bigMargin = DimenUtils.dpToPx(24, requireContext())
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // A view being removed can report NO_POSITION (-1); getOrNull then yields null,
                // isFirst is false, and the view falls through to the 16dp default.
                val position = parent.getChildAdapterPosition(view)
                val isFirst = position == 0
                val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
                // Reads the StateFlow rather than the adapter, which is why items and the adapter
                // must hold the same list.
                val currentItem = items.value.getOrNull(position)

                // 获取上一个项目以便进行比较
                val prevItem = items.value.getOrNull(position - 1)

                // 设置左右边距
                val left = 0
                val right = 0

                // 根据项目类型设置上边距
                val top = when {
                    // The first row's spacing depends only on the mode, not the item type: 14dp in
                    // ChatOnly mode, otherwise 24dp.
                    isFirst -> if (viewModel.getHomeworkMode() == HomeworkMode.ChatOnly) mediumBigMargin else bigMargin
                    // Example: a title followed by two images gives the first image 16dp and the
                    // second 4dp.
                    currentItem is ArticleImageData -> {
                        if (prevItem is ArticleImageData) {
                            // 相邻两张作文图片之间的间距为4dp
                            miniMargin
                        } else {
                            mediumMargin
                        }
                    }
                    currentItem is SimplerSentence -> smallMargin
                    // The tips item sits flush against the row above it.
                    currentItem is AiCompositionTips -> 0
                    else -> mediumMargin // 其他类型的默认间距
                }

                // 底部边距
                val bottom = if (isLast) mediumMargin else 0

                // Left and right stay zero, so only vertical spacing changes, plus 16dp below the
                // last row.
                outRect.set(left, top, right, bottom)
            }
        })
    }

    /**
     * All three collections run in the view lifecycle scope, so they stop when the view is
     * destroyed and restart with a new view.
     */
    private fun initObservers() {
        // 监听状态
        viewModel.reviewDetail.filterNotNull().drop(1).onEach {
            // Each state emission after the first replaces the observer, so the expose event is
            // logged once on every later resume.
            exposeObserver?.let { lifecycle.removeObserver(it) }
            val observer = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    // The pair's first and second become a parameter name and value on the request
                    // built by the view model.
                    val processPair = viewModel.buildProcessPair(3)
                    viewModel.buildRequestParams()
                        .putParam(processPair.first, processPair.second)
                        .withValues("/expose/AIComposition/StudentCompositionHomeworkDetail")
                }
            }
            exposeObserver = observer
            // The observer is added to the fragment lifecycle; if the fragment is already resumed,
            // the lifecycle delivers onResume right away, so the event is logged at once as well.
            lifecycle.addObserver(observer)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // 监听数据变化
        items.onEach {
            // The diff is computed while the adapter still holds the old list, then setItems swaps
            // in the new one, and only after that are updates dispatched; if the order changed,
            // the adapter's contents would not match the notifications.
            viewBinding.root.adapterOf().let { adapter ->
                val diff = DiffUtil.calculateDiff(SummaryDiffCallback(it, adapter))
                adapter.setItems(it)
                diff.dispatchUpdatesTo(adapter)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // distinctUntilChanged skips rebuilding when an equal detail for this index is emitted
        // again.
        DetailFlow(
            viewModel.correctState.filterNotNull(),
            this
        ).distinctUntilChanged().onEach {
            bindDetail(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Order is guidance header, essay, summary, sentences, then tips. Example: outside ChatOnly
     * mode, with no summary and two sentences, the list is genre, sentence title, s1, s2, tips,
     * five rows in all. If all three middle sections are empty, only the empty-state item is
     * shown, with no header or tips.
     */
    private fun bindDetail(compositionDetail: StudentCompositionDetail) {
        items.value = (buildEssayItems(compositionDetail) +
                buildSummaryItems(compositionDetail) +
                buildSentenceItems(compositionDetail)).let { contents ->
                    if (contents.isNotEmpty()) {
                        buildGuidanceItems(compositionDetail) +
                                contents +
                                tipsItem()
                    } else {
                        listOf(
                            EmptyStateData(
                                imageResId = R.drawable.metis_thoth_icon_svg_composition_homework_empty,
                                desc = "未进行写前辅导"
                            )
                        )
                    }
                }
    }

    /**
     * Shown only in ChatOnly mode with at least one image URL: a title plus one image row per URL,
     * so three URLs give four items.
     */
    private fun buildEssayItems(compositionDetail: StudentCompositionDetail): List<CheckableItem> =
        if (viewModel.getHomeworkMode() == HomeworkMode.ChatOnly && compositionDetail.articleImageUrls.isNotEmpty()) {
            listOf(
                CorrectCompositionTitleData(
                    title = "学生作文"
                )
            ) + compositionDetail.articleImageUrls.mapTo(mutableListOf()) {
                ArticleImageData(articleImageUrl = it)
            }
        } else {
            emptyList()
        }

    private fun buildSummaryItems(
        compositionDetail: StudentCompositionDetail
    ): List<CheckableItem> {
        // A null summary at either level produces no section.
        val criteria = compositionDetail.summary?.summary
        val argumentative = listOf(
            WritingTypeNew.ARGUMENTATIVE.code,
            WritingTypeNew.SENIOR_ARGUMENTATIVE.code
        )
        // Argumentative genres need defineTopic, logicMatrix or article; other genres need
        // brainstorm, outline or article. Because && binds tighter than ||, the second genre test
        // is its own alternative, and a non-null article qualifies either way.
        return if (criteria != null && (
                    (argumentative.contains(criteria.genreType) &&
                            (criteria.defineTopic != null ||
                                    criteria.logicMatrix != null ||
                                    criteria.article != null)) ||
                            !argumentative.contains(criteria.genreType) &&
                            (criteria.brainstorm != null ||
                                    criteria.outline != null ||
                                    criteria.article != null)
                    )
        ) {
            // The section has two rows: a title and the summary object itself.
            listOf(
                CorrectCompositionTitleData(
                    title = "AI辅导总结"
                )
            ) + listOf(compositionDetail.summary!!.summary!!)
        } else {
            emptyList()
        }
    }

    /**
     * Always a single header row: "作文辅导" when chatGenre is null or elementary, otherwise the genre
     * name followed by "辅导".
     */
    private fun buildGuidanceItems(compositionDetail: StudentCompositionDetail) = listOf(
        GenreTypeData(
            title = compositionDetail.chatGenre?.let {
                if (it.isElementary()) "作文辅导" else "${it.name}辅导"
            } ?: "作文辅导"
        )
    )

    /**
     * Null or empty sentences give no section; otherwise a title followed by the sentences
     * unchanged.
     */
    private fun buildSentenceItems(compositionDetail: StudentCompositionDetail): List<CheckableItem> =
        compositionDetail.sentences?.takeIf {
            it.isNotEmpty()
        }?.let {
            listOf(
                CorrectCompositionTitleData(
                    title = "AI写前辅导记录"
                )
            ) + it
        } ?: emptyList()

    /**
     * requireContext throws if the fragment is not attached, so this is only reached from
     * collectors that run while the view exists.
     */
    private fun tipsItem(): CheckableItem = AiCompositionTips(
        content = requireContext().getString(R.string.metis_thoth_ai_composition_tips)
    )

    /**
     * An unchecked cast that throws if the adapter is unset or of another type.
     */
    private fun RecyclerView.adapterOf() = adapter as BaseItemAdapter

    companion object Factory {

        private const val KEY_INDEX = "index"

        /**
         * Arguments are set only here; a fragment made with the bare constructor has null
         * arguments, so reading index throws.
         */
        fun newInstance(
            index: Int
        ): CompositionChatSummaryReviewFragment {
            return CompositionChatSummaryReviewFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_INDEX, index)
                }
            }
        }
    }
}
