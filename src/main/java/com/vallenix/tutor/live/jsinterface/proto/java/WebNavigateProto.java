package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

public final class WebNavigateProto {

    public enum SelectAlbumPhotoType implements Internal.EnumLite {
        BYTES(0, 0),
        LOCAL_PATH(1, 1);

        private static Internal.EnumLiteMap<SelectAlbumPhotoType> internalValueMap = new Internal.EnumLiteMap<SelectAlbumPhotoType>() {
            @Override
            public SelectAlbumPhotoType findValueByNumber(int number) {
                return SelectAlbumPhotoType.valueOf(number);
            }
        };
        public static final int BYTES_VALUE = 0;
        public static final int LOCAL_PATH_VALUE = 1;
        private final int value;

        public static Internal.EnumLiteMap<SelectAlbumPhotoType> internalGetValueMap() {
            return internalValueMap;
        }

        public static SelectAlbumPhotoType valueOf(int value) {
            switch (value) {
                case 0:
                    return BYTES;
                case 1:
                    return LOCAL_PATH;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        private SelectAlbumPhotoType(int index, int value) {
            this.value = value;
        }
    }

    public interface ASelectAlbumPhotoOrBuilder extends MessageLiteOrBuilder {
        SelectAlbumPhotoType getType();

        boolean hasType();

        String getLocalPaths(int i);

        ByteString getLocalPathsBytes(int i);

        int getLocalPathsCount();

        List<String> getLocalPathsList();

        WebCommonProto.FileData getDatas(int i);

        int getDatasCount();

        List<WebCommonProto.FileData> getDatasList();

        @Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();
    }

    private WebNavigateProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class ASelectAlbumPhoto extends GeneratedMessageLite implements ASelectAlbumPhotoOrBuilder {
        public static final int DATAS_FIELD_NUMBER = 3;
        public static final int LOCALPATHS_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final ASelectAlbumPhoto defaultInstance = new ASelectAlbumPhoto(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private List<WebCommonProto.FileData> datas_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private LazyStringList localPaths_;
        private SelectAlbumPhotoType type_;


        private ASelectAlbumPhoto(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ASelectAlbumPhoto getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            this.type_ = SelectAlbumPhotoType.BYTES;
            this.localPaths_ = LazyStringArrayList.EMPTY;
            this.datas_ = Collections.emptyList();
        }

        @Override
        public SelectAlbumPhotoType getType() {
            return this.type_;
        }

        @Override
        public List<String> getLocalPathsList() {
            return this.localPaths_;
        }

        @Override
        public String getLocalPaths(int index) {
            return (String) this.localPaths_.get(index);
        }

        @Override
        public ByteString getLocalPathsBytes(int index) {
            return this.localPaths_.getByteString(index);
        }

        @Override
        public List<WebCommonProto.FileData> getDatasList() {
            return this.datas_;
        }

        public List<? extends WebCommonProto.FileDataOrBuilder> getDatasOrBuilderList() {
            return this.datas_;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getLocalPathsCount() {
            return this.localPaths_.size();
        }

        @Override
        public int getDatasCount() {
            return this.datas_.size();
        }

        @Override
        public WebCommonProto.FileData getDatas(int index) {
            return (WebCommonProto.FileData) this.datas_.get(index);
        }

        public WebCommonProto.FileDataOrBuilder getDatasOrBuilder(int index) {
            return (WebCommonProto.FileDataOrBuilder) this.datas_.get(index);
        }

        private ASelectAlbumPhoto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                int mutable_bitField0_ = 0;
                this.memoizedIsInitialized = (byte) -1;
                this.memoizedSerializedSize = -1;
                initFields();
                boolean done = false;
                try {
                    while (!done) {
                        try {
                            // Lets the catch below name the checked parse exception.
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // Tag = field number shifted left by 3, ORed with the wire type: 8 is
                            // field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3
                            // length-delimited. A tag of 0 marks the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    // Numbers other than 0 and 1 make valueOf return null, so the
                                    // value is dropped and hasType stays false. type_ then keeps
                                    // its BYTES default from initFields.
                                    SelectAlbumPhotoType value = SelectAlbumPhotoType.valueOf(input.readEnum());
                                    if (value != null) {
                                        this.bitField0_ |= 1;
                                        this.type_ = value;
                                        break;
                                    }
                                    break;
                                case 18:
                                    // Bit 2 of mutable_bitField0_ records that localPaths_ has
                                    // been swapped from the shared empty list to a fresh list.
                                    // This check makes that swap happen only on the first element,
                                    // and later elements append to the same list.
                                    if ((mutable_bitField0_ & 2) != 2) {
                                        this.localPaths_ = new LazyStringArrayList();
                                        mutable_bitField0_ |= 2;
                                    }
                                    this.localPaths_.add(input.readBytes());
                                    break;
                                case 26:
                                    // Same first-element swap as above, using bit 4 for datas_, so
                                    // the shared empty list is never written to.
                                    if ((mutable_bitField0_ & 4) != 4) {
                                        this.datas_ = new ArrayList();
                                        mutable_bitField0_ |= 4;
                                    }
                                    this.datas_.add(input.readMessage(WebCommonProto.FileData.PARSER, extensionRegistry));
                                    break;
                                default:
                                    // A field that is not recognized is skipped when
                                    // parseUnknownField returns true. When it returns false (an
                                    // end-group tag), parsing stops as if the input had ended.
                                    if (parseUnknownField(input, extensionRegistry, tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches this partly built message to the exception so that callers
                            // such as Builder.mergeFrom can still merge the fields read before the
                            // failure.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                        }
                    }
                } finally {
                    // Runs even when parsing fails, so the lists hung on the partial message are
                    // always wrapped read-only. Only lists created during this parse need the
                    // wrapper; the shared empty defaults are left as they are.
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.localPaths_ = new UnmodifiableLazyStringList(this.localPaths_);
                    }
                    if ((mutable_bitField0_ & 4) == 4) {
                        this.datas_ = Collections.unmodifiableList(this.datas_);
                    }
                    makeExtensionsImmutable();
                }
            } catch (Throwable undeclared) {
                // Rethrows via the generic helper so that checked parse errors leave the
                // constructor without being declared.
                throw rethrow(undeclared);
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been worked out yet. The message is immutable, so once the
            // size is cached it stays correct.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // The type field is counted only when it was set explicitly. A default BYTES that was
            // never set adds nothing to the size.
            size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.type_.getNumber()) + 0 : 0;
            int dataSize = 0;
            for (int i = 0; i < this.localPaths_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.localPaths_.getByteString(i));
            }
            // Each path string costs its length-prefixed bytes plus a one-byte tag, because field
            // 2's tag is 18. For example, paths "ab" and "c" give (1+2)+(1+1) data bytes plus 2
            // tag bytes, 7 bytes in total.
            size = (size + dataSize) + (getLocalPathsList().size() * 1);
            for (int i2 = 0; i2 < this.datas_.size(); i2++) {
                size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.datas_.get(i2));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // Cache states: -1 not yet checked, 0 known false, 1 known true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            // type is a required field, so a message where it was never set fails the check even
            // though getType returns BYTES.
            if (!hasType()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            for (int i = 0; i < getDatasCount(); i++) {
                if (!getDatas(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before writing, so the sizes of nested messages are already
            // computed when they are written.
            getSerializedSize();
            // Fields are written in field-number order, 1, 2, 3, and this order matches the one
            // getSerializedSize counts in.
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.type_.getNumber());
            }
            for (int i = 0; i < this.localPaths_.size(); i++) {
                output.writeBytes(2, this.localPaths_.getByteString(i));
            }
            for (int i2 = 0; i2 < this.datas_.size(); i2++) {
                output.writeMessage(3, (MessageLite) this.datas_.get(i2));
            }
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ASelectAlbumPhoto prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        static {
            // The default instance is built with the constructor that skips initialization, so its
            // fields are set here after it exists.
            defaultInstance.initFields();
        }

        public static ASelectAlbumPhoto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseFrom(data);
        }

        public static ASelectAlbumPhoto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ASelectAlbumPhoto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseFrom(data);
        }

        public static ASelectAlbumPhoto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ASelectAlbumPhoto parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseFrom(input);
        }

        public static ASelectAlbumPhoto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseFrom(input, extensionRegistry);
        }

        public static ASelectAlbumPhoto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseFrom(input);
        }

        public static ASelectAlbumPhoto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseFrom(input, extensionRegistry);
        }

