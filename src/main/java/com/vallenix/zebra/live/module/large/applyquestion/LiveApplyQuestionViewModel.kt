/*
 * Turns widget pushes into ApplyQuestionState values for the view. onUserData unpacks RoomInfo
 * into its widget states, parses valid question widgets and hands them to updateView. updateView
 * keeps the latest data and maps its clicker status to a state. submit posts the user's answers
 * and shows SubmittingState while the request runs.
 */
package com.vallenix.zebra.live.module.large.applyquestion

import com.vallenix.zebra.live.conan.BaseRoom
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.ClickerStatus
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ApplyQuestionData
import unnamed.ApplyQuestionHelper
import unnamed.ApplyQuestionRequest
import unnamed.UserDataListener
import unnamed.launchSafely

class LiveApplyQuestionViewModel : BaseViewModel(), UserDataListener {

    /**
     * Holds the latest parsed question; its old value becomes lastApplyQuestionData in the
     * result-type states.
     */
    private var applyQuestionData: ApplyQuestionData? = null

    val status = MutableStateFlow<ApplyQuestionState?>(null)

    fun init() {

    }

    /**
     * When the incoming startTime differs from the stored one, or nothing is stored yet, status is
     * reset to IdleState before updateView sets the state for the new data.
     */
    private fun checkSame(currentData: ApplyQuestionData) {
        applyQuestionData?.apply {
            if (this.startTime == currentData.startTime) {
                return
            }
        }
        status.value = IdleState
    }

    private fun updateView(currentData: ApplyQuestionData) {
        checkSame(currentData)
        // Read before it is overwritten so that the result-type states carry the previous
        // snapshot.
        val lastData = applyQuestionData
        applyQuestionData = currentData
        logger.log("applyQuestionData: $currentData")
        // A null clickerStatus leaves status as checkSame set it.
        currentData.clickerStatus?.apply {
            status.value = when (this) {
                ClickerStatus.CLICKER_INIT -> IdleState
                ClickerStatus.CLICKER_START -> {
                    if (ApplyQuestionHelper.hasResult(currentData)) {
                        ResultState(currentData, lastData)
                    } else {
                        QuestionState(currentData)
                    }
                }

                ClickerStatus.CLICKER_END -> {
                    if (currentData.clickerPublishAnswer.isNotEmpty()) {
                        AnsweredState(currentData, lastData)
                    } else {
                        NoAnswerState(currentData, lastData)
                    }
                }

                ClickerStatus.CLICKER_CLOSE -> IdleState
            }
        }
    }

    override fun onUserData(event: IUserData?) {
        when (event) {
            is RoomInfo -> {
                event.globalWidgetState.forEach {
                    // Each global widget state is fed back through this method and handled by the
                    // WidgetState branch.
                    onUserData(it)
                }
            }
            is WidgetState -> {
                if (ApplyQuestionData.isValidWidget(event)) {
                    ApplyQuestionData.parse(event)?.also {
                        updateView(it)
                    }
                }
            }
        }
    }

    fun submit(answers: List<String>) {
        val data = applyQuestionData ?: return
        viewModelScope.launchSafely(
            onError = { _, _, _ ->
                if (status.value == SubmittingState) {
                    status.value = QuestionState(data)
                }
            }
        ) {
            // On success, status stays SubmittingState until the next widget push moves it on
            // through updateView.
            status.value = SubmittingState
            val sheetId = getRoomInterface<BaseRoom>().bundleStore.id
            val type = data.clickerType?.name ?: ""
            LiveRoomApis.instance.applyQuestionUpload(sheetId.toLong(), ApplyQuestionRequest(answers, type))
        }
    }

}
