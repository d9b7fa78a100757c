/*
 * Keeps a live room's keynote widget state and turns page and stage changes into LiveData updates
 * for observers. Setting mRoomInfo copies its keynote widget state, rebuilds the keynote, page and
 * whiteboard lookups through reGenerateData, and pushes the active stage into mRoomStage. Keynote
 * and whiteboard events edit the lists held in that shared widget state and then rebuild the
 * lookups. Page turns go through innerSetCurrentPage, which resolves a PageData with getPage and
 * posts a RoomAction: type 0 for a ready page, 1 for a page that is not ready or blank, 2 for a
 * new keynote, and 3 for a photo page state.
 */
package com.vallenix.zebra.live.conan

import androidx.lifecycle.MutableLiveData
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.conan.PPTPage
import com.vallenix.zebra.live.engine.conan.Page
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.PdfPage
import com.vallenix.zebra.live.engine.conan.PhotoPage
import com.vallenix.zebra.live.engine.conan.ResourcePage
import com.vallenix.zebra.live.engine.conan.Stage
import com.vallenix.zebra.live.engine.conan.UnknownPage
import com.vallenix.zebra.live.engine.conan.WhiteBoardPage
import com.vallenix.zebra.live.engine.conan.large.Membership
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.keynote.PageType
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.vallenix.zebra.live.engine.interfaces.IStage.StageType.LESSON
import com.vallenix.zebra.live.engine.interfaces.IStage.StageType.POST_CLASS
import com.vallenix.zebra.live.engine.interfaces.IStage.StageType.PRE_CLASS
import com.vallenix.zebra.live.engine.interfaces.IStage.StageType.QA
import com.vallenix.zebra.live.engine.interfaces.IStage.StageType.RECESS
import com.bramenia.android.metis.data.common.UnProguard
import unnamed.BaseKeynote
import unnamed.CheckableItem
import unnamed.FileResource
import unnamed.IPageHandler
import unnamed.ImageKeynote
import unnamed.KeynoteCreatedEventData
import unnamed.KeynoteDestroyedEventData
import unnamed.KeynoteWidgetStateData
import unnamed.PageData
import unnamed.PageState as PageStateData
import unnamed.PageTracker
import unnamed.PdfKeynote
import unnamed.PhotoPageMapper
import unnamed.PptKeynote
import unnamed.RateLimitedLogger
import unnamed.RoomAction
import unnamed.ConanProto.StageProto
import unnamed.Whiteboard
import unnamed.WhiteboardCreatedEventData
import unnamed.WhiteboardResetEventData

abstract class BaseRoom : CheckableItem(), IPageHandler {
    /**
     * Written by reGenerateData from the widget state and by updateCurrentPage, which also writes
     * it back into the widget state so the two stay in step.
     */
    final override var currentPageState: PageStateData? = null
        private set
    /**
     * Stays null unless mRoomInfo is a RoomInfo; while it is null, page turns and keynote or
     * whiteboard events do nothing.
     */
    private var keynoteWidgetStateData: KeynoteWidgetStateData? = null
    var mRoomInfo: IRoomInfo? = null
        set(value) {
            // The field is stored first so that reGenerateData and the default activeTime in
            // stageToRoomStatus read the new room info.
            field = value
            keynoteWidgetStateData = (value as? RoomInfo)?.keynoteWidgetState
            // When the new value carries no widget state, reGenerateData returns early, so the
            // maps and currentPageState keep their previous contents.
            reGenerateData()
            value?.stageInfo?.let {
                // getOrNull turns an out-of-range activeStageIndex into null, which leaves
                // mRoomStage unchanged.
                val stage = it.stageList?.getOrNull(it.activeStageIndex)
                val roomStage = stage?.let { s -> stageToRoomStatus(s) }
                roomStage?.let {rs -> mRoomStage.value = rs}
            }
        }
    /**
     * Built on first access; falls back to Unknown when there is no room info, the index is out of
     * range, or the stage type has no mapping.
     */
    val mRoomStage: MutableLiveData<RoomStage> by lazy {
        val stageInfo = mRoomInfo?.stageInfo
        val stage = stageInfo?.stageList?.getOrNull(stageInfo.activeStageIndex)
        val roomStage = stage?.let { stageToRoomStatus(it) }
        MutableLiveData(roomStage ?: RoomStage.Unknown())
    }

    val mRoomAction = MutableLiveData<RoomAction>()
    /**
     * These four lookups are replaced as a whole by reGenerateData and are never edited in place.
     */
    private var keynoteDataMap: Map<Int, BaseKeynote> = HashMap()
    private var pdfPageDataMap: Map<Int, PageData<PdfPage>?> = HashMap()
    private var imagePageDataMap: Map<Int, PageData<PhotoPage>?> = HashMap()
    private var whiteBoardList: List<Whiteboard> = arrayListOf()

    fun updateMemberShip(membership: Membership?) {
        mRoomInfo?.membership = membership
    }

    /**
     * 直播逻辑
     */

