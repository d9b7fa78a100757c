/*
 * Converts between an int business code, an int code and a text payload, and DownMessageProto,
 * whose data field holds raw bytes. Text goes out as UTF-8, and on decode the raw bytes are kept
 * in byteString while data holds their UTF-8 decoding. isMemberOrCameraChanged and isMemberChanged
 * classify a decoded message by pairing the business code with a code of 1.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.ByteString;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.DownMessageProtos;
import com.google.protobuf.InvalidProtocolBufferException;

public class DownMessage implements IUserData {
    public int business;
    public int code;
    public String data;

    /**
     * Set only by fromProto, never by toProto or setData, so after setData it can still hold bytes
     * from an earlier decode.
     */
    public ByteString byteString;

    public static class BusinessCodes {
        /**
         * Compared against business by the two is...Changed checks.
         */
        public static int memberOrCameraBusiness = 40002;
        public static int memberBusiness = 40003;

        public BusinessCodes() {
        }
    }

    public DownMessageProtos.DownMessageProto toProto() {
        DownMessageProtos.DownMessageProto.Builder builder = DownMessageProtos.DownMessageProto.newBuilder();
        builder.setBusiness(this.business);
        builder.setCode(this.code);
        // Only the string field is sent, encoded as UTF-8. byteString is not consulted here.
        builder.setData(ByteString.copyFromUtf8(this.data));
        return builder.build();
    }

    public IUserData fromProto(DownMessageProtos.DownMessageProto proto) {
        this.business = proto.getBusiness();
        this.code = proto.getCode();
        this.byteString = proto.getData();
        // Decoded from the same bytes kept in byteString, so both fields describe one payload
        // after a parse.
        this.data = this.byteString.toStringUtf8();
        return this;
    }

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(DownMessageProtos.DownMessageProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        DownMessageProtos.DownMessageProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    @Override
    public int getType() {
        return 0;
    }

    public int getBusiness() {
        return this.business;
    }

    public int getCode() {
        return this.code;
    }

    public String getData() {
        return this.data;
    }

    /**
     * Needs both parts to match. For example, business 40002 with code 1 gives true, while
     * business 40002 with code 2 gives false.
     */
    public boolean isMemberOrCameraChanged() {
        return this.business == BusinessCodes.memberOrCameraBusiness && this.code == 1;
    }

    /**
     * Same pairing for the other business code: business 40003 with code 1 gives true here but
     * false in isMemberOrCameraChanged.
     */
    public boolean isMemberChanged() {
        return this.business == BusinessCodes.memberBusiness && this.code == 1;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DownMessage{business=" + this.business + ", code=" + this.code + ", data=" + this.data + '}';
    }
}
