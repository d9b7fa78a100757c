package unnamed

/**
 * A teacher's school-phase identity, from the phases they teach (see CorrectionPhaseResolver.resolveIdentity).
 */
enum class TeachPhaseIdentity {
    /** No phase known. */
    EMPTY_SCHOOL,

    /** Primary school only. */
    PRIMARY_SCHOOL,

    /** Two or more phases. */
    MULTI_SCHOOL,

    /** One phase other than primary school. */
    OTHER_SCHOOL,
}
