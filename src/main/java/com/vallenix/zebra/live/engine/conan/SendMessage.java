/*
 * Holds one chat message and converts it to and from UserDatasProto.SendMessageProto, so it can be
 * read from and written to a stream through the IUserData parse and serialize calls. parse decodes
 * the bytes and hands the proto to fromProto, which copies the fields into this instance.
 * serialize goes the other way through toProto and returns the encoded size. The nested Builder
 * fills a fresh instance for messages made locally. isMy lives only in memory, because toProto
 * never writes it.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.UserRole;

public class SendMessage implements IUserData {

    /**
     * Fills one SendMessage in place: each setter writes straight into it and build returns that
     * same object, so a setter called after build still changes the message already returned.
     */
    public static class Builder {
        private SendMessage sendMessage;

        public Builder() {
            sendMessage = new SendMessage();
            // Builder-made messages start with userRole 2 instead of the int default 0; fromProto
            // overwrites it with the proto's value.
            sendMessage.userRole = 2;
        }

        public SendMessage build() {
            return sendMessage;
        }

        public Builder setContent(String content) {
            sendMessage.content = content;
            return this;
        }

        public Builder setMy(boolean my) {
            sendMessage.isMy = my;
            return this;
        }

        public Builder setNickname(String nickname) {
            sendMessage.nickname = nickname;
            return this;
        }

        public Builder setRequestId(int requestId) {
            sendMessage.requestId = requestId;
            return this;
        }

        public Builder setRichMessageType(int richMessageType) {
            sendMessage.richMessageType = richMessageType;
            return this;
        }

        public Builder setUserId(int userId) {
            sendMessage.userId = userId;
            return this;
        }
    }

    /**
     * A new random UUID for each instance. fromProto never replaces it, so a parsed message gets a
     * fresh id, and toProto writes that id rather than one read from the stream.
     */
    private final String sendMessageId = UUID.randomUUID().toString();
    public String content;
    public String extension;
    public int messageId;
    public String nickname;
    public int requestId;

    public int userRole;
    public int userId;
    public static final int FAKE_USER_ID = -5;

    public static final int RICH_TYPE_NORMAL = 0;
    public static final int RICH_TYPE_ICON = 2;
    public int richMessageType;

    public boolean isMy;

    /**
     * Copies every decoded field except sendMessageId and isMy, which keep their current values.
     */
    public IUserData fromProto(UserDatasProto.SendMessageProto data) {
        this.userId = data.getUserId();
        this.nickname = data.getNickname();
        this.richMessageType = data.getRichMessageType();
        this.userRole = data.getUserRole();
        this.content = data.getContent();
        this.requestId = data.getRequestId();
        this.messageId = data.getMessageId();

        // When the proto has no extension, the field keeps whatever it held before, which is null
        // on a new instance.
        if (data.hasExtension()) {
            this.extension = data.getExtension();
        }

        return this;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            // A malformed stream yields null instead of an exception, so callers must check the
            // result.
            return fromProto(UserDatasProto.SendMessageProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) {
        UserDatasProto.SendMessageProto proto = toProto();
        proto.writeTo(output);
        // Returns the size of the message just written, which equals the number of bytes sent to
        // output.
        return proto.getSerializedSize();
    }

    public UserDatasProto.SendMessageProto toProto() {
        UserDatasProto.SendMessageProto.Builder builder = UserDatasProto.SendMessageProto.newBuilder();

        // Protobuf builders reject null strings, so a null content, nickname or extension is left
        // unset and reads back as the proto default.
        if (this.content != null) {
            builder.setContent(this.content);
        }
        builder.setRequestId(this.requestId);
        builder.setMessageId(this.messageId);
        builder.setUserId(this.userId);
        if (this.nickname != null) {
            builder.setNickname(this.nickname);
        }
        builder.setRichMessageType(this.richMessageType);
        builder.setUserRole(this.userRole);
        if (this.extension != null) {
            builder.setExtension(this.extension);
        }
        builder.setSendMessageId(this.sendMessageId);

        return builder.build();
    }

    public String getContent() {
        return this.content;
    }

    public String getExtension() {
        return this.extension;
    }

    public int getMessageId() {
        return this.messageId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getRequestId() {
        return this.requestId;
    }

    /**
     * The role is mapped through UserRole.fromValue, so a userRole that UserRole does not know
     * gives null.
     */
    public UserRole getSendRole() {
        return UserRole.fromValue(this.userRole);
    }

    @Override
    public int getType() {
        return 142;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isMy() {
        return this.isMy;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMy(boolean my) {
        this.isMy = my;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "SendMessage{content='" + this.content + "', requestId=" + this.requestId + ", messageId=" + this.messageId + ", isMy=" + this.isMy + ", userId=" + this.userId + ", nickname='" + this.nickname + "', userRole=" + this.userRole + ", richMessageType=" + this.richMessageType + ", extension=" + this.extension + "}";
    }
}
