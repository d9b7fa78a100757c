/*
 * Holds optional horizontal and vertical lists of dialog buttons; either may be null.
 */
package unnamed

class ButtonLists @JvmOverloads constructor(
    val horizonButtonList: List<DialogButtonModel>? = null,
    val verticalButtonList: List<DialogButtonModel>? = null,
)
