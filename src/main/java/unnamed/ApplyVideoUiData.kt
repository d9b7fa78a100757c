package unnamed

/**
 * What the hands-up (video mic) button shows: whether applying is open, whether the user has applied,
 * is on the mic or is banned, and how many have applied.
 */
data class ApplyVideoUiData(
    val isEnabled: Boolean = false,
    val isApplied: Boolean = false,
    val isOnMic: Boolean = false,
    val isBanned: Boolean = false,
    val applyCount: Int = 0
)
