/*
 * Checkable item whose equality and hashing compare account, relationship and institution.
 */
package unnamed

data class UniversalProfileContext(
    val accountId: Long,
    val instRelationship: Int,
    val institutionId: Long
) : CheckableItem()
