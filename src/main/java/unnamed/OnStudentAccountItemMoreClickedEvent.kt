/*
 * Immutable event pairing a student account option with two integer values.
 */
package unnamed

import com.bramenia.android.metis.login.api.StudentAccountOptionVO

data class OnStudentAccountItemMoreClickedEvent(
  val data: StudentAccountOptionVO,
  val x: Int,
  val y: Int,
)
