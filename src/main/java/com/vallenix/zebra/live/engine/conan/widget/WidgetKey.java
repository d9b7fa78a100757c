/*
 * Identifies a widget by two ints, orgId and widgetId, and converts to and from WidgetKeyProto.
 * equals and hashCode both depend on exactly these two values. That makes two keys with the same
 * pair interchangeable, for example in hash maps or in WidgetState's key comparison.
 */
package com.vallenix.zebra.live.engine.conan.widget;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.bramenia.android.metis.data.common.UnProguard;

import unnamed.HashUtils;

public class WidgetKey implements UnProguard {

    private int orgId;
    private int widgetId;

    public WidgetKey () {

    }
    public WidgetKey(int orgId, int widgetId) {
        this.orgId = orgId;
        this.widgetId = widgetId;
    }

    public int getOrgId() {
        return orgId;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public static WidgetKey fromProto(UserDatasProto.WidgetKeyProto key) {
        int orgId = key.getOrgId();
        int appId = key.getWidgetId();
        return new WidgetKey(orgId, appId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The getClass comparison means an instance of a subclass never equals a plain WidgetKey.
        if (o == null || getClass() != o.getClass())
            return false;
        WidgetKey another = (WidgetKey) o;
        return this.orgId == another.orgId && this.widgetId == another.widgetId;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same two fields equals compares, so equal keys always hash
        // equally.
        return HashUtils.hash(orgId, widgetId);
    }

    public UserDatasProto.WidgetKeyProto.Builder toBuilder() {
        UserDatasProto.WidgetKeyProto.Builder builder = UserDatasProto.WidgetKeyProto.newBuilder();
        builder.setOrgId(orgId);
        builder.setWidgetId(widgetId);
        return builder;
    }

    @Override
    public String toString() {
        return "WidgetKey{" +
                "orgId=" + orgId +
                ", widgetId=" + widgetId +
                '}';
    }
}
