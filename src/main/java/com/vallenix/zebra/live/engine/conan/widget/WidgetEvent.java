/*
 * Models one widget event: a key naming the widget, an event type code, a free-form JSON payload,
 * a page id and a base time. Events come from three sources: the static factories for pause and
 * guide-toggle events, the nested Builder, or parse/fromProto reading a WidgetEventProto.
 * toBuilder and serialize write all five fields back out. getType always reports the message kind
 * 11000, while getWidgetEventType gives the per-event code.
 */
package com.vallenix.zebra.live.engine.conan.widget;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LiveLog;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.WidgetKeyChecker;

public class WidgetEvent implements IUserData {
    private WidgetKey key;
    private int type;
    private JsonElement payload;
    private int pageId;
    private long baseTime;

    /**
     * Event type code that buildToggleGuideEvent stores in type.
     */
    private static final int TOGGLE_GUIDE = 4;

    public static WidgetEvent buildPauseEvent(boolean pause) {
        WidgetEvent widgetEvent = new WidgetEvent();
        widgetEvent.key = new WidgetKey(3, 2000);
        // The flag picks the code: true gives 9002 and false gives 9003. payload stays null, and
        // pageId and baseTime stay 0.
        widgetEvent.type = pause ? 9002 : 9003;
        return widgetEvent;
    }

    public static WidgetEvent buildToggleGuideEvent(boolean show) {
        WidgetEvent widgetEvent = new WidgetEvent();
        // The widget id is read from the checker singleton when this is called, so it reflects
        // whatever id it holds at that moment.
        widgetEvent.key = new WidgetKey(7, WidgetKeyChecker.getInstance().getWidgetId());
        widgetEvent.type = TOGGLE_GUIDE;

        JsonObject payload = new JsonObject();
        // toBuilder later writes this as the JSON text {"showGuide":true} or {"showGuide":false}.
        payload.addProperty("showGuide", show);
        widgetEvent.payload = payload;
        return widgetEvent;
    }

    public WidgetEvent() {
    }

    public WidgetEvent fromProto(UserDatasProto.WidgetEventProto proto) {
        if (proto.hasKey()) {
            this.key = WidgetKey.fromProto(proto.getKey());
        }
        // Unlike key and payload, type, pageId and baseTime are copied without a presence check,
        // so an unset field becomes 0.
        this.type = proto.getType();
        if (proto.hasPayload()) {
            safeParseData(proto.getPayload().toByteArray());
        }
        this.pageId = proto.getPageId();
        this.baseTime = proto.getBaseTime();
        return this;
    }


    public long getBaseTime() {
        return baseTime;
    }

    public JsonElement getData() {
        return payload;
    }

    public int getPageId() {
        return pageId;
    }

    @Override
    public int getType() {
        // This is the fixed message kind for all widget events. The event's own code comes from
        // getWidgetEventType.
        return 11000;
    }

    public int getWidgetEventType() {
        return type;
    }

    public WidgetKey getWidgetKey() {
        return key;
    }

    @Override
    public IUserData parse(InputStream byteArrayInputStream) {
        try {
            return fromProto(UserDatasProto.WidgetEventProto.parseFrom(byteArrayInputStream));
        } catch (InvalidProtocolBufferException e) {
            // The parse failure is logged, then null is returned, so callers must check the
            // result.
            LiveLog.log(e.toString());
            return null;
        }
    }

    public void safeParseData(byte[] data) {
        try {
            // Any JSON element is kept, including arrays and primitives, not only objects.
            // Malformed text leaves payload unchanged.
            this.payload = new Gson().fromJson(new String(data), JsonElement.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int serialize(OutputStream byteArrayOutputStream) {
        UserDatasProto.WidgetEventProto proto = toBuilder().build();
        proto.writeTo(byteArrayOutputStream);
        return proto.getSerializedSize();
    }

    public UserDatasProto.WidgetEventProto.Builder toBuilder() {
        UserDatasProto.WidgetEventProto.Builder builder = UserDatasProto.WidgetEventProto.newBuilder();
        if (key != null) {
            builder.setKey(key.toBuilder());
        }
        builder.setType(type);
        if (payload != null) {
            // The payload is stored as its JSON text, encoded with the platform default charset.
            builder.setPayload(ByteString.copyFrom(payload.toString().getBytes()));
        }
        builder.setPageId(pageId);
        builder.setBaseTime(baseTime);
        return builder;
    }

    @Override
    public String toString() {
        return "WidgetEvent{" +
                "widgetKey=" + key +
                ", type=" + type +
                ", payload=" + payload +
                ", pageId=" + pageId +
                '}';
    }

    /**
     * Public fields are copied as they stand into a new event on each build, with no checks. An
     * unset key or payload stays null and the numbers stay 0.
     */
    public static class Builder {
        public WidgetKey key;
        public int type;
        public JsonElement payload;
        public int pageId;
        public long baseTime;

        public WidgetEvent build() {
            WidgetEvent widgetEvent = new WidgetEvent();
            widgetEvent.key = key;
            widgetEvent.type = type;
            widgetEvent.payload = payload;
            widgetEvent.pageId = pageId;
            widgetEvent.baseTime = baseTime;
            return widgetEvent;
        }
    }
}
