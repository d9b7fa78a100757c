package unnamed

import com.bramenia.android.common.webview.bean.DoShareAsFileBean
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.ShareAsImageBean
import com.bramenia.android.common.webview.bean.ShowShareWindowBean

/**
 * 接入方需要实现的接口
 */
interface ShareBridgeHandler {

    /**
     * 分享
     */
    fun doShare(webApp: WebApp, bean: DoShareBean)

    /**
     * 分享(分享的内容是文件)
     */
    fun doShareAsFile(webApp: WebApp, bean: DoShareAsFileBean)

    /**
     * 执行图片分享
     */
    fun doShareAsImage(webApp: WebApp, bean: DoShareAsImageBean)

    /**
     * 图片分享
     */
    fun onShareAsImage(webApp: WebApp, bean: ShareAsImageBean)

    /**
     * 弹窗分享
     */
    fun showShareWindow(webApp: WebApp, bean: ShowShareWindowBean)
}
