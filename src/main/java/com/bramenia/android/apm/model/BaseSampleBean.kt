/*
 * Open base giving every sample subclass a shared timestamp, page and type.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

open class BaseSampleBean : BaseData() {
    var timestamp = 0L //时间戳
    var page = "" //当前页面
    var type = ""  //性能数据类型
}
