/*
 * Plain constants with no data; receivers tell the changes apart by identity.
 */
package unnamed

/**
 * Payload sent with onChanged when a diff turns a row between placeholder and item, or moves a
 * placeholder (ListDiffer, DiffDispatcher).
 */
enum class PayloadKind {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM,
    PLACEHOLDER_POSITION_CHANGE
}
