package com.vallenix.zebra.live.module.page

import com.vallenix.zebra.live.module.stroke.StrokeLiveViewModel
import com.vallenix.zebra.live.module.stroke.StrokeViewModel
import unnamed.RoomViewModelFactory

// 实例化ppt 和白板那部分的viewmodel, 主要是差异的残笔数据造成
class LivePageViewModel : PageViewModel() {
    /**
     * Built lazily through the factory service; null when no RoomViewModelFactory service is
     * registered.
     */
    override val strokeViewModel: StrokeViewModel? by lazy {
        getService(RoomViewModelFactory::class.java)?.createViewModel(StrokeLiveViewModel::class.java)
    }
}
