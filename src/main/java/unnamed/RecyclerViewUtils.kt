/*
 * Extension helpers for RecyclerView lists: a reflective lookup of an item's UniqueId property,
 * two DiffUtil submitters for SelectableLoadMoreAdapter, and spacing decorators. Both submitters
 * work in the same order. They compute the diff against the adapter's current items, replace the
 * items with setItems, and only then dispatch the updates. The adapter therefore already holds the
 * new list when the change notifications reach it.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.list.UniqueId
import kotlin.reflect.full.hasAnnotation
import kotlin.reflect.full.memberProperties

/**
 * 获取可点元素的唯一ID
 */
fun getUniqueIdValue(item: CheckableItem): Any? {
    // Reflects on the item's runtime class, so an annotated property declared in a subclass is
    // found. The result is null when no property carries UniqueId.
    val property = item.javaClass.kotlin.memberProperties.firstOrNull { it.hasAnnotation<UniqueId>() }
    return property?.getter?.call(item)
}

/**
 * RecyclerView Adapter 扩展函数 使用 DiffUtil 提交 List
 */
fun SelectableLoadMoreAdapter<CheckableItem>.submitListWithDiff(
    newList: List<CheckableItem>,
    areItemsTheSame: (CheckableItem, CheckableItem) -> Boolean,
) {
    // Item identity comes from the caller's lambda; the rest of the comparison is left to
    // ItemDiffCallback.
    DiffUtil.calculateDiff(object : ItemDiffCallback(this, newList) {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])
        }
    })
        .also { setItems(newList) }
        .dispatchUpdatesTo(this)
}

/**
 * RecyclerView Adapter 扩展函数 使用 DiffUtil 提交 List
 */
fun SelectableLoadMoreAdapter<CheckableItem>.submitListWithPayloadDiff(
    newList: List<CheckableItem>,
    areItemsTheSame: (CheckableItem, CheckableItem) -> Boolean,
    getChangePayload: (CheckableItem, CheckableItem) -> Any?,
) {
    DiffUtil.calculateDiff(object : ItemDiffCallback(this, newList) {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return areItemsTheSame.invoke(oldList[oldItemPosition], newList[newItemPosition])
        }

        // A non-null payload lets RecyclerView rebind only the changed part of a row instead of
        // the whole item.
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return getChangePayload.invoke(oldList[oldItemPosition], newList[newItemPosition])
        }
    })
        .also { setItems(newList) }
        .dispatchUpdatesTo(this)
}

/**
 * RecyclerView 设置同等间隔
 */
fun RecyclerView.setSpacing(
    space: Int = 1,
    spaceFirst: Int = space, spaceLast: Int = space,
    isVertical: Boolean = true,
) = apply {
    // spaceFirst and spaceLast default to space, so setSpacing(8) passes 8, 8 and 8 to the chosen
    // decoration.
    if (isVertical) {
        addItemDecoration(VerticalSpaceItemDecoration(space, spaceFirst, spaceLast))
    } else {
        addItemDecoration(HorizontalSpaceItemDecoration(space, spaceFirst, spaceLast))
    }
}

/**
 * RecyclerView GridLayout 设置同等间隔
 */
fun RecyclerView.setGridSpacing(
    spaceHorizontal: Int, spaceVertical: Int = spaceHorizontal,
    mode: GridSpacingItemDecoration.SpacingMode = GridSpacingItemDecoration.SpacingMode.Stretch,
) = apply {
    // Requires a GridLayoutManager to be set first; any other manager, or none, fails the cast.
    // The span count is read once, when this is called.
    val itemCount = (layoutManager as GridLayoutManager).spanCount
    addItemDecoration(GridSpacingItemDecoration(itemCount, spaceHorizontal, spaceVertical, mode))
}
