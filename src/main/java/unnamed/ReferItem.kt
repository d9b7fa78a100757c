/*
 * Sealed checkable wrapper of a ChatItem whose id is the host's id plus "ReferItem".
 */
package unnamed

sealed class ReferItem(open val host: ChatItem) : CheckableItem(), ItemIdHolder {
  override val itemId: String
    get() = "${host.itemId}ReferItem"
}
