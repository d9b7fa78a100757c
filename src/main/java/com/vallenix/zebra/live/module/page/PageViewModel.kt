/*
 * Routes room user data to page changes. Room info and page-state widget events schedule a delayed
 * page turn, while keynote and whiteboard create, destroy and reset events are parsed and passed
 * to pageHandler. init must run first, because it takes the room as pageHandler and builds the
 * PageMessageHandler; until then both are null and every page call is skipped. beforeAppShow and
 * afterAppShow bracket a page switch, and subclasses supply the StrokeViewModel.
 */
package com.vallenix.zebra.live.module.page

import com.vallenix.zebra.live.conan.BaseRoom
import android.os.Handler
import android.os.Message
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.module.stroke.StrokeViewModel
import unnamed.IPageHandler
import unnamed.KeynoteCreatedEventData
import unnamed.KeynoteDestroyedEventData
import unnamed.UserDataHandler
import unnamed.PageState
import unnamed.PageStateEventData
import unnamed.PageMessageHandler
import unnamed.ShowHideListener
import unnamed.StateCallback
import unnamed.WhiteboardCreatedEventData
import unnamed.WhiteboardResetEventData

// 页面变化相关的viewmodel 主要处理翻页等逻辑
// 处理翻页的时候调用对应的clear实现
abstract class PageViewModel : BaseViewModel(), UserDataHandler {

    var pageHandler: IPageHandler? = null

    /**
     * Receives the delayed message 111 whose obj is the PageState to turn to. It is created in
     * init on top of pageHandler.
     */
    private var setPageHandler: Handler? = null

    private val PAGE_TO_EVENT_DELAY_IN_MS: Int = 200

    abstract val strokeViewModel: StrokeViewModel?

    private val stickerService: StateCallback? by lazy {
        // Looked up from the room's service registry once, on first access, and cached by lazy.
        getRoomInterface<BaseRoom>().serviceRegistry.getService(
            StateCallback::class.java
        )
    }
    private val videoStickerService: ShowHideListener? by lazy {
        getRoomInterface<BaseRoom>().serviceRegistry.getService(
            ShowHideListener::class.java
        )
    }

    override fun onUserData(data: IUserData?) {
        data ?: return
        // For a WidgetEvent, only the first check that matches runs, and events that match none
        // are ignored.
        when (data) {
            is RoomInfo -> setCurrentPage(pageHandler?.currentPageState, false)
            is WidgetEvent -> when {
                PageStateEventData.isPageStateEvent(data) -> onPageStateChange(PageStateEventData.parseFromEvent(data))
                KeynoteCreatedEventData.isKeynoteCreatedEvent(data) -> onKeynoteCreatedEvent(
                    KeynoteCreatedEventData.parseFromEvent(
                        data
                    )
                )
                KeynoteDestroyedEventData.isKeynoteDestroyed(data) -> onKeynoteDestroyedEvent(
                    KeynoteDestroyedEventData.fromWidgetEvent(
                        data
                    )
                )
                WhiteboardCreatedEventData.isWhiteboardCreatedEvent(data) -> onWhiteBoardCreatedEvent(
                    WhiteboardCreatedEventData.parseFromEvent(
                        data
                    )
                )
                WhiteboardResetEventData.isWhiteboardResetEvent(data) -> onWhiteBoardResetEvent(
                    WhiteboardResetEventData.parse(
                        data
                    )
                )
            }
        }
    }

    private fun onKeynoteCreatedEvent(eventData: KeynoteCreatedEventData?) {
        logger.info("新建课件")
        eventData ?: return
        pageHandler?.onKeynoteCreated(eventData)
    }

    private fun onKeynoteDestroyedEvent(eventData: KeynoteDestroyedEventData?) {
        logger.info("删除课件")
        eventData ?: return
        pageHandler?.onKeynoteDestroyed(eventData)
    }

    private fun onPageStateChange(eventData: PageStateEventData?) {
        eventData?.let {
            // 翻页， 有可能是课件，也有可能是白板
            val pageState = it.pageState ?: return
            setCurrentPage(pageState, false)
        }
    }

    fun setCurrentPage(pageState: PageState?, turnImmediately: Boolean) {
        pageState ?: return
        // Dropping pending turns first means only the last of quick page changes turns. For
        // example, page 3 then page 4 arriving 50 ms apart: the turn to 3 is removed, and 4 turns
        // 200 ms after it arrives. updateCurrentPage still runs at once for each.
        setPageHandler?.removeMessages(111)
        pageHandler?.updateCurrentPage(pageState)
        if (turnImmediately) {
            pageHandler?.turn2Page(pageState)
        } else {
            // If init has not run, setPageHandler is null and the message is never sent.
            val message = Message.obtain(setPageHandler, 111)
            message.obj = pageState
            setPageHandler?.sendMessageDelayed(message, PAGE_TO_EVENT_DELAY_IN_MS.toLong())
        }
    }

    fun beforeAppShow(pageIndex: Int) {
        logger.info("切页开始", pageIndex)
        // The current strokes are hidden and cleared before the switch. Sticker visibility is set
        // here and then swapped back in afterAppShow, once the new page's strokes are applied.
        strokeViewModel?.setShouldShowCurrentStroke(false)
        strokeViewModel?.clearCurrentStrokes()
        stickerService?.onHide()

        videoStickerService?.onShow()
    }

    private fun onWhiteBoardCreatedEvent(eventData: WhiteboardCreatedEventData?) {
        logger.info("新建白板")
        eventData ?: return
        pageHandler?.onWhiteBoardCreatedEvent(eventData)
    }

    private fun onWhiteBoardResetEvent(eventData: WhiteboardResetEventData?) {
        logger.info("重置白板")
        eventData?.let {
            pageHandler?.onWhiteBoardResetEvent(it)
        }
    }

    fun afterAppShow(pageIndex: Int) {
        logger.info("切页结束", pageIndex)
        strokeViewModel?.applyPageStrokes(pageIndex)
        stickerService?.onShow()

        videoStickerService?.onHide()
    }


    fun init() {
        pageHandler = getRoomInterface<BaseRoom>().room
        // Throws if room is null, so init needs a room to be available.
        setPageHandler = PageMessageHandler(pageHandler!!)
    }
}
