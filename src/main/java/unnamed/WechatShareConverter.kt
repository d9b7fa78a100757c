/*
 * Turns jump data into web share content for WeChat. It appends a wechat channel to the jump URL
 * and converts the thumbnail URL.
 */
package unnamed

class WechatShareConverter:DataConverter<JumpData, ShareWebContent> {

    override fun convert(data: JumpData): ShareWebContent {
        // Callers must check isValid first; a null jumpUrl throws here.
        val jumpUrl = data.jumpUrl!!
        val convertUrl = ImageFileUtils.appendChannel(jumpUrl,"wechat")
        return ShareWebContent(
            data.title,
            data.description,
            convertUrl,
            ImageFileUtils.convertThumbUrl(data.thumbUrl)
        )
    }

    override fun isValid(data: JumpData): Boolean {
        val jumpUrl = data.jumpUrl
        // Blank means empty or whitespace only, so a URL of " " is rejected.
        var urlNing = jumpUrl==null || jumpUrl.isBlank()
        return !urlNing
    }

}
