package unnamed

/**
 * 册次
 */
data class VolumeItem(
    val volume: Volume,
    override val text: String,
    override var isSelected: Boolean = false
) : CheckableItem(), TextSelectable
