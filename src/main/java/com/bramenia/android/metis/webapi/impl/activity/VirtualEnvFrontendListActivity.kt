/*
 * Shows the stored WebViewReplaceRule configs as a single-column list and lets the user switch
 * each one on or off. onCreate reports to ActivityLifecycleTracker, then builds a toolbar above a
 * RecyclerView whose adapter is filled from VirtualFrontendEnvManager.fetchConfigs. A tap flips
 * that rule's isSelected flag and the whole list is written back through saveConfigs, so the
 * stored configs and the screen change together.
 */
package com.bramenia.android.metis.webapi.impl.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ActivityLifecycleTracker
import unnamed.BaseItemAdapter
import unnamed.DimenUtils
import unnamed.EnvItemAdapter
import unnamed.MultiTypePool
import unnamed.VirtualFrontendEnvManager
import unnamed.WebViewReplaceRule

class VirtualEnvFrontendListActivity : AppCompatActivity() {
    private fun createAdapter() : BaseItemAdapter {
        // The pool maps WebViewReplaceRule items to EnvItemAdapter for row rendering; here the
        // adapter overrides only click handling, which goes to toggleSelection, and single-select
        // mode.
        return object: BaseItemAdapter(
            MultiTypePool()
            .register(
                WebViewReplaceRule::class.java,
                EnvItemAdapter()
            )) {
            override fun onItemClick(
                v: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                toggleSelection(this, position)
            }

            override fun isMultiSelect(): Boolean {
                return false
            }
        }
    }

    /**
     * Returns without change when position is out of range or the item there is not a
     * WebViewReplaceRule. Otherwise it saves the full item list, not just the changed rule, and
     * redraws one row: tapping row 2 flips items[2].isSelected, persists all items and rebinds
     * position 2.
     */
    private fun toggleSelection(adapter: BaseItemAdapter, position: Int) {
        val item = adapter.items.getOrNull(position) as? WebViewReplaceRule ?: return
        item.isSelected = !item.isSelected
        VirtualFrontendEnvManager.saveConfigs(adapter.items as? List<WebViewReplaceRule>)
        adapter.notifyItemChanged(position)
    }

    private fun createContentView() : LinearLayout {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        return LinearLayout(this).apply allLayout@{
            orientation = LinearLayout.VERTICAL
            this.layoutParams = layoutParams

            addView(
                // toolbar
                Toolbar(this@VirtualEnvFrontendListActivity).apply toolbar@{
                    title = "虚环境选择"
                    setBackgroundColor(getColor(android.R.color.white))
                    this.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The toolbar becomes the activity's action bar here, and supportActionBar is
                    // read only afterwards so the up-arrow flags apply to this toolbar.
                    setSupportActionBar(this)
                    // 启用返回按钮
                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(true)
                        setDisplayShowHomeEnabled(true)
                    }
                }
            )

            addView(
                RecyclerView(this@VirtualEnvFrontendListActivity).apply rv@{
                    this.layoutParams = layoutParams
                    val itemAdapter = createAdapter()
                    this.adapter = itemAdapter
                    // With no item animator, notifyItemChanged rebinds the tapped row in place
                    // instead of cross-fading it.
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(this@VirtualEnvFrontendListActivity)
                    itemAdapter.setItems(VirtualFrontendEnvManager.fetchConfigs())
                    itemAdapter.notifyDataSetChanged()
                    val space = DimenUtils.dpToPx(8, this@VirtualEnvFrontendListActivity)
                    addItemDecoration(FrontendListItemDecoration(space))
                }
            )
        }
    }

    /**
     * With space s, every item gets s left, right and below, and only adapter position 0 also gets
     * s above, so the list starts with s at the top and consecutive rows sit s apart rather than
     * 2s.
     */
    class FrontendListItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
            // 第一项增加顶部间距
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 这里记下一下
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
    }

    override fun onResume() {
        super.onResume()
        // 这里记下一下
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * The toolbar's up arrow goes to the back dispatcher so it acts like a back press; returning
     * true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        // 处理返回按钮点击事件
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
