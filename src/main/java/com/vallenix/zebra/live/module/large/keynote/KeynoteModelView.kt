/*
 * Drives a KeynoteView from room actions. init stores the view, wraps the loading-dialog delegate
 * and observes the room's action stream. Action 0 picks a path by page type: whiteboard, unknown,
 * PDF or photo. For whiteboard and unknown pages, and for PDF or photo pages that have a path, it
 * calls pageViewModel.beforeAppShow and then has the view show the page with this class as
 * listener. When the view reports afterPageShow, the current room page is tracked and afterAppShow
 * is called.
 */
package com.vallenix.zebra.live.module.large.keynote

import android.graphics.Rect
import android.text.TextUtils
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.conan.PdfPage
import com.vallenix.zebra.live.engine.conan.PhotoPage
import com.vallenix.zebra.live.engine.interfaces.IPage
import com.vallenix.zebra.live.module.keynote.ui.KeynoteView
import com.vallenix.zebra.live.module.page.PageViewModel
import com.vallenix.zebra.live.module.stroke.StrokeViewModel
import unnamed.PageTracker
import unnamed.PageContentType
import unnamed.RoomAction
import unnamed.UrlUtils

abstract class KeynoteModelView : BaseModelView(), KeynoteView.OnPageShowListener {

    abstract val pageViewModel: PageViewModel
    abstract val strokeViewModel: StrokeViewModel
    /**
     * lateinit: init must run before onStroke, any room action or afterPageShow reaches it.
     */
    private lateinit var keynoteView: KeynoteView

    fun init(keynoteView: KeynoteView, dialogDelegate: KeynoteView.ILoadDialogDelegate?) {
        this.keynoteView = keynoteView
        // The forwarder hands the view a non-null delegate even when none is given; calls are then
        // dropped.
        keynoteView.setLoadDialogDelegate(LoadDialogForwarder(dialogDelegate))
        // Observed with the activity as owner, so actions are delivered within its lifecycle.
        pageViewModel.getRoomInterface<BaseRoom>().room
            .mRoomAction.observe(fragmentActivity) {
                onRoomAction(it)
            }
    }

    fun onStroke() {
        val componentPage =
            pageViewModel.getRoomInterface<BaseRoom>().room.getCurrentPage()
        // A stroke hides the empty-board placeholder only when the current page is a whiteboard.
        if (componentPage != null && componentPage.page.pageType == PageContentType.WHITE_BOARD) {
            dismissEmptyBlank()
        }
    }

    private fun dismissEmptyBlank() {
        keynoteView.hideBlankView()
    }

    /**
     * A null action is ignored. Types other than 0, 1 and 4 fall through the when and do nothing.
     */
    private fun onRoomAction(action: RoomAction?) {
        if (action == null) {
            return
        }
        val extras = action.items
        // 0 loads the page, 1 shows the loading view, 4 shows the error
        when (action.type) {
            0 -> {
                dismissLoading()
                // Type 0 expects its first item to be an IPage; any other value fails this cast.
                val page = extras[0] as IPage
                loadPage(page)
            }
            1 -> showLoading()
            4 -> showError()
        }
    }

    private fun dismissLoading() {
        keynoteView.dismissLoading()
    }

    private fun loadPage(page: IPage?) {
        if (page == null) {
            return
        }
        logger.log(
            "loadPage/" + page.javaClass.simpleName, "page",
            page.toString()
        )
        // The placeholder is cleared first so that one left from an earlier whiteboard never
        // covers the new page. For whiteboards it is shown again just below if the page has no
        // strokes.
        dismissEmptyBlank()
        when (page.pageType) {
            PageContentType.WHITE_BOARD -> {
                // A whiteboard with no strokes yet for this id shows the blank placeholder over
                // the empty page.
                if (!strokeViewModel.hasStrokes(page.id)) {
                    showEmptyBlank()
                }
                pageViewModel.beforeAppShow(page.id)
                showBlankPage(this, page.id)
            }
            PageContentType.UNKNOWN -> {
                pageViewModel.beforeAppShow(page.id)
                showBlankPage(this, page.id)
            }
            PageContentType.PDF, PageContentType.AUDIO_PDF, PageContentType.VIDEO_PDF -> {
                val pdfPage = page as PdfPage
                val resourcePath =
                    UrlUtils.getResourcePath(pdfPage)
                // Without a resource path the method returns before beforeAppShow, so nothing
                // loads and no afterPageShow follows.
                if (TextUtils.isEmpty(resourcePath)) {
                    return
                }
                pageViewModel.beforeAppShow(pdfPage.id)
                showPDFPage(
                    resourcePath!!,
                    pdfPage.resourceIndex,
                    this
                )
                onJumpToPDFPage(page, pdfPage.id)
            }
            PageContentType.PHOTO -> {
                val photoPage = page as PhotoPage
                val path = photoPage.targetFilePath
                // Same early return for a photo page that has no target file.
                if (TextUtils.isEmpty(path)) {
                    return
                }
                pageViewModel.beforeAppShow(photoPage.id)
                showPhotoPage(path, photoPage.id, this)
            }
            else -> {}
        }
    }

    fun onJumpToPDFPage(page: IPage?, pageId: Int) {}

    private fun showBlankPage(listener: KeynoteView.OnPageShowListener, pageId: Int) {
        keynoteView.showBlankPage(listener, pageId)
    }

    private fun showPDFPage(
        pdfResPath: String,
        resourceIndex: Int,
        listener: KeynoteView.OnPageShowListener
    ) {
        keynoteView.loadPage(pdfResPath, resourceIndex, listener)
    }

    private fun showPhotoPage(
        resImg: String, resourceIndex: Int,
        listener: KeynoteView.OnPageShowListener
    ) {
        keynoteView.loadPage(resImg, resourceIndex, listener)
    }

    private fun showLoading() {
        keynoteView.showLoadView()
    }

    private fun showError() {
        keynoteView.startLoadingDialog()
    }

    private fun showEmptyBlank() {
        keynoteView.showBlankView()
    }


    /**
     * The path, id and rect arguments are unused. The room's current page at callback time is what
     * gets tracked, and nothing happens if there is none.
     */
    override fun afterPageShow(path: String?, pageId: Int, viewRect: Rect?) {
        // 统计PPT演示
        pageViewModel.getRoomInterface<BaseRoom>().room.getCurrentPage()?.page?.let {
            PageTracker.track(it)
            pageViewModel.afterAppShow(it.id)
        }
    }

    /**
     * Passes each dialog call to the wrapped delegate, or drops it when that delegate is null.
     */
    class LoadDialogForwarder(private val delegate: KeynoteView.ILoadDialogDelegate?) :
        KeynoteView.ILoadDialogDelegate {
        override fun startLoading() {
            delegate?.startLoading()
        }

        override fun dismiss() {
            delegate?.dismiss()
        }

        override fun show() {
            delegate?.show()
        }
    }

}
