package unnamed

class PyqShareConverter : DataConverter<JumpData, ShareWebContent2> {
    override fun convert(data: JumpData): ShareWebContent2 {
        // Callers are expected to check isValid first; a null jumpUrl throws here.
        val jumpUrl = data.jumpUrl!!

        return ShareWebContent2(
            data.title,
            data.description,
            jumpUrl.appendChannel("pyq"),
            data.thumbUrl.toThumbFile()
        )
    }

    override fun isValid(data: JumpData): Boolean {
        val jumpUrl = data.jumpUrl
        return !jumpUrl.isNullOrBlank()
    }
}
