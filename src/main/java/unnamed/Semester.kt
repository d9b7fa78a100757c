/*
 * Lists four terms, each written by Moshi under a Json name equal to its numeric id, 1 through 4,
 * with desc holding a Chinese label.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class Semester(private val id: Int, private val desc: String) {

    @Json(name = "1") AUTUMN(1, "上学期"),
    @Json(name = "2") SPRING(2, "下学期"),
    @Json(name = "3") WINTER(3, "寒假"),
    @Json(name = "4") SUMMER(4, "暑假");
}
