/*
 * Both aliases name the same type, so BaseData and BaseData2 are interchangeable everywhere.
 */
package unnamed

/**
 * The data base class (com.bramenia.android.metis.data.common.BaseData: ICheckable, JSON
 * toString) stands here as CheckableItem; BaseData and BaseData2 are the names other files use.
 */
typealias BaseData = CheckableItem

typealias BaseData2 = CheckableItem
