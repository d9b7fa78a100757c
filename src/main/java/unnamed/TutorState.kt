/*
 * Declares only two states; this type has no finished state.
 */
package unnamed

/** State of a student's pre-writing AI tutoring, as the student-homework detail reports it. */
enum class TutorState {
    Waiting, Ongoing
}
