/*
 * Builds the content view for a bottom dialog. createView inflates a RecyclerView layout using the
 * dialog's context, then gives it a vertical list layout and an adapter over the options and the
 * click callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.Unit

/**
 * 底部弹出的可滚动列表弹窗
 */
class BottomUpRecyclerDialog(
    private val dialog: BottomDialogFragment,
    private val datas: MutableList<OptionItem>?,
    private val onItemClickListener: ((OptionItem, Int) -> Unit)?
) {

    private var recyclerView: RecyclerView? = null

    /**
     * 创建视图
     */
    fun createView(): View? {
        // Inflated with a null parent, so no parent layout params are applied. The cast throws
        // unless the layout's root is a RecyclerView.
        recyclerView =
            LayoutInflater.from(dialog.context).inflate(
                LayoutIds2.metis_dialog_common_bottom_up_recyclerview,
                null
            ) as RecyclerView?
        // 设置RecyclerView
        setupRecyclerView()
        return recyclerView
    }

    private fun setupRecyclerView() {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BottomUpRecyclerAdapter(dialog, datas, onItemClickListener)
        }
    }
}
