package com.bramenia.android.metis.stateview

import com.bramenia.android.metis.ui.attribute.view.ButtonType
import unnamed.BaseData2

/**
 * 状态显示
 */
open class StateData(
    val imageResId: Int,
    val title: CharSequence? = null,
    val desc: CharSequence? = null,
    val btnText: CharSequence? = null,
    val isPullDownEnable: Boolean = true,
    val gradientColors: IntArray? = null,
    val btnType: ButtonType? = null,
    var height: Int = -1, //页面state_layout的高度，默认-1(match_parent)
    var imageSize: Int = -1//页面内部state图片尺寸
) : BaseData2()
