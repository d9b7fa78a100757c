/*
 * Carries a target user, an operator user and an int reason through CancelMicProto. toProto and
 * fromProto mirror each other. Each user entry is converted through UserEntry's own
 * toProto/fromProto and is present only when non-null or set, while reason is always copied. parse
 * decodes a stream into this instance and returns it, or null when the bytes do not decode.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class CancelMic implements IUserData {
    public UserEntry targetUserEntry;
    public UserEntry opUserEntry;
    public int reason;

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.CancelMicProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.CancelMicProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.CancelMicProto toProto() {
        ConanProto.CancelMicProto.Builder builder = ConanProto.CancelMicProto.newBuilder();
        // A null entry leaves the field unset in the proto, and on decode hasTargetUserEntry then
        // reports false.
        if (this.targetUserEntry != null) {
            builder.setTargetUserEntry(this.targetUserEntry.toProto());
        }
        if (this.opUserEntry != null) {
            builder.setOpUserEntry(this.opUserEntry.toProto());
        }
        // reason is a plain int and is always written, so 0 goes out as an explicit value.
        builder.setReason(this.reason);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.CancelMicProto proto) {
        // A fresh UserEntry is created only when the proto has the field. If it is absent, the
        // current targetUserEntry is left as it was, so reusing an instance can keep an earlier
        // value.
        if (proto.hasTargetUserEntry()) {
            this.targetUserEntry = new UserEntry();
            this.targetUserEntry.fromProto(proto.getTargetUserEntry());
        }
        if (proto.hasOpUserEntry()) {
            this.opUserEntry = new UserEntry();
            this.opUserEntry.fromProto(proto.getOpUserEntry());
        }
        // Unlike the user entries, reason is overwritten on every decode, becoming 0 when the
        // sender did not set it.
        this.reason = proto.getReason();
        return this;
    }

    public UserEntry getOpUserEntry() {
        return this.opUserEntry;
    }

    public int getReason() {
        return this.reason;
    }

    public UserEntry getTargetUserEntry() {
        return this.targetUserEntry;
    }

    @Override
    public int getType() {
        return 130306;
    }

    public void setOpUserEntry(UserEntry opUserEntry) {
        this.opUserEntry = opUserEntry;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setTargetUserEntry(UserEntry targetUserEntry) {
        this.targetUserEntry = targetUserEntry;
    }

    @Override
    public String toString() {
        return "CancelMic{targetUserEntry=" + this.targetUserEntry + ", opUserEntry=" + this.opUserEntry + ", reason=" + this.reason + '}';
    }
}
