package unnamed

/**
 * 直播工具类型
 */
enum class LiveToolType {
    CHAT, // 聊天
    MEMBER, // 成员
    HANDS_UP, // 举手
    APPLY_QUESTION, // 申请提问
    LIVE_SPEED, // 速度调整
    REPORT, // 报告
    ONE_KEY_PAUSE,// 一键暂停
    /**
     * Adding or reordering entries changes ordinal values.
     */
    SECURE_REPORT; // 安全上报
}
