package unnamed

class RequestBuilder : RequestBuilderInterface {
    private val params = FrogLogger3.create()
    override fun put(key: String?, value: Any?): RequestBuilderInterface {
        params.putParam(key,value)
        return this
    }

    override fun url(url: String?): RequestBuilderInterface {
        params.withValues(url)
        return this
    }
}
