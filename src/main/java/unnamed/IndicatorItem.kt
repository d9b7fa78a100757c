/*
 * Value holding a name and whether that item is selected.
 */
package unnamed

data class IndicatorItem(val name:String,val isSelected:Boolean):BaseData2()
