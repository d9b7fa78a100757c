/*
 * Binds one recommendation row: a headline counting the suggestions, and a horizontal list of at
 * most three materials followed by at most three key points. Tapping an entry opens that entry's
 * detail dialog. The inner list is diffed by item id, so rebinding with new data updates only the
 * entries that changed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.thoth.databinding.MetisThothItemViewMaterialRecommendBinding

internal class MaterialRecommendItemProvider :
    ItemDelegate<MaterialRecommendItem, BindingViewHolder<MetisThothItemViewMaterialRecommendBinding>>() {

    override fun bind(
        holder: BindingViewHolder<MetisThothItemViewMaterialRecommendBinding>,
        data: MaterialRecommendItem,
        position: Int,
        isFirstRow: Boolean,
        isLastRow: Boolean
    ) {
        val view = holder.viewBinding
        // Each count is capped at 3 to match the take(3) below; e.g. 5 materials and 2 key points
        // gives 3 + 2 = 5. The else branch also runs when both lists are empty, showing 0.
        view.tvMaterialRecommend.text = when {
            data.materials.isNotEmpty() && data.keyPoints.isNotEmpty() -> {
                val materialSize = MathUtils.min(data.materials.size, 3)
                val keyPointsSize = MathUtils.min(data.keyPoints.size, 3)
                "根据对话，推荐 ${materialSize + keyPointsSize} 个拓展素材及知识点"
            }
            data.materials.isNotEmpty() -> "根据对话，推荐 ${MathUtils.min(data.materials.size, 3)} 个拓展素材"
            else -> "根据对话，推荐 ${MathUtils.min(data.keyPoints.size, 3)} 个知识点"
        }

        (view.rvMaterialRecommend.apply {
            // Setup runs only on the first bind of this recycled view; adding the decoration on
            // every bind would stack spacing.
            if (adapter == null) {
                addItemDecoration(
                    HorizontalSpaceItemDecoration(
                        space = dpToPx(8, context),
                        spaceFirst = 0,
                        spaceLast = 0
                    ))
                layoutManager = LinearLayoutManager(view.root.context, RecyclerView.HORIZONTAL, false)
                adapter = MaterialRecommendAdapter(MultiTypePool().register(MiniRecommendItem::class.java, MiniRecommendItemProvider()))
            }
        }.adapter as BaseItemAdapter).submitListWithDiff(
            newList = data.materials.take(3).map {  MiniRecommendItem(
                id = "material${it.id}",
                title = it.titleFormatRemoveSupTags(),
                desc = it.contentFormatRemoveSupTags(),
                onClick = { MaterialDetailDialog.show(ActivityUtils.getFragmentActivity(view.root.context).supportFragmentManager, it.id) }
            )
            } + data.keyPoints.take(3).map { MiniRecommendItem(
                id = "keyPoint${it.name}",
                title = it.name,
                desc = it.definition.orEmpty(),
                onClick = { CompositionKeypointDialog.show(ActivityUtils.getFragmentActivity(view.root.context).supportFragmentManager, it) }
            )
            },
            areItemsTheSame = ItemIdSameChecker,
        )
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<MetisThothItemViewMaterialRecommendBinding> {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = MetisThothItemViewMaterialRecommendBinding.inflate(inflater, parent, false)
        return BindingViewHolder(view)
    }

    /**
     * Items are the same when their ids match; the "material" and "keyPoint" prefixes keep a
     * material and a key point with equal ids or names apart. The casts expect every entry to be a
     * MiniRecommendItem.
     */
    private object ItemIdSameChecker : (CheckableItem, CheckableItem) -> Boolean {

        override fun invoke(oldItem: CheckableItem, newItem: CheckableItem): Boolean {
            val oldData = oldItem as MiniRecommendItem
            val newData = newItem as MiniRecommendItem
            return oldData.id == newData.id
        }
    }

    /**
     * A click runs the tapped item's own onClick; load-more is off.
     */
    private class MaterialRecommendAdapter(
        pool: MultiTypePool
    ) : BaseItemAdapter(pool) {

        override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
            (items[position] as MiniRecommendItem).onClick.invoke()
        }

        override fun isLoadMoreEnabled(): Boolean {
            return false
        }
    }
}
