/*
 * Lists invitation states; Moshi reads and writes each one by its lowercase JSON name.
 */
package unnamed

import com.squareup.moshi.Json

enum class InvitationStatus {

    // 进行中
    @Json(name = "inviting")
    Inviting,

    // 已接通
    @Json(name = "connected")
    Connected,

    // 拒绝
    @Json(name = "rejected")
    Rejected,

    // 取消
    @Json(name = "cancelled")
    Cancelled,

    // "超时"
    @Json(name = "timeout")
    Timeout,

    //"已结束"
    @Json(name = "finished")
    Finished
}
