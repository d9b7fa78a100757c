/*
 * Gives data a string itemId; items whose ids differ count as distinct items.
 */
package unnamed

/**
 * 实现此接口标记该data是唯一的，itemId 不一样即为不同的item，对应的UI会更新
 */
interface ItemIdHolder {
    val itemId: String
}
