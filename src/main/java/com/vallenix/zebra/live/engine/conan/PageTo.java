/*
 * Page-jump request holding one page id, converted to and from PageToProto. parse decodes a stream
 * and fills this object through fromProto; serialize writes the proto built by toProto and returns
 * its serialized size.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 页面跳转协议
 */
public class PageTo implements IUserData {
    public int pageId;

    @Override
    public int getType() {
        // Fixed type code reported for this message kind.
        return 130003;
    }

    public PageTo() {
    }

    /**
     * Sets the target page directly when building a request to send.
     */
    public PageTo(int pageId_) {
        this.pageId = pageId_;
    }

    @Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.PageToProto proto =
                    ConanProto.PageToProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Undecodable input returns null rather than throwing.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.PageToProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.PageToProto toProto() {
        ConanProto.PageToProto.Builder builder =
                ConanProto.PageToProto.newBuilder();
        builder.setPageId(pageId);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.PageToProto proto_) {
        // Overwrites pageId on this instance and returns the same object.
        this.pageId = proto_.getPageId();
        return this;
    }
}
