/*
 * Groups four optional icon strings, one per card element, as data.
 */
package unnamed

data class CardIcon(
    val peopleIcon: String?,
    val titleIcon: String?,
    val subtitle1Icon: String?,
    val subtitle2Icon: String?
) : CheckableItem()
