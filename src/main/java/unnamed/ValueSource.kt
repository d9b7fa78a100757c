/*
 * Reflective callable yielding R. It is invoked with positional arguments or with a map keyed by
 * ParameterInfo.
 */
package unnamed

public interface ValueSource<out R> :
    ReflectElement {
    public fun call(vararg args: Any?): R

    public val descriptor: MemberContainer

    public val name: String

    public val parameters: List<ParameterInfo>

    public fun callWithArguments(args: Map<ParameterInfo, Any?>): R

    public val isFlagged: Boolean
}
