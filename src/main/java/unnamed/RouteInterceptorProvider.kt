/*
 * Groups four share channel handlers; the getter builds a new list on every read.
 */
package unnamed

class RouteInterceptorProvider : ShareProviderGroup() {
    override val providers: List<ChannelShareHandler> get() {
        return listOf(
            ShareHandler(),
            WeChatImageShareHandler(),
            MiniProgramShareHandler(),
            WeiboImageShareChannel(),
        )
    }
}
