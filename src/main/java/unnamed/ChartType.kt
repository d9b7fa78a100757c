/*
 * Lists the chart kinds, with each Moshi Json name matching its numeric value.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class ChartType(private val value: Int, private val desc: String) {
    @Json(name = "1") RADAR_CHART(1, "雷达图"),
    @Json(name = "2") DIMENSION_SCORE(2, "各维度分数")
}
