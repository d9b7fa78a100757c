/*
 * Pairs a speed with its label, which defaults to 1.5x for a speed of 1.5.
 */
package unnamed

data class SpeedConfigItemData(val speed : Float, val speedStr : String = "${speed}x") : BaseData()
