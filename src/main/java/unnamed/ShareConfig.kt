package unnamed

import androidx.annotation.DrawableRes

/**
 * @param shareIconId: 分享出去后显示的标题图标，不是点击后显示的分享ICON列表
 */
data class ShareConfig(
    @DrawableRes val shareIconId: Int,
    val qqShareAppId: String,
    val weChatAppId: String
): CheckableItem() {
    companion object {
        /** The app info the QQ share sends with (ShareConfigurator sets it at start). */
        lateinit var current: AppInfo
            private set

        fun setConfig(config: AppInfo) {
            current = config
        }
    }
}
