/*
 * Shares UI state across the tab and its pages through flows: a StateFlow for app bar expansion,
 * and a one-shot resume signal.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the student's AI composition home tab, shared by the tab and its two pages: whether
 * the app bar is fully expanded, and a signal each time the tab is resumed.
 */
class StuAiCompositionViewModel : ViewModel() {
    private val appBarExpandedFlow = MutableStateFlow(true)
    /**
     * With no replay, a resume emitted while nothing collects is dropped; the one-slot buffer lets
     * tryEmit succeed without suspending while the collector keeps up.
     */
    private val pageResumeFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun appBarExpanded(): StateFlow<Boolean> = appBarExpandedFlow

    fun setAppBarExpanded(expanded: Boolean) {
        // StateFlow skips equal values, so setting the same state twice notifies collectors once.
        appBarExpandedFlow.value = expanded
    }

    /**
     * Starts true, like the app bar state, so a fresh tab counts as scrolled to its top.
     */
    private val scrolledToTopFlow = MutableStateFlow(true)

    /** Set by the shown page's list: whether it is scrolled to its top. */
    fun setScrolledToTop(scrolledToTop: Boolean) {
        scrolledToTopFlow.value = scrolledToTop
    }

    /** Emits when the tab comes back on screen, so the pages can refresh. */
    val pageResumeEvent: SharedFlow<Unit> = pageResumeFlow

    fun onPageResume() {
        pageResumeFlow.tryEmit(Unit)
    }
}
