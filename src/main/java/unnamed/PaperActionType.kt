/*
 * Enumerates paper actions: a student entry, composition chat and correction for each school
 * phase, and download.
 */
package unnamed

enum class PaperActionType {
    MY_STUDENT,
    PRIMARY_PHASE_COMPOSITION_CHAT,
    PRIMARY_PHASE_CORRECT,
    MIDDLE_PHASE_COMPOSITION_CHAT,
    MIDDLE_PHASE_CORRECT,
    SENIOR_PHASE_COMPOSITION_CHAT,
    SENIOR_PHASE_CORRECT,
    DOWNLOAD_PAPER;
}
