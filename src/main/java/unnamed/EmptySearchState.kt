/*
 * Empty-search state with a fixed icon and a description that defaults to a no-results message.
 */
package unnamed

import com.bramenia.android.metis.stateview.StateData

open class EmptySearchState(desc: CharSequence = "没有搜索到结果") :
    StateData(IconIds.icon_empty_search, desc)
