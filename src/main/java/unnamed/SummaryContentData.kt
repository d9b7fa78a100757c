package unnamed

/**
 * 播单章节概览数据
 */
data class SummaryContentData(
    // 完整的页面文本
    val content: CharSequence,
    // 折叠后文本
    var collapsedContent: CharSequence? = null,
    // 是否是展开状态
    var isExpand: Boolean = false
) : CheckableItem()
