package unnamed

import android.content.Context

class ShareInfoConverter(private val context: Context) : DataConverter<JumpData, ShareData2> {

    override fun convert(data: JumpData): ShareData2 {
        // Asserts a non-null URL, so call this only after isValid has returned true.
        val url = ImageFileUtils.appendChannel(data.jumpUrl!!, "qzone")
        return ShareData2(
                context.getString(R.string.app_name),
                data.title,
                url,
                null
        )
    }

    /**
     * A blank title or URL rejects the data, so convert never sees a blank URL.
     */
    override fun isValid(data: JumpData): Boolean {
        return !data.title.isNullOrBlank() && !data.jumpUrl.isNullOrBlank()
    }
}
