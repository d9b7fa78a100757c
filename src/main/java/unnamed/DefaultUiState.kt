/*
 * Gives a UiState with a fixed label and mode NONE, which subclasses cannot override.
 */
package unnamed

open class DefaultUiState : UiState {
    val label: String = ""
    val mode: StudyPhase = StudyPhase.NONE
}
