/*
 * Holds one page's state: a page id, optional StrokeInfo and PageStateDegrade parts, and a list of
 * WidgetState entries, converted to and from PageStateProto. The optional parts go out only when
 * non-null and are rebuilt only when present. Widget states keep their order and are appended on
 * decode. Lookup methods scan that list and return the first match. updateCurrentWebWidgetState
 * merges a given state into the first entry whose key is equal to it.
 */
package com.vallenix.zebra.live.engine.conan;

import androidx.annotation.Nullable;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.WidgetKeyChecker;

public class PageState implements IUserData {
    public PageStateDegrade degrade;
    public int pageId;
    public StrokeInfo strokeInfo;
    public List<WidgetState> widgetState = new ArrayList<>();

    @Nullable
    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.PageStateProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.PageStateProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.PageStateProto toProto() {
        ConanProto.PageStateProto.Builder builder = ConanProto.PageStateProto.newBuilder();
        builder.setPageId(this.pageId);
        // A null strokeInfo leaves the field unset, which is what hasStrokeInfo checks on the
        // receiving side.
        if (this.strokeInfo != null) {
            builder.setStrokeInfo(this.strokeInfo.toProto());
        }
        if (this.degrade != null) {
            builder.setDegrade(this.degrade.toProto());
        }
        for (WidgetState widgetState : this.widgetState) {
            builder.addWidgetState(widgetState.toBuilder());
        }
        return builder.build();
    }

    public IUserData fromProto(ConanProto.PageStateProto proto) {
        this.pageId = proto.getPageId();
        // Absent optional parts leave the current strokeInfo and degrade unchanged rather than
        // clearing them to null.
        if (proto.hasStrokeInfo()) {
            this.strokeInfo = new StrokeInfo();
            this.strokeInfo.fromProto(proto.getStrokeInfo());
        }
        if (proto.hasDegrade()) {
            this.degrade = new PageStateDegrade();
            this.degrade.fromProto(proto.getDegrade());
        }
        for (UserDatasProto.WidgetStateProto widgetState : proto.getWidgetStateList()) {
            WidgetState parsedWidgetState = new WidgetState();
            parsedWidgetState.fromProto(widgetState);
            this.widgetState.add(parsedWidgetState);
        }
        return this;
    }

    @Nullable
    public WidgetState getCurrentWebWidgetState() {
        // Returns the first state whose key WidgetKeyChecker accepts as a web widget. If several
        // match, later ones are never reached, and if none match the result is null.
        for (WidgetState state : widgetState) {
            if (WidgetKeyChecker.isWebWidget(state.getWidgetKey())) {
                return state;
            }
        }
        return null;
    }

    @Nullable
    public WidgetState getWidgetState(WidgetKey widgetKey) {
        // A null key returns null at once, which also keeps the loop from calling equals on a null
        // key.
        if (widgetKey == null) {
            return null;
        }
        for (WidgetState state : widgetState) {
            // The key is compared with equals against each state's key in list order, and the
            // first equal one wins.
            if (widgetKey.equals(state.getWidgetKey())) {
                return state;
            }
        }
        return null;
    }

    public PageStateDegrade getDegrade() {
        return this.degrade;
    }

    public int getPageId() {
        return this.pageId;
    }

    public StrokeInfo getStrokeInfo() {
        return this.strokeInfo;
    }

    public List<WidgetState> getWidgetState() {
        return this.widgetState;
    }

    @Override
    public int getType() {
        return 130001;
    }

    public void setDegrade(PageStateDegrade degrade) {
        this.degrade = degrade;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setStrokeInfo(StrokeInfo strokeInfo) {
        this.strokeInfo = strokeInfo;
    }

    public void setWidgetState(List<WidgetState> widgetState) {
        // Stores the given list itself, which may be null. That is why updateCurrentWebWidgetState
        // checks for null before iterating.
        this.widgetState = widgetState;
    }

    @Override
    public String toString() {
        return "PageState{pageId=" + this.pageId + ", strokeInfo=" + this.strokeInfo + ", widgetState=" + this.widgetState + ", degrade=" + this.degrade + '}';
    }

    public void updateCurrentWebWidgetState(WidgetState toUpdate) {
        if (widgetState == null) {
            return;
        }

        for (WidgetState state : widgetState) {
            // Matches by key equality only and does not check whether the key is a web widget. If
            // no state has an equal key, nothing changes.
            if (toUpdate.getWidgetKey().equals(state.getWidgetKey())) {
                state.updateWidgetState(toUpdate);
                // Stops after the first match, so only one state is merged even if the list holds
                // duplicate keys.
                break;
            }
        }
    }
}
