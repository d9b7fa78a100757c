package com.bramenia.android.box.proto.web.container.jsinterface

import android.webkit.JavascriptInterface

/**
 * BoxProtoJsInterface
 *
 * 处理无端接口的请求逻辑
 */
open class BoxProtoJsInterface : IBoxProtoJsInterface {

    /**
     * 供前端 JS 调用的接口
     */
    @JavascriptInterface
    override fun postProto(data: String?, extra: String?) {

    }

}
