/*
 * Turns jump data into a QQ link share carrying the app name, title and URL.
 */
package unnamed

import android.content.Context

class ShareInfoConverter(private val context: Context) : DataConverter<JumpData, QqLinkShareData> {

    override fun convert(data: JumpData): QqLinkShareData {
        // The `!!` throws on a null URL, so callers should check `isValid` first.
        val url = ImageFileUtils.appendChannel(data.jumpUrl!!, "qzone")
        return QqLinkShareData(
                context.getString(R.string.app_name),
                data.title,
                url,
                null
        )
    }

    override fun isValid(data: JumpData): Boolean {
        return !data.title.isNullOrBlank() && !data.jumpUrl.isNullOrBlank()
    }
}