    fun updatePageState(state: PageState?) {
        // A null state is ignored, so the stored page state is never cleared from here.
        if (state == null) return
        mRoomInfo?.pageState = state
    }

    private val liveLogger = RateLimitedLogger.forTag("baseLargeRoom")

    /**
     * 实际的的课件更新
     */
    private fun innerSetCurrentPage(pageState: PageStateData) {
        // Without widget state, even currentPageState is left unchanged.
        if (keynoteWidgetStateData == null) return
        // The state is recorded before the lookup, so it becomes current whatever getPage
        // resolves.
        updateCurrentPage(pageState)
        val page = getPage(pageState)?.page ?: return
        liveLogger.log("innerSetCurrentPage", pageState)
        PageTracker.track(page)
        // A page that is not ready goes out as type 1; resourceDownloaded later turns to the page
        // again, so it can be posted as type 0.
        if (!page.isPageReady()) {
            liveLogger.log("innerSetCurrentPageNotReady", pageState)
            mRoomAction.value = RoomAction.builder().type(1).data(page)
        } else {
            liveLogger.log("innerSetCurrentPageReady", pageState)
            mRoomAction.value = RoomAction.builder().type(0).data(page)
        }
    }

    /**
     * keynoteWidgetStateData更新，处理数据
     */
    private fun reGenerateData() {
        val date = keynoteWidgetStateData ?: return
        keynoteDataMap = PhotoPageMapper.indexPagesById(date)
        pdfPageDataMap = PhotoPageMapper.buildPdfPages(date)
        imagePageDataMap = PhotoPageMapper.buildPhotoPages(date)
        whiteBoardList = PhotoPageMapper.getWhiteboards(date)
        // This resets currentPageState to the widget's own page state, which updateCurrentPage
        // keeps matching the last page turned to.
        currentPageState = date.pageState
    }

    override fun turn2Page(pageState: PageStateData) {
        innerSetCurrentPage(pageState);
    }

    override fun updateCurrentPage(pageState: PageStateData) {
        currentPageState = pageState
        keynoteWidgetStateData?.pageState = pageState;
        // A photo state gets an extra type 3 action carrying the photo, posted before
        // innerSetCurrentPage posts its type 0 or 1 action.
        if (pageState.type == PageType.PHOTO) {
            mRoomAction.setValue(RoomAction.builder().type(3).data(pageState.photo))
        }
    }


    /**
     * 切换到空白页面
     */
    private fun turn2Blank() {
        // A blank page is sent as a type 1 action carrying an UnknownPage with no page state.
        mRoomAction.value = RoomAction.builder().type(1).data(unknownPagePageData(null))
    }

    /**
     * 根据课件状态，切换相应的页面
     */
    private fun turnToCurrentPage() {
        val data = keynoteWidgetStateData ?: return
        if (data.pageState != null) {
            // The !! is needed because the property belongs to another object and cannot be
            // smart-cast after the null check.
            turn2Page(data.pageState!!)
        } else {
            turn2Blank()
        }
    }

    /**
     * 更新activeStage信息
     */
    fun activeStage(activeStage: ActiveStage) {
        val stageInfo = mRoomInfo?.stageInfo
        val stage = stageInfo?.activeStage(activeStage)
        liveLogger.log("activeStage", "activeStage", activeStage, "stageType", stage?.stageType)
        if (stage == null) {
            return
        }
        // The event's activeTime replaces the default that stageToRoomStatus would work out from
        // the start times.
        val roomStage = stageToRoomStatus(stage, activeStage.activeTime)
        roomStage?.let {
            mRoomStage.value = it
        }
    }

    /**
     * 根据页面信息，返回对应页面
     */
    fun getPage(pageState: PageStateData?): PageData<out Page>? {
        if (pageState == null) return null
        when (pageState.type) {
            PageType.KEYNOTE -> {
                // A KEYNOTE state must carry keynote data, or the !! throws.
                val keynoteId = pageState.keynote!!.keynoteId
                val keynote = keynoteDataMap[keynoteId]
                // If the keynote id is missing from the map, no branch returns, and control falls
                // through to the UnknownPage at the end.
                if (keynote is PdfKeynote) {
                    return pdfPageDataMap[pageState.pageId]
                            ?: unknownPagePageData(pageState)
                } else if (keynote is PptKeynote) {
                    // PPT pages are built fresh on each call from the keynote's page and step
                    // indices rather than read from a map.
                    val page = PPTPage(keynoteId, pageState.keynote!!.pageIndex, pageState.keynote!!.stepIndex, pageState.pageId)
                    return PageData(keynoteId, page)
                } else if (keynote is ImageKeynote) {
                    return imagePageDataMap[pageState.pageId]
                            ?: unknownPagePageData(pageState)
                }
            }
            PageType.WHITEBOARD -> {
                // whiteboardIndex is a list position, so an index outside the list throws
                // IndexOutOfBoundsException.
                val whiteBoard = whiteBoardList[pageState.whiteboard!!.whiteboardIndex]
                val page = WhiteBoardPage(whiteBoard.pageId, whiteBoard)
                return PageData(-1, page)
            }
            PageType.PHOTO -> {
                val page = PhotoPage(pageState.pageId, pageState.photo!!.originPhoto)
                // The photo id becomes the PageData id, while keynote pages use the keynote id and
                // whiteboards use -1.
                return PageData(pageState.photo!!.photoId, page)
            }
            else -> {
            }
        }
        // The fallback wraps currentPageState rather than the argument, so resolving a non-current
        // state with an unknown keynote yields the current state's UnknownPage.
        return unknownPagePageData(currentPageState)
    }

