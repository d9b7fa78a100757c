package unnamed

// 关联状态
enum class AssociationState {
    // 网络或后端异常，重试进行状态查询
    Error,
    // 网络正常情况下未关联过
    NeedAssociation,
    // 用户取消后未确认关联问题
    PendingConfirmed,
    // 其他网络状态正常的情况下
    Other,

    // 本地无关联（等同于本地无法识别用户）
    Empty
}
