/*
 * A bottom-sheet dialog lets the user type a keyword and pick a school from a paged list. Each
 * text change goes to the view model, whose searchResults flow emits a keyword paired with a
 * paging flow; the dialog feeds those pages into the adapter. Adapter load states switch the sheet
 * among the list, an empty view and an error view. Tapping a row reports the school, clears
 * onPicked and dismisses; onDismiss reports null if no row was tapped. The companion pick suspends
 * until one of these two reports arrives.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.school.selector.databinding.ViewSchoolSelectorBinding
import com.bramenia.android.metis.stateview.StateData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchoolSelectorDialog : BottomSheetSelectorDialog<SchoolReport>() {

    /**
     * Set only in the contentView getter, so init and every method that touches views need that
     * getter to have run first.
     */
    private lateinit var viewBind: ViewSchoolSelectorBinding
    private val viewModel: SchoolSearchViewModel by viewModel()
    private lateinit var adapter: SchoolResultAdapter
    /**
     * Holds the last ALL or RESULT state so the load-state collector can go back to it once data
     * arrives; EMPTY and ERROR never overwrite it.
     */
    private var filterState = ResultViewState.ALL

    @SuppressLint("ClickableViewAccessibility")
    override fun init(dialogView: View) {
        initView()
        observeData()
    }

    override fun createContentView(dialog: BottomSheetDialog): View {
        // ADJUST_NOTHING keeps the sheet from resizing when the keyboard opens, and
        // STATE_ALWAYS_VISIBLE asks for the keyboard when the window gains focus.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        return super.createContentView(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the view model's keyword before the views are built, so the first search is for
        // an empty keyword.
        viewModel.clearKeyword()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        viewBind.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        // onPicked is cleared before dismiss(), so onDismiss does not report null after a school
        // was picked.
        adapter = SchoolResultAdapter(requireContext()) {
            getCallback()?.onResult(FeedbackResult(PermissionResult.Success, it))
            onPicked?.invoke(it)
            onPicked = null
            dismiss()
        }
        // The footer shows append load states, and its retry action calls the adapter's retry.
        viewBind.recyclerview.adapter = adapter.withLoadStateFooter(
            footer = LoadMoreAdapter(requireContext(), adapter::retry)
        )
        // Returning false hides the keyboard on any touch but still lets the list scroll and
        // handle taps.
        viewBind.recyclerview.setOnTouchListener { view, motionEvent ->
            KeyboardUtils.hideKeyboard(requireContext(), viewBind.searchBar.inputView)
            return@setOnTouchListener false
        }
        viewBind.searchBar.inputView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            KeyboardUtils.showKeyboard(requireContext(), this)
            // 搜索框获取焦点，bottom sheet就展开到最大
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        viewBind.searchBar.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable returns without updating the keyword.
                viewModel.updateKeyword(s?.toString() ?: return)
            }
        })

        viewBind.searchBar.inputView.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returning true consumes every editor action, not only DONE.
        viewBind.searchBar.inputView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = viewBind.searchBar.inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            return@setOnEditorActionListener true
        }
    }

    private fun observeData() {
        @Suppress("OPT_IN_USAGE")
        repeatOnActivityLifecycle {
            // collectLatest cancels the previous keyword's inner collection when a new pair
            // arrives, so pages from an old search are never submitted.
            viewModel.searchResults.collectLatest {
                val (keyword, flow) = it
                // Each keyword's paging flow is collected on its own, replacing the previous
                // keyword's collection; the header state is set before any page arrives.
                run {
                    updateState(
                        when {
                            StringUtils3.isEmpty(keyword) -> ResultViewState.ALL
                            else -> ResultViewState.RESULT
                        }
                    )
                    flow.collectLatest {
                        adapter.submitData(it)
                    }
                }
            }
        }

        repeatOnActivityLifecycle {
            // When a refresh settles with no items, EMPTY is shown; otherwise filterState is
            // restored. For example, keyword "ab" sets RESULT, zero items then show EMPTY, and a
            // later non-empty refresh shows RESULT again with the tip.
            adapter.loadStateFlow.collect {
                if (it.source.refresh is LoadState.NotLoading) {
                    if (adapter.itemCount < 1) {
                        updateState(ResultViewState.EMPTY)
                    } else {
                        updateState(filterState)
                    }
                }
            }
        }

        // 搜索结果首位显示
        @Suppress("OPT_IN_USAGE")
        repeatOnActivityLifecycle {
            // distinctUntilChangedBy on the refresh state scrolls to the top once per finished
            // refresh, not on every append update.
            adapter.loadStateFlow.distinctUntilChangedBy {
                it.source.refresh
            }.filter {
                it.source.refresh is LoadState.NotLoading
            }.collect {
                viewBind.recyclerview.scrollToPosition(0)
            }
        }
        // Errors on append are left to the footer; only refresh errors switch the sheet to the
        // error view.
        repeatOnActivityLifecycle {
            adapter.loadStateFlow.distinctUntilChangedBy {
                it.source.refresh
            }.filter {
                it.source.refresh is LoadState.Error
            }.collect {
                updateState(ResultViewState.ERROR)
            }
        }
    }

    /**
     * ALL hides the tip and RESULT shows it; in both, the list is visible and the state view is
     * hidden.
     */
    private fun updateState(state: ResultViewState) {
        when (state) {
            ResultViewState.ALL -> {
                viewBind.tip.isGone = true
                viewBind.recyclerview.isVisible = true
                viewBind.stateView.isGone = true
                filterState = ResultViewState.ALL
            }
            ResultViewState.RESULT -> {
                viewBind.tip.isVisible = true
                viewBind.recyclerview.isVisible = true
                viewBind.stateView.isGone = true
                filterState = ResultViewState.RESULT
            }
            ResultViewState.EMPTY -> {
                viewBind.tip.isVisible = true
                viewBind.recyclerview.isGone = true
                viewBind.stateView.isVisible = true
                showStateData(EmptyStateData(desc = "暂无相关结果"))
                // This empty listener replaces the retry listener set in ERROR, so tapping the
                // empty view does nothing.
                viewBind.stateView.setOnClickListener {
                }
            }
            ResultViewState.ERROR -> {
                viewBind.tip.isGone = true
                viewBind.stateView.isVisible = true
                viewBind.recyclerview.isGone = true
                showStateData(LoadFailStateData())
                // A tap on the error view reruns the refresh, which the load-state collectors then
                // map back to a list, empty or error state.
                viewBind.stateView.setOnClickListener {
                    adapter.refresh()
                }
            }
        }
    }

    override val contentView: View
        get() {
            // Each read inflates a new layout and reassigns viewBind.
            viewBind = ViewSchoolSelectorBinding.inflate(layoutInflater)
            return viewBind.root
        }

    private fun showStateData(data: StateData) {
        viewBind.stateView.setStateView(data)
    }

    override val titleText: CharSequence = "请选择学校"

    /** Told the tapped school, or null when the dialog closes without one (see [pick]). */
    private var onPicked: ((SchoolReport?) -> Unit)? = null

    /**
     * onPicked is still set only if no row was tapped, so this reports null exactly once.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onPicked?.invoke(null)
        onPicked = null
    }

    companion object {
        /** Shows the selector over [activity] and suspends until a school is tapped; null when it closes without one. */
        suspend fun pick(activity: FragmentActivity): SchoolReport? = suspendCancellableCoroutine { cont ->
            val dialog = SchoolSelectorDialog()
            // The isActive check skips resuming a continuation that was cancelled while the dialog
            // was open.
            dialog.onPicked = { if (cont.isActive) cont.resume(it) }
            // The class name is used as the fragment tag.
            dialog.show(activity.supportFragmentManager, SchoolSelectorDialog::class.java.name)
        }
    }

    override val backgroundColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.metis_fill_2_light)
}
