/*
 * A mutable holder whose fields Java reads directly; id defaults to 0.
 */
package unnamed

/** A user of the room as the room's user manager keeps it: id and display name. */
class UserInfo {
    @JvmField
    var id: Int = 0

    @JvmField
    var name: String? = null
}
