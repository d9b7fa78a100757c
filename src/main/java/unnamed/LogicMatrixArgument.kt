/*
 * Value pair of a nullable argument and its evidence, compared and hashed field by field.
 */
package unnamed

data class LogicMatrixArgument(
    val argument: String?,
    val evidence: String?
) : CheckableItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogicMatrixArgument) return false

        if (argument != other.argument) return false
        if (evidence != other.evidence) return false

        return true
    }

    /**
     * Null fields hash as 0, which agrees with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = argument?.hashCode() ?: 0
        result = 31 * result + (evidence?.hashCode() ?: 0)
        return result
    }
}
