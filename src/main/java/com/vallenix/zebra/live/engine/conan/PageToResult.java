/*
 * Page-jump result pairing a page id with an integer result code, mapped to and from
 * PageToResultProto. parse fills this instance through fromProto and returns it; serialize writes
 * the toProto output and reports its serialized size.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 页面跳转结果
 */
public class PageToResult implements IUserData {
    /**
     * Fields are set on the receiver, which is returned, so the parsed object is the one parse was
     * called on.
     */
    public IUserData fromProto(ConanProto.PageToResultProto proto_) {
        this.pageId = proto_.getPageId();
        this.result = proto_.getResult();
        return this;
    }

    @java.lang.Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.PageToResultProto proto =
                    ConanProto.PageToResultProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Bytes that are not a valid PageToResultProto give null.
            return null;
        }
    }
    @java.lang.Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.PageToResultProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.PageToResultProto toProto() {
        ConanProto.PageToResultProto.Builder builder =
                ConanProto.PageToResultProto.newBuilder();
        builder.setPageId(pageId);
        builder.setResult(result);
        return builder.build();
    }

    @java.lang.Override
    public int getType() {
        return 130004;
    }

    /**
     * Both values are copied as plain ints with no range check here.
     */
    public int pageId;
    public int result;
}
