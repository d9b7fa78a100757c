package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.InputStream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class WebNavigateProto {
    public interface WGetWebAppURIOrBuilder extends
    MessageLiteOrBuilder {
        
        MessageLite getDefaultInstanceForType();
        
        /**
         * <code>required string webAppBox = 1;</code>
         */
        boolean hasWebAppBox();
        /**
         * <code>required string webAppBox = 1;</code>
         */
        String getWebAppBox();
        
        /**
         * <code>required string webAppBox = 1;</code>
         */
        com.google.protobuf.ByteString
        getWebAppBoxBytes();
        
        @Override
        boolean isInitialized();
    }
    /**
     * Protobuf type {@code WGetWebAppURI}
     */
    public  static final class WGetWebAppURI extends
    GeneratedMessageLite
    implements WGetWebAppURIOrBuilder {
        // Use WGetWebAppURI.newBuilder() to construct.
        private WGetWebAppURI(GeneratedMessageLite.Builder builder) {
            super(builder);
            
        }
        private WGetWebAppURI(boolean noInit) {
        }
        
        private static final WGetWebAppURI defaultInstance;
        public static WGetWebAppURI getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public WGetWebAppURI getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        private WGetWebAppURI(
                              com.google.protobuf.CodedInputStream input,
                              ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                try {
                    boolean done = false;
                    while (!done) {
                        // Lets the catch clauses below name the checked exceptions the parser may raise.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        switch (tag) {
                            // A tag of 0 marks the end of input; no real field can encode to 0,
                            // since field numbers start at 1.
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped, not rejected; a false return means
                                // an end-group tag was read, which also ends this message.
                                if (!parseUnknownField(input,
                                                       extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2
                            // = 10. A tag with field 1 but any other wire type falls to default
                            // and is kept as an unknown field.
                            case 10: {
                                // Presence is tracked in bit 0 of bitField0_, not by the value
                                // itself, so an empty string that was sent still counts as present
                                // and passes isInitialized.
                                bitField0_ |= 0x00000001;
                                // The bytes are kept undecoded; getWebAppBox converts them to a
                                // String on first read, so malformed UTF-8 is only met there, not
                                // while parsing.
                                webAppBox_ = input.readBytes();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message rides on the exception so that Builder.mergeFrom
                    // can still merge whatever was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new InvalidProtocolBufferException(
                                                      e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // Runs on both success and failure, so a message handed out through the
                    // exception is still frozen.
                    makeExtensionsImmutable();
                }
            } catch (Throwable undeclared) {
                // Checked exceptions leave this constructor unchecked, because parsePartialFrom
                // declares none.
                throw sneakyThrow(undeclared);
            }
        }
        
        public static Parser<WGetWebAppURI> PARSER =
        new com.google.protobuf.AbstractParser<WGetWebAppURI>() {
            @Override
            public WGetWebAppURI parsePartialFrom(
                                                          com.google.protobuf.CodedInputStream input,
                                                          ExtensionRegistryLite extensionRegistry) {
                return new WGetWebAppURI(input, extensionRegistry);
            }
        };
        
        @Override
        public Parser<WGetWebAppURI> getParserForType() {
            return PARSER;
        }
        
        private int bitField0_;
        // required string webAppBox = 1;
        public static final int WEBAPPBOX_FIELD_NUMBER = 1;
        private Object webAppBox_;
        /**
         * <code>required string webAppBox = 1;</code>
         */
        @Override
        public boolean hasWebAppBox() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string webAppBox = 1;</code>
         */
        @Override
        public String getWebAppBox() {
            Object ref = webAppBox_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String replaces the bytes only when the check on bs passes;
                // otherwise the bytes stay and every later call decodes them again.
                if (bs.isValidUtf8()) {
                    webAppBox_ = s;
                }
                return s;
            }
        }
        /**
         * <code>required string webAppBox = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getWebAppBoxBytes() {
            Object ref = webAppBox_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // The encoded bytes replace the String, so repeated size and write calls encode
                // only once; getWebAppBox then decodes again on its next call.
                webAppBox_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        
        private void initFields() {
            // Runs before any tag is read, so a message without field 1 reads back "" while
            // hasWebAppBox stays false.
            webAppBox_ = "";
        }
        /**
         * Three states: -1 not yet checked, 0 missing the required field, 1 complete. This cache
         * is safe because a built message never changes.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // After the first call the cached answer is returned without looking at the fields
            // again.
            if (isInitialized != -1) return isInitialized == 1;
            
            if (!hasWebAppBox()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }
        
        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Fills memoizedSerializedSize first, which later steps of writing may rely on.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Field 1 is written only when its bit is set, so a cleared field is left out
                // entirely rather than written as "".
                output.writeBytes(1, getWebAppBoxBytes());
            }
        }
        
        /**
         * -1 means not yet computed; any real size is 0 or more, so the marker can't be confused
         * with a result.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getWebAppBoxBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }
        
        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }
        
        public static WGetWebAppURI parseFrom(
                                              com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static WGetWebAppURI parseFrom(
                                              com.google.protobuf.ByteString data,
                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static WGetWebAppURI parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static WGetWebAppURI parseFrom(
                                              byte[] data,
                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static WGetWebAppURI parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static WGetWebAppURI parseFrom(
                                              InputStream input,
                                              ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static WGetWebAppURI parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static WGetWebAppURI parseDelimitedFrom(
                                                       InputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static WGetWebAppURI parseFrom(
                                              com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static WGetWebAppURI parseFrom(
                                              com.google.protobuf.CodedInputStream input,
                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(WGetWebAppURI prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() { return newBuilder(this); }
        
        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
        
        /**
         * Protobuf type {@code WGetWebAppURI}
         */
        public static final class Builder extends
        GeneratedMessageLite.Builder<WGetWebAppURI, Builder>
        implements WGetWebAppURIOrBuilder {
            // Construct using com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WGetWebAppURI.newBuilder()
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
                webAppBox_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            
            @Override
            public Builder clone() {
                // Copies through buildPartial, so a builder still missing webAppBox can be cloned
                // without an exception.
                return create().mergeFrom(buildPartial());
            }
            
            @Override
            public WGetWebAppURI getDefaultInstanceForType() {
                return WGetWebAppURI.getDefaultInstance();
            }
            
            @Override
            public WGetWebAppURI build() {
                WGetWebAppURI result = buildPartial();
                if (!result.isInitialized()) {
                    // build refuses a message whose required webAppBox was never set; use
                    // buildPartial to get the incomplete message anyway.
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            @Override
            public WGetWebAppURI buildPartial() {
                WGetWebAppURI result = new WGetWebAppURI(this);
                int from_bitField0_ = bitField0_;
                // Only known bits are carried over to the message, so any other bits set in the
                // builder never reach the result.
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The value is copied even when its bit is clear; the message's getter then
                // returns it while hasWebAppBox reports false.
                result.webAppBox_ = webAppBox_;
                result.bitField0_ = to_bitField0_;
                return result;
            }
            
            @Override
            public Builder mergeFrom(WGetWebAppURI other) {
                // Merging the shared default instance is a no-op, which skips the field checks.
                if (other == WGetWebAppURI.getDefaultInstance()) return this;
                if (other.hasWebAppBox()) {
                    bitField0_ |= 0x00000001;
                    // Takes the raw reference, String or ByteString, with no conversion; whichever
                    // form it holds is shared with the source.
                    webAppBox_ = other.webAppBox_;
                }
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                if (!hasWebAppBox()) {
                    
                    return false;
                }
                return true;
            }
            
            @Override
            public Builder mergeFrom(
                                             com.google.protobuf.CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry) {
                try {
                    WGetWebAppURI parsedMessage = null;
                    try {
                        // Lets the catch clause below name the checked exception the parser may raise.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The message may be partial; it is merged in the finally block before the
                        // exception goes on to the caller.
                        parsedMessage = (WGetWebAppURI) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            // Fields parsed before a failure are kept in this builder, so after an
                            // exception the builder can hold a mix of old and new values.
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }
            private int bitField0_;
            
            // required string webAppBox = 1;
            private Object webAppBox_ = "";
            /**
             * <code>required string webAppBox = 1;</code>
             */
            @Override
            public boolean hasWebAppBox() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required string webAppBox = 1;</code>
             */
            @Override
            public String getWebAppBox() {
                Object ref = webAppBox_;
                // Unlike the message getter, the builder always swaps in the decoded String,
                // whatever the bytes contain.
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    webAppBox_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>required string webAppBox = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getWebAppBoxBytes() {
                Object ref = webAppBox_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    webAppBox_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }
            /**
             * <code>required string webAppBox = 1;</code>
             */
            public Builder setWebAppBox(
                                                String value) {
                // Null is refused here so the field always holds a String or ByteString and the
                // getters' casts can't fail.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                webAppBox_ = value;
                return this;
            }
            /**
             * <code>required string webAppBox = 1;</code>
             */
            public Builder clearWebAppBox() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Restores the default instance's value, which initFields set to "".
                webAppBox_ = getDefaultInstance().getWebAppBox();
                return this;
            }
            /**
             * <code>required string webAppBox = 1;</code>
             */
            public Builder setWebAppBoxBytes(
                                                     com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                webAppBox_ = value;
                return this;
            }
            
            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        
        static {
            // The true argument picks the constructor that does no parsing and no builder work, so
            // the shared default can be made before any parser or builder exists.
            defaultInstance = new WGetWebAppURI(true);
            // The default instance has no presence bits set, so it reports every field as absent
            // and isInitialized is false for it.
            defaultInstance.initFields();
        }
    }
    
    public interface WLoadWebAppCallbackOrBuilder extends
    MessageLiteOrBuilder {
        
        MessageLite getDefaultInstanceForType();
        
        /**
         * <code>required WLoadWebAppCallback.LoadResult loadResult = 1;</code>
         */
        boolean hasLoadResult();
        /**
         * <code>required WLoadWebAppCallback.LoadResult loadResult = 1;</code>
         */
        WLoadWebAppCallback.LoadResult getLoadResult();
        
        @Override
        boolean isInitialized();
    }
    /**
     * Protobuf type {@code WLoadWebAppCallback}
     */
    public  static final class WLoadWebAppCallback extends
    GeneratedMessageLite
    implements WLoadWebAppCallbackOrBuilder {
        // Use WLoadWebAppCallback.newBuilder() to construct.
        private WLoadWebAppCallback(GeneratedMessageLite.Builder builder) {
            super(builder);
            
        }
        private WLoadWebAppCallback(boolean noInit) {
        }
        
        private static final WLoadWebAppCallback defaultInstance;
        public static WLoadWebAppCallback getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public WLoadWebAppCallback getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        private WLoadWebAppCallback(
                                    com.google.protobuf.CodedInputStream input,
                                    ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                try {
                    boolean done = false;
                    while (!done) {
                        // Lets the catch clauses below name the checked exceptions the parser may raise.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!parseUnknownField(input,
                                                       extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                            case 8: {
                                int rawValue = input.readEnum();
                                // A number outside 0..2 yields null and the value is dropped: the
                                // bit stays clear, loadResult_ keeps SUCCESS, and the message will
                                // fail isInitialized.
                                LoadResult value = LoadResult.valueOf(rawValue);
                                if (value != null) {
                                    bitField0_ |= 0x00000001;
                                    loadResult_ = value;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new InvalidProtocolBufferException(
                                                      e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    makeExtensionsImmutable();
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }
        
        public static Parser<WLoadWebAppCallback> PARSER =
        new com.google.protobuf.AbstractParser<WLoadWebAppCallback>() {
            @Override
            public WLoadWebAppCallback parsePartialFrom(
                                                                com.google.protobuf.CodedInputStream input,
                                                                ExtensionRegistryLite extensionRegistry) {
                return new WLoadWebAppCallback(input, extensionRegistry);
            }
        };
        
        @Override
        public Parser<WLoadWebAppCallback> getParserForType() {
            return PARSER;
        }
        
        /**
         * Protobuf enum {@code WLoadWebAppCallback.LoadResult}
         */
        public enum LoadResult
        implements Internal.EnumLite {
            /**
             * <code>SUCCESS = 0;</code>
             */
            SUCCESS(0, 0),
            /**
             * <code>FAILED = 1;</code>
             */
            FAILED(1, 1),
            /**
             * <code>CANCEL = 2;</code>
             */
            CANCEL(2, 2),
            ;
            
            /**
             * <code>SUCCESS = 0;</code>
             */
            public static final int SUCCESS_VALUE = 0;
            /**
             * <code>FAILED = 1;</code>
             */
            public static final int FAILED_VALUE = 1;
            /**
             * <code>CANCEL = 2;</code>
             */
            public static final int CANCEL_VALUE = 2;
            
            
            @Override
            public final int getNumber() { return value; }
            
            /**
             * Returns null for any number that is not 0, 1 or 2; callers must check for null, as
             * the parser does.
             */
            public static LoadResult valueOf(int value) {
                switch (value) {
                    case 0: return SUCCESS;
                    case 1: return FAILED;
                    case 2: return CANCEL;
                    default: return null;
                }
            }
            
            public static Internal.EnumLiteMap<LoadResult>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static Internal.EnumLiteMap<LoadResult>
            internalValueMap =
            new Internal.EnumLiteMap<LoadResult>() {
                @Override
                public LoadResult findValueByNumber(int number) {
                    return LoadResult.valueOf(number);
                }
            };
            
            
            private final int value;
            
            /**
             * Only the wire number is kept; the index argument is not stored.
             */
            private LoadResult(int index, int value) {
                this.value = value;
            }
        }
        
        private int bitField0_;
        // required WLoadWebAppCallback.LoadResult loadResult = 1;
        public static final int LOADRESULT_FIELD_NUMBER = 1;
        private LoadResult loadResult_;
        /**
         * <code>required WLoadWebAppCallback.LoadResult loadResult = 1;</code>
         */
        @Override
        public boolean hasLoadResult() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required WLoadWebAppCallback.LoadResult loadResult = 1;</code>
         */
        @Override
        public LoadResult getLoadResult() {
            return loadResult_;
        }
        
        private void initFields() {
            // SUCCESS is the default, so getLoadResult on a message where the field is absent
            // returns SUCCESS; check hasLoadResult to tell the two apart.
            loadResult_ = LoadResult.SUCCESS;
        }
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
            
            if (!hasLoadResult()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }
        
        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The enum goes on the wire as its number from getNumber, not its position, so
                // reordering the constants would not change the encoding.
                output.writeEnum(1, loadResult_.getNumber());
            }
        }
        
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeEnumSize(1, loadResult_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }
        
        private static final long serialVersionUID = 0L;
        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }
        
        public static WLoadWebAppCallback parseFrom(
                                                    com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static WLoadWebAppCallback parseFrom(
                                                    com.google.protobuf.ByteString data,
                                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static WLoadWebAppCallback parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static WLoadWebAppCallback parseFrom(
                                                    byte[] data,
                                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static WLoadWebAppCallback parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static WLoadWebAppCallback parseFrom(
                                                    InputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        public static WLoadWebAppCallback parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static WLoadWebAppCallback parseDelimitedFrom(
                                                             InputStream input,
                                                             ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static WLoadWebAppCallback parseFrom(
                                                    com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static WLoadWebAppCallback parseFrom(
                                                    com.google.protobuf.CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        
        public static Builder newBuilder() { return Builder.create(); }
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(WLoadWebAppCallback prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() { return newBuilder(this); }
        
        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
        
        /**
         * Protobuf type {@code WLoadWebAppCallback}
         */
        public static final class Builder extends
        GeneratedMessageLite.Builder<WLoadWebAppCallback, Builder>
        implements WLoadWebAppCallbackOrBuilder {
            // Construct using com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WLoadWebAppCallback.newBuilder()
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
                loadResult_ = LoadResult.SUCCESS;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }
            
            @Override
            public WLoadWebAppCallback getDefaultInstanceForType() {
                return WLoadWebAppCallback.getDefaultInstance();
            }
            
            @Override
            public WLoadWebAppCallback build() {
                WLoadWebAppCallback result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            @Override
            public WLoadWebAppCallback buildPartial() {
                WLoadWebAppCallback result = new WLoadWebAppCallback(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The enum is copied even when its bit is clear, so such a message reads the
                // builder's current value while hasLoadResult is false.
                result.loadResult_ = loadResult_;
                result.bitField0_ = to_bitField0_;
                return result;
            }
            
            @Override
            public Builder mergeFrom(WLoadWebAppCallback other) {
                if (other == WLoadWebAppCallback.getDefaultInstance()) return this;
                if (other.hasLoadResult()) {
                    // Goes through setLoadResult, so the null check applies here too; a message
                    // with its bit set always holds a non-null value.
                    setLoadResult(other.getLoadResult());
                }
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                if (!hasLoadResult()) {
                    
                    return false;
                }
                return true;
            }
            
            @Override
            public Builder mergeFrom(
                                     com.google.protobuf.CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) {
                try {
                    WLoadWebAppCallback parsedMessage = null;
                    try {
                        // Lets the catch clause below name the checked exception the parser may raise.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (WLoadWebAppCallback) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }
            private int bitField0_;
            
            // required WLoadWebAppCallback.LoadResult loadResult = 1;
            private LoadResult loadResult_ = LoadResult.SUCCESS;
            /**
             * <code>required WLoadWebAppCallback.LoadResult loadResult = 1;</code>
             */
            @Override
            public boolean hasLoadResult() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required WLoadWebAppCallback.LoadResult loadResult = 1;</code>
             */
            @Override
            public LoadResult getLoadResult() {
                return loadResult_;
            }
            /**
             * <code>required WLoadWebAppCallback.LoadResult loadResult = 1;</code>
             */
            public Builder setLoadResult(LoadResult value) {
                // A null here would let the enum be written through getNumber and throw there, so
                // it is refused when set.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                loadResult_ = value;
                return this;
            }
            /**
             * <code>required WLoadWebAppCallback.LoadResult loadResult = 1;</code>
             */
            public Builder clearLoadResult() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Sets the same SUCCESS default that initFields gives the message, so a cleared
                // builder and a fresh message read the same value.
                loadResult_ = LoadResult.SUCCESS;
                return this;
            }
            
            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        
        static {
            // Same pattern as WGetWebAppURI: a non-parsing instance whose fields are then given
            // their defaults.
            defaultInstance = new WLoadWebAppCallback(true);
            defaultInstance.initFields();
        }
    }
}
