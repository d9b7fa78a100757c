/*
 * Base for JSON-capable data objects: isValid always returns true here, printJson renders through
 * PrettyJson and writeJson through JsonUtils.
 */
package com.zensazo.android.common.data;

import com.zensazo.android.common.json.IJsonable;

import unnamed.JsonUtils;
import unnamed.PrettyJson;

public class BaseData implements IJsonable {

    /** 数据是否有效 */
    public boolean isValid() {
        return true;
    }

    /** 打印 JSON 字符串 */
    public String printJson() {
        return PrettyJson.get().toJson(this);
    }

    /** 序列化为 JSON 字符串 */
    @Override
    public String writeJson() {
        return JsonUtils.toJson(this);
    }

}
