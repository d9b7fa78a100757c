/*
 * Declares a serializable fluent builder whose methods each return a QueryBuilder, so parameter
 * and value-filter calls can be chained.
 */
package unnamed

import java.io.Serializable

interface QueryBuilder : Serializable {
    fun putParam(key: String?, value: Any?): QueryBuilder
    fun withValues(vararg values: String): QueryBuilder
    fun withTags(vararg values: String): QueryBuilder
    fun withAnyValues(vararg values: String): QueryBuilder
    fun withExactValues(vararg values: String): QueryBuilder
    fun withoutValues(vararg values: String): QueryBuilder
    fun withUnique(vararg values: String): QueryBuilder
}
