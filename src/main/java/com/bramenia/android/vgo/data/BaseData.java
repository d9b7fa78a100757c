/*
 * Base for JSON-writable data: isValid is true unless overridden, and writeJson serializes the
 * object itself through JsonUtils.
 */
package com.bramenia.android.vgo.data;

import com.zensazo.android.common.json.IJsonable;

import unnamed.JsonUtils;

public class BaseData implements IJsonable {

    /**
     * 数据是否合法, 方便业务层快捷判断数据是否可用
     */
    public boolean isValid() {
        return true;
    }

    @Override
    public String writeJson() {
        return JsonUtils.toJson(this);
    }
}
