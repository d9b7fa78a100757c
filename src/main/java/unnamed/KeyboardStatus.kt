/*
 * Holds an immutable snapshot of three chat flags: whether the current user is muted, whether
 * everyone is muted, and whether the user is an admin. Equality, hashing and toString are based on
 * all three flags, so two snapshots with the same flags compare equal and hash alike.
 */
package unnamed

class KeyboardStatus {
    /** 禁言 */
    val isCurrentUserBanned: Boolean

    /** 全员禁言 */
    val isAllBanned: Boolean

    val isAdmin: Boolean

    constructor(
        isCurrentUserBanned: Boolean,
        isAllBanned: Boolean,
        isAdmin: Boolean
    ) {
        this.isCurrentUserBanned = isCurrentUserBanned
        this.isAllBanned = isAllBanned
        this.isAdmin = isAdmin
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardStatus) return false

        if (isCurrentUserBanned != other.isCurrentUserBanned) return false
        if (isAllBanned != other.isAllBanned) return false
        if (isAdmin != other.isAdmin) return false

        return true
    }

    /**
     * Each flag counts as 1 or 0 and the values are folded with 31. For example, true, false, true
     * gives (1·31+0)·31+1 = 962.
     */
    override fun hashCode(): Int {
        var result = if (isCurrentUserBanned) 1 else 0
        result = 31 * result + (if (isAllBanned) 1 else 0)
        result = 31 * result + (if (isAdmin) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "KeyboardStatus(" +
                "isCurrentUserBanned=" + isCurrentUserBanned + ", " +
                "isAllBanned=" + isAllBanned + ", " +
                "isAdmin=" + isAdmin +
                ")"
    }
}
