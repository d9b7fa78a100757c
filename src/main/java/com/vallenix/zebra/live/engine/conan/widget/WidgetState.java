/*
 * Pairs a widget key with a JSON object state. parse and fromProto read the pair from a
 * WidgetStateProto, and toBuilder and serialize write it back, each setting only fields that are
 * present or non-null. updateWidgetState lets a stored state take the data of an incoming state
 * for the same widget. equals and hashCode treat a state as comparable only when its key and data
 * are both set.
 */
package com.vallenix.zebra.live.engine.conan.widget;

import androidx.annotation.NonNull;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import java.io.InputStream;
import java.io.OutputStream;

import com.google.protobuf.InvalidProtocolBufferException;

public class WidgetState implements IUserData {
    private WidgetKey key;
    private JsonObject data;

    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(UserDatasProto.WidgetStateProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    public WidgetState fromProto(UserDatasProto.WidgetStateProto widgetStateProto) {
        if (widgetStateProto.hasKey()) {
            this.key = WidgetKey.fromProto(widgetStateProto.getKey());
        }
        if (widgetStateProto.hasData()) {
            safeParseData(widgetStateProto.getData().toByteArray());
        }
        return this;
    }

    public void safeParseData(byte[] data) {
        try {
            // getAsJsonObject throws for non-object JSON such as an array. That error, like
            // malformed text, is caught, so data keeps its earlier value.
            this.data = new Gson().fromJson(new String(data), JsonElement.class).getAsJsonObject();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public WidgetKey getWidgetKey() {
        return key;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public JsonObject getData() {
        return data;
    }



    public int serialize(OutputStream outputStream) {
        UserDatasProto.WidgetStateProto widgetStateProto = toBuilder().build();
        widgetStateProto.writeTo(outputStream);
        return widgetStateProto.getSerializedSize();
    }

    public int getType() {
        return 11001;
    }

    public UserDatasProto.WidgetStateProto.Builder toBuilder() {
        UserDatasProto.WidgetStateProto.Builder builder = UserDatasProto.WidgetStateProto.newBuilder();

        if (key != null) {
            builder.setKey(key.toBuilder());
        }

        if (data != null) {
            builder.setData(ByteString.copyFrom(data.toString().getBytes()));
        }
        return builder;
    }

    public void updateWidgetState(@NonNull WidgetState widgetState) {
        // Nothing changes when this key is null or the keys differ. With keys (1,5) and (1,5),
        // data is replaced, even by null. The same JsonObject instance is then shared, so later
        // changes made through either state show in both.
        if (key != null && key.equals(widgetState.key)) {
            data = widgetState.data;
        }
    }

    @Override
    public String toString() {
        return "WidgetState{" +
                "key=" + key +
                ", payload=" + data +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WidgetState that = (WidgetState) o;
        // Two distinct instances are never equal while either data is null or this key is null.
        if (that.data == null || data == null || key == null) {
            return false;
        }
        return that.data.equals(data) && key.equals(that.key);
    }

    @Override
    public int hashCode() {
        if (key == null || data == null) {
            // An incomplete state equals only itself, so identity hashing keeps hashCode
            // consistent with equals.
            return super.hashCode();
        }
        // Equal states have equal key and data, so the sum of their hashes is equal too.
        return key.hashCode() + data.hashCode();
    }
}
