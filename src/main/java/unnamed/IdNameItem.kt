/*
 * Subclasses IdName, passing id and name straight to its constructor.
 */
package unnamed

import com.bramenia.android.metis.data.common.IdName

class IdNameItem(id: Int, name: String) : IdName(id, name)
