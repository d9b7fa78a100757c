/*
 * Holds an id, an int type and a list of WidgetConfig entries, converted to and from
 * PageGroupProto. Each widget config is converted through its own toBuilder and fromProto methods.
 * Decoded configs are appended to the list, which starts empty. getType returns 0, a fixed code
 * separate from the type field.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class PageGroup implements IUserData {
    public int id;
    public int type;
    /**
     * Package-private, with no getter or setter, so only code in this package can read or replace
     * the configs.
     */
    List<WidgetConfig> widgetConfig = new ArrayList<>();

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.PageGroupProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.PageGroupProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.PageGroupProto toProto() {
        ConanProto.PageGroupProto.Builder builder = ConanProto.PageGroupProto.newBuilder();
        builder.setId(this.id);
        builder.setType(this.type);
        for (WidgetConfig widgetConfig : this.widgetConfig) {
            // The builder is passed instead of a built message, so the proto builder builds each
            // nested config when it is added.
            builder.addWidgetConfig(widgetConfig.toBuilder());
        }
        return builder.build();
    }

    public IUserData fromProto(ConanProto.PageGroupProto proto) {
        this.id = proto.getId();
        this.type = proto.getType();
        // Configs keep the order of the repeated field and are appended after any already held.
        for (UserDatasProto.WidgetConfigProto widgetConfig : proto.getWidgetConfigList()) {
            WidgetConfig parsedWidgetConfig = new WidgetConfig();
            parsedWidgetConfig.fromProto(widgetConfig);
            this.widgetConfig.add(parsedWidgetConfig);
        }
        return this;
    }

    @Override
    public int getType() {
        // This is the fixed message code from IUserData and does not return the type field set by
        // fromProto.
        return 0;
    }

    @Override
    public String toString() {
        return "PageGroup{id=" + this.id + ", type=" + this.type + ", widgetConfig=" + this.widgetConfig + '}';
    }
}
