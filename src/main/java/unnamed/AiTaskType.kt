/*
 * Defines AI task kinds whose Moshi JSON names are the numeric strings given in each @Json
 * annotation.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class AiTaskType(private val code: String, private val desc: String) {
  @Json(name = "0")
  UNKNOWN("0", "未知"),

  @Json(name = "1")
  AI_TUTOR("1", "AI辅导"),

  @Json(name = "2")
  AI_CORRECT("2", "AI批改");
}
