/*
 * One callback. Both arguments may be null, so implementations must accept missing values.
 */
package com.bramenia.android.box.proto.web.container.jsinterface

/** What the proto web container exposes to the page's JS: a proto message (data) with its extra. */
interface IBoxProtoJsInterface {
    fun postProto(data: String?, extra: String?)
}
