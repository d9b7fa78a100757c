/*
 * Handles media-access permission requests from a Tencent X5 WebView by granting resource bit 4 to
 * requesters whose scheme and authority match the loaded page, and passing every other request to
 * the superclass.
 */
package unnamed

import android.net.Uri
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback
import com.tencent.smtt.sdk.WebView

class WebPermissionHandler(val webView: WebView) : ProxyWebChromeClientExtension() {
  
  override fun onPermissionRequest(
    origin: String?,
    resources: Long,
    callback: MediaAccessPermissionsCallback?
  ): Boolean {
    // 资源掩码含 4 的请求，来源与本 WebView 所载页面同源时直接授权
    val page = Uri.parse(webView.url ?: "")
    val requester = Uri.parse(origin ?: "")
    if (resources and 4L != 0L && requester.scheme == page.scheme && requester.authority == page.authority) {
      if (callback != null) {
        // Only bit 4 is granted, even if other bits were requested: resources 6 yields a grant of
        // 4 alone.
        callback.invoke(origin, 4L, true)
      }
      // Returns true even when callback is null.
      return true
    }
    // 对于其他权限请求及其他来源的请求，使用默认处理
    return super.onPermissionRequest(origin, resources, callback)
  }
}
