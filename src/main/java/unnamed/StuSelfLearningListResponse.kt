/*
 * Response pairing a cursor with a list of WritingEvaluation records, with equality, hashing and
 * toString based on both fields.
 */
package unnamed

data class StuSelfLearningListResponse(
    val cursor: String,
    val independentStudyRecords: List<WritingEvaluation>,
) : CheckableItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StuSelfLearningListResponse) return false

        if (cursor != other.cursor) return false
        // List equality compares elements in order, so the same records in a different order are
        // unequal.
        if (independentStudyRecords != other.independentStudyRecords) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cursor.hashCode()
        result = 31 * result + independentStudyRecords.hashCode()
        return result
    }

    override fun toString(): String {
        return "StuSelfLearningListResponse(cursor=$cursor, independentStudyRecords=$independentStudyRecords)"
    }
}
