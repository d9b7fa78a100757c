/*
 * Holds a clause object and three function values, and returns them through the TypedContainer
 * getters. Each getter returns the field shown in its body, which is not always the field with the
 * matching name.
 */
package unnamed

import kotlin.Unit

class SelectClause<Q> : TypedContainer<Q> {
    private val clauseObject: Any
    private val regFunc: TriFunction<Any, SelectClause2<*>, Any?, Unit>
    private val processResFunc: TriFunction<Any, Any?, Any?, Any?>
    private val onCancellationConstructor: TriFunction<SelectClause2<*>, Any?, Any?, (Throwable) -> Unit>?

    constructor(
        clauseObject: Any,
        regFunc: TriFunction<Any, SelectClause2<*>, Any?, Unit>,
        processResFunc: TriFunction<Any, Any?, Any?, Any?>,
        onCancellationConstructor: TriFunction<SelectClause2<*>, Any?, Any?, (Throwable) -> Unit>?
    ) {
        this.clauseObject = clauseObject
        this.regFunc = regFunc
        this.processResFunc = processResFunc
        this.onCancellationConstructor = onCancellationConstructor
    }

    /**
     * Returns the function stored as regFunc.
     */
    override fun getProcessResFunction(): TriFunction<Any, SelectClause2<*>, Any?, Unit> {
        return regFunc
    }

    /**
     * Returns the function stored as onCancellationConstructor, which may be null.
     */
    override fun getRegisterFunction(): TriFunction<SelectClause2<*>, Any?, Any?, (Throwable) -> Unit>? {
        return onCancellationConstructor
    }

    /**
     * Returns the function stored as processResFunc.
     */
    override fun getOnCancellationFunction(): TriFunction<Any, Any?, Any?, Any?> {
        return processResFunc
    }

    /**
     * Returns the clause object passed to the constructor.
     */
    override fun getResult(): Any {
        return clauseObject
    }
}
