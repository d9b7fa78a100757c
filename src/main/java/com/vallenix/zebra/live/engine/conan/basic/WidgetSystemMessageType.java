/*
 * Describes the widget part of a system message: an integer message type plus an optional
 * WidgetKey, converted to and from UserDatasProto.WidgetSystemMessageTypeProto. SystemMessage
 * embeds it by calling toProto and fromProto directly, while parse and serialize let it also be
 * read from or written to a stream on its own. The key is written through WidgetKey.toBuilder and
 * read back through the static WidgetKey.fromProto.
 */
package com.vallenix.zebra.live.engine.conan.basic;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;

import java.io.InputStream;
import java.io.OutputStream;

import com.google.protobuf.InvalidProtocolBufferException;

public class WidgetSystemMessageType implements IUserData {

    private int messageType;
    private WidgetKey widgetKey;

    @Override
    public int getType() {
        // Returns 0 rather than a payload code; SystemMessage reaches this class through toProto
        // and fromProto, not through a type code.
        return 0;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(UserDatasProto.WidgetSystemMessageTypeProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream produces null.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        UserDatasProto.WidgetSystemMessageTypeProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public UserDatasProto.WidgetSystemMessageTypeProto toProto() {
        UserDatasProto.WidgetSystemMessageTypeProto.Builder builder = UserDatasProto.WidgetSystemMessageTypeProto.newBuilder();
        // messageType is stored in the proto field named type, separate from getType().
        builder.setType(messageType);
        if (widgetKey != null) {
            // The key is passed as a builder; the generated setter builds it when it is set on
            // this message.
            builder.setWidgetKey(widgetKey.toBuilder());
        }
        return builder.build();
    }

    public IUserData fromProto(UserDatasProto.WidgetSystemMessageTypeProto proto) {
        messageType = proto.getType();
        // An absent key leaves the current widgetKey untouched instead of clearing it.
        if (proto.hasWidgetKey()) {
            widgetKey = WidgetKey.fromProto(proto.getWidgetKey());
        }
        return this;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setWidgetKey(WidgetKey widgetKey) {
        this.widgetKey = widgetKey;
    }

    public int getMessageType() {
        return messageType;
    }

    public WidgetKey getWidgetKey() {
        return widgetKey;
    }

    @Override
    public String toString() {
        // Lists widgetKey before messageType, the reverse of the field order;
        // SystemMessage.toString embeds this text.
        return "WidgetSystemMessageType{" +
                "widgetKey=" + widgetKey +
                ", messageType=" + messageType +
                '}';
    }
}
