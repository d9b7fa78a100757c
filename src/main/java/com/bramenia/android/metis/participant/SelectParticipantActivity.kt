/*
 * Drives a page-by-page participant picker whose navigation stack lives in ParticipantViewModel.
 * The view model emits pushes and pops through LiveData, and the activity mirrors them in
 * pageViews and pageStrategies, which the non-swipeable pager and the indicator show. Data loads
 * once in a coroutine, and then preselection and the first page are applied in that order.
 * Selections from the separate search screen come back through onActivityResult, and submit
 * returns the view model's output relations.
 */
package com.bramenia.android.metis.participant

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.participant.databinding.ActivitySelectParticipantBinding
import com.bramenia.android.metis.participant.view.ParticipantRecyclerView
import kotlinx.coroutines.launch
import unnamed.DoneCallback
import unnamed.FlowStrategy
import unnamed.LoadFailStateData
import unnamed.LoadingStateData
import unnamed.NamedBase
import unnamed.createStrategy

/**
 * 选择参与者: the picker of live-class participants. Member mode picks people (students, teachers)
 * through institution, grade, class and member pages, with a search; class mode picks whole classes.
 * Extras: PARTICIPANT_CONFIG ([ParticipantConfig]), PARTICIPANT_CLASS_ID (class id to membership
 * type, the classes already picked), SELECT_MODE ([SelectMode]). The result (RESULT_OK) carries the
 * picked people as PARTICIPANT_MEMBER ([OutputParticipantRelation] list).
 */
class SelectParticipantActivity : ViewBindBaseActivity<ActivitySelectParticipantBinding>() {

    enum class SelectMode { Member, Class }

    /**
     * Fetched lazily through ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ParticipantViewModel::class.java) }

    /** One list a page of [ParticipantViewModel.pageStack], each filled by its page's strategy. */
    private val pageViews = mutableListOf<ParticipantRecyclerView>()
    /**
     * Index-aligned with pageViews: push and pop always add or remove one entry in each list
     * together.
     */
    private val pageStrategies = mutableListOf<DoneCallback>()

