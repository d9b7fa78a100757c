/*
 * Backs a screen that links a student's homework to a class student. associateStudent and
 * loadHomework return cold flows that hit the API only when collected; loadStudents launches its
 * own flow in viewModelScope, setting stateData to loading on start, filling students, and setting
 * a failure state on error.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class StudentAssociationViewModel : AttachableViewModel() {

    companion object

    val students = MutableStateFlow<List<ClassStudent?>?>(emptyList())
    val stateData = MutableStateFlow<List<StateData>>(emptyList())

    /**
     * 将学生作业与学生 进行关联
     */
    fun associateStudent(studentHomeworkId: String, associateStudentRequestVO: AssociateStudentRequest) = flow {
        emit(CorrectCompositionApi.associateStudent(studentHomeworkId, associateStudentRequestVO))
    }

    /**
     * 查询作业详情
     */
    fun loadHomework(homeworkId: String) = flow { emit(CorrectCompositionApi.getHomeworkDetail(homeworkId)) }

    /**
     * 获取关联班级下的学生列表
     */
    fun loadStudents(classId: String) {
        flow {
            emit(CorrectCompositionApi.getAssociateStudentList(classId))
        }.onStart {
            stateData.value = listOf(LoadingStateData())
        }.onEach {
            // A null result or student list sets students to null, not empty.
            students.value = it.result?.studentList
        }.catchError {
            stateData.value = listOf(LoadFailStateData())
        }.launchIn(viewModelScope)
    }

    /**
     * 构建 关联学生的列表
     */
    fun buildReadingItems(originData: List<ClassStudent?>?): List<AssociateStudentItem> = originData?.filter { it?.isReading() == true }?.map {
        AssociateStudentItem(it?.name.orEmpty(), extras = Bundle().apply {
            // A null accountId is stored as 0L.
            putLong("ACCOUNT_ID", it?.accountId ?: 0L)
        })
    } ?: emptyList()

    override fun init() {}

}
