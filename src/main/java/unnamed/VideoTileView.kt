/*
 * Contract for a tile that renders up to two WebRTC streams in TextureViewRenderer views. It lays
 * covers, tips and a user name over them and reports its panel state through a flow.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import org.webrtc.TextureViewRenderer

/**
 * 展示视频流的独立view
 */
interface VideoTileView {



    /**
     * 视频流区域
     */
    val videoView: TextureViewRenderer


    /**
     * 第二路视频流区域
     */
    val secondVideoView: TextureViewRenderer

    /**
     *  设置音量
     */
    fun setUserVolumeInTen(volume: Int?)

    /**
     * 展示摄像头cover图
     */
    fun showCover()

    /**
     * 隐藏摄像头cover图
     */
    fun hideCover()

    /**
     * 展示自定义的cover，包含提示文字和提示图片
     */
    fun showCustomCameraCover(tip: String?, @DrawableRes tipImg: Int? = null)

    /**
     * 隐藏自定义的cover图
     */
    fun hideCustomCameraCover()

    /**
     * 圆角尺寸
     */
    var radius: Float

    fun setCoverShown(hasVideo: Boolean)

    /**
     * 隐藏提示
     */
    fun hideTip()

    /**
     * 释放资源
     */
    fun release()

    /**
     * 刷新
     */
    fun refresh()

    /**
     * 获取父容器
     */
    fun getContainer(): ViewGroup

    /**
     * 叠加层容器
     */
    fun layerContainer(): ViewGroup


    fun setUserName(name: String?)

    val view: View
    /**
     * A StateFlow always holds a current value, so a new collector gets the latest PanelState at
     * once.
     */
    val stateFlow: StateFlow<PanelState>

}
