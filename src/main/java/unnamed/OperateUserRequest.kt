/*
 * Request data naming a complaint, the defendant user and room, and the action to take.
 */
package unnamed

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.adapter.EnumNumber

data class OperateUserRequest(
    val complaintId: Long?,
    val defendantName: String,
    val defendantUserId: Long,
    val roomId: Int,
    val status: ComplaintAction
) : CheckableItem() {
    /**
     * The Moshi Json names map KickOut to "1" and Ignore to "2".
     */
    @EnumNumber
    enum class ComplaintAction {
        @Json(name = "1")
        KickOut,
        @Json(name = "2")
        Ignore;
    }
}
