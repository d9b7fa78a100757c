/*
 * Entries carry no data, so each case is known only by identity, and their declaration order fixes
 * the ordinals, from NORMAL at 0 to ONLY_REVISED at 5.
 */
package unnamed

/**
 * What the teacher review page can do with one student's paper, worked out from the paper's
 * recognition, correction status and versions: a normal paper, a finished correction, or one of
 * the cases that are handled on the web (unrecognized paper, unbound paper or student, only a
 * revised version uploaded).
 */
enum class ReviewDisplayState {
    NORMAL,
    CORRECT_DONE,
    UNRECOGNIZED,
    UNBOUND_PAPER,
    UNBOUND_STUDENT,
    ONLY_REVISED
}
