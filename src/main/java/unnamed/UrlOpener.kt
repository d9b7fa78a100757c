package unnamed

import android.content.Context

/**
 * 打开URL接口
 */
interface UrlOpener {

    /**
     * 启动
     * @param context 上下文
     * @param url URL地址
     */
    fun launch(context: Context, url: String)
}
