package unnamed

import java.net.InetAddress

/**
 * DNS 解析结果
 *
 * @param ip 要解析的主机名或 IP
 * @param timestamp 保存时间
 * @param ttl 有效期
 */
class DnsEntry(ip: String?, val timestamp: Long, val ttl: Long) {
  // 解析得到的全部地址
  var addresses: List<InetAddress>? = null

  init {
    try {
      // getAllByName throws on unresolvable names, leaving addresses null; callers must treat null
      // as a failed lookup.
      addresses = InetAddress.getAllByName(ip).toList()
    } catch (e: Exception) {
      // 解析失败时 addresses 保持为 null
    }
  }
}
