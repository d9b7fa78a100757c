package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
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

    public interface WCloseWebViewOrBuilder extends
            MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class WCloseWebView extends
            GeneratedMessageLite implements
            WCloseWebViewOrBuilder {
        // Use WCloseWebView.newBuilder() to construct.
        private WCloseWebView(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WCloseWebView(boolean noInit) {
        }

        private static final WCloseWebView defaultInstance;

        public static WCloseWebView getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WCloseWebView getDefaultInstanceForType() {
            return defaultInstance;
        }

        private WCloseWebView(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // The message declares no fields, so every non-zero tag is handed
                                // to parseUnknownField; a false return (for example an end-group
                                // tag) ends the loop just like tag 0.
                                if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly built message so a caller catching the exception can
                    // still merge whatever fields were read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // Runs on both success and failure, so even an unfinished message handed out
                    // through the exception has its extensions frozen.
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                // Parser entry points call this constructor without declaring checked exceptions,
                // so IOException and InvalidProtocolBufferException are rethrown unchecked here.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it as checked.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Unchecked cast; the compiler infers T as RuntimeException at the call site, so
            // checked exceptions such as IOException escape without a throws clause. The return
            // type only lets callers write "throw sneakyThrow(...)"; it never actually returns.
            throw (T) thrown;
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        WCloseWebView, Builder> implements
                WCloseWebViewOrBuilder {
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
                return this;
            }

            @Override
            public Builder clone() {
                // With no fields, buildPartial produces an empty message, so the clone equals a
                // fresh builder.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WCloseWebView getDefaultInstanceForType() {
                return WCloseWebView.getDefaultInstance();
            }

            @Override
            public WCloseWebView build() {
                WCloseWebView result = buildPartial();
                // Always passes, since isInitialized has no required fields to check; build and
                // buildPartial behave the same.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            @Override
            public WCloseWebView buildPartial() {
                WCloseWebView result = new WCloseWebView(this);
                return result;
            }

            @Override
            public Builder mergeFrom(WCloseWebView other) {
                // There are no fields to copy, so merging any instance, default or not, leaves the
                // builder unchanged.
                if (other == WCloseWebView.getDefaultInstance())
                    return this;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    WCloseWebView parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // On a parse error the partial message is still merged in the finally
                        // block before the exception propagates, so the builder keeps what was
                        // read.
                        parsedMessage = (WCloseWebView) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        // Null only when the parser threw something other than InvalidProtocolBufferException, in
                        // which case nothing is merged.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it as checked.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        static {
            // Uses the no-op constructor so the shared default instance is built without a builder
            // or an input stream.
            defaultInstance = new WCloseWebView(true);
            defaultInstance.initFields();
        }

        private void initFields() {
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false. Only -1 and 1 are
         * ever stored here.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == -1) {
                memoizedIsInitialized = 1;
                return true;
            }
            return isInitialized == 1;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Nothing is written because there are no fields; the call only fills the size cache,
            // which must not change once the message is serialized.
            getSerializedSize();
        }

        /**
         * -1 means the size has not been computed yet; the real size is always 0, so the first
         * call stores 0.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static WCloseWebView parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WCloseWebView parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WCloseWebView parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WCloseWebView parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WCloseWebView parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WCloseWebView parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WCloseWebView parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WCloseWebView parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WCloseWebView parseFrom(
                CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WCloseWebView parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WCloseWebView prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Every static parseFrom overload and the Builder's stream merge go through this parser,
         * which delegates to the stream constructor.
         */
        public static Parser<WCloseWebView> PARSER = new AbstractParser<WCloseWebView>() {
            @Override
            public WCloseWebView parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return new WCloseWebView(input, extensionRegistry);
            }
        };

        @Override
        public Parser<WCloseWebView> getParserForType() {
            return PARSER;
        }

    }

    /**
     * Number-backed enum: the second constructor argument is the value read and written by
     * getNumber, and the first is ignored.
     */
    public enum SelectAlbumPhotoType implements Internal.EnumLite {
        /**
         * <code>BYTES = 0;</code>
         */
        BYTES(0, 0),
        /**
         * <code>LOCAL_PATH = 1;</code>
         */
        LOCAL_PATH(1, 1),
        /**
         * The trailing semicolon ends the constant list so the static fields and methods below can
         * follow.
         */
        ;

        /**
         * <code>BYTES = 0;</code>
         */
        public static final int BYTES_VALUE = 0;
        /**
         * <code>LOCAL_PATH = 1;</code>
         */
        public static final int LOCAL_PATH_VALUE = 1;


        @Override
        public final int getNumber() {
            return value;
        }

        public static SelectAlbumPhotoType valueOf(int value) {
            switch (value) {
                case 0:
                    return BYTES;
                case 1:
                    return LOCAL_PATH;
                default:
                    // Unknown numbers give null rather than an exception, so callers must handle
                    // null for values added after this build.
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SelectAlbumPhotoType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static Internal.EnumLiteMap<SelectAlbumPhotoType>
                internalValueMap =
                new Internal.EnumLiteMap<SelectAlbumPhotoType>() {
                    @Override
                    public SelectAlbumPhotoType findValueByNumber(int number) {
                        // Same lookup as valueOf, so an unrecognized number yields null here too.
                        return SelectAlbumPhotoType.valueOf(number);
                    }
                };

        private final int value;

        private SelectAlbumPhotoType(int index, int value) {
            this.value = value;
        }

    }

}
