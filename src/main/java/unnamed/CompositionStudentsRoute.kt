/*
 * Handles the /composition/homework/students route by reading the URI's query parameters, choosing
 * a starting position and launching TeacherCompositionCorrectionReviewActivity. acceptsUri and
 * handleRoute both require homeworkId. handleRoute picks the first position rule that matches,
 * passes the other parameters through unchanged, and reports the URI as handled.
 */
package unnamed

import android.content.ContextWrapper
import android.net.Uri
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewActivity
import com.bramenia.android.metislive.MetisApplication

class CompositionStudentsRoute : PathRouteHandler("/composition/homework/students"){
    /**
     * Only URIs with a homeworkId are claimed here; handleRoute checks it again and returns false
     * without it.
     */
    override fun acceptsUri(uri: Uri): Boolean {
        return uri.getQueryParameter("homeworkId") != null
    }

    override fun handleRoute(routerContext: RouterContext, uri: Uri): Boolean {
        // Every other parameter is optional and may be null. They are forwarded as they are, with
        // tab passed as from and sortMethod as freeTeacherCorrection.
        val homeworkId = uri.getQueryParameter("homeworkId") ?: return false
        val unrecognizedId = uri.getQueryParameter("unrecognizedId")
        val courseStudentHomeworkId = uri.getQueryParameter("studentHomeworkId")
        val studentId = uri.getQueryParameter("studentId")
        val location = uri.getQueryParameter("location")
        val from = uri.getQueryParameter("tab")
        val arrangeId = uri.getQueryParameter("arrangeId")
        val arrangeVersion = uri.getQueryParameter("arrangeVersion")
        val freeTeacherCorrection = uri.getQueryParameter("sortMethod")

        // Falls back to the application instance when no fragment activity is on top of the stack,
        // so the launch still has a context.
        val currentActivity: ContextWrapper = ActivityStackManager.getTopFragmentActivity() ?: MetisApplication.getInstance()
        // Branches are checked in order, so an explicit id beats location: for
        // ?homeworkId=1&studentId=7&location=firstUnconfirmed the result is Student("7"). Blank
        // ids are skipped, and an unknown or missing location yields null.
        val position: TeacherCompositionCorrectionReviewActivity.IntentPosition? = when {
            !unrecognizedId.isNullOrBlank() ->
                TeacherCompositionCorrectionReviewActivity.Unrecognized(unrecognizedId)

            !courseStudentHomeworkId.isNullOrBlank() ->
                TeacherCompositionCorrectionReviewActivity.CustomPositionByStudentHomeworkId(
                    courseStudentHomeworkId
                )

            !studentId.isNullOrBlank() ->
                TeacherCompositionCorrectionReviewActivity.Student(studentId)

            location == "firstAbnormal" ->
                TeacherCompositionCorrectionReviewActivity.FirstUnrecognized

            location == "firstUnconfirmed" ->
                TeacherCompositionCorrectionReviewActivity.FirstUnConfirmed

            location == "firstToBeAssociateStu" ->
                TeacherCompositionCorrectionReviewActivity.FirstUnAssociated

            else -> null
        }

        TeacherCompositionCorrectionReviewActivity.launch(
            currentActivity,
            homeworkId,
            position,
            from,
            arrangeId,
            arrangeVersion,
            freeTeacherCorrection
        )
        // Returns true once launch has been called; only a missing homeworkId makes this route
        // return false.
        return true
    }
}
