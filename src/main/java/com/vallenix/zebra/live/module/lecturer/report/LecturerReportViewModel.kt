/*
 * Backs the lecturer's report panel by loading the unhandled and removed report lists from
 * LiveRoomApis into two state flows, and by running the kick-out and ignore actions on reports. A
 * list holds either records or one placeholder item (loading, empty or load-failed). A row action
 * in the unhandled list calls back into onTeacherAction, which either asks the UI for a kick-out
 * dialog or ignores the report right away. Kick results go through kickOutResult, and init must be
 * called once to reload both lists after a successful kick while the panel is showing.
 * LiveRadioCallback sets the red-dot flag, which a later load clears.
 */
package com.vallenix.zebra.live.module.lecturer.report

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.ComplaintRecord
import unnamed.CheckableItem
import unnamed.ConanliveDrawableRes
import unnamed.ConanliveResIds
import unnamed.EmptyStateData
import unnamed.KickOutResult
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveToolType
import unnamed.LoadFailStateData
import unnamed.LoadingStateData
import unnamed.NetworkExceptionHandler
import unnamed.OperateUserRequest
import unnamed.ToastUtils
import unnamed.UserDataListener
import unnamed.RoomViewModelFactory

class LecturerReportViewModel : BaseViewModel(), LiveEngineCallbackProvider {

    /**
     * This is null when no RoomViewModelFactory service is found, and then every panel-showing
     * check is false, so silent reloads and red-dot clearing do not happen.
     */
    private val rightPanelViewModel: RightPanelViewModel? by lazy {
        getService(RoomViewModelFactory::class.java)
            ?.createViewModel(RightPanelViewModel::class.java)
    }

    /**
     * These shared flows have no replay, so a value emitted while nothing collects is lost.
     */
    val showKickOutDialogEvent = MutableSharedFlow<OperateUserRequest>()
    val kickOutResult = MutableSharedFlow<KickOutResult>()
    val showReportPanel = MutableSharedFlow<Unit>()
    val unhandledList = MutableStateFlow<List<CheckableItem>>(listOf())
    val removedList = MutableStateFlow<List<CheckableItem>>(listOf())
    val unhandledReportRedDot = MutableStateFlow(false)

    private val liveControllerCallback by lazy {
        LiveRadioCallback(this)
    }

    fun init() {
        // Each call to init adds another collector, so calling it twice makes each successful kick
        // reload the lists twice.
        kickOutResult.onEach {
            if (it.isSuccess && rightPanelViewModel?.isContentShowing(LiveToolType.SECURE_REPORT) == true) {
                loadUnhandledList(showLoading = false)
                loadRemovedList(showLoading = false)
            }
        }.launchIn(viewModelScope)
    }

    fun kickOutUser(kickRequest: OperateUserRequest) {
        viewModelScope.launch {
            flow<Unit> {
                // The success result is emitted only if operateUser returns without throwing;
                // otherwise the catch below emits a failed result, so a dialog waiting on
                // kickOutResult gets an answer either way.
                LiveRoomApis.instance.operateUser(kickRequest)
                kickOutResult.emit(KickOutResult(kickRequest.defendantUserId, kickRequest.defendantName, true))
            }.catch { e ->
                NetworkExceptionHandler.handleError(e) {
                    ToastUtils.show(AppContextHolder.getApplication(), it, ConanliveDrawableRes.conanlive_icon_toast_fail)
                }
                kickOutResult.emit(KickOutResult(kickRequest.defendantUserId, kickRequest.defendantName, false))
            }.collect()
        }
    }

    fun retryLoad(isUnHandled: Boolean) {
        if (isUnHandled) {
            loadUnhandledList()
        } else {
            loadRemovedList()
        }
    }

    /**
     * The id is null when the kick does not come from a report row, and it is the record id when
     * onTeacherAction starts the kick.
     */
    fun showKickOutDialog(defendantUserId: Long, userName: String, id: Long? = null) {
        viewModelScope.launch {
            showKickOutDialogEvent.emit(
                OperateUserRequest(
                    id,
                    userName,
                    defendantUserId,
                    roomId,
                    OperateUserRequest.ComplaintAction.KickOut
                )
            )
        }
    }

    private fun loadRemovedList(showLoading: Boolean = true) {
        // launchIn returns at once, so loads started close together run side by side, and
        // whichever emits last decides the list.
        flow<Unit> {
            // A null response becomes an empty list, which is swapped for a single empty-state
            // item.
            val loadData = LiveRoomApis.instance.getReportList(roomId, false).orEmpty().ifEmpty {
                listOf(emptyState())
            }
            removedList.emit(loadData)
        }.onStart {
            if (showLoading) {
                removedList.emit(listOf(LoadingStateData()))
            }
        }.catch { e ->
            removedList.emit(listOf(LoadFailStateData()))
        }.launchIn(viewModelScope)
    }

    private fun loadUnhandledList(showLoading: Boolean = true) {
        flow<Unit> {
            // Only unhandled records get the action callback, so rows in the removed list cannot
            // start a kick or an ignore.
            val loadData = LiveRoomApis.instance.getReportList(roomId, true).orEmpty().onEach {
                it.action = ::onTeacherAction
            }.ifEmpty {
                listOf(emptyState())
            }
            unhandledList.emit(loadData)

            // The red dot is cleared only after a load succeeds while the panel is open; a failed
            // load leaves it set.
            if (rightPanelViewModel?.isContentShowing(LiveToolType.SECURE_REPORT) == true) {
                unhandledReportRedDot.value = false
            }
        }.onStart {
            if (showLoading) {
                unhandledList.emit(listOf(LoadingStateData()))
            }
        }.catch { e ->
            unhandledList.emit(listOf(LoadFailStateData()))
        }.launchIn(viewModelScope)
    }

    private fun emptyState(): EmptyStateData {
        return EmptyStateData(
            imageResId = ConanliveResIds.conanlive_icon_empty_blank,
            title = "暂无内容"
        )
    }

    private fun onTeacherAction(
        action: OperateUserRequest.ComplaintAction,
        complainData: ComplaintRecord
    ) {
        // Any other action is ignored.
        when (action) {
            OperateUserRequest.ComplaintAction.KickOut -> {
                showKickOutDialog(
                    complainData.defendantUserId,
                    complainData.defendantName,
                    complainData.id
                )
            }

            OperateUserRequest.ComplaintAction.Ignore -> {
                ignoreReport(complainData)
            }

            else -> {

            }
        }
    }

    private fun ignoreReport(data: ComplaintRecord) {
        viewModelScope.launch {
            flow<Unit> {
                LiveRoomApis.instance.operateUser(
                    OperateUserRequest(
                        data.id,
                        data.defendantName,
                        data.defendantUserId,
                        roomId,
                        OperateUserRequest.ComplaintAction.Ignore
                    )
                )
                // After a successful ignore, the unhandled list reloads without a loading item; on
                // failure a toast is shown and the list stays as it was.
                loadUnhandledList(showLoading = false)
            }.catch { e ->
                NetworkExceptionHandler.handleError(e) {
                    ToastUtils.show(AppContextHolder.getApplication(), it, ConanliveDrawableRes.conanlive_icon_toast_fail)
                }
            }.collect()
        }

    }

    /**
     * Every call returns the same lazily created callback.
     */
    override fun getLiveEngineCallback(): UserDataListener = liveControllerCallback

    fun showReportPanel() {
        viewModelScope.launch {
            showReportPanel.emit(Unit)
            // Both lists restart with loading items each time the panel opens.
            loadUnhandledList()
            loadRemovedList()
        }
    }
}
