package unnamed

/**
 * One crumb of the participant-selection path: its label, and whether it is the current (last)
 * level, which shows no arrow and can't be tapped.
 */
class IndicatorItemData(val name: String, var last: Boolean) : CheckableItem()
