/*
 * Holds an id, an int type and a list of WidgetState entries, converted to and from
 * PageGroupStateProto. Each state is converted through WidgetState's toBuilder and fromProto.
 * fromProto overwrites id and type but appends states, so a fresh instance gives exactly the
 * decoded list. parse returns this instance after decoding, or null on a decode error.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class PageGroupState implements IUserData {
    public int id;
    public int type;
    public List<WidgetState> widgetState = new ArrayList<>();

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.PageGroupStateProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.PageGroupStateProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.PageGroupStateProto toProto() {
        ConanProto.PageGroupStateProto.Builder builder = ConanProto.PageGroupStateProto.newBuilder();
        builder.setId(this.id);
        builder.setType(this.type);
        for (WidgetState widgetState : this.widgetState) {
            // Passing the builder lets the outer builder build each nested state as it is added,
            // in list order.
            builder.addWidgetState(widgetState.toBuilder());
        }
        return builder.build();
    }

    public IUserData fromProto(ConanProto.PageGroupStateProto proto) {
        this.id = proto.getId();
        this.type = proto.getType();
        // States are appended in the order of the repeated field. getType below returns a fixed
        // code and is separate from the type field read here.
        for (UserDatasProto.WidgetStateProto widgetState : proto.getWidgetStateList()) {
            WidgetState parsedWidgetState = new WidgetState();
            parsedWidgetState.fromProto(widgetState);
            this.widgetState.add(parsedWidgetState);
        }
        return this;
    }

    @Override
    public int getType() {
        return 130002;
    }

    @Override
    public String toString() {
        return "PageGroupState{id=" + this.id + ", type=" + this.type + ", widgetState=" + this.widgetState + '}';
    }
}
