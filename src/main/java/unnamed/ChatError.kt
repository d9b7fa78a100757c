/*
 * Maps chat and homework error codes to named cases. Each case has a code and a description.
 */
package unnamed

/**
 * Only code is kept as a property. The description is just passed to the constructor.
 */
enum class ChatError(val code: String, desc: String) {
    // 输入未通过风险检测
    InputInvalid(code = "2004", desc = "输入未通过风险检测"),

    /**
     * Returned when turning an image into text fails.
     */
    Image2TextFailed(code = "2006", desc = "图片转文字失败"),

    // 无效输入
    UnusableInput(code = "2008", desc = "无效输入"),

    // 语文作文辅导对话不存在
    ChatNotFound(code = "3001", desc = "语文作文辅导对话不存在"),

    // 疑似出现并发对话
    ConcurrentChat(code = "3002", desc = "疑似出现并发对话"),

    // 所处阶段不支持该操作
    InvalidStage(code = "3003", desc = "所处阶段不支持该操作"),

    // 作业不存在
    HomeworkNotFound(code = "3006", desc = "作业不存在"),

    // 作业已经提交过了
    HomeworkSubmitted(code = "3009", desc = "作业已经提交过了"),

    // 作业已经开始辅导了
    HomeworkStarted(code = "3019", desc = "作业已经开始辅导了"),

    // 未知错误
    UNKNOWN(code = "", desc = "未知错误");
}
