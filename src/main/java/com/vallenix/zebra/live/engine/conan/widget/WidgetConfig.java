/*
 * Holds a widget key and a JSON object payload, converted to and from a WidgetConfigProto.
 * fromProto fills the key and decodes the data bytes as JSON text. toBuilder encodes both back and
 * sets only the fields that are non-null. The stream methods do no conversion: parse returns null
 * and serialize returns 0, so conversion goes through fromProto and toBuilder only.
 */
package com.vallenix.zebra.live.engine.conan.widget;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.bramenia.android.metis.data.common.UnProguard;

import java.io.InputStream;
import java.io.OutputStream;

public class WidgetConfig implements IUserData, UnProguard {
    private WidgetKey widgetKey;
    public JsonObject data;

    public WidgetConfig() {
    }

    public IUserData parse(InputStream inputStream) {
        return null;
    }

    public WidgetConfig fromProto(UserDatasProto.WidgetConfigProto proto) {
        if (proto.hasKey()) {
            // When the proto has no key, any earlier widgetKey is left in place, and the same
            // holds for data.
            this.widgetKey = WidgetKey.fromProto(proto.getKey());
        }
        if (proto.hasData()) {
            safeParseData(proto.getData().toByteArray());
        }
        return this;
    }

    public void safeParseData(byte[] data) {
        try {
            // Malformed JSON or a value that is not a JSON object leaves data unchanged.
            this.data = new Gson().fromJson(new String(data), JsonElement.class).getAsJsonObject();
        } catch (Throwable ignore) {

        }
    }


    public WidgetKey getWidgetKey() {
        return widgetKey;
    }

    public int serialize(OutputStream outputStream) {
        return 0;
    }

    public int getType() {
        return -10000;
    }

    public UserDatasProto.WidgetConfigProto.Builder toBuilder() {
        UserDatasProto.WidgetConfigProto.Builder builder = UserDatasProto.WidgetConfigProto.newBuilder();
        if (widgetKey != null) {
            builder.setKey(widgetKey.toBuilder());
        }
        if (data != null) {
            // Encoding here and decoding in safeParseData both use the platform default charset,
            // so a round trip relies on both sides sharing it.
            builder.setData(ByteString.copyFrom(data.toString().getBytes()));
        }
        return builder;
    }

    @Override
    public String toString() {
        return "WidgetConfig{" +
                "widgetKey=" + widgetKey +
                ", payload=" + data +
                '}';
    }
}