    fun isCurrentPageResource(resource: FileResource): Boolean {
        // A non-resource current page gives null here, which matches only when fileName is also
        // null.
        return getCurrentPageResourceUrl() == resource.fileName
    }

    override fun onKeynoteCreated(keynoteCreatedEventData: KeynoteCreatedEventData) {
        val keynotes: MutableList<BaseKeynote>? = keynoteWidgetStateData?.keynotes
        // The rebuild and the type 2 action happen only when the list exists and add reports a
        // change.
        if (keynotes?.add(keynoteCreatedEventData.keynote) == true) {
            reGenerateData()
            RoomAction.builder()
                    .type(2)
                    .data(keynoteCreatedEventData.keynote)
                    .let {
                        mRoomAction.value = it
                    }

        }
    }

    /**
     * 删除课件事件
     */
    override fun onKeynoteDestroyed(keynoteDestroyedEventData: KeynoteDestroyedEventData) {
        val keynotes: MutableList<BaseKeynote>? = keynoteWidgetStateData?.keynotes
        // Entries are matched by id; the rebuild runs only if at least one entry was removed, and
        // no action is posted.
        if (keynotes?.removeAll { value ->
                    value?.id == keynoteDestroyedEventData.keynoteId
                } == true) {
            reGenerateData()
        }
    }

    /**
     * 白板创建事件
     */
    override fun onWhiteBoardCreatedEvent(whiteBoardCreatedEventData: WhiteboardCreatedEventData) {
        val whiteboards: MutableList<Whiteboard>? = keynoteWidgetStateData?.whiteboards
        if (whiteboards?.add(whiteBoardCreatedEventData.whiteboard) == true) {
            reGenerateData();
        }
    }

    /**
     * 白板初始化
     */
    override fun onWhiteBoardResetEvent(whiteboardResetEventData: WhiteboardResetEventData) {
        val whiteboards: MutableList<Whiteboard>? = keynoteWidgetStateData?.whiteboards
        if (whiteboards != null) {
            // After the reset the list holds only the new whiteboard, so index 0 refers to it.
            whiteboards.clear()
            whiteboards.add(whiteboardResetEventData.whiteboard)
            reGenerateData()
        }
    }

    /**
     * 页面文件下载完成
     */
    fun resourceDownloaded(resource: FileResource) {
        val page = getCurrentPage()?.page
        // Only a download of the resource behind the current page triggers a new turn, which
        // checks readiness again.
        if ((page as? ResourcePage)?.resourceUrl == resource.fileName) {
            turnToCurrentPage()
        }
    }

    /**
     * 实际为 UnknownPage
     */
    private fun unknownPagePageData(pageStateData: PageStateData?): PageData<UnknownPage> {
        // Unknown pages always use -1 as their id.
        return PageData(-1, UnknownPage(pageStateData))
    }

    fun getCurrentPage(): PageData<out Page>? {
        return getPage(currentPageState)
    }

    fun getCurrentPageResourceUrl(): String? {
        return (getCurrentPage()?.page as? ResourcePage)?.resourceUrl
    }

    /**
     * The default is worked out at each call; for example, a LESSON stage with a room startTime of
     * 1000 and a stage startTime of 900 gets 1000, while a QA stage gets 900.
     */
    fun stageToRoomStatus(stage: IStage, activeTime: Long = if (stage.stageType == LESSON) mRoomInfo?.startTime
            ?: stage.startTime else stage.startTime): RoomStage? {
        return when (stage.stageType) {
            PRE_CLASS -> RoomStage.PreClass(stage, activeTime)
            LESSON -> RoomStage.InClass(stage, activeTime)
            // Recess, Q&A and post-class stages all map to PostClass; any other stage type gives
            // null, and callers then leave mRoomStage unchanged.
            RECESS, QA, POST_CLASS -> RoomStage.PostClass(stage, activeTime)
            else -> null
        }
    }

    sealed class RoomStage(val stage: IStage, val activeTime: Long) : UnProguard {

        class PreClass(stage: IStage, activeTime: Long) : RoomStage(stage, activeTime)

        class PostClass(stage: IStage, activeTime: Long) : RoomStage(stage, activeTime)

        class InClass(stage: IStage, activeTime: Long) : RoomStage(stage, activeTime)

        /**
         * 无法确定当前阶段时使用的默认状态
         */
        class Unknown(stage: IStage = Stage().apply {
            type = StageProto.Type.UNKNOWN
        }, activeTime: Long = -1) : RoomStage(stage, activeTime)
    }
}
