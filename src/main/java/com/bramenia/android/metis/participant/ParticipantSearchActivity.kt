/*
 * Lets the user search the participant membership passed in the launching intent and returns the
 * selection to the caller. Each edit to the search text replaces a pending message on
 * searchHandler, so a search runs 300 ms after the last keystroke. showSearchResults then refills
 * the shared items list from participantData and observes every new item. Any item state change
 * marks that member and finishes at once with FINISH_SELECT false, while the submit button
 * finishes with true. participantData must be read from the intent before setupViews runs, because
 * updateSelectCount reads it.
 */
package com.bramenia.android.metis.participant

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window

import androidx.recyclerview.widget.RecyclerView

import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.participant.databinding.ActivityParticipantSearchBinding
import com.bramenia.android.metis.participant.view.SelectItemState
import com.bramenia.android.metis.stateview.StateData

import unnamed.ActivityLifecycleTracker
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.DimenUtils
import unnamed.EmptySearchState
import unnamed.KeyboardUtils
import unnamed.MultiTypePool
import unnamed.ParticipantSearchItemData
import unnamed.SelectMemberAdapter
import unnamed.StateViewBinder

class ParticipantSearchActivity : ViewBindBaseActivity<ActivityParticipantSearchBinding>() {

    /**
     * Handed once to the adapter in setupViews and then changed only in place, with
     * notifyDataSetChanged after each change.
     */
    private val items = mutableListOf<CheckableItem>()

    // Runs the search for the keyword posted by the debounced text watcher
    private val searchHandler = object : Handler(Looper.getMainLooper()) {
        // Only afterTextChanged posts here, always with what 0 and the keyword String as obj, so
        // the cast holds.
        override fun handleMessage(msg: Message) {
            showSearchResults(msg.obj as String)
        }
    }

    /**
     * The member of the last item whose state changed; it stays null until then and goes into the
     * result as is.
     */
    private var selectedMember: Member? = null

    private lateinit var participantData: ParticipantMemberShip

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        // Window.requestFeature fails once content has been added, so it is called before
        // super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        // The !! throws if the caller leaves out PARTICIPANT_DATA.
        participantData = intent.getParcelableExtra("PARTICIPANT_DATA")!!
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * Called for blank input, so the list stays empty with no EmptySearchState row, unlike a
     * search that finds nothing.
     */
    private fun clearResults() {
        items.clear()
        viewBind.recyclerview.adapter?.notifyDataSetChanged()
    }

    /**
     * Example: a keyword matching three members shows three rows, and one matching none shows a
     * single EmptySearchState row. Each call builds new items with new observers bound to this
     * activity.
     */
    private fun showSearchResults(keyword: String) {
        items.clear()
        val list = participantData.search(keyword)
        val transform = list.map { member ->
            ParticipantSearchItemData(member).also { item ->
                item.selectItemStateChangedLiveData.observe(this) { state ->
                    onItemStateChanged(item, state)
                }
            }
        }
        items.addAll(transform)
        if (items.isEmpty()) {
            items.add(EmptySearchState())
        }
        viewBind.recyclerview.adapter?.notifyDataSetChanged()
    }

    private fun setupViews() {
        // Waits 500 ms before showing the keyboard; focusSearchInput skips it if the activity is
        // already finishing.
        viewBind.searchBar.postDelayed({ focusSearchInput() }, 500)
        viewBind.recyclerview.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every row gets an 8 dp gap above it.
                    outRect.set(0, DimenUtils.dpToPx(8, fragmentActivity), 0, 0)
                }
            }
        )
        val adapter: BaseItemAdapter = object : BaseItemAdapter(createTypePool()) {
            override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Closes the screen without calling setResult here.
                finishAfterTransition()
            }

            override fun isLoadMoreEnabled(): Boolean {
                return false
            }
        }
        adapter.setItems(items)
        viewBind.recyclerview.adapter = adapter
        viewBind.searchBar.inputView.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    val keyword = editable.toString()
                    // Typing "ab" quickly queues "a", drops it when "b" arrives, and searches only
                    // "ab".
                    searchHandler.removeMessages(0)
                    if (!keyword.isBlank()) {
                        searchHandler.sendMessageDelayed(
                            Message.obtain(
                                searchHandler,
                                0, keyword
                            ), 300
                        )
                    } else {
                        clearResults()
                    }
                }
            }
        )
        val detector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                finishAfterTransition()
                return super.onSingleTapConfirmed(e)
            }
        })
        // The detector sees every touch, and returning false lets the RecyclerView still scroll
        // and handle row clicks.
        viewBind.recyclerview.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            return@setOnTouchListener false
        }
        viewBind.tvSubmit.setOnClickListener {
            finishWithResult(true)
        }
        updateSelectCount()
    }

    private fun onItemStateChanged(aw: ParticipantSearchItemData, state: SelectItemState) {
        selectedMember = aw.member
        // Any state other than Select clears the flag, so countSelect and outputSelectedMember
        // reflect the change.
        aw.member.selected = state == SelectItemState.Select
        updateSelectCount()
        // Every single change ends the screen, returning that member together with the whole
        // selected list.
        finishWithResult(false)
    }

    private fun updateSelectCount() {
        val selectedCount = participantData.countSelect()
        viewBind.tvSelectNum.text = SpannableStringBuilder("已选择 ")
            .append(
                selectedCount.toString(),
                ForegroundColorSpan(0xFF0070FD.toInt()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            .append(" 人")
        // Submit is enabled only while at least one member is selected.
        viewBind.tvSubmit.isEnabled = selectedCount > 0
    }

    private fun focusSearchInput() {
        if (isFinishing) return
        KeyboardUtils.showKeyboard(this, viewBind.searchBar.inputView)
    }

    private fun finishWithResult(finishSelect: Boolean) {
        // Reuses the launching intent, so the result also still carries PARTICIPANT_DATA.
        setResult(
            Activity.RESULT_OK, intent
                .putParcelableArrayListExtra("SEARCH_RESULT", ArrayList(participantData.outputSelectedMember()))
                .putExtra("SEARCH_SELECT_MEMBER", selectedMember)
                .putExtra("FINISH_SELECT", finishSelect)
        )
        finishAfterTransition()
    }

    private fun createTypePool(): MultiTypePool = MultiTypePool()
        .register(StateData::class.java, StateViewBinder())
        .register(ParticipantSearchItemData::class.java, SelectMemberAdapter())

    companion object
}
