/*
 * Base for builders that expose, internally, the select Clause they produce.
 */
package unnamed

abstract class SelectClauseBuilder {
    internal abstract val selectClause: Clause
}
