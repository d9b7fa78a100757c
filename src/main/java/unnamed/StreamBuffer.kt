/*
 * Holds an editable logic relation and a list of argument and evidence pairs, with checks for an
 * empty draft and an unfinished one, and helpers that add or prune blank rows.
 */
package unnamed

data class StreamBuffer(

    var logicRelation: LogicRelationInfo? = null,

    val arguments: MutableList<Argument> = mutableListOf()

) {
    data class Argument(

        var argument: String = "",

        var evidence: String = "",

    )

    /**
     * Returns a copy; this instance's list is left unchanged.
     */
    fun removeBlankArguments(): StreamBuffer {
        return copy(
            arguments = arguments.filterNot {
                it.isBlankArgument()
            }.toMutableList()
        )
    }

    /**
     * An argument counts as blank only when both fields are blank.
     */
    private fun Argument.isBlankArgument(): Boolean {
        return this.argument.isBlank() && this.evidence.isBlank()
    }

    fun isBlank(): Boolean {
        // With no arguments, all() is true, so logicRelation alone decides.
        return logicRelation == null && arguments.all {
            it.isBlankArgument()
        }
    }

    /** Not ready to submit: no relation chosen yet, or an argument still lacks its point or its evidence. */
    fun isIncomplete(): Boolean {
        // Stricter than isBlank: a row with one field filled and the other blank already makes the
        // draft incomplete, e.g. argument "A" with evidence " ".
        return logicRelation == null || arguments.any { it.argument.isBlank() || it.evidence.isBlank() }
    }

    /**
     * A zero or negative count adds nothing, since repeat then runs no times.
     */
    fun addEmptyArguments(count: Int = 1) {
        repeat(count) {
            arguments.add(Argument())
        }
    }

}
