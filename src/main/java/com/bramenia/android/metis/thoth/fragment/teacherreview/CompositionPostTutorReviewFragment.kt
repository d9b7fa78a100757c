/*
 * Shows one composition's post-tutoring record in a RecyclerView that fills the root view. The
 * composition index comes from the fragment arguments. The shared activity ViewModel's
 * correctState is filtered down to that index. Each matching detail becomes a list (a title, the
 * tutored sentences and a tips item, or an empty-state placeholder) that is written into
 * postTutorState. A collector diffs that list into the adapter, and the item decoration reads the
 * same state to pick spacing. setupRecyclerView must run before initObservers, because every
 * adapter access casts the root view's adapter.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewViewModel
import com.bramenia.android.metis.thoth.databinding.MetisThothFragmentCompositionPostTutorBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import unnamed.AiCompositionTips
import unnamed.AiCompositionTipsDelegate
import unnamed.ItemDiffCallback
import unnamed.BaseItemAdapter
import unnamed.BaseViewBindingFragment
import unnamed.CheckableItem
import unnamed.StudentCompositionDetail
import unnamed.CorrectCompositionTitleData
import unnamed.CorrectCompositionTitleDelegate
import unnamed.DimenUtils
import unnamed.EmptyStateData
import unnamed.MultiTypePool
import unnamed.SimplerSentence
import unnamed.SimplerSentenceDelegate
import unnamed.StateViewBinder
import unnamed.StringResources
import unnamed.TitleProvider
import unnamed.VoiceIconResources

/**
 * The title string "postTutor" is returned through TitleProvider.
 */
