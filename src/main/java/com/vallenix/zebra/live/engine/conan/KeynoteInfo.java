/*
 * Holds an id plus ordered lists of Section and PageGroup objects, converted to and from
 * KeynoteInfoProto. Each element is converted by its own class's toProto/fromProto. The lists
 * start empty and fromProto appends to them, so parsing into a fresh instance gives exactly the
 * decoded contents. currentPage is kept only in memory and is never part of the proto.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class KeynoteInfo implements IUserData {
    /**
     * Not written by toProto and not filled by fromProto, so it must be set through setCurrentPage
     * after decoding.
     */
    private PdfPage currentPage;
    public int id;
    public List<Section> sections = new ArrayList<>();
    public List<PageGroup> pageGroups = new ArrayList<>();

    public KeynoteInfo() {
    }

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.KeynoteInfoProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.KeynoteInfoProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.KeynoteInfoProto toProto() {
        ConanProto.KeynoteInfoProto.Builder builder = ConanProto.KeynoteInfoProto.newBuilder();
        // The id is always written, so 0 is sent explicitly.
        builder.setId(id);
        // Elements are added in list order, which keeps their order in the repeated proto field.
        for (Section section : sections) {
            builder.addSection(section.toProto());
        }
        for (PageGroup pageGroup : pageGroups) {
            builder.addPageGroup(pageGroup.toProto());
        }
        return builder.build();
    }

    public IUserData fromProto(ConanProto.KeynoteInfoProto proto) {
        this.id = proto.getId();
        // Decoded entries are appended after any already in the lists rather than replacing them.
        // Page groups are read before sections, which does not affect the result because the two
        // lists are separate.
        for (ConanProto.PageGroupProto pageGroup : proto.getPageGroupList()) {
            PageGroup parsedPageGroup = new PageGroup();
            parsedPageGroup.fromProto(pageGroup);
            pageGroups.add(parsedPageGroup);
        }
        for (ConanProto.SectionProto section : proto.getSectionList()) {
            Section parsedSection = new Section();
            parsedSection.fromProto(section);
            sections.add(parsedSection);
        }
        return this;
    }

    public PdfPage getCurrentPage() {
        return this.currentPage;
    }

    public int getId() {
        return this.id;
    }

    public List<PageGroup> getPageGroups() {
        return this.pageGroups;
    }

    public List<Section> getSections() {
        return this.sections;
    }

    @Override
    public int getType() {
        return 130000;
    }

    public void setCurrentPage(PdfPage currentPage) {
        this.currentPage = currentPage;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The given list is stored as is, not copied, so later changes by the caller show up here and
     * in toProto.
     */
    public void setPageGroups(List<PageGroup> pageGroups) {
        this.pageGroups = pageGroups;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    @Override
    public String toString() {
        return "KeynoteInfo{id=" + this.id + ", sections=" + this.sections + ", pageGroups=" + this.pageGroups + '}';
    }
}
