/*
 * Tests the teacher's review screen without any backend. The screen is opened on homework hw1 with
 * a Student position in the intent. A CompositionHomeworkDetail is then written straight into the
 * view model's reviewDetail, standing in for the detail request's answer. The main looper is idled
 * so observers run, and the test checks either the title bar or the absence of uncaught
 * exceptions. Because no server runs, the second test's status reloads can only fail, which is the
 * case it covers.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.thoth.api.StudentHomeworkInfo
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CompositionHomeworkDetail
import unnamed.StudentHomeworkStatus
import unnamed.OkHttpConfig
import unnamed.StudentCompositionDetail
import unnamed.ToastUtils3

/**
 * The teacher's correction review (J12): opened for one student, it pages to that student once
 * the class's homework detail arrives and names them in the title bar.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherCompositionCorrectionReviewActivityTest {

    @Before
    fun setUpStart() {
        val app = RuntimeEnvironment.getApplication()
        MetisUserTrackInitializer().configureTracking(app)
        OkHttpConfig.init(app) { text -> ToastUtils3.showToast(app, text) }
    }

    /** The review page of homework hw1, opened on [studentId]. */
    private fun openReview(studentId: String): TeacherCompositionCorrectionReviewActivity {
        // The extras give the homework id, position type 0 and the student to page to.
        val intent = Intent(RuntimeEnvironment.getApplication(), TeacherCompositionCorrectionReviewActivity::class.java)
            .putExtra("homeworkId", "hw1")
            .putExtra("intentPositionType", 0)
            .putExtra("intentPosition", TeacherCompositionCorrectionReviewActivity.Student(studentId))
        return Robolectric.buildActivity(TeacherCompositionCorrectionReviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensOnTheRequestedStudent() {
        val activity = openReview("s2")

        // the class's homework detail as the detail request gives it
        val students = listOf(
            StudentHomeworkInfo(emptyList(), "s1", "张三", StudentHomeworkStatus.CORRECT_DONE, "sh1"),
            StudentHomeworkInfo(emptyList(), "s2", "李四", StudentHomeworkStatus.CORRECT_DONE, "sh2"),
        )
        // Assigning value directly is allowed because Robolectric runs the test on the main
        // thread. The student list's order decides each student's page.
        ViewModelProvider(activity)[TeacherCompositionCorrectionReviewViewModel::class.java].reviewDetail.value =
            CompositionHomeworkDetail(
                0L, "c1", "一班", 0, 2, "hw1", 0, false, true, students, emptyList(),
                2, 2, null, null, null, null, null, null
            )
        shadowOf(Looper.getMainLooper()).idle()

        val titleBar = activity.viewBind.titleBar
        // s2 is the second of two students, so the title names 李四 and the page reads 2/2.
        assertEquals("李四", titleBar.tvName.text.toString())
        assertEquals("2/2", titleBar.tvPage.text.toString())
    }

    @Test
    fun aFailedReloadWhileCorrectingDoesNotCrash() {
        val activity = openReview("s1")
        val viewModel = ViewModelProvider(activity)[TeacherCompositionCorrectionReviewViewModel::class.java]
        // A single student whose correction is still CORRECTING is what makes the screen poll.
        viewModel.reviewDetail.value = CompositionHomeworkDetail(
            0L, "c1", "一班", 0, 1, "hw1", 0, false, true,
            listOf(StudentHomeworkInfo(emptyList(), "s1", "张三", StudentHomeworkStatus.CORRECTING, "sh1")), emptyList(),
            1, 1, null, null, null, null, null, null
        )
        shadowOf(Looper.getMainLooper()).idle()

        // the student's correction is still running; no server answers the once-a-second reloads
        val uncaught = mutableListOf<Throwable>()
        // The current thread's handler is swapped for one that records each throwable, so a crash
        // in a posted task is collected rather than lost.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            // The correction state is set to CORRECTING at index 0 before polling starts.
            viewModel.correctState.value = StudentCompositionDetail(status = StudentHomeworkStatus.CORRECTING, index = 0)
            viewModel.pollCorrectingStatus("s1")
            // Thirty rounds of 100 ms give three seconds of looper time, which is about three
            // reload attempts at the stated once-a-second pace.
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
            }
        } finally {
            // Restoring the handler in finally keeps the collector from leaking into later tests,
            // even when the loop throws.
            thread.uncaughtExceptionHandler = handler
        }
        // The message lists whatever was collected, so a failure shows the exceptions themselves.
        assertTrue(uncaught.toString(), uncaught.isEmpty())
    }
}
