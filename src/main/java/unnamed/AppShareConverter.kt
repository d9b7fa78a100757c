/*
 * Builds a share link card from a jump record; convert must only run after isValid returns true,
 * since it force-unwraps the title and jump URL.
 */
package unnamed

import android.content.Context

/**
 * JumpData -> LinkCard 转换器
 */
class AppShareConverter(private val context: Context) : DataConverter<JumpData, LinkCard> {

    override fun isValid(data: JumpData): Boolean {
        return !data.title.isNullOrBlank() &&
            !data.jumpUrl.isNullOrBlank()
    }

    override fun convert(data: JumpData): LinkCard {
        val jumpUrl = data.jumpUrl!!
        return LinkCard(
            title = data.title!!,
            summary = context.getString(R.string.app_name),
            targetUrl = ImageFileUtils.appendChannel(jumpUrl, "qq"),
            thumbUrl = null
        )
    }
}