class CompositionPostTutorReviewFragment : BaseViewBindingFragment<MetisThothFragmentCompositionPostTutorBinding>(),
    TitleProvider {
    /**
     * Items are display-only: paging is switched off and item clicks are ignored.
     */
    private class PostTutorAdapter(pool: MultiTypePool) : BaseItemAdapter(pool) {
        override fun isLoadMoreEnabled(): Boolean = false

        override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
            // 不处理点击
        }
    }


    /**
     * The index is read lazily on first use. It throws only when the fragment has no arguments
     * bundle, since Bundle.getInt returns 0 for a missing key.
     */
    private val indexDelegate = lazy {
        arguments?.getInt("index") ?: throw IllegalArgumentException("index is null")
    }

    private val index get() = indexDelegate.value

    private val viewModel: TeacherCompositionCorrectionReviewViewModel by activityViewModels()

    /**
     * Holds the list currently shown. It starts empty, and the item decoration reads it by adapter
     * position.
     */
    private val postTutorState: MutableStateFlow<List<CheckableItem>> =
        MutableStateFlow(listOf())

    companion object {
        // Creates the fragment with the index stored in its arguments.
        fun newInstance(index: Int): CompositionPostTutorReviewFragment {
            return CompositionPostTutorReviewFragment().apply {
                arguments = Bundle().apply { putInt("index", index) }
            }
        }
    }

    private fun initObservers() {

        // 首次拿到详情后注册曝光埋点
        viewModel.reviewDetail
            .filterNotNull()
            .take(1)
            .onEach {
                // Registered once, after the first non-null detail, so the exposure event fires on
                // every later resume but never before data exists. The observer is added to the
                // view lifecycle, so it is dropped when the view is destroyed.
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        val (key, value) = viewModel.buildProcessPair(2)
                        viewModel.buildRequestParams()
                            .putParam(key, value)
                            .withValues("/expose/AIComposition/StudentCompositionHomeworkDetail")
                    }
                })
            }
            .launchIn(createScope())


        // The diff is computed synchronously before setItems replaces the adapter list, and the
        // updates are dispatched after it. Items count as the same only when they are equal.
        // Contents count as the same only when the superclass check and equality both agree.
        postTutorState
            .onEach { newData ->
                val diffResult = DiffUtil.calculateDiff(object : ItemDiffCallback(adapter, newData) {
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return oldList[oldItemPosition] == newData[newItemPosition]
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return super.areContentsTheSame(oldItemPosition, newItemPosition) && areItemsTheSame(oldItemPosition, newItemPosition)
                    }
                })

                adapter.setItems(newData)
                diffResult.dispatchUpdatesTo(adapter)
            }
            .launchIn(createScope())

        // Several fragments share this ViewModel, so each one keeps only the state for its own
        // index. distinctUntilChanged stops an equal detail from rebuilding the list.
        viewModel
            .correctState
            .filterNotNull()
            .filter { it.index == index }
            .distinctUntilChanged()
            .onEach {
                showDetail(it)
            }
            .launchIn(createScope())

    }

    private fun setupRecyclerView() {
        viewBinding.root.run {
            layoutManager = LinearLayoutManager(requireContext())
            // 初始化适配器
            val pool = MultiTypePool()
                .register(SimplerSentence::class.java, SimplerSentenceDelegate())
                .register(CorrectCompositionTitleData::class.java, CorrectCompositionTitleDelegate())
                .register(AiCompositionTips::class.java, AiCompositionTipsDelegate())
                .register(StateData::class.java, StateViewBinder())
            adapter = PostTutorAdapter(pool)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val sentenceSpacing =
                    DimenUtils.dpToPx(8, requireContext())
                private val otherSpacing =
                    DimenUtils.dpToPx(24, requireContext())

                override fun getItemOffsets(
                    outRect: android.graphics.Rect,
                    view: android.view.View,
                    parent: androidx.recyclerview.widget.RecyclerView,
                    state: androidx.recyclerview.widget.RecyclerView.State
                ) {
                    // During removal animations the position can be -1, so getOrNull returns null
                    // and otherSpacing applies. With zero items, -1 also equals itemCount - 1, so
                    // isLastItem is true.
                    val position = parent.getChildAdapterPosition(view)
                    val itemCount = parent.adapter?.itemCount ?: 0
                    val isLastItem = position == itemCount - 1

                    val currentItem: CheckableItem? = postTutorState.value.getOrNull(position)
                    // Sentences get 8dp above them and tips get none. Anything else, such as the
                    // title or the empty state, gets 24dp. For a title, two sentences and tips,
                    // the top offsets are 24, 8, 8 and 0.
                    val topPadding = when (currentItem) {
                        is SimplerSentence -> sentenceSpacing// 短间距给句子
                        is AiCompositionTips -> 0
                        else -> otherSpacing
                    }

                    // Only the final item gets 16dp below it, so the list ends with bottom
                    // padding.
                    val bottomPadding = if (isLastItem) {
                        DimenUtils.dpToPx(16, requireContext())
                    } else {
                        0
                    }
                    outRect.set(0, topPadding, 0, bottomPadding)
                }
            })
        }

    }

    private fun showDetail(compositionDetail: StudentCompositionDetail) {
        // An empty build means there are no tutored sentences, so a single empty-state item with
        // its icon and message is shown instead.
        postTutorState.value = buildSentences(compositionDetail).ifEmpty {
            listOf(EmptyStateData(imageResId = VoiceIconResources.metis_thoth_icon_svg_composition_homework_empty, desc = "暂未进行写后辅导"))
        }
    }

    private fun buildSentences(compositionDetail: StudentCompositionDetail): List<CheckableItem> {
        // The !! relies on this non-empty check of the same property. Three sentences produce five
        // items: the title, the three sentences, then the tips.
        return if (!compositionDetail.postTutor?.sentences.isNullOrEmpty()) {
            listOf<CheckableItem>(CorrectCompositionTitleData("AI写后辅导记录")) +
                compositionDetail.postTutor!!.sentences +
                buildTipsItem()
        } else {
            emptyList()
        }
    }

    /**
     * The adapter and decoration must exist before the observers start, because the postTutorState
     * collector reaches the adapter through the casting getter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        initObservers()

    }

    /**
     * The tips text is loaded from string resources, so a context is needed; it is reached only
     * from showDetail while the view exists.
     */
    private fun buildTipsItem(): CheckableItem {
        return AiCompositionTips(
            content = requireContext().getString(StringResources.metis_thoth_ai_composition_tips),

            )
    }

    /**
     * Uses the view lifecycle scope, so every collection stops when the view is destroyed. Calling
     * it before onViewCreated would fail.
     */
    private fun createScope() = viewLifecycleOwner.lifecycleScope

    /**
     * Casts the RecyclerView's adapter, which setupRecyclerView assigns.
     */
    private val adapter
        get() = viewBinding.root.adapter as BaseItemAdapter

    override fun getTitle(): String {
        return "postTutor"
    }
}