        public static ASelectAlbumPhoto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseDelimitedFrom(input);
        }

        public static ASelectAlbumPhoto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        @Override
        public ASelectAlbumPhoto getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * parsePartialFrom does not check required fields. The public parseFrom methods go through
         * AbstractParser, which is where that check is expected to happen.
         */
        public static Parser<ASelectAlbumPhoto> PARSER = new AbstractParser<ASelectAlbumPhoto>() {
            @Override
            public ASelectAlbumPhoto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new ASelectAlbumPhoto(input, extensionRegistry);
            }
        };

        @Override
        public Parser<ASelectAlbumPhoto> getParserForType() {
            return PARSER;
        }

        private ASelectAlbumPhoto(GeneratedMessageLite.Builder<ASelectAlbumPhoto, ?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ASelectAlbumPhoto, Builder> implements ASelectAlbumPhotoOrBuilder {
            private int bitField0_;
            private List<WebCommonProto.FileData> datas_ = Collections.emptyList();
            /**
             * The Builder starts out pointing at shared empty lists. Bits 2 and 4 of bitField0_
             * record when it owns a private mutable copy, and without them ensure*IsMutable would
             * copy on every call or not at all.
             */
            private LazyStringList localPaths_ = LazyStringArrayList.EMPTY;
            private SelectAlbumPhotoType type_ = SelectAlbumPhotoType.BYTES;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.type_ = SelectAlbumPhotoType.BYTES;
                // -2, -3 and -5 are ~1, ~2 and ~4, so each line clears a single presence or
                // ownership bit.
                this.bitField0_ &= -2;
                this.localPaths_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                this.datas_ = Collections.emptyList();
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Builder clone() {
                // Cloning goes through buildPartial, which freezes this builder's lists; the clone
                // later copies them on its first write.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public ASelectAlbumPhoto getDefaultInstanceForType() {
                return ASelectAlbumPhoto.getDefaultInstance();
            }

            @Override
            public ASelectAlbumPhoto build() {
                ASelectAlbumPhoto result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                // Thrown when type is unset or any nested FileData is not initialized.
                // buildPartial skips that check.
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            @Override
            public ASelectAlbumPhoto buildPartial() {
                // i ends up holding only the "type set" bit for the message; the builder's
                // list-ownership bits are not copied across.
                int i = 1;

                ASelectAlbumPhoto result = new ASelectAlbumPhoto((GeneratedMessageLite.Builder) this);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 1) {
                    i = 0;
                }
                result.type_ = this.type_;
                if ((this.bitField0_ & 2) == 2) {
                    // The builder hands its list to the message and clears its ownership bit. A
                    // later edit on the builder then copies the list first instead of changing the
                    // built message.
                    this.localPaths_ = new UnmodifiableLazyStringList(this.localPaths_);
                    this.bitField0_ &= -3;
                }
                result.localPaths_ = this.localPaths_;
                if ((this.bitField0_ & 4) == 4) {
                    this.datas_ = Collections.unmodifiableList(this.datas_);
                    this.bitField0_ &= -5;
                }
                result.datas_ = this.datas_;
                result.bitField0_ = i;
                return result;
            }

            @Override
            public Builder mergeFrom(ASelectAlbumPhoto other) {
                // Merging the default instance changes nothing, so it returns straight away.
                if (other == ASelectAlbumPhoto.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (!other.localPaths_.isEmpty()) {
                    // When the builder's list is empty, it shares the other message's read-only
                    // list and clears the ownership bit. The next add makes a copy through
                    // ensureLocalPathsIsMutable.
                    if (this.localPaths_.isEmpty()) {
                        this.localPaths_ = other.localPaths_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureLocalPathsIsMutable();
                        this.localPaths_.addAll(other.localPaths_);
                    }
                }
                if (!other.datas_.isEmpty()) {
                    // Same sharing rule as localPaths_: the builder reuses the other list until
                    // its next write.
                    if (this.datas_.isEmpty()) {
                        this.datas_ = other.datas_;
                        this.bitField0_ &= -5;
                    } else {
                        ensureDatasIsMutable();
                        this.datas_.addAll(other.datas_);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasType()) {
                    return false;
                }
                for (int i = 0; i < getDatasCount(); i++) {
                    if (!getDatas(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    ASelectAlbumPhoto asAlbumPhoto = null;
                    try {
                        // Lets the catch below name the checked parse exception.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        asAlbumPhoto = (ASelectAlbumPhoto) ASelectAlbumPhoto.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Fields parsed before an error are still merged in the finally block, and
                        // then the exception is thrown again.
                        asAlbumPhoto = (ASelectAlbumPhoto) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (asAlbumPhoto != null) {
                            mergeFrom(asAlbumPhoto);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public SelectAlbumPhotoType getType() {
                return this.type_;
            }

            public Builder setType(SelectAlbumPhotoType value) {
                // Null values are rejected here so that hasType never reports true for a null
                // type_.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.type_ = value;
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -2;
                // Resets type_ to BYTES, the same value an unset field reads as.
                this.type_ = SelectAlbumPhotoType.BYTES;
                return this;
            }

            private void ensureLocalPathsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    // Copies from the current list, which may be shared or read-only, so neither a
                    // built message nor a merged source is changed.
                    this.localPaths_ = new LazyStringArrayList(this.localPaths_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<String> getLocalPathsList() {
                // Returns a read-only view, so callers cannot get around the ownership bit and
                // write to a list that may be shared.
                return Collections.unmodifiableList(this.localPaths_);
            }

            @Override
            public String getLocalPaths(int index) {
                return (String) this.localPaths_.get(index);
            }

            @Override
            public int getLocalPathsCount() {
                return this.localPaths_.size();
            }

            public Builder setLocalPaths(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLocalPathsIsMutable();
                this.localPaths_.set(index, value);
                return this;
            }

            public Builder addLocalPaths(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLocalPathsIsMutable();
                this.localPaths_.add(value);
                return this;
            }

            public Builder addAllLocalPaths(Iterable<String> values) {
                ensureLocalPathsIsMutable();
                // The library addAll is expected to reject null elements. The list is made mutable
                // before it is called.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.localPaths_);
                return this;
            }

            public Builder clearLocalPaths() {
                this.localPaths_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public ByteString getLocalPathsBytes(int index) {
                return this.localPaths_.getByteString(index);
            }

            public Builder addLocalPathsBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLocalPathsIsMutable();
                this.localPaths_.add(value);
                return this;
            }

            private void ensureDatasIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.datas_ = new ArrayList(this.datas_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public List<WebCommonProto.FileData> getDatasList() {
                return Collections.unmodifiableList(this.datas_);
            }

            @Override
            public WebCommonProto.FileData getDatas(int index) {
                return (WebCommonProto.FileData) this.datas_.get(index);
            }

            @Override
            public int getDatasCount() {
                return this.datas_.size();
            }

            public Builder setDatas(int index, WebCommonProto.FileData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDatasIsMutable();
                this.datas_.set(index, value);
                return this;
            }

            public Builder setDatas(int index, WebCommonProto.FileData.Builder builderForValue) {
                ensureDatasIsMutable();
                // build() throws if builderForValue is missing required fields; that happens
                // before anything is stored.
                this.datas_.set(index, builderForValue.build());
                return this;
            }

            public Builder addDatas(WebCommonProto.FileData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDatasIsMutable();
                this.datas_.add(value);
                return this;
            }

            public Builder addDatas(int index, WebCommonProto.FileData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDatasIsMutable();
                this.datas_.add(index, value);
                return this;
            }

            public Builder addDatas(WebCommonProto.FileData.Builder builderForValue) {
                ensureDatasIsMutable();
                this.datas_.add(builderForValue.build());
                return this;
            }

            public Builder addDatas(int index, WebCommonProto.FileData.Builder builderForValue) {
                ensureDatasIsMutable();
                this.datas_.add(index, builderForValue.build());
                return this;
            }

            public Builder addAllDatas(Iterable<? extends WebCommonProto.FileData> values) {
                ensureDatasIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.datas_);
                return this;
            }

            public Builder clearDatas() {
                this.datas_ = Collections.emptyList();
                this.bitField0_ &= -5;
                return this;
            }

            public Builder removeDatas(int index) {
                ensureDatasIsMutable();
                // Throws IndexOutOfBoundsException when index is outside 0..count-1, after the
                // list has already been copied.
                this.datas_.remove(index);
                return this;
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
