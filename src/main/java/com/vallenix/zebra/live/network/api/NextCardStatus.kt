/*
 * Four card states, each carrying the label text the card displays. Ordinals follow declaration
 * order, so reordering the entries changes their ordinals.
 */
package com.vallenix.zebra.live.network.api

/**
 * Status of the next-class card (next-notice-card API), numbered by declaration order as the
 * server numbers live classes (LiveStatus: 0 not started, 1 about to start, 2 live, 3 over).
 * [status] is the text shown in "您有一节直播课…".
 */
enum class NextCardStatus(val status: String) {
    NOT_STARTED("未开始"),
    IMMEDIATELY_START("即将开始"),
    IN_PROGRESS("正在进行中"),
    FINISHED("已结束")
}
