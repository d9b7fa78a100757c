/*
 * The contract for handling one bridge bean, which may arrive as null.
 */
package unnamed

import com.bramenia.android.common.webview.base.JsBridgeBean

interface JsBridgeHandler<Bean : JsBridgeBean> {
    fun handle(bean: Bean?)
}
