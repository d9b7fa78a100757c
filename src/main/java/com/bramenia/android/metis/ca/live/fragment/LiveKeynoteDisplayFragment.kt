/*
 * Shows a fixed list of live-class materials of one type, handed in through the fragment
 * arguments. After createView inflates the binding, onViewCreated reads the type and the list,
 * fills the inherited items with the list or with one empty-state row, and ends loading. Each
 * row's class picks the binder that draws it, and load-more and pull-down do nothing here.
 */
package com.bramenia.android.metis.ca.live.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.ca.databinding.FragmentLiveKeynoteBinding
import com.bramenia.android.metis.ca.home.live.LiveClassDetail
import com.bramenia.android.metis.list.ui.recyclerview.RefreshAndLoadMoreRecyclerView
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import com.bramenia.android.metis.stateview.StateData
import kotlinx.android.parcel.Parcelize
import unnamed.BaseData
import unnamed.BaseRefreshFragment
import unnamed.DimenUtils
import unnamed.EmptyStateData
import unnamed.KeynoteDetailAdapter
import unnamed.KeynoteDisplayAdapter
import unnamed.SelectableLoadMoreAdapter
import unnamed.MultiTypePool
import unnamed.StateViewBinder
import unnamed.VideoDetailAdapter
import unnamed.setSpacing

class LiveKeynoteDisplayFragment : BaseRefreshFragment<BaseData>() {

    private lateinit var viewBind: FragmentLiveKeynoteBinding
    private lateinit var keynoteType : KeynoteType
    private lateinit var keynoteList: List<BaseData>

    override fun createView(): View {
        viewBind = FragmentLiveKeynoteBinding.inflate(layoutInflater)
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spacing values are given in dp and turned into pixels; this reads viewBind, so
        // createView must already have run.
        getRefreshAndLoadMoreRecyclerView().refreshableView.setSpacing(DimenUtils.dp(12, requireContext()), DimenUtils.dp(20, requireContext()))

        (requireArguments().get("LIVE_KEYNOTE_TYPE") as KeynoteType).let {
            // Both argument keys must be present; a missing value, or one of another class, makes
            // the cast throw.
            keynoteType = it

        }

        (requireArguments().get("LIVE_KEYNOTE_LIST") as List<BaseData>).let {

            keynoteList = it
        }


        // Clearing first keeps rows from piling up if the view is built again for the same
        // fragment.
        items.clear()
        // An empty list becomes one empty-state row as tall as the list (the page's space above its
        // bottom button), whose text names the type, for example "暂无课件" for Keynote.
        if (keynoteList.isEmpty()){
            items.add( EmptyStateData(desc = "暂无${keynoteType.desc}"))
        }else{
            items.addAll(keynoteList)
        }

        // All rows are already in hand, so loading is ended at once with no request made.
        listController.finishLoad()
    }

    /**
     * Maps each row class to the binder that draws it.
     */
    private fun buildAdapterFactory(): MultiTypePool
     = MultiTypePool()
        .register(StateData::class.java, StateViewBinder())
        .register(LiveClassDetail.KeynoteDetail::class.java, KeynoteDetailAdapter())
        .register(LiveClassDetail.VideoDetail::class.java, VideoDetailAdapter())
        .register(LiveClassDetail.AudioDetail::class.java, KeynoteDisplayAdapter())



    override fun createAdapter(): SelectableLoadMoreAdapter<BaseData> = KeynoteListAdapter(buildAdapterFactory())

    override fun getRefreshAndLoadMoreRecyclerView(): RefreshAndLoadMoreRecyclerView = viewBind.recyclerview

    override fun onLoadMore() {

    }
    override fun getPullDownListener(): PullToRefreshBase.OnPullDownListener<RecyclerView>? =null


    /**
     * Parcelable so the type can travel in the arguments Bundle; desc supplies the empty-state
     * text.
     */
    @Parcelize
    enum class KeynoteType(val desc: String) : Parcelable {
        Keynote("课件"),
        Video("视频"),
        Audio("音频");
    }


}