    private val pagerAdapter = object : PagerAdapter() {
        override fun getCount(): Int = pageViews.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        // A page view may still be attached to an old container, and a view can have only one
        // parent, so it is detached before it is added.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pageViews[position]
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // Removed views report POSITION_NONE, so notifyDataSetChanged makes the pager destroy
        // them, while surviving pages keep their index.
        override fun getItemPosition(obj: Any): Int {
            val index = pageViews.indexOf(obj)
            return if (index >= 0) index else POSITION_NONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config extra is required; the !! throws if it is missing.
        val config: ParticipantConfig = intent.getParcelableExtra("PARTICIPANT_CONFIG")!!
        val selectMode = intent.getSerializableExtra("SELECT_MODE") as? SelectMode ?: SelectMode.Member
        @Suppress("UNCHECKED_CAST")
        val classIds = intent.getSerializableExtra("PARTICIPANT_CLASS_ID") as? Map<Long, Int>
        // Observers are registered before loadData, because its openInitialPage triggers the first
        // page push.
        setupViews(config, selectMode)
        observePages()
        loadData(config, selectMode, classIds)
    }

    private fun setupViews(config: ParticipantConfig, selectMode: SelectMode) {
        viewBind.titleBar.setTitle(config.title)
        // Swiping is off: pages change only through the indicator, back, and the view model's page
        // events.
        viewBind.viewPager.setPagingEnabled(false)
        viewBind.viewPager.adapter = pagerAdapter
        viewBind.indicator.onClickPosition = { position -> viewModel.trimPagesAfter(position) }
        // Search covers the people of member mode only.
        viewBind.searchBar.isVisible = config.canSearch && selectMode == SelectMode.Member
        // Not focusable, so a tap opens the search screen instead of the keyboard.
        viewBind.searchBar.inputView.isFocusable = false
        viewBind.searchBar.inputView.setOnClickListener { openSearch() }
        viewBind.searchBar.setOnClickListener { openSearch() }
        viewBind.tvSubmit.setOnClickListener { submit() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back goes up one page, and leaves the picker from its first page.
                if (viewModel.pageStack.size > 1) {
                    // With pages 0, 1 and 2 on the stack, this trims after index 1, leaving two
                    // pages.
                    viewModel.trimPagesAfter(viewModel.pageStack.size - 2)
                } else {
                    finish()
                }
            }
        })
    }

    private fun observePages() {
        viewModel.pageTypeLiveData.observe(this) { page -> pushPage(page) }
        viewModel.pageIndexLiveData.observe(this) { index -> popPagesAfter(index) }
        viewModel.selectionChangedLiveData.observe(this) { updateSelectCount() }
    }

    private fun loadData(config: ParticipantConfig, selectMode: SelectMode, classIds: Map<Long, Int>?) {
        viewBind.stateView.isVisible = true
        viewBind.stateView.setStateView(LoadingStateData())
        lifecycleScope.launch {
            try {
                viewModel.loadParticipantData(selectMode)
            } catch (e: Exception) {
                viewBind.stateView.setStateView(LoadFailStateData())
                viewBind.stateView.setOnClickListener { loadData(config, selectMode, classIds) }
                return@launch
            }
            viewBind.stateView.isVisible = false
            // applyConfig trims and links the member-mode data; class mode has only the config.
            if (selectMode == SelectMode.Member) {
                viewModel.applyConfig(config)
            } else {
                viewModel.participantConfig = config
            }
            // Preselection runs before the first page opens, so that page already shows the given
            // members and classes.
            viewModel.selectRelations(config.members, classIds)
            viewModel.openInitialPage()
            updateSelectCount()
        }
    }

    private fun pushPage(page: NamedBase) {
        // Each page gets a fresh list, and the strategy made for the page type is bound to it;
        // onFinished runs after the pager knows the new view.
        val list = ParticipantRecyclerView(this)
        val strategy = FlowStrategy.of(page).createStrategy(list)
        pageViews.add(list)
        pageStrategies.add(strategy)
        pagerAdapter.notifyDataSetChanged()
        viewBind.indicator.addItem(page.name)
        strategy.onFinished()
        viewBind.viewPager.currentItem = pageViews.lastIndex
    }

    private fun popPagesAfter(index: Int) {
        // Example: index 1 with four pages removes the last two, leaving pages 0 and 1.
        while (pageViews.size > index + 1) {
            pageViews.removeAt(pageViews.lastIndex)
            pageStrategies.removeAt(pageStrategies.lastIndex)
        }
        viewBind.indicator.trimToPosition(index)
        pagerAdapter.notifyDataSetChanged()
        // The page shown again takes the selections made on the pages above it.
        pageStrategies.lastOrNull()?.onFinished()
        viewBind.viewPager.currentItem = pageViews.lastIndex
    }

    private fun updateSelectCount() {
        val count = viewModel.getSelectedCount()
        // Class mode counts classes; member mode counts people.
        val unit = if (viewModel.selectMode == SelectMode.Class) " 个班级" else " 人"
        // Only the number gets the colour span; the prefix and the unit stay plain.
        viewBind.tvSelectNum.text = SpannableStringBuilder("已选择 ")
            .append(count.toString(), ForegroundColorSpan(0xFF0070FD.toInt()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append(unit)
    }

    private fun openSearch() {
        viewModel.openParticipantPage(this, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data for request code 2000 is handled.
        if (requestCode != 2000 || resultCode != Activity.RESULT_OK || data == null) return
        // The search works on a copy of the data: the member it ticked or unticked is applied here.
        viewModel.onMemberChanged(data.getParcelableExtra("SEARCH_SELECT_MEMBER"))
        // Refreshes the visible page so it shows the change made in search.
        pageStrategies.lastOrNull()?.onFinished()
        // The search screen can ask to finish the whole pick, which submits at once.
        if (data.getBooleanExtra("FINISH_SELECT", false)) {
            submit()
        }
    }

    private fun submit() {
        // An ArrayList copy is made because putParcelableArrayListExtra takes only an ArrayList.
        setResult(
            Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("PARTICIPANT_MEMBER", ArrayList(viewModel.getOutputRelations()))
        )
        finish()
    }
}
