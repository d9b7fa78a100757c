/*
 * Implements SelectClause by storing the given clause object, the registration function and an
 * optional cancellation constructor.
 */
package unnamed

import kotlin.Unit

class SelectClauseImpl(
    override val clauseObject: Any,
    override val regFunc: Function3<Any, SelectInstance<*>, Any?, Unit>,
    override val onCancellationConstructor: Function3<SelectInstance<*>, Any?, Any?, (Throwable) -> Unit>? = null,
) : SelectClause {
    /**
     * Not a constructor parameter, so every instance uses the default from SelectSupport.
     */
    override val processResFunc: Function3<Any, Any?, Any?, Any?> = SelectSupport.defaultProcessResFunc()
}
