/*
 * Moshi reads and writes these two grade systems as the JSON names "0" and "1".
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 * 教学班年级体系类型，即'六三制'、'五四制'
 *
 * @property code 数值编码，见枚举定义
 */
@EnumNumber
enum class GradeSystem(private val code: Int) {
    @Json(name = "0")
    SIX_THREE_SYSTEM(0),
    @Json(name = "1")
    FIVE_FOUR_SYSTEM(1);
}
