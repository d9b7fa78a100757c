/*
 * A checkable list item that pairs optional card data with an optional icon style.
 */
package unnamed

data class NextCard(
    val cardData: CardData?, // 卡片数据
    val cardIcon: CardIcon?, // 卡片Icon样式
) : CheckableItem()
