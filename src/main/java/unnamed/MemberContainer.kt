/*
 * Reflection element exposing openness, an optional owner and member entries.
 */
package unnamed

public interface MemberContainer :
    ReflectElement {
    public val isOpen: Boolean
    public val owner: OwnerInfo?
    public val members: List<MemberEntry>
}
