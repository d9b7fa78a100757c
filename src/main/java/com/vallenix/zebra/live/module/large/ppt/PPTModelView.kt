/*
 * Shows the current room page's slide deck in a container and keeps the web view in step with it.
 * init must run first: it builds the PPTView, hides the container, and observes room page actions,
 * web app readiness and the loaded keynote id. A PPT page is stored in currentPage and shown. It
 * is opened once the web app is ready, or only moved to its page and step if its keynote is
 * already loaded. Any other page hides the container, and the readiness observers replay
 * currentPage when the web view catches up.
 */
package com.vallenix.zebra.live.module.large.ppt

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.conan.PPTPage
import com.vallenix.zebra.live.engine.conan.Page
import com.vallenix.zebra.live.module.page.PageViewModel
import unnamed.AppContextHolder
import unnamed.SwitchableLog
import unnamed.PageTracker

abstract class PPTModelView : BaseModelView() {

    /**
     * Last PPT page requested, or null while a non-PPT page is showing; the readiness observers
     * use it to open or move to a page that arrived early.
     */
    private var currentPage: PPTPage? = null

    /**
     * Lazy, so pptView is read only after init has set it; reading these before init fails on the
     * lateinit property.
     */
    private val pptReadyLiveData: LiveData<Int> by lazy { pptView.pptReadyLiveData }
    private val isWebAppReadyLiveData: LiveData<Boolean> by lazy { pptView.webAppReadyLiveData }
    private lateinit var pptViewContainer: FrameLayout
    private lateinit var pptView: PPTView
    abstract val pageViewModel: PageViewModel

    private fun destroy() {
        pptViewContainer.removeView(pptView)
        pptView.destroyWebApp()
    }

    private fun goToPage(page: PPTPage) {
        logger.info(
            "ppt切页 ${page.pageIndex}-${page.stepIndex}",
            "isX5WebView", isX5WebView()
        )
        pptView.goToKeynotePage(page.keynoteId, page.pageIndex, page.stepIndex)
        pageViewModel.afterAppShow(page.id)
        PageTracker.track(page)
    }

    private fun loadPage(page: Page) {
        if (page is PPTPage) {
            show()
            currentPage = page
            pageViewModel.beforeAppShow(page.id)

            // Example: the web view reports keynote 7 loaded and this page is keynote 7, so only
            // the page and step change; any other id needs the deck opened first.
            if (pptReadyLiveData.value != page.keynoteId) {
                if (isWebAppReadyLiveData.value != true) {
                    // do nothing, wait for pptView's view ready
                } else {
                    openPPT(page)
                }
            } else {
                goToPage(page)
            }
        } else {
            currentPage = null
            hide()
        }
    }

    private fun openPPT(page: PPTPage) {
        logger.info(
            "打开ppt", "page", page,
            "isX5WebView", isX5WebView()
        )
        pptView.openKeynote(page.keynoteId, page.pageIndex, page.stepIndex)
    }

    /**
     * Student and institution parameters are appended only when a student id exists.
     */
    fun getPPTUrl(): String {
        return AppContextHolder.getWebAppDomain() +
                "/metis-live-keynote-webapp#/wps-student?version=1.1.0&roomId=${
                    pageViewModel.getRoomInterface<BaseRoom>().bundleStore.roomId
                }" +
                (AppContextHolder.getStudentId()?.let {
                    "&_selected_student_=${it}&_selected_inst_=${
                        AppContextHolder.getInstitutionId()
                    }"
                } ?: "")
    }

    fun init(pptContainer: FrameLayout) {
        pptViewContainer = pptContainer
        pptView = PPTView(pptContainer.context, getPPTUrl())
        pptContainer.addView(pptView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        hide()

        val mRoomAction = pageViewModel.getRoomInterface<BaseRoom>().room
        mRoomAction.mRoomAction.observe(
            fragmentActivity
        ) { e ->
            if (e.type == 0) {
                val page = e.items[0]
                loadPage(page as Page)
            }
        }

        isWebAppReadyLiveData.observe(fragmentActivity) {
            if (!it) return@observe
            currentPage?.let {
                openPPT(it)
            }
        }

        pptReadyLiveData.observe(
            fragmentActivity
        ) {
            // openKeynote resets the value to -1, so this moves to the page only once the
            // requested keynote reports ready.
            currentPage?.let { page ->
                if (page.keynoteId == it) {
                    goToPage(page)
                    SwitchableLog.log("PPTPresenter-goToPage", page)
                }
            }
        }
    }

    private fun hide() {
        pptViewContainer.visibility = View.GONE
    }

    private fun isX5WebView(): Boolean {
        return pptView.isX5WebView()
    }

    private fun show() {
        pptViewContainer.visibility = View.VISIBLE
    }
}
