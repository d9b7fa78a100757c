/*
 * Base list item: valid by default, printed as JSON when serialization succeeds.
 */
package unnamed

import com.bramenia.android.metis.data.common.ICheckable

open class CheckableItem: ICheckable {
    override fun isValid(): Boolean = true

    override fun toString(): String {
        return JsonHelper.toJson(this, javaClass) ?: super.toString()
    }
}
