/*
 * Represents a system message with a numeric message type, a long id, text, a team id and an
 * optional widget descriptor, and converts it to and from UserDatasProto.SystemMessageProto.
 * Callers fill it through the setters and call serialize, which builds the message with toProto
 * and writes it. On the receiving side, parse decodes the stream and the private fromProto copies
 * every field back, handing the nested widget descriptor to WidgetSystemMessageType.fromProto.
 */
package com.vallenix.zebra.live.engine.conan.basic;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 系统消息
 */
public class SystemMessage implements IUserData {
    private int messageType;
    private long id;
    private String message;
    private int teamId;
    private WidgetSystemMessageType widgetType;

    @Override
    public int getType() {
        // This is the payload's type code; the message's own kind is messageType, which is stored
        // in the proto field named type.
        return 10000;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(UserDatasProto.SystemMessageProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // Decoding errors are dropped and signalled by a null return.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        UserDatasProto.SystemMessageProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public UserDatasProto.SystemMessageProto toProto() {
        UserDatasProto.SystemMessageProto.Builder builder = UserDatasProto.SystemMessageProto.newBuilder();
        // messageType goes into the proto's type field, not getType(), so the two values are
        // independent.
        builder.setType(messageType);
        builder.setId(id);
        builder.setMessage(message);
        builder.setTeamId(teamId);
        // The widget descriptor is optional; a null value leaves the field unset in the message.
        if (widgetType != null) {
            builder.setWidgetType(widgetType.toProto());
        }
        return builder.build();
    }

    /**
     * Private, so parse is the only way to fill an instance from a message.
     */
    private IUserData fromProto(UserDatasProto.SystemMessageProto proto) {
        messageType = proto.getType();
        id = proto.getId();
        message = proto.getMessage();
        teamId = proto.getTeamId();
        // When the message has no widget field, widgetType keeps whatever it held before instead
        // of being cleared.
        if (proto.hasWidgetType()) {
            widgetType = new WidgetSystemMessageType();
            widgetType.fromProto(proto.getWidgetType());
        }
        return this;
    }

    @Override
    public String toString() {
        return "SystemMessage{" +
                "messageType=" + messageType +
                ", id=" + id +
                ", message='" + message + '\'' +
                ", teamId=" + teamId +
                ", widgetType=" + widgetType +
                '}';
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setWidgetType(WidgetSystemMessageType widgetType) {
        this.widgetType = widgetType;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getTeamId() {
        return teamId;
    }

    public WidgetSystemMessageType getWidgetType() {
        return widgetType;
    }
}
