package unnamed

import com.bramenia.android.metis.feconfig.MenuItemKey

/**
 * 菜单的栏目数据 VO 对象
 *
 * @param itemKey 菜单的栏目 Key
 * @param ordinal 栏目顺序
 */
data class MenuItemVO(
    val itemKey: MenuItemKey?,
    val ordinal: Int
) : CheckableItem()
