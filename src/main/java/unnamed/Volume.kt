/*
 * Two textbook volumes, serialized by JSON names that match their `value` strings.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

@EnumNumber
enum class Volume(val value: String, val desc: String) {
    @Json(name = "1")
    VOLUME_1("1", "上册"),

    @Json(name = "2")
    VOLUME_2("2", "下册");

    companion object {
        /**
         * Returns null for unmatched values, such as "3".
         */
        fun fromValue(value: String): Volume? = getVolumeList().firstOrNull { it.value == value }

        fun getVolumeList(): List<Volume> = listOf(VOLUME_1, VOLUME_2)
    }
}
