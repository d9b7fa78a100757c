/*
 * Stroke data arrives through onUserData. Full page lists and single strokes are stored per page,
 * and whatever belongs to the shown page is also sent to strokeActionFlow as a (StrokeAction,
 * payload) pair. applyPageStrokes is the only place that picks the shown page: it clears the pads
 * and replays that page's stored list.
 */
package com.vallenix.zebra.live.module.stroke

import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RealTimeStroke
import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader
import com.vallenix.zebra.live.engine.conan.Stroke
import com.vallenix.zebra.live.engine.conan.StrokeInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.StrokeData
import unnamed.UserDataHandler

/**
 * Board strokes of the room: keeps each page's strokes from the room's user data and tells the stroke
 * pads (StrokeModelView) what to draw. Strokes reach the pads only for the page shown, and only while
 * shouldShowCurrentStroke is on (off during a page switch, on again in applyPageStrokes).
 */
open class StrokeViewModel : BaseViewModel(), UserDataHandler {

    enum class StrokeAction { ApplyStroke, StrokeBegin, StrokeProgress, ClearStroke, SetComposerSize }

    /**
     * Up to 1024 pending actions can queue before tryEmit starts failing, which leaves room for
     * replaying a long page. With no collector, emitted actions are discarded, so a pad that
     * subscribes later needs applyPageStrokes again.
     */
    private val strokeActions = MutableSharedFlow<Pair<StrokeAction, Any?>>(extraBufferCapacity = 1024)
    val strokeActionFlow: SharedFlow<Pair<StrokeAction, Any?>> = strokeActions

    private val pageStrokes = HashMap<Int, MutableList<StrokeData>>()
    /**
     * The value -1 matches no page until applyPageStrokes runs, so nothing is shown before that.
     */
    private var currentPageId = -1
    private var shouldShowCurrentStroke = false

    fun hasStrokes(pageId: Int): Boolean = !pageStrokes[pageId].isNullOrEmpty()

    fun setShouldShowCurrentStroke(show: Boolean) {
        shouldShowCurrentStroke = show
    }

    fun clearCurrentStrokes() {
        strokeActions.tryEmit(StrokeAction.ClearStroke to null)
    }

    /** Shows the page's strokes on the cleared pads and lets later strokes of that page through. */
    fun applyPageStrokes(pageId: Int) {
        currentPageId = pageId
        shouldShowCurrentStroke = true
        // Clearing comes after the page and flag are set and before the replay, so the pads never
        // keep strokes of the previous page.
        clearCurrentStrokes()
        pageStrokes[pageId]?.forEach { strokeActions.tryEmit(StrokeAction.ApplyStroke to it) }
    }

    fun clearStrokeInfoCache() {
        // Forgets only the kept lists; the pads, currentPageId and the show flag are left as they
        // are.
        pageStrokes.clear()
    }

    private fun isShown(pageId: Int) = shouldShowCurrentStroke && pageId == currentPageId

    override fun onUserData(data: IUserData?) {
        when (data) {
            // A page's whole stroke list replaces what was kept for it.
            is StrokeInfo -> {
                // The strokes are copied into a new ArrayList, so later Stroke appends for this
                // page go into a list that this class owns.
                pageStrokes[data.pageId] = ArrayList<StrokeData>(data.strokes)
                if (isShown(data.pageId)) applyPageStrokes(data.pageId)
            }
            is Stroke -> {
                pageStrokes.getOrPut(data.currentPageId) { ArrayList() }.add(data)
                if (isShown(data.currentPageId)) strokeActions.tryEmit(StrokeAction.ApplyStroke to data)
            }
            is RealTimeStrokeHeader -> if (isShown(data.currentPageId)) strokeActions.tryEmit(StrokeAction.StrokeBegin to data)
            is RealTimeStroke -> if (shouldShowCurrentStroke) strokeActions.tryEmit(StrokeAction.StrokeProgress to data)
        }
    }
}
