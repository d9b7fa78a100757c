/*
 * Resolves hostnames for OkHttp. It prefers a non-expired HttpDns result, then the downgrade
 * resolver, and finally an expired HttpDns result when that fallback throws UnknownHostException.
 */
package unnamed

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * okhttp Dns实现
 * 域名解析器
 *
 * @param downgradeDns 降级解析器
 */
class HttpDnsResolver(
    private val downgradeDns: Dns = Dns.SYSTEM
) : Dns {

    /**
     * 域名解析事件
     */
    private val eventListener: HttpDnsEventListener? by lazy {
        YtkNetwork.getInstance().getHttpDnsConfig()?.getEventListener()
    }

    /**
     * 域名解析
     */
    override fun lookup(hostname: String): List<InetAddress> {

        //解析
        val httpResult = HttpDns.getInstance()?.resolve(hostname)
        if (httpResult != null && !httpResult.isExpired()) {
            return httpResult.addresses
        }

        //第一次解析失败或结果为空
        return try {
            //再次解析
            downgradeDns.lookup(hostname)
        } catch (e: UnknownHostException) {
            //没有缓存结果
            if (httpResult == null) {
                //监听失败
                eventListener?.networkError(hostname, e)
                // Reported and rethrown only when HttpDns gave nothing at all; other exception
                // types from the fallback propagate directly.
                throw e
            }

            //监听成功
            eventListener?.info(hostname)

            //使用缓存结果
            return httpResult.addresses
        }
    }

}
