/*
 * A SelectClauseBuilder that always hands back the clause it was built with.
 */
package unnamed

class IgnoredRefState(private val pattern: SelectClause) : SelectClauseBuilder() {
    override fun getSelectClause(): SelectClause {
        return pattern
    }

    override fun toString() = "ignored ref: ${getSelectClause()}"
}
