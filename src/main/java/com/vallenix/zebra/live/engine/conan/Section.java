/*
 * Stage record for one section: id, type, audio id and web-app fields (app id, version, config id,
 * app URL, config URL), copied to and from SectionProto. parse decodes a stream and fills this
 * object through fromProto; serialize writes toProto's output and returns its size.
 * isWebAppAvailable decides from type alone whether the section is one of four PageContentType
 * kinds. The pages list lives only in memory: neither fromProto nor toProto touches it.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto;
import unnamed.PageContentType;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 阶段
 */
public class Section implements IUserData {
    public int id;
    public int type;
    public String audioId;

    public int appId;
    public int appVersion;
    public String appConfigId;
    public String appUrl;
    public String appConfigUrl;

    /**
     * Starts empty rather than null, though setPages can replace it with anything, null included.
     */
    public List<PdfPage> pages = new ArrayList<>();

    /**
     * Every scalar field is overwritten from the proto; pages keeps whatever it held.
     */
    public IUserData fromProto(ConanProto.SectionProto proto_) {
        this.id = proto_.getId();
        this.type = proto_.getType();
        this.audioId = proto_.getAudioId();
        this.appId = proto_.getAppId();
        this.appVersion = proto_.getAppVersion();
        this.appConfigId = proto_.getAppConfigId();
        this.appUrl = proto_.getAppUrl();
        this.appConfigUrl = proto_.getAppConfigUrl();
        return this;
    }

    public boolean isWebAppAvailable() {
        // Compares type against four values; a type equal to PageContentType.TASK_PAGE.getValue()
        // returns true, any other value false, and the app fields are not consulted.
        return type == PageContentType.WEB_APP.getValue() ||
                type == PageContentType.WEB_APP_ORAL.getValue() ||
                type == PageContentType.PLOT_PAGE.getValue() ||
                type == PageContentType.TASK_PAGE.getValue();
    }

    @Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.SectionProto proto =
                    ConanProto.SectionProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Bytes that do not parse give null.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.SectionProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    /**
     * Each string setter is given a field that may be null, so every string must be set before
     * serializing.
     */
    public ConanProto.SectionProto toProto() {
        ConanProto.SectionProto.Builder builder =
                ConanProto.SectionProto.newBuilder();
        builder.setId(id);
        builder.setType(type);
        builder.setAudioId(audioId);

        builder.setAppId(appId);
        builder.setAppVersion(appVersion);
        builder.setAppConfigId(appConfigId);
        builder.setAppUrl(appUrl);
        builder.setAppConfigUrl(appConfigUrl);
        return builder.build();
    }

    @Override
    public int getType() {
        // Always returns 0; the type field set by setType and used by isWebAppAvailable is a
        // separate value.
        return 0;
    }

    public String getAppConfigId() {
        return appConfigId;
    }

    public String getAppConfigUrl() {
        return appConfigUrl;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getAudioId() {
        return audioId;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the live list, so edits by a caller change this section's pages.
     */
    public List<PdfPage> getPages() {
        return pages;
    }

    public void setAppConfigId(String appConfigId_) {
        this.appConfigId = appConfigId_;
    }

    public void setAppConfigUrl(String appConfigUrl_) {
        this.appConfigUrl = appConfigUrl_;
    }

    public void setAppId(int appId_) {
        this.appId = appId_;
    }

    public void setAppUrl(String appUrl_) {
        this.appUrl = appUrl_;
    }

    public void setAppVersion(int appVersion_) {
        this.appVersion = appVersion_;
    }

    public void setAudioId(String audioId_) {
        this.audioId = audioId_;
    }

    public void setId(int id_) {
        this.id = id_;
    }

    public void setPages(List<PdfPage> pages_) {
        this.pages = pages_;
    }

    /**
     * Changes the field that isWebAppAvailable checks and toProto sends, not the value getType
     * returns.
     */
    public void setType(int type_) {
        this.type = type_;
    }
}
