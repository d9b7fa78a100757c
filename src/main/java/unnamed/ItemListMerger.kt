/*
 * Rebuilds chat lists with injected rows placed directly after their anchor items. Each function
 * first removes every item of the injected type and then reinserts, so running it again on its own
 * output does not duplicate rows.
 */
@file:JvmName("ItemListMerger")

package unnamed

/**
 * 把 [recommendItemList] 中与 [source] 里已完整展示的消息序列号相同的元素插入到该消息之后（position+1）处
 */
fun insertRecommendItems(
    source: List<CheckableItem>,
    recommendItemList: List<MaterialRecommendItem>
): List<CheckableItem> {
    var resultChatList = source.filterNot { it is MaterialRecommendItem }.toMutableList()

    source
        .asSequence()
        .filterIsInstance<ChatItemBase>()
        .filter { it.isCompletelyDisplayed }
        .forEach { chatItem ->
            val insertPropertyItem =
                recommendItemList.find { it.serialNumber == chatItem.serialNumber && chatItem.serialNumber != null }

            if (insertPropertyItem != null) {
                // Looked up in the growing list, so earlier inserts are accounted for: [A(1),
                // B(2)] with recommendations R1 and R2 yields [A, R1, B, R2].
                val position = resultChatList.indexOf(chatItem)
                resultChatList.add(position + 1, insertPropertyItem)
            }
        }

    return resultChatList
}

/**
 * 把每个 [ChatItem] 的 referItem 插入到该项之后
 */
fun insertReferItems(
    source: List<CheckableItem>
): List<CheckableItem> {
    var resultList = source.filterNot { it is ReferItem }.toMutableList()

    source
        .asSequence()
        .filterIsInstance<ChatItem>()
        .forEach { chatItem ->
            val newReferItem = chatItem.referItem
            if (newReferItem != null) {
                val position = resultList.indexOf(chatItem)
                resultList.add(position + 1, newReferItem)
            }
        }

    return resultList
}
