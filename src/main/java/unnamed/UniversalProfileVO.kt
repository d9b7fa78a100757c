/*
 * Every field is nullable with a null default, so any subset can be built or received; the nested
 * Student, Parent and Base classes follow the same rule.
 */
package unnamed

/**
 * The universal profile of the signed-in account (metis-atlas-profile universal-profile): the
 * account, its selected context, and the student/parent parts. Fields absent in a response stay
 * null; the PUT sends only the fields set (avatar, name).
 */
data class UniversalProfileVO(
    val accountId: Long? = null,
    val avatar: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val context: UniversalProfileContext? = null,
    val student: Student? = null,
    val parent: Parent? = null,
    val base: Base? = null,
) : CheckableItem() {
    data class Student(val name: String? = null, val studentNumber: String? = null, val tenant: TenantInfo? = null)
    data class Parent(val phone: String? = null, val hasPassword: Boolean? = null)
    /**
     * Base and Parent each carry their own hasPassword flag, and either may be null.
     */
    data class Base(val hasPassword: Boolean? = null)
}
