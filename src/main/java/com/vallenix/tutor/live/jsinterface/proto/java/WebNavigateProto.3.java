package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

public final class WebNavigateProto {

    /**
     * Photo delivery mode used by WOpenAlbum. The second constructor argument is the wire number
     * returned by getNumber.
     */
    public enum SelectAlbumPhotoType
            implements Internal.EnumLite {
        BYTES(0, 0),
        LOCAL_PATH(1, 1)
        ;

        public static final int BYTES_VALUE = 0;
        public static final int LOCAL_PATH_VALUE = 1;


        @java.lang.Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value, or null if there is none.
         */
        public static SelectAlbumPhotoType valueOf(int value) {
            switch (value) {
                case 0: return BYTES;
                case 1: return LOCAL_PATH;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<SelectAlbumPhotoType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static Internal.EnumLiteMap<SelectAlbumPhotoType> internalValueMap =
                new Internal.EnumLiteMap<SelectAlbumPhotoType>() {
                    @java.lang.Override
                    public SelectAlbumPhotoType findValueByNumber(int number) {
                        return SelectAlbumPhotoType.valueOf(number);
                    }
                };

        private final int value;

        private SelectAlbumPhotoType(int index, int value) {
            this.value = value;
        }
    }

    /**
     * Message with one required enum field, type (field 1). build() fails when it is not set.
     */
    public static final class WOpenAlbum extends GeneratedMessageLite
            implements WOpenAlbumOrBuilder {
        private static final long serialVersionUID = 0L;

        public static Parser<WOpenAlbum>
                PARSER = new com.google.protobuf.AbstractParser<WOpenAlbum>() {
            @java.lang.Override
            public WOpenAlbum parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return new WOpenAlbum(input, extensionRegistry);
            }
        };

        @java.lang.Override
        public Parser<WOpenAlbum> getParserForType() {
            return PARSER;
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        private static final WOpenAlbum defaultInstance;

        static {
            // The shared default instance skips parsing and takes the field defaults from
            // initFields; its has-bits stay clear.
            defaultInstance = new WOpenAlbum(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        private SelectAlbumPhotoType type_;

        private WOpenAlbum(com.google.protobuf.CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                try {
                    boolean done = false;
                    while (!done) {
                        // Field 1 as a varint has tag (1 << 3) | 0 = 8; a tag of 0 marks end of
                        // input, and any other tag goes to parseUnknownField, which returns false
                        // to stop the loop early.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                int rawValue = input.readEnum();
                                // A number outside 0..1 maps to null and is dropped here: the
                                // has-bit stays clear and type_ keeps its BYTES default, so the
                                // message then fails isInitialized.
                                SelectAlbumPhotoType value = SelectAlbumPhotoType.valueOf(rawValue);
                                if (value != null) {
                                    bitField0_ |= 0x00000001;
                                    type_ = value;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                // Passes the caught throwable on unchanged, checked or not, so this constructor
                // needs no throws clause.
                throw rethrow(thrown);
            }
        }

        private WOpenAlbum(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WOpenAlbum(boolean noInit) {
        }

        @java.lang.Override
        public final boolean isInitialized() {
            // Cached result: -1 not yet computed, 0 false, 1 true. The required type field is the
            // only check.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills memoizedSerializedSize before writing. With the has-bit clear nothing is
            // written, and the size is 0.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, type_.getNumber());
            }
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WOpenAlbum prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @java.lang.Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static WOpenAlbum parseFrom(com.google.protobuf.ByteString
                                                  data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WOpenAlbum parseFrom(com.google.protobuf.ByteString data,
                                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WOpenAlbum parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WOpenAlbum parseFrom(byte[] data,
                                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WOpenAlbum parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WOpenAlbum parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WOpenAlbum parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WOpenAlbum parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WOpenAlbum parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WOpenAlbum parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WOpenAlbum getDefaultInstance() {
            return defaultInstance;
        }

        @java.lang.Override
        public WOpenAlbum getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
            // BYTES is the value getType returns while the field is unset; hasType tells unset
            // apart from an explicit BYTES.
            type_ = SelectAlbumPhotoType.BYTES;
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // The size is cached after the first call; this is sound because a built message is
            // never changed after construction.
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The enum is written by its wire number, so LOCAL_PATH adds a one-byte tag and a
                // one-byte varint 1, which is 2 bytes.
                size += CodedOutputStream.computeEnumSize(1, type_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @java.lang.Override
        public SelectAlbumPhotoType getType() {
            return type_;
        }

        @java.lang.Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @java.lang.Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        WOpenAlbum, Builder>
                implements WOpenAlbumOrBuilder {
            private int bitField0_;
            private SelectAlbumPhotoType type_ = SelectAlbumPhotoType.BYTES;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = SelectAlbumPhotoType.BYTES;
                return this;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                if (!hasType()) {
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public Builder clear() {
                super.clear();
                // Resets the field and its has-bit together, so hasType and getType stay
                // consistent after clearing.
                type_ = SelectAlbumPhotoType.BYTES;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @java.lang.Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) {
                WOpenAlbum parsedMessage = null;
                try {
                    // The finally block merges even a partial message taken from a InvalidProtocolBufferException
                    // before the exception is rethrown, so this builder keeps the fields read up
                    // to the failure.
                    parsedMessage = WOpenAlbum.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Throwable thrown) {
                    if (thrown instanceof InvalidProtocolBufferException) {
                        parsedMessage = (WOpenAlbum) ((InvalidProtocolBufferException) thrown).getUnfinishedMessage();
                    }
                    throw rethrow(thrown);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @java.lang.Override
            public Builder clone() {
                // Copies through buildPartial, so a clone of an incomplete builder does not throw.
                return create().mergeFrom(buildPartial());
            }

            @java.lang.Override
            public SelectAlbumPhotoType getType() {
                return type_;
            }

            public Builder setType(SelectAlbumPhotoType value) {
                // Rejects null with a NullPointerException before any state changes.
                value.getClass();
                bitField0_ |= 0x00000001;
                type_ = value;
                return this;
            }

            @java.lang.Override
            public boolean hasType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            private static Builder create() {
                return new Builder();
            }

            @java.lang.Override
            public WOpenAlbum build() {
                WOpenAlbum result = buildPartial();
                if (!result.isInitialized()) {
                    // The message is created before the check, so an incomplete builder fails here
                    // and not in buildPartial.
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public WOpenAlbum buildPartial() {
                // Only the bits of fields that are actually set are carried into the result; type_
                // is copied whether or not it is set.
                WOpenAlbum result = new WOpenAlbum(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.type_ = type_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @java.lang.Override
            public WOpenAlbum getDefaultInstanceForType() {
                return WOpenAlbum.getDefaultInstance();
            }

            @java.lang.Override
            public Builder mergeFrom(WOpenAlbum other) {
                // Merging the shared default instance adds nothing, because none of its has-bits
                // are set.
                if (other == WOpenAlbum.getDefaultInstance()) return this;
                if (other.hasType()) {
                    setType(other.getType());
                }
                return this;
            }

            private void maybeForceBuilderInitialization() {
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public interface WOpenAlbumOrBuilder extends
            MessageLiteOrBuilder {

        SelectAlbumPhotoType getType();

        boolean hasType();

        @java.lang.Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();
    }

    /**
     * Message with one required string field, url (field 1). It is kept lazily as a String or as
     * encoded bytes.
     */
    public static final class WOpenBrowser extends GeneratedMessageLite
            implements WOpenBrowserOrBuilder {
        private static final long serialVersionUID = 0L;

        public static final int URL_FIELD_NUMBER = 1;

        public static Parser<WOpenBrowser>
                PARSER = new com.google.protobuf.AbstractParser<WOpenBrowser>() {
            @java.lang.Override
            public WOpenBrowser parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return new WOpenBrowser(input, extensionRegistry);
            }
        };
        private static final WOpenBrowser defaultInstance;

        static {
            // The default url is the empty string, with its has-bit clear.
            defaultInstance = new WOpenBrowser(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        private Object url_;

        private WOpenBrowser(com.google.protobuf.CodedInputStream input,
                                   ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Field 1 as length-delimited has tag (1 << 3) | 2 = 10; the raw bytes
                            // are stored and decoded to a String only when getUrl is first called.
                            case 10: {
                                bitField0_ |= 0x00000001;
                                url_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private WOpenBrowser(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WOpenBrowser(boolean noInit) {
        }

        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // A url that is set but empty still passes; only a missing field fails this check.
            if (!hasUrl()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The bytes form is written, which also caches the encoding in url_ for later
                // calls.
                output.writeBytes(1, getUrlBytes());
            }
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WOpenBrowser prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @java.lang.Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @java.lang.Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static WOpenBrowser parseFrom(com.google.protobuf.ByteString
                                                    data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WOpenBrowser parseFrom(com.google.protobuf.ByteString data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WOpenBrowser parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WOpenBrowser parseFrom(byte[] data,
                                                   ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WOpenBrowser parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WOpenBrowser parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WOpenBrowser parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WOpenBrowser parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WOpenBrowser parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WOpenBrowser parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WOpenBrowser getDefaultInstance() {
            return defaultInstance;
        }

        @java.lang.Override
        public WOpenBrowser getDefaultInstanceForType() {
            return defaultInstance;
        }

        @java.lang.Override
        public Parser<WOpenBrowser> getParserForType() {
            return PARSER;
        }

        private void initFields() {
            url_ = "";
        }

        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Length-delimited size is tag + length varint + bytes; for example, a 20-byte url
                // gives 1 + 1 + 20 = 22.
                size += CodedOutputStream
                        .computeBytesSize(1, getUrlBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @java.lang.Override
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * 打开网址
         */
        @java.lang.Override
        public java.lang.String getUrl() {
            java.lang.Object ref = url_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                // The decoded String is cached only when the bytes passed the check in p();
                // otherwise url_ keeps the bytes and each later call decodes them again.
                if (bs.isValidUtf8()) {
                    url_ = s;
                }
                return s;
            }
        }

        /**
         * 打开网址
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUrlBytes() {
            // url_ holds either a String or encoded bytes; whichever form is asked for is
            // converted once and cached in url_ in its place.
            Object ref = url_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        @java.lang.Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        WOpenBrowser, Builder>
                implements WOpenBrowserOrBuilder {
            private int bitField0_;
            private Object url_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder clearUrl() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Resets url_ to the default instance's value, which is the empty string set in
                // initFields.
                url_ = WOpenBrowser.getDefaultInstance().getUrl();
                return this;
            }

            @java.lang.Override
            public final boolean isInitialized() {
                if (!hasUrl()) {
                    return false;
                }
                return true;
            }

            @java.lang.Override
            public Builder clear() {
                super.clear();
                url_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @java.lang.Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) {
                WOpenBrowser parsedMessage = null;
                try {
                    parsedMessage = WOpenBrowser.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Throwable thrown) {
                    if (thrown instanceof InvalidProtocolBufferException) {
                        parsedMessage = (WOpenBrowser) ((InvalidProtocolBufferException) thrown).getUnfinishedMessage();
                    }
                    // The partial message read before the error is merged in the finally block
                    // before this exception leaves the method.
                    throw rethrow(thrown);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @java.lang.Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * 打开网址
             */
            @java.lang.Override
            public java.lang.String getUrl() {
                Object ref = url_;
                // Unlike the message getter, this one always replaces the bytes with the decoded
                // String, with no check before caching.
                if (!(ref instanceof java.lang.String)) {
                    java.lang.String s = ((com.google.protobuf.ByteString) ref)
                            .toStringUtf8();
                    url_ = s;
                    return s;
                } else {
                    return (java.lang.String) ref;
                }
            }

            public Builder setUrl(String value) {
                // Rejects null with a NullPointerException before the has-bit is set.
                value.getClass();
                bitField0_ |= 0x00000001;
                url_ = value;
                return this;
            }

            /**
             * 打开网址
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            public Builder setUrlBytes(com.google.protobuf.ByteString value) {
                // The given bytes are stored without a check that they decode as text.
                value.getClass();
                bitField0_ |= 0x00000001;
                url_ = value;
                return this;
            }

            @java.lang.Override
            public boolean hasUrl() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            private static Builder create() {
                return new Builder();
            }

            @java.lang.Override
            public WOpenBrowser build() {
                WOpenBrowser result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public WOpenBrowser buildPartial() {
                WOpenBrowser result = new WOpenBrowser(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The stored form is passed on as is; the builder and the message may then share
                // the same object.
                result.url_ = url_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @java.lang.Override
            public WOpenBrowser getDefaultInstanceForType() {
                return WOpenBrowser.getDefaultInstance();
            }

            @java.lang.Override
            public Builder mergeFrom(WOpenBrowser other) {
                // Merging the shared default instance adds nothing, because none of its has-bits
                // are set.
                if (other == WOpenBrowser.getDefaultInstance()) return this;
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000001;
                    // Copies the stored form as is (String or bytes), so the other message's url
                    // is not decoded here.
                    url_ = other.url_;
                }
                return this;
            }

            private void maybeForceBuilderInitialization() {
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public interface WOpenBrowserOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 打开网址
         */
        boolean hasUrl();

        /**
         * 打开网址
         */
        java.lang.String getUrl();

        /**
         * 打开网址
         */
        com.google.protobuf.ByteString
        getUrlBytes();

        @java.lang.Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();
    }
}
