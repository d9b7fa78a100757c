/*
 * Base model that hands JSON serialization to JsonUtils.toJson on itself and keeps Object's
 * default toString.
 */
package com.vallenix.tutor.common.model;

import com.zensazo.android.common.json.IJsonable;

import unnamed.JsonUtils;

public class BaseData implements IData, IJsonable {

    @Override
    public String writeJson() {
        return JsonUtils.toJson(this);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
