/*
 * Defines protocol-buffer-lite messages: a page height, a required toast text, a dialog
 * description, and a navbar item description that three wrapper messages carry as field 1. Each
 * type pairs with a mutable Builder, a shared default instance and a PARSER. A Builder's
 * buildPartial copies its fields into a new message, while parsing runs PARSER.parsePartialFrom
 * into a private constructor that reads tags until end of input. Presence lives in bitField0_,
 * where field number n uses bit 1 << (n - 1), and writeTo emits only present fields in ascending
 * field number. Only WToast has a required field.
 */
package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Holder for the nested message, builder, interface and enum types. It has no state of its own,
 * and its private constructor keeps it from being instantiated.
 */
public final class WebUiProto {

    /**
     * Never called: every member of the holder is static or a nested type, so no instance is
     * needed.
     */
    private WebUiProto() {

    }

    /**
     * None of the messages here declares extensions, so nothing is added to the registry. Callers
     * may pass any registry, including an empty one, without effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {

    }

    /**
     * Read-only view shared by WSetPageHeight and its Builder, so code that only reads the height
     * can accept either a built message or a builder still being filled.
     */
    public static interface WSetPageHeightOrBuilder extends MessageLiteOrBuilder {

        boolean hasHeight();

        double getHeight();

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with a single optional double at field 1. Bit 0 (value 1) of bitField0_ records
     * whether the height was set, so an explicit 0.0 can be told apart from an absent value.
     * Instances are made only by the parsing constructor, by Builder.buildPartial, or once as the
     * default instance.
     */
    public static final class WSetPageHeight extends GeneratedMessageLite implements WSetPageHeightOrBuilder {

        /**
         * Parsing constructor used by PARSER. It fills fields straight from the stream and stops
         * at end of input or when parseUnknownField reports a group end. On any error the partly
         * filled object is attached to the exception, so a caller can still see the fields read
         * before the failure.
         */
        private WSetPageHeight(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                // Sets defaults before the loop, so any field absent from the input reads as its
                // default rather than a Java zero or null.
                initFields();
                boolean flag = false;
                while (!flag) {
                    try {
                        try {
                            // This branch is dead code. It only lets the catch clause below name
                            // InvalidProtocolBufferException without the compiler rejecting it as unreachable.
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // readTag returns 0 at the end of the input, which the case 0 branch
                            // below turns into loop exit.
                            int i = input.readTag();
                            switch (i) {
                            // Any tag this message does not know, including field 1 sent with a
                            // wrong wire type, is handed to parseUnknownField, which consumes it.
                            // A false result, as for an end-group tag, ends the loop.
                            default:
                                if (!parseUnknownField(input, extensionRegistry, i)) {
                                    flag = true;
                                }
                                break;

                            case 0:
                                flag = true;
                                break;

                            // Tag 9 is (1 << 3) | 1: field 1 with the fixed 64-bit wire type,
                            // which readDouble consumes as eight bytes. If field 1 appears twice,
                            // the last value read wins.
                            case 9:
                                bitField0_ = 1 | bitField0_;
                                height_ = input.readDouble();
                                break;
                            }
                        } catch (InvalidProtocolBufferException parseexception2) {
                            // Attaching this lets Builder.mergeFrom(CodedInputStream) pull out
                            // whatever fields were parsed before the error and merge them.
                            throw parseexception2.setUnfinishedMessage(this);
                        } catch (IOException ioexception) {
                            // Wraps plain I/O failures such as a closed stream in the protobuf
                            // exception type so both paths carry the unfinished message the same
                            // way.
                            throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        // Runs on the failure path as well as after the loop, so the object
                        // attached to the exception is left in the same state as a fully parsed
                        // one.
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                // The constructor declares no checked exceptions, so sneakyThrow is used to
                // rethrow InvalidProtocolBufferException and others unchanged instead of wrapping
                // them.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The only field default for this message; called both for each parsed message and for the
         * default instance.
         */
        private void initFields() {
            height_ = 0.0;
        }

        /**
         * Returns a fresh Builder with no fields set; each call creates a new, independent
         * builder.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder preloaded with the prototype's set fields. Passing the default instance
         * yields an empty builder, because mergeFrom returns early for it.
         */
        public static Builder newBuilder(WSetPageHeight wsetpageheight) {
            return newBuilder().mergeFrom(wsetpageheight);
        }

        /**
         * Builder holding a copy of this message's fields; changing it never affects this message.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public WSetPageHeight getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Shared instance whose bitField0_ is 0, so hasHeight is false and getHeight returns 0.0.
         * It is built once in the static block below.
         */
        public static WSetPageHeight getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<WSetPageHeight> getParserForType() {
            return PARSER;
        }

        /**
         * Tests bit 0; for example bitField0_ == 1 gives true and 0 gives false, whatever height_
         * holds.
         */
        @Override
        public boolean hasHeight() {
            return (1 & bitField0_) == 1;
        }

        /**
         * Returns 0.0 when the field is unset; use hasHeight to tell that from a real zero.
         */
        @Override
        public double getHeight() {
            return height_;
        }

        /**
         * Caches the answer in memoizedIsInitialized, where -1 means not yet computed, 0 false and
         * 1 true. With no required fields this type always reports true after the first call.
         */
        @Override
        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 != -1)
                return byte0 == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the present field, so an unset height produces zero bytes on the wire.
         */
        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            // Primes memoizedSerializedSize before writing, so sizes are cached before any bytes
            // go out.
            getSerializedSize();
            if ((1 & bitField0_) == 1)
                codedoutputstream.writeDouble(1, height_);
        }

        /**
         * Computes the encoded size once and caches it, which is sound because fields are not
         * changed after construction. With height set the size is 9: one tag byte plus eight bytes
         * of double; unset it is 0.
         */
        @Override
        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                int j = 0;
                if ((1 & bitField0_) == 1)
                    j += CodedOutputStream.computeDoubleSize(1, height_);
                memoizedSerializedSize = j;
                return j;
            }
        }

        /**
         * Hands Java serialization to the superclass, which replaces the object with its own
         * serializable form.
         */
        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload forwards to PARSER. These go through AbstractParser, which
         * parses the whole input and then rejects a message that fails isInitialized; that check
         * never fails for this type.
         */
        public static WSetPageHeight parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        /**
         * Same as the ByteString form, with a registry that is passed through to parseUnknownField
         * while reading.
         */
        public static WSetPageHeight parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message; use the delimited form when several messages
         * share a stream.
         */
        public static WSetPageHeight parseFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream);
        }

        public static WSetPageHeight parseFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream, extensionRegistry);
        }

        public static WSetPageHeight parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WSetPageHeight parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads from an already positioned CodedInputStream, which lets callers control limits and
         * reuse the stream.
         */
        public static WSetPageHeight parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WSetPageHeight parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow each other on one stream. AbstractParser returns null when the stream is already
         * at its end.
         */
        public static WSetPageHeight parseDelimitedFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream);
        }

        public static WSetPageHeight parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream, extensionRegistry);
        }

        /**
         * Assigned once in the static block; mergeFrom and the identity checks in builders compare
         * against this exact object.
         */
        private static final WSetPageHeight defaultInstance;

        /**
         * parsePartialFrom builds a new message through the parsing constructor and does not check
         * isInitialized; the parseFrom helpers add that check.
         */
        public static Parser<WSetPageHeight> PARSER = new AbstractParser<WSetPageHeight>() {

            @Override
            public WSetPageHeight parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WSetPageHeight(input, extensionRegistry);
            }

        };

        /**
         * Presence bits; only bit 0 is used, for field 1 (height).
         */
        private int bitField0_;

        /**
         * Field number on the wire; the tag read in the parsing constructor is this number shifted
         * left by three with the wire type in the low bits.
         */
        public static final int HEIGHT_FIELD_NUMBER = 1;

        private double height_;

        /**
         * Cache for isInitialized: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Cache for getSerializedSize, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;

        private static final long serialVersionUID = 0L;

        static {
            // The boolean constructor skips parsing entirely. initFields then sets the defaults,
            // leaving bitField0_ at 0 so no field counts as present.
            defaultInstance = new WSetPageHeight(true);
            defaultInstance.initFields();
        }

        /**
         * Used by buildPartial; the superclass takes the builder, and buildPartial then assigns
         * the fields directly.
         */
        private WSetPageHeight(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * The flag is ignored; this constructor exists only so the static block can build the
         * default instance without reading a stream.
         */
        private WSetPageHeight(boolean flag) {
        }

        /**
         * Because T is inferred as an unchecked type at each call site, the cast lets a checked
         * exception pass Java's checked-exception rule. T erases to Throwable, so the cast never
         * fails, and the method never returns normally; callers write throw sneakyThrow(...) to
         * show that.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Mutable counterpart of WSetPageHeight with its own bitField0_ and height_. It is not
         * shared with built messages; buildPartial copies the values out.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WSetPageHeight, Builder> implements WSetPageHeightOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the superclass state, then the height value and its presence bit, returning
             * this for chaining.
             */
            @Override
            public Builder clear() {
                super.clear();
                height_ = 0.0;
                // -2 is ~1 in two's complement, so the AND clears only bit 0: for example 0b11 &
                // -2 gives 0b10.
                bitField0_ = -2 & bitField0_;
                return this;
            }

            /**
             * Copies by building a partial message from this builder and merging it into a fresh
             * builder, so only set fields carry over; unset ones already hold defaults there.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WSetPageHeight getDefaultInstanceForType() {
                return WSetPageHeight.getDefaultInstance();
            }

            /**
             * Builds and then checks isInitialized; for this type the check always passes, so
             * build and buildPartial give the same result.
             */
            @Override
            public WSetPageHeight build() {
                WSetPageHeight wsetpageheight = buildPartial();
                if (!wsetpageheight.isInitialized())
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(wsetpageheight);
                else
                    return wsetpageheight;
            }

            /**
             * Copies height_ whether or not it is set, and carries over only bit 0 of bitField0_,
             * so any other bits in the builder are dropped.
             */
            @Override
            public WSetPageHeight buildPartial() {
                WSetPageHeight wsetpageheight = new WSetPageHeight(this);
                int i = bitField0_;
                int j = 0;
                if ((i & 1) == 1)
                    j = 0 | 1;
                wsetpageheight.height_ = height_;
                wsetpageheight.bitField0_ = j;
                return wsetpageheight;
            }

            /**
             * Copies the height only when the other message has it set, so merging a message with
             * no height leaves this builder's height untouched.
             */
            @Override
            public Builder mergeFrom(WSetPageHeight wsetpageheight) {
                // Identity check with the shared default instance, which has no fields set, so
                // merging it cannot change anything.
                if (wsetpageheight == WSetPageHeight.getDefaultInstance())
                    return this;
                if (wsetpageheight.hasHeight())
                    setHeight(wsetpageheight.getHeight());
                return this;
            }

            /**
             * Parses one full message with parsePartialFrom and merges it in. If parsing fails,
             * the partly read message from the exception is merged first and the exception is then
             * rethrown, so fields read before the error are kept.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    WSetPageHeight wsetpageheight = null;
                    WSetPageHeight wsetpageheight1;
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            // parsePartialFrom applies no initialization check, so an incomplete
                            // message still merges here.
                            wsetpageheight1 = WSetPageHeight.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException parseexception2) {
                            // Recovers the partially parsed message that the parsing constructor
                            // attached to the exception.
                            wsetpageheight = (WSetPageHeight) parseexception2.getUnfinishedMessage();
                            throw parseexception2;
                        }
                    } catch (Throwable throwable) {
                        if (wsetpageheight != null)
                            mergeFrom(wsetpageheight);
                        throw throwable;
                    }
                    // Guards the merge; parsePartialFrom here returns a constructed object, so the
                    // check only matters if that changes.
                    if (wsetpageheight1 != null)
                        mergeFrom(wsetpageheight1);
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean hasHeight() {
                return (1 & bitField0_) == 1;
            }

            @Override
            public double getHeight() {
                return height_;
            }

            /**
             * Sets the value and its presence bit together; any double, including NaN or 0.0,
             * counts as set.
             */
            public Builder setHeight(double d) {
                bitField0_ = 1 | bitField0_;
                height_ = d;
                return this;
            }

            /**
             * Clears the presence bit and restores 0.0, the same default that initFields uses.
             */
            public Builder clearHeight() {
                bitField0_ = -2 & bitField0_;
                height_ = 0.0;
                return this;
            }

            /**
             * The builder has no required fields to check, so it always reports true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            private int bitField0_;

            private double height_;

            /**
             * Private: builders are obtained only through newBuilder, which goes through create.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty hook kept so the constructor shape matches the other builders.
             */
            private void maybeForceBuilderInitialization() {
            }

            /**
             * Same rethrow helper as on the message, needed here because mergeFrom also declares
             * no checked exceptions.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }

    /**
     * Read view for the toast text, shared by WToast and its Builder. The text can be read either
     * as a String or as raw UTF-8 bytes.
     */
    public static interface WToastOrBuilder extends MessageLiteOrBuilder {

        boolean hasContent();

        String getContent();

        ByteString getContentBytes();

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with one required string at field 1. The field is stored as Object so it can hold
     * either the raw ByteString from the wire or a decoded String, and getters convert between
     * them on demand.
     */
    public static final class WToast extends GeneratedMessageLite implements WToastOrBuilder {

        /**
         * Parsing constructor: the same tag loop as WSetPageHeight, but field 1 arrives
         * length-delimited and is kept as raw bytes.
         */
        private WToast(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                boolean flag = false;
                while (!flag) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int i = input.readTag();
                            switch (i) {
                            default:
                                if (!parseUnknownField(input, extensionRegistry, i)) {
                                    flag = true;
                                }
                                break;

                            case 0:
                                flag = true;
                                break;

                            // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
                            // The bytes are stored without UTF-8 decoding; getContent decodes them
                            // later.
                            case 10:
                                bitField0_ = 1 | bitField0_;
                                content_ = input.readBytes();
                                break;
                            }
                        } catch (InvalidProtocolBufferException parseexception2) {
                            throw parseexception2.setUnfinishedMessage(this);
                        } catch (IOException ioexception) {
                            throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Default text used both for the default instance and before parsing.
         */
        private void initFields() {
            content_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WToast wtoast) {
            return newBuilder().mergeFrom(wtoast);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public WToast getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static WToast getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<WToast> getParserForType() {
            return PARSER;
        }

        /**
         * True only when field 1 was set; isInitialized and build both depend on this bit.
         */
        @Override
        public boolean hasContent() {
            return (1 & bitField0_) == 1;
        }

        /**
         * Returns the cached String when present; otherwise decodes the bytes. The decoded String
         * replaces the bytes only if they are valid UTF-8, so invalid input stays raw and is
         * decoded again on every call.
         */
        @Override
        public String getContent() {
            Object obj = content_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            // Keeping the raw bytes for invalid UTF-8 means getContentBytes and writeTo still send
            // the original bytes rather than a lossy re-encoding.
            if (bytes.isValidUtf8())
                content_ = s;
            return s;
        }

        /**
         * Encodes a String once and caches the ByteString, so the next serialization of the same
         * message does not re-encode.
         */
        @Override
        public ByteString getContentBytes() {
            Object obj = content_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                content_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Returns false when the required field is missing and caches that as 0. For example, a
         * message parsed with parsePartialFrom from input lacking field 1 reports false every
         * time.
         */
        @Override
        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 != -1)
                return byte0 == 1;
            if (!hasContent()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the bytes form, which triggers and caches the encoding when content_ still holds
         * a String.
         */
        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            getSerializedSize();
            if ((1 & bitField0_) == 1)
                codedoutputstream.writeBytes(1, getContentBytes());
        }

        /**
         * Size of field 1 is one tag byte, a varint length and the bytes themselves: for a 5-byte
         * text that is 1 + 1 + 5 = 7.
         */
        @Override
        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                int j = 0;
                if ((1 & bitField0_) == 1)
                    j += CodedOutputStream.computeBytesSize(1, getContentBytes());
                memoizedSerializedSize = j;
                return j;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Goes through AbstractParser, which rejects a toast that lacks field 1 after parsing;
         * parsePartialFrom does not.
         */
        public static WToast parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static WToast parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static WToast parseFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream);
        }

        public static WToast parseFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream, extensionRegistry);
        }

        public static WToast parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WToast parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WToast parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WToast parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a length-prefixed toast; the same required-field check applies as for parseFrom.
         */
        public static WToast parseDelimitedFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream);
        }

        public static WToast parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream, extensionRegistry);
        }

        private static final WToast defaultInstance;

        /**
         * parsePartialFrom here can return a toast without its required text; only the parseFrom
         * helpers and build enforce it.
         */
        public static Parser<WToast> PARSER = new AbstractParser<WToast>() {

            @Override
            public WToast parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WToast(input, extensionRegistry);
            }

        };

        /**
         * Presence bits; bit 0 marks field 1 (content) as set.
         */
        private int bitField0_;

        public static final int CONTENT_FIELD_NUMBER = 1;

        /**
         * Holds either a String or a ByteString; never null after initFields or parsing.
         */
        private Object content_;

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private static final long serialVersionUID = 0L;

        static {
            // The default instance has content "" but no presence bit, so its isInitialized is
            // false.
            defaultInstance = new WToast(true);
            defaultInstance.initFields();
        }

        private WToast(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Flag unused; only the static block calls this, to create the default instance.
         */
        private WToast(boolean flag) {
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Mutable builder for WToast; its content_ is an Object holding a String or a ByteString,
         * like the message's.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WToast, Builder> implements WToastOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                content_ = "";
                // -2 equals ~1, clearing only the content bit.
                bitField0_ = -2 & bitField0_;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WToast getDefaultInstanceForType() {
                return WToast.getDefaultInstance();
            }

            /**
             * Throws the library's uninitialized-message exception when content was never set:
             * newBuilder().build() throws, while newBuilder().buildPartial() returns a toast whose
             * hasContent is false.
             */
            @Override
            public WToast build() {
                WToast wtoast = buildPartial();
                if (!wtoast.isInitialized())
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(wtoast);
                else
                    return wtoast;
            }

            /**
             * Copies the raw content object, String or ByteString, without conversion, and keeps
             * only bit 0 of the builder's flags.
             */
            @Override
            public WToast buildPartial() {
                WToast wtoast = new WToast(this);
                int i = bitField0_;
                int j = 0;
                if ((i & 1) == 1)
                    j = 0 | 1;
                wtoast.content_ = content_;
                wtoast.bitField0_ = j;
                return wtoast;
            }

            /**
             * Copies the other toast's raw field object, so bytes that were never decoded stay
             * bytes.
             */
            @Override
            public Builder mergeFrom(WToast wtoast) {
                // The default instance has no content set, so merging it is a no-op.
                if (wtoast == WToast.getDefaultInstance())
                    return this;
                if (wtoast.hasContent()) {
                    bitField0_ = 1 | bitField0_;
                    content_ = wtoast.content_;
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    WToast wtoast = null;
                    WToast wtoast1;
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            wtoast1 = WToast.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException parseexception2) {
                            // Takes the fields read before the failure so they are merged before
                            // the exception leaves this method.
                            wtoast = (WToast) parseexception2.getUnfinishedMessage();
                            throw parseexception2;
                        }
                    } catch (Throwable throwable) {
                        if (wtoast != null)
                            mergeFrom(wtoast);
                        throw throwable;
                    }
                    if (wtoast1 != null)
                        mergeFrom(wtoast1);
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean hasContent() {
                return (1 & bitField0_) == 1;
            }

            /**
             * Unlike the message getter, this always caches the decoded String, even when the
             * bytes were not valid UTF-8.
             */
            @Override
            public String getContent() {
                Object obj = content_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            /**
             * Encodes and caches as UTF-8 bytes, replacing a stored String.
             */
            @Override
            public ByteString getContentBytes() {
                Object obj = content_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    content_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Rejects null with NullPointerException; the empty string is accepted and counts as
             * set.
             */
            public Builder setContent(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 1 | bitField0_;
                    content_ = s;
                    return this;
                }
            }

            /**
             * Stores the bytes as given, with no UTF-8 check; a String getter decodes them later.
             */
            public Builder setContentBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 1 | bitField0_;
                    content_ = bytes;
                    return this;
                }
            }

            /**
             * Clears the presence bit and resets the text to the default instance's text, which is
             * the value initFields assigns.
             */
            public Builder clearContent() {
                bitField0_ = -2 & bitField0_;
                content_ = WToast.getDefaultInstance().getContent();
                return this;
            }

            /**
             * Mirrors WToast.isInitialized: the builder is complete only once content has been
             * set.
             */
            @Override
            public final boolean isInitialized() {
                return hasContent();
            }

            private int bitField0_;

            private Object content_;

            /**
             * Starts content_ at the default text so getters never meet null.
             */
            private Builder() {
                content_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Empty hook with no effect.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }

    /**
     * Read view for a message whose only field is a nested NavbarTipInfoProto.
     */
    public static interface WSetLeftButtonOrBuilder extends MessageLiteOrBuilder {

        boolean hasContent();

        NavbarTipInfoProto getContent();

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Wrapper holding one optional NavbarTipInfoProto at field 1. Unset, getContent returns the
     * NavbarTipInfoProto default instance rather than null.
     */
    public static final class WSetLeftButton extends GeneratedMessageLite implements WSetLeftButtonOrBuilder {

        /**
         * Parsing constructor whose field 1 is a nested message; several occurrences of field 1
         * are merged rather than replaced.
         */
        private WSetLeftButton(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                boolean flag = false;
                while (!flag) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int i = input.readTag();
                            switch (i) {
                            default:
                                if (!parseUnknownField(input, extensionRegistry, i)) {
                                    flag = true;
                                }
                                break;

                            case 0:
                                flag = true;
                                break;

                            // Tag 10 is field 1, length-delimited, which here carries an encoded
                            // NavbarTipInfoProto.
                            case 10:
                                NavbarTipInfoProto.Builder builder = null;
                                // When field 1 was already read, a builder of the earlier value is
                                // kept so the new occurrence is merged into it. For example, a
                                // first occurrence with only a title and a second with only text
                                // yield a value with both.
                                if ((bitField0_ & 1) == 1)
                                    builder = content_.toBuilder();
                                // readMessage reads the length prefix, limits the stream to that
                                // many bytes and parses the nested message with its own PARSER.
                                content_ = input.readMessage(NavbarTipInfoProto.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(content_);
                                    // buildPartial skips the nested initialization check, which
                                    // NavbarTipInfoProto never fails anyway.
                                    content_ = builder.buildPartial();
                                }
                                // The bit is set after the read, so a failure inside the nested
                                // message leaves hasContent false on the unfinished result.
                                bitField0_ = 1 | bitField0_;
                                break;
                            }
                        } catch (InvalidProtocolBufferException parseexception2) {
                            throw parseexception2.setUnfinishedMessage(this);
                        } catch (IOException ioexception) {
                            throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Points content_ at the shared nested default instance so getContent is never null.
         */
        private void initFields() {
            content_ = NavbarTipInfoProto.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WSetLeftButton wsetleftbutton) {
            return newBuilder().mergeFrom(wsetleftbutton);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public WSetLeftButton getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static WSetLeftButton getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<WSetLeftButton> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasContent() {
            return (1 & bitField0_) == 1;
        }

        /**
         * Returns the nested default instance when unset; check hasContent to tell that apart from
         * an explicitly sent empty value.
         */
        @Override
        public NavbarTipInfoProto getContent() {
            return content_;
        }

        /**
         * No required fields here, and the nested type's own check is not consulted, so this
         * reports true.
         */
        @Override
        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 != -1)
                return byte0 == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * writeMessage emits tag 10, the nested size as a varint and then the nested bytes.
         */
        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            getSerializedSize();
            if ((1 & bitField0_) == 1)
                codedoutputstream.writeMessage(1, content_);
        }

        /**
         * Size is one tag byte plus the varint length plus the nested size: a 5-byte nested
         * message gives 1 + 1 + 5 = 7. computeMessageSize asks the nested message for its size,
         * which that message caches too.
         */
        @Override
        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                int j = 0;
                if ((1 & bitField0_) == 1)
                    j += CodedOutputStream.computeMessageSize(1, content_);
                memoizedSerializedSize = j;
                return j;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static WSetLeftButton parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static WSetLeftButton parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static WSetLeftButton parseFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream);
        }

        public static WSetLeftButton parseFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream, extensionRegistry);
        }

        public static WSetLeftButton parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WSetLeftButton parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WSetLeftButton parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WSetLeftButton parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WSetLeftButton parseDelimitedFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream);
        }

        public static WSetLeftButton parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream, extensionRegistry);
        }

        private static final WSetLeftButton defaultInstance;

        /**
         * parsePartialFrom builds through the parsing constructor, so repeated field 1 entries are
         * merged.
         */
        public static Parser<WSetLeftButton> PARSER = new AbstractParser<WSetLeftButton>() {

            @Override
            public WSetLeftButton parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WSetLeftButton(input, extensionRegistry);
            }
        };

        /**
         * Bit 0 marks field 1 (content) as present.
         */
        private int bitField0_;

        public static final int CONTENT_FIELD_NUMBER = 1;

        /**
         * Never null: set to the nested default instance by initFields or to a parsed or built
         * value.
         */
        private NavbarTipInfoProto content_;

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private static final long serialVersionUID = 0L;

        static {
            // Static setup: the default wrapper holds the nested default instance and no presence
            // bit.
            defaultInstance = new WSetLeftButton(true);
            defaultInstance.initFields();
        }

        private WSetLeftButton(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WSetLeftButton(boolean flag) {
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Mutable builder that stores the nested value as a built NavbarTipInfoProto rather than a
         * nested builder; changes go through setContent or mergeContent.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WSetLeftButton, Builder> implements WSetLeftButtonOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Resets to the nested default instance and clears the presence bit.
                super.clear();
                content_ = NavbarTipInfoProto.getDefaultInstance();
                bitField0_ = -2 & bitField0_;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WSetLeftButton getDefaultInstanceForType() {
                return WSetLeftButton.getDefaultInstance();
            }

            @Override
            public WSetLeftButton build() {
                // The check always passes for this type, since its isInitialized returns true.
                WSetLeftButton wsetleftbutton = buildPartial();
                if (!wsetleftbutton.isInitialized())
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(wsetleftbutton);
                else
                    return wsetleftbutton;
            }

            @Override
            public WSetLeftButton buildPartial() {
                // Copies the nested reference; the nested object is shared, not duplicated.
                WSetLeftButton wsetleftbutton = new WSetLeftButton(this);
                int i = bitField0_;
                int j = 0;
                if ((i & 1) == 1)
                    j = 0 | 1;
                wsetleftbutton.content_ = content_;
                wsetleftbutton.bitField0_ = j;
                return wsetleftbutton;
            }

            /**
             * Delegates to mergeContent, so merging deep-merges the nested value instead of
             * replacing it.
             */
            @Override
            public Builder mergeFrom(WSetLeftButton wsetleftbutton) {
                if (wsetleftbutton == WSetLeftButton.getDefaultInstance())
                    return this;
                if (wsetleftbutton.hasContent())
                    mergeContent(wsetleftbutton.getContent());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    WSetLeftButton wsetleftbutton = null;
                    WSetLeftButton wsetleftbutton1;
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            wsetleftbutton1 = WSetLeftButton.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException parseexception2) {
                            wsetleftbutton = (WSetLeftButton) parseexception2.getUnfinishedMessage();
                            throw parseexception2;
                        }
                    } catch (Throwable throwable) {
                        if (wsetleftbutton != null)
                            mergeFrom(wsetleftbutton);
                        throw throwable;
                    }
                    if (wsetleftbutton1 != null)
                        mergeFrom(wsetleftbutton1);
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean hasContent() {
                return (1 & bitField0_) == 1;
            }

            @Override
            public NavbarTipInfoProto getContent() {
                return content_;
            }

            /**
             * Replaces any earlier nested value outright, with no merge; null is rejected.
             */
            public Builder setContent(NavbarTipInfoProto navbartipinfoproto) {
                if (navbartipinfoproto == null) {
                    throw new NullPointerException();
                } else {
                    content_ = navbartipinfoproto;
                    bitField0_ = 1 | bitField0_;
                    return this;
                }
            }

            /**
             * Builds a snapshot from the given builder at call time; later changes to that builder
             * do not reach this one.
             */
            public Builder setContent(NavbarTipInfoProto.Builder builder) {
                content_ = builder.build();
                bitField0_ = 1 | bitField0_;
                return this;
            }

            /**
             * Deep-merges into the current nested value when one is set and is not the shared
             * default. Otherwise the incoming value is taken as is, which avoids an extra copy.
             */
            public Builder mergeContent(NavbarTipInfoProto navbartipinfoproto) {
                // Comparing by identity with the default instance is enough, because every unset
                // path stores that exact object.
                if ((bitField0_ & 1) == 1 && content_ != NavbarTipInfoProto.getDefaultInstance())
                    content_ = NavbarTipInfoProto.newBuilder(content_).mergeFrom(navbartipinfoproto).buildPartial();
                else
                    content_ = navbartipinfoproto;
                // Marks content present even when the merged value was itself empty.
                bitField0_ = 1 | bitField0_;
                return this;
            }

            /**
             * Puts the nested default back and clears bit 0, matching a fresh builder.
             */
            public Builder clearContent() {
                content_ = NavbarTipInfoProto.getDefaultInstance();
                bitField0_ = -2 & bitField0_;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private int bitField0_;

            private NavbarTipInfoProto content_;

            /**
             * Starts with the nested default so getContent is never null before any set.
             */
            private Builder() {
                content_ = NavbarTipInfoProto.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }

    /**
     * Read view for the title wrapper, which carries one nested NavbarTipInfoProto.
     */
    public static interface WSetTitleOrBuilder extends MessageLiteOrBuilder {

        boolean hasContent();

        NavbarTipInfoProto getContent();

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Wrapper with one optional NavbarTipInfoProto at field 1, encoded and parsed in the same way
     * as WSetLeftButton. Its default instance holds the nested default and no presence bit.
     */
    public static final class WSetTitle extends GeneratedMessageLite implements WSetTitleOrBuilder {

        /**
         * Parses tags until end of input; field 1 arrives as a length-prefixed nested message, and
         * extra occurrences merge into the first.
         */
        private WSetTitle(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                boolean flag = false;
                while (!flag) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int i = input.readTag();
                            switch (i) {
                            default:
                                if (!parseUnknownField(input, extensionRegistry, i)) {
                                    flag = true;
                                }
                                break;

                            case 0:
                                flag = true;
                                break;

                            // Field 1 with wire type 2 gives tag 10; any other tag is skipped by
                            // the default branch.
                            case 10:
                                NavbarTipInfoProto.Builder builder = null;
                                // On a second field 1, the earlier value is turned into a builder
                                // so both occurrences' fields combine, later ones overriding the
                                // same fields.
                                if ((bitField0_ & 1) == 1)
                                    builder = content_.toBuilder();
                                content_ = input.readMessage(NavbarTipInfoProto.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(content_);
                                    content_ = builder.buildPartial();
                                }
                                // Presence is recorded only after the nested read succeeds.
                                bitField0_ = 1 | bitField0_;
                                break;
                            }
                        } catch (InvalidProtocolBufferException parseexception2) {
                            throw parseexception2.setUnfinishedMessage(this);
                        } catch (IOException ioexception) {
                            throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Default nested value, so reads before any field 1 yield the nested default rather than
         * null.
         */
        private void initFields() {
            content_ = NavbarTipInfoProto.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WSetTitle wsettitle) {
            return newBuilder().mergeFrom(wsettitle);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public WSetTitle getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static WSetTitle getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<WSetTitle> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasContent() {
            return (1 & bitField0_) == 1;
        }

        /**
         * Returns the stored nested message, or the nested default when none was sent.
         */
        @Override
        public NavbarTipInfoProto getContent() {
            return content_;
        }

        @Override
        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 != -1)
                return byte0 == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits nothing when content is unset, so an unset title wrapper serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            getSerializedSize();
            if ((1 & bitField0_) == 1)
                codedoutputstream.writeMessage(1, content_);
        }

        /**
         * Cached size: 0 when unset, otherwise the tag byte, varint length and nested size; for a
         * 130-byte nested message the length varint takes two bytes, giving 1 + 2 + 130 = 133.
         */
        @Override
        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                int j = 0;
                if ((1 & bitField0_) == 1)
                    j += CodedOutputStream.computeMessageSize(1, content_);
                memoizedSerializedSize = j;
                return j;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static WSetTitle parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static WSetTitle parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static WSetTitle parseFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream);
        }

        public static WSetTitle parseFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream, extensionRegistry);
        }

        public static WSetTitle parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WSetTitle parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WSetTitle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WSetTitle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WSetTitle parseDelimitedFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream);
        }

        public static WSetTitle parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream, extensionRegistry);
        }

        private static final WSetTitle defaultInstance;

        /**
         * Parser for the title wrapper; incomplete input still yields a message through
         * parsePartialFrom.
         */
        public static Parser<WSetTitle> PARSER = new AbstractParser<WSetTitle>() {

            @Override
            public WSetTitle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WSetTitle(input, extensionRegistry);
            }
        };

        /**
         * Bit 0 marks field 1 as present.
         */
        private int bitField0_;

        public static final int CONTENT_FIELD_NUMBER = 1;

        /**
         * Holds the nested value, never null.
         */
        private NavbarTipInfoProto content_;

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private static final long serialVersionUID = 0L;

        static {
            // The default instance is built without parsing and then given its defaults.
            defaultInstance = new WSetTitle(true);
            defaultInstance.initFields();
        }

        private WSetTitle(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WSetTitle(boolean flag) {
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder for the title wrapper; like WSetLeftButton.Builder it keeps a built nested
         * message, not a nested builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WSetTitle, Builder> implements WSetTitleOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Returns the builder to the state of a fresh one: nested default and no presence
                // bit.
                super.clear();
                content_ = NavbarTipInfoProto.getDefaultInstance();
                bitField0_ = -2 & bitField0_;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WSetTitle getDefaultInstanceForType() {
                return WSetTitle.getDefaultInstance();
            }

            @Override
            public WSetTitle build() {
                WSetTitle wsettitle = buildPartial();
                if (!wsettitle.isInitialized())
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(wsettitle);
                else
                    return wsettitle;
            }

            @Override
            public WSetTitle buildPartial() {
                // Shares the nested reference with the new message and copies only bit 0.
                WSetTitle wsettitle = new WSetTitle(this);
                int i = bitField0_;
                int j = 0;
                if ((i & 1) == 1)
                    j = 0 | 1;
                wsettitle.content_ = content_;
                wsettitle.bitField0_ = j;
                return wsettitle;
            }

            /**
             * Skips the shared default instance, then deep-merges the nested value through
             * mergeContent.
             */
            @Override
            public Builder mergeFrom(WSetTitle wsettitle) {
                if (wsettitle == WSetTitle.getDefaultInstance())
                    return this;
                if (wsettitle.hasContent())
                    mergeContent(wsettitle.getContent());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    WSetTitle wsettitle = null;
                    WSetTitle wsettitle1;
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            wsettitle1 = WSetTitle.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException parseexception2) {
                            wsettitle = (WSetTitle) parseexception2.getUnfinishedMessage();
                            throw parseexception2;
                        }
                    } catch (Throwable throwable) {
                        if (wsettitle != null)
                            mergeFrom(wsettitle);
                        throw throwable;
                    }
                    if (wsettitle1 != null)
                        mergeFrom(wsettitle1);
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean hasContent() {
                return (1 & bitField0_) == 1;
            }

            @Override
            public NavbarTipInfoProto getContent() {
                return content_;
            }

            /**
             * Sets the nested value without merging; null throws NullPointerException.
             */
            public Builder setContent(NavbarTipInfoProto navbartipinfoproto) {
                if (navbartipinfoproto == null) {
                    throw new NullPointerException();
                } else {
                    content_ = navbartipinfoproto;
                    bitField0_ = 1 | bitField0_;
                    return this;
                }
            }

            /**
             * Calls build on the nested builder, which returns the current snapshot because the
             * nested type never fails its initialization check.
             */
            public Builder setContent(NavbarTipInfoProto.Builder builder) {
                content_ = builder.build();
                bitField0_ = 1 | bitField0_;
                return this;
            }

            /**
             * Merges into the existing nested value only when one is set and is not the shared
             * default; otherwise it stores the argument directly.
             */
            public Builder mergeContent(NavbarTipInfoProto navbartipinfoproto) {
                if ((bitField0_ & 1) == 1 && content_ != NavbarTipInfoProto.getDefaultInstance())
                    content_ = NavbarTipInfoProto.newBuilder(content_).mergeFrom(navbartipinfoproto).buildPartial();
                else
                    content_ = navbartipinfoproto;
                bitField0_ = 1 | bitField0_;
                return this;
            }

            /**
             * Resets to the nested default and clears the presence bit.
             */
            public Builder clearContent() {
                content_ = NavbarTipInfoProto.getDefaultInstance();
                bitField0_ = -2 & bitField0_;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private int bitField0_;

            private NavbarTipInfoProto content_;

            /**
             * Initialises the nested field to the shared default.
             */
            private Builder() {
                content_ = NavbarTipInfoProto.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }

    /**
     * Read view for the right-button wrapper, which carries one nested NavbarTipInfoProto.
     */
    public static interface WSetRightButtonOrBuilder extends MessageLiteOrBuilder {

        boolean hasContent();

        NavbarTipInfoProto getContent();

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Wrapper with one optional NavbarTipInfoProto at field 1, laid out on the wire exactly like
     * WSetLeftButton and WSetTitle, so bytes encoded by any of the three parse into the others.
     */
    public static final class WSetRightButton extends GeneratedMessageLite implements WSetRightButtonOrBuilder {

        /**
         * Same tag loop as the other wrappers; repeated field 1 entries merge into one nested
         * value.
         */
        private WSetRightButton(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                boolean flag = false;
                while (!flag) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int i = input.readTag();
                            switch (i) {
                            default:
                                if (!parseUnknownField(input, extensionRegistry, i)) {
                                    flag = true;
                                }
                                break;

                            case 0:
                                flag = true;
                                break;

                            // Tag 10: field 1 as a length-delimited nested message.
                            case 10:
                                NavbarTipInfoProto.Builder builder = null;
                                // Keeps the earlier nested value as a builder when field 1
                                // repeats, so scalars in the later entry override and unset ones
                                // keep the earlier value.
                                if ((bitField0_ & 1) == 1)
                                    builder = content_.toBuilder();
                                content_ = input.readMessage(NavbarTipInfoProto.PARSER, extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(content_);
                                    content_ = builder.buildPartial();
                                }
                                // Presence set only once the nested value has been read.
                                bitField0_ = 1 | bitField0_;
                                break;
                            }
                        } catch (InvalidProtocolBufferException parseexception2) {
                            throw parseexception2.setUnfinishedMessage(this);
                        } catch (IOException ioexception) {
                            throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Nested default so the getter is never null.
         */
        private void initFields() {
            content_ = NavbarTipInfoProto.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WSetRightButton wsetrightbutton) {
            return newBuilder().mergeFrom(wsetrightbutton);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public WSetRightButton getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static WSetRightButton getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<WSetRightButton> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasContent() {
            return (1 & bitField0_) == 1;
        }

        /**
         * Returns the nested message, or the nested default when unset.
         */
        @Override
        public NavbarTipInfoProto getContent() {
            return content_;
        }

        @Override
        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 != -1)
                return byte0 == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1 only when present, as tag, length and nested bytes.
         */
        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            getSerializedSize();
            if ((1 & bitField0_) == 1)
                codedoutputstream.writeMessage(1, content_);
        }

        /**
         * Size with caching, computed once from the nested message's own cached size.
         */
        @Override
        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                int j = 0;
                if ((1 & bitField0_) == 1)
                    j += CodedOutputStream.computeMessageSize(1, content_);
                memoizedSerializedSize = j;
                return j;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static WSetRightButton parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static WSetRightButton parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static WSetRightButton parseFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream);
        }

        public static WSetRightButton parseFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream, extensionRegistry);
        }

        public static WSetRightButton parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WSetRightButton parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WSetRightButton parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WSetRightButton parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WSetRightButton parseDelimitedFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream);
        }

        public static WSetRightButton parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream, extensionRegistry);
        }

        private static final WSetRightButton defaultInstance;

        /**
         * Parser for the right-button wrapper; the parseFrom helpers add AbstractParser's
         * completeness check on top.
         */
        public static Parser<WSetRightButton> PARSER = new AbstractParser<WSetRightButton>() {

            @Override
            public WSetRightButton parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WSetRightButton(input, extensionRegistry);
            }
        };

        /**
         * Bit 0 marks field 1 as present.
         */
        private int bitField0_;

        public static final int CONTENT_FIELD_NUMBER = 1;

        /**
         * Holds the nested value, never null.
         */
        private NavbarTipInfoProto content_;

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private static final long serialVersionUID = 0L;

        static {
            // Creates the default instance without parsing, then applies the defaults.
            defaultInstance = new WSetRightButton(true);
            defaultInstance.initFields();
        }

        private WSetRightButton(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WSetRightButton(boolean flag) {
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder for the right-button wrapper, holding a built nested message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WSetRightButton, Builder> implements WSetRightButtonOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Back to the nested default, with the presence bit cleared.
                super.clear();
                content_ = NavbarTipInfoProto.getDefaultInstance();
                bitField0_ = -2 & bitField0_;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WSetRightButton getDefaultInstanceForType() {
                return WSetRightButton.getDefaultInstance();
            }

            @Override
            public WSetRightButton build() {
                WSetRightButton wsetrightbutton = buildPartial();
                if (!wsetrightbutton.isInitialized())
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(wsetrightbutton);
                else
                    return wsetrightbutton;
            }

            @Override
            public WSetRightButton buildPartial() {
                // Shares the nested reference and keeps only bit 0 of the flags.
                WSetRightButton wsetrightbutton = new WSetRightButton(this);
                int i = bitField0_;
                int j = 0;
                if ((i & 1) == 1)
                    j = 0 | 1;
                wsetrightbutton.content_ = content_;
                wsetrightbutton.bitField0_ = j;
                return wsetrightbutton;
            }

            /**
             * Deep-merges the nested value when the other wrapper has one; the shared default
             * instance is skipped.
             */
            @Override
            public Builder mergeFrom(WSetRightButton wsetrightbutton) {
                if (wsetrightbutton == WSetRightButton.getDefaultInstance())
                    return this;
                if (wsetrightbutton.hasContent())
                    mergeContent(wsetrightbutton.getContent());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    WSetRightButton wsetrightbutton = null;
                    WSetRightButton wsetrightbutton1;
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            wsetrightbutton1 = WSetRightButton.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException parseexception2) {
                            wsetrightbutton = (WSetRightButton) parseexception2.getUnfinishedMessage();
                            throw parseexception2;
                        }
                    } catch (Throwable throwable) {
                        if (wsetrightbutton != null)
                            mergeFrom(wsetrightbutton);
                        throw throwable;
                    }
                    if (wsetrightbutton1 != null)
                        mergeFrom(wsetrightbutton1);
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean hasContent() {
                return (1 & bitField0_) == 1;
            }

            @Override
            public NavbarTipInfoProto getContent() {
                return content_;
            }

            /**
             * Replaces the nested value outright; null is rejected.
             */
            public Builder setContent(NavbarTipInfoProto navbartipinfoproto) {
                if (navbartipinfoproto == null) {
                    throw new NullPointerException();
                } else {
                    content_ = navbartipinfoproto;
                    bitField0_ = 1 | bitField0_;
                    return this;
                }
            }

            /**
             * Snapshots the given nested builder by building it.
             */
            public Builder setContent(NavbarTipInfoProto.Builder builder) {
                content_ = builder.build();
                bitField0_ = 1 | bitField0_;
                return this;
            }

            /**
             * Combines with the existing nested value unless none is set or it is the shared
             * default, in which case the argument is stored directly.
             */
            public Builder mergeContent(NavbarTipInfoProto navbartipinfoproto) {
                if ((bitField0_ & 1) == 1 && content_ != NavbarTipInfoProto.getDefaultInstance())
                    content_ = NavbarTipInfoProto.newBuilder(content_).mergeFrom(navbartipinfoproto).buildPartial();
                else
                    content_ = navbartipinfoproto;
                bitField0_ = 1 | bitField0_;
                return this;
            }

            /**
             * Restores the nested default and clears bit 0.
             */
            public Builder clearContent() {
                content_ = NavbarTipInfoProto.getDefaultInstance();
                bitField0_ = -2 & bitField0_;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            private int bitField0_;

            private NavbarTipInfoProto content_;

            /**
             * The nested field starts at the shared default.
             */
            private Builder() {
                content_ = NavbarTipInfoProto.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }

    /**
     * Read view for the dialog: six strings, each readable as a String or as UTF-8 bytes, and an
     * enum type.
     */
    public static interface WShowDialogOrBuilder extends MessageLiteOrBuilder {

        boolean hasTitle();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasContent();

        String getContent();

        ByteString getContentBytes();

        boolean hasCancelButtonText();

        String getCancelButtonText();

        ByteString getCancelButtonTextBytes();

        boolean hasConfirmButtonText();

        String getConfirmButtonText();

        ByteString getConfirmButtonTextBytes();

        boolean hasOnCancel();

        String getOnCancel();

        ByteString getOnCancelBytes();

        boolean hasOnConfirm();

        String getOnConfirm();

        ByteString getOnConfirmBytes();

        boolean hasType();

        WShowDialog.DialogType getType();

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Dialog description with six optional strings (fields 1 to 6) and an optional DialogType
     * (field 7). Presence bits run 1, 2, 4, 8, 0x10, 0x20, 0x40 in field order, and each string is
     * held as an Object containing a String or a ByteString.
     */
    public static final class WShowDialog extends GeneratedMessageLite implements WShowDialogOrBuilder {

        /**
         * Parsing constructor: one branch per known tag, raw bytes kept for strings, and enum
         * numbers turned into constants.
         */
        private WShowDialog(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                boolean flag = false;
                while (!flag) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int i = input.readTag();
                            switch (i) {
                            default:
                                if (!parseUnknownField(input, extensionRegistry, i)) {
                                    flag = true;
                                }
                                break;

                            case 0:
                                flag = true;
                                break;

                            // Tag 10: field 1 (title), length-delimited; stored as raw bytes and
                            // decoded on first read.
                            case 10:
                            {
                                bitField0_ = 1 | bitField0_;
                                title_ = input.readBytes();
                                break;
                            }

                            // Tag 18 is (2 << 3) | 2: field 2 (content).
                            case 18:
                            {
                                bitField0_ = 2 | bitField0_;
                                content_ = input.readBytes();
                                break;
                            }

                            // Tag 26 is (3 << 3) | 2: field 3 (cancel button text).
                            case 26:
                            {
                                bitField0_ = 4 | bitField0_;
                                cancelButtonText_ = input.readBytes();
                                break;
                            }

                            // Tag 34 is (4 << 3) | 2: field 4 (confirm button text).
                            case 34:
                            {
                                bitField0_ = 8 | bitField0_;
                                confirmButtonText_ = input.readBytes();
                                break;
                            }

                            // Tag 42 is (5 << 3) | 2: field 5 (onCancel), with presence bit 0x10.
                            case 42:
                            {
                                bitField0_ = 0x10 | bitField0_;
                                onCancel_ = input.readBytes();
                                break;
                            }

                            // Tag 50 is (6 << 3) | 2: field 6 (onConfirm), with presence bit 0x20.
                            case 50:
                            {
                                bitField0_ = 0x20 | bitField0_;
                                onConfirm_ = input.readBytes();
                                break;
                            }

                            // Tag 56 is (7 << 3) | 0: field 7 as a varint enum number.
                            case 56:
                                // A number outside 0, 1 and 2 makes valueOf return null. The
                                // number has already been consumed, so it is dropped, type_ keeps
                                // its default and hasType stays false.
                                DialogType dialogtype = DialogType.valueOf(input.readEnum());
                                if (dialogtype != null) {
                                    bitField0_ = 0x40 | bitField0_;
                                    type_ = dialogtype;
                                }
                                break;
                            }
                        } catch (InvalidProtocolBufferException parseexception2) {
                            throw parseexception2.setUnfinishedMessage(this);
                        } catch (IOException ioexception) {
                            throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Defaults applied before parsing and to the default instance: each string starts at the
         * initFields text and type at DEFAULT.
         */
        private void initFields() {
            title_ = "";
            content_ = "";
            cancelButtonText_ = "";
            confirmButtonText_ = "";
            onCancel_ = "";
            onConfirm_ = "";
            type_ = DialogType.DEFAULT;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(WShowDialog wshowdialog) {
            return newBuilder().mergeFrom(wshowdialog);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public WShowDialog getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static WShowDialog getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<WShowDialog> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasTitle() {
            return (1 & bitField0_) == 1;
        }

        /**
         * Lazy decode: a String is returned directly, while bytes are decoded and cached only when
         * they are valid UTF-8.
         */
        @Override
        public String getTitle() {
            Object obj = title_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                title_ = s;
            return s;
        }

        /**
         * Encodes and caches the title bytes so serialization does not repeat the work.
         */
        @Override
        public ByteString getTitleBytes() {
            Object obj = title_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                title_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Tests bit 1 (value 2), which belongs to field 2.
         */
        @Override
        public boolean hasContent() {
            return (2 & bitField0_) == 2;
        }

        @Override
        public String getContent() {
            Object obj = content_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                content_ = s;
            return s;
        }

        @Override
        public ByteString getContentBytes() {
            Object obj = content_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                content_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Bit 2 (value 4) belongs to field 3, the cancel button text.
         */
        @Override
        public boolean hasCancelButtonText() {
            return (4 & bitField0_) == 4;
        }

        @Override
        public String getCancelButtonText() {
            Object obj = cancelButtonText_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                cancelButtonText_ = s;
            return s;
        }

        @Override
        public ByteString getCancelButtonTextBytes() {
            Object obj = cancelButtonText_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                cancelButtonText_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Bit 3 (value 8) belongs to field 4, the confirm button text.
         */
        @Override
        public boolean hasConfirmButtonText() {
            return (8 & bitField0_) == 8;
        }

        @Override
        public String getConfirmButtonText() {
            Object obj = confirmButtonText_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                confirmButtonText_ = s;
            return s;
        }

        @Override
        public ByteString getConfirmButtonTextBytes() {
            Object obj = confirmButtonText_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                confirmButtonText_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Bit 4 (value 0x10, 16) belongs to field 5.
         */
        @Override
        public boolean hasOnCancel() {
            return (0x10 & bitField0_) == 16;
        }

        @Override
        public String getOnCancel() {
            Object obj = onCancel_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                onCancel_ = s;
            return s;
        }

        @Override
        public ByteString getOnCancelBytes() {
            Object obj = onCancel_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                onCancel_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Bit 5 (value 0x20, 32) belongs to field 6.
         */
        @Override
        public boolean hasOnConfirm() {
            return (0x20 & bitField0_) == 32;
        }

        @Override
        public String getOnConfirm() {
            Object obj = onConfirm_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                onConfirm_ = s;
            return s;
        }

        @Override
        public ByteString getOnConfirmBytes() {
            Object obj = onConfirm_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                onConfirm_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Bit 6 (value 0x40, 64) belongs to field 7, the type.
         */
        @Override
        public boolean hasType() {
            return (0x40 & bitField0_) == 64;
        }

        /**
         * Returns DEFAULT when unset, which matches the value sent for DEFAULT; use hasType to
         * tell them apart.
         */
        @Override
        public DialogType getType() {
            return type_;
        }

        /**
         * No required fields, so after the first call the cached result is always 1.
         */
        @Override
        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 != -1)
                return byte0 == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits present fields in field order. For example, with bitField0_ == 0x41 only the title
         * (field 1) and type (field 7) are written.
         */
        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            getSerializedSize();
            if ((1 & bitField0_) == 1)
                codedoutputstream.writeBytes(1, getTitleBytes());
            if ((2 & bitField0_) == 2)
                codedoutputstream.writeBytes(2, getContentBytes());
            if ((4 & bitField0_) == 4)
                codedoutputstream.writeBytes(3, getCancelButtonTextBytes());
            if ((8 & bitField0_) == 8)
                codedoutputstream.writeBytes(4, getConfirmButtonTextBytes());
            if ((0x10 & bitField0_) == 16)
                codedoutputstream.writeBytes(5, getOnCancelBytes());
            if ((0x20 & bitField0_) == 32)
                codedoutputstream.writeBytes(6, getOnConfirmBytes());
            // The enum travels as its number from getNumber, not as its ordinal or name.
            if ((0x40 & bitField0_) == 64)
                codedoutputstream.writeEnum(7, type_.getNumber());
        }

        /**
         * Sums each present field once and caches the total. For example, title "Hi" plus type
         * PERMISSION gives (1 + 1 + 2) + (1 + 1) = 6 bytes.
         */
        @Override
        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                int j = 0;
                if ((1 & bitField0_) == 1)
                    j += CodedOutputStream.computeBytesSize(1, getTitleBytes());
                if ((2 & bitField0_) == 2)
                    j += CodedOutputStream.computeBytesSize(2, getContentBytes());
                if ((4 & bitField0_) == 4)
                    j += CodedOutputStream.computeBytesSize(3, getCancelButtonTextBytes());
                if ((8 & bitField0_) == 8)
                    j += CodedOutputStream.computeBytesSize(4, getConfirmButtonTextBytes());
                if ((0x10 & bitField0_) == 16)
                    j += CodedOutputStream.computeBytesSize(5, getOnCancelBytes());
                if ((0x20 & bitField0_) == 32)
                    j += CodedOutputStream.computeBytesSize(6, getOnConfirmBytes());
                if ((0x40 & bitField0_) == 64)
                    j += CodedOutputStream.computeEnumSize(7, type_.getNumber());
                memoizedSerializedSize = j;
                return j;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static WShowDialog parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static WShowDialog parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static WShowDialog parseFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream);
        }

        public static WShowDialog parseFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream, extensionRegistry);
        }

        public static WShowDialog parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WShowDialog parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WShowDialog parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WShowDialog parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WShowDialog parseDelimitedFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream);
        }

        public static WShowDialog parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream, extensionRegistry);
        }

        private static final WShowDialog defaultInstance;

        /**
         * Parser for dialogs; since nothing is required, parseFrom and parsePartialFrom accept the
         * same inputs apart from trailing checks.
         */
        public static Parser<WShowDialog> PARSER = new AbstractParser<WShowDialog>() {

            @Override
            public WShowDialog parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WShowDialog(input, extensionRegistry);
            }

        };

        /**
         * Presence bits for fields 1 to 7, bit n - 1 for field n.
         */
        private int bitField0_;

        public static final int TITLE_FIELD_NUMBER = 1;

        /**
         * String or ByteString for field 1, never null.
         */
        private Object title_;

        public static final int CONTENT_FIELD_NUMBER = 2;

        private Object content_;

        public static final int CANCELBUTTONTEXT_FIELD_NUMBER = 3;

        private Object cancelButtonText_;

        public static final int CONFIRMBUTTONTEXT_FIELD_NUMBER = 4;

        private Object confirmButtonText_;

        public static final int ONCANCEL_FIELD_NUMBER = 5;

        private Object onCancel_;

        public static final int ONCONFIRM_FIELD_NUMBER = 6;

        private Object onConfirm_;

        public static final int TYPE_FIELD_NUMBER = 7;

        /**
         * Enum constant for field 7, DEFAULT when unset.
         */
        private DialogType type_;

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private static final long serialVersionUID = 0L;

        static {
            // Default instance: all defaults and no presence bits.
            defaultInstance = new WShowDialog(true);
            defaultInstance.initFields();
        }

        private WShowDialog(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WShowDialog(boolean flag) {
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Dialog types and their wire numbers 0, 1 and 2; valueOf maps a wire number back to a
         * constant.
         */
        public static enum DialogType
                implements Internal.EnumLite
        {
            DEFAULT(0, 0),
            PERMISSION(1, 1),
            FULLSCREEN(2, 2);

            /**
             * The number used on the wire; here it equals the declaration position, but code
             * should rely on this value, not on ordinal().
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for any number outside 0 to 2, which the parsing constructor treats as
             * "leave unset".
             */
            public static DialogType valueOf(int i) {
                switch (i) {
                case 0:
                    return DEFAULT;

                case 1:
                    return PERMISSION;

                case 2:
                    return FULLSCREEN;
                }
                return null;
            }

            /**
             * Lookup table for library code that maps wire numbers to constants; it answers
             * through valueOf.
             */
            public static Internal.EnumLiteMap<DialogType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Delegates to valueOf, so unknown numbers give null here too.
             */
            private static Internal.EnumLiteMap<DialogType> internalValueMap = new Internal.EnumLiteMap<DialogType>() {

                @Override
                public DialogType findValueByNumber(int i) {
                    return DialogType.valueOf(i);
                }

            };

            /**
             * Wire-number constants usable in switch statements over raw enum numbers.
             */
            public static final int DEFAULT_VALUE = 0;

            public static final int PERMISSION_VALUE = 1;

            public static final int FULLSCREEN_VALUE = 2;


            private final int value;

            /**
             * Only the number is kept; the index argument is ignored.
             */
            private DialogType(int index, int number) {
                value = number;
            }

        }


        /**
         * Builder for WShowDialog; holds the same seven fields and presence bits as the message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WShowDialog, Builder> implements WShowDialogOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its bit. Each mask is the complement of
             * one bit, e.g. -17 is ~0x10 and -65 is ~0x40, so after the last step bitField0_ has
             * bits 0 to 6 cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                title_ = "";
                bitField0_ = -2 & bitField0_;
                content_ = "";
                bitField0_ = -3 & bitField0_;
                cancelButtonText_ = "";
                bitField0_ = -5 & bitField0_;
                confirmButtonText_ = "";
                bitField0_ = -9 & bitField0_;
                onCancel_ = "";
                bitField0_ = -17 & bitField0_;
                onConfirm_ = "";
                bitField0_ = -33 & bitField0_;
                type_ = DialogType.DEFAULT;
                bitField0_ = -65 & bitField0_;
                return this;
            }

            @Override
            public Builder clone() {
                // Round-trips through buildPartial so a clone carries the same set fields.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WShowDialog getDefaultInstanceForType() {
                return WShowDialog.getDefaultInstance();
            }

            @Override
            public WShowDialog build() {
                // The dialog has no required fields, so this never throws for missing fields.
                WShowDialog wshowdialog = buildPartial();
                if (!wshowdialog.isInitialized())
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(wshowdialog);
                else
                    return wshowdialog;
            }

            /**
             * Assembles the new presence mask bit by bit and copies every field value, set or not.
             * For builder bits 0x05 the new message gets 0x05 and reports only title and cancel
             * text as present.
             */
            @Override
            public WShowDialog buildPartial() {
                WShowDialog wshowdialog = new WShowDialog(this);
                int i = 0;
                int j = bitField0_;
                if ((j & 1) == 1)
                    i = 0 | 1;
                wshowdialog.title_ = title_;
                if ((j & 2) == 2)
                    i |= 2;
                wshowdialog.content_ = content_;
                if ((j & 4) == 4)
                    i |= 4;
                wshowdialog.cancelButtonText_ = cancelButtonText_;
                if ((j & 8) == 8)
                    i |= 8;
                wshowdialog.confirmButtonText_ = confirmButtonText_;
                if ((j & 0x10) == 16)
                    i |= 0x10;
                wshowdialog.onCancel_ = onCancel_;
                if ((j & 0x20) == 32)
                    i |= 0x20;
                wshowdialog.onConfirm_ = onConfirm_;
                if ((j & 0x40) == 64)
                    i |= 0x40;
                wshowdialog.type_ = type_;
                wshowdialog.bitField0_ = i;
                return wshowdialog;
            }

            /**
             * Copies each present string as its raw object and routes the type through setType.
             * Later merges override earlier ones field by field; unset fields in the argument
             * leave this builder's values alone.
             */
            @Override
            public Builder mergeFrom(WShowDialog wshowdialog) {
                if (wshowdialog == WShowDialog.getDefaultInstance())
                    return this;
                if (wshowdialog.hasTitle()) {
                    bitField0_ = 1 | bitField0_;
                    title_ = wshowdialog.title_;
                }
                if (wshowdialog.hasContent()) {
                    bitField0_ = 2 | bitField0_;
                    content_ = wshowdialog.content_;
                }
                if (wshowdialog.hasCancelButtonText()) {
                    bitField0_ = 4 | bitField0_;
                    cancelButtonText_ = wshowdialog.cancelButtonText_;
                }
                if (wshowdialog.hasConfirmButtonText()) {
                    bitField0_ = 8 | bitField0_;
                    confirmButtonText_ = wshowdialog.confirmButtonText_;
                }
                if (wshowdialog.hasOnCancel()) {
                    bitField0_ = 0x10 | bitField0_;
                    onCancel_ = wshowdialog.onCancel_;
                }
                if (wshowdialog.hasOnConfirm()) {
                    bitField0_ = 0x20 | bitField0_;
                    onConfirm_ = wshowdialog.onConfirm_;
                }
                // The source's type is never null once set, so setType's null check does not throw
                // here.
                if (wshowdialog.hasType())
                    setType(wshowdialog.getType());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    WShowDialog wshowdialog = null;
                    WShowDialog wshowdialog1;
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            wshowdialog1 = WShowDialog.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException parseexception2) {
                            wshowdialog = (WShowDialog) parseexception2.getUnfinishedMessage();
                            throw parseexception2;
                        }
                    } catch (Throwable throwable) {
                        if (wshowdialog != null)
                            mergeFrom(wshowdialog);
                        throw throwable;
                    }
                    if (wshowdialog1 != null)
                        mergeFrom(wshowdialog1);
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean hasTitle() {
                return (1 & bitField0_) == 1;
            }

            /**
             * Decodes stored bytes and always caches the resulting String in the builder.
             */
            @Override
            public String getTitle() {
                Object obj = title_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            /**
             * Converts a stored String to UTF-8 bytes and caches them.
             */
            @Override
            public ByteString getTitleBytes() {
                Object obj = title_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    title_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Null is rejected; any other String, even empty, sets bit 0.
             */
            public Builder setTitle(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 1 | bitField0_;
                    title_ = s;
                    return this;
                }
            }

            /**
             * Stores bytes without UTF-8 validation.
             */
            public Builder setTitleBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 1 | bitField0_;
                    title_ = bytes;
                    return this;
                }
            }

            /**
             * Clears bit 0 and restores the default instance's title, the value initFields
             * assigns.
             */
            public Builder clearTitle() {
                bitField0_ = -2 & bitField0_;
                title_ = WShowDialog.getDefaultInstance().getTitle();
                return this;
            }

            @Override
            public boolean hasContent() {
                return (2 & bitField0_) == 2;
            }

            @Override
            public String getContent() {
                Object obj = content_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getContentBytes() {
                Object obj = content_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    content_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets the content text and bit 1; null is rejected.
             */
            public Builder setContent(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 2 | bitField0_;
                    content_ = s;
                    return this;
                }
            }

            public Builder setContentBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 2 | bitField0_;
                    content_ = bytes;
                    return this;
                }
            }

            /**
             * Clears bit 1 (mask -3 is ~2) and restores the default content.
             */
            public Builder clearContent() {
                bitField0_ = -3 & bitField0_;
                content_ = WShowDialog.getDefaultInstance().getContent();
                return this;
            }

            @Override
            public boolean hasCancelButtonText() {
                return (4 & bitField0_) == 4;
            }

            @Override
            public String getCancelButtonText() {
                Object obj = cancelButtonText_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    cancelButtonText_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getCancelButtonTextBytes() {
                Object obj = cancelButtonText_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    cancelButtonText_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 3 and bit 2; null is rejected.
             */
            public Builder setCancelButtonText(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 4 | bitField0_;
                    cancelButtonText_ = s;
                    return this;
                }
            }

            public Builder setCancelButtonTextBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 4 | bitField0_;
                    cancelButtonText_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -5 is ~4, clearing only the cancel-text bit.
             */
            public Builder clearCancelButtonText() {
                bitField0_ = -5 & bitField0_;
                cancelButtonText_ = WShowDialog.getDefaultInstance().getCancelButtonText();
                return this;
            }

            @Override
            public boolean hasConfirmButtonText() {
                return (8 & bitField0_) == 8;
            }

            @Override
            public String getConfirmButtonText() {
                Object obj = confirmButtonText_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    confirmButtonText_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getConfirmButtonTextBytes() {
                Object obj = confirmButtonText_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    confirmButtonText_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 4 and bit 3; null is rejected.
             */
            public Builder setConfirmButtonText(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 8 | bitField0_;
                    confirmButtonText_ = s;
                    return this;
                }
            }

            public Builder setConfirmButtonTextBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 8 | bitField0_;
                    confirmButtonText_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -9 is ~8, clearing only the confirm-text bit.
             */
            public Builder clearConfirmButtonText() {
                bitField0_ = -9 & bitField0_;
                confirmButtonText_ = WShowDialog.getDefaultInstance().getConfirmButtonText();
                return this;
            }

            @Override
            public boolean hasOnCancel() {
                return (0x10 & bitField0_) == 16;
            }

            @Override
            public String getOnCancel() {
                Object obj = onCancel_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    onCancel_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getOnCancelBytes() {
                Object obj = onCancel_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    onCancel_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 5 and bit 4 (0x10); the string is stored as given.
             */
            public Builder setOnCancel(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x10 | bitField0_;
                    onCancel_ = s;
                    return this;
                }
            }

            public Builder setOnCancelBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x10 | bitField0_;
                    onCancel_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -17 is ~0x10, clearing only the onCancel bit.
             */
            public Builder clearOnCancel() {
                bitField0_ = -17 & bitField0_;
                onCancel_ = WShowDialog.getDefaultInstance().getOnCancel();
                return this;
            }

            @Override
            public boolean hasOnConfirm() {
                return (0x20 & bitField0_) == 32;
            }

            @Override
            public String getOnConfirm() {
                Object obj = onConfirm_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    onConfirm_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getOnConfirmBytes() {
                Object obj = onConfirm_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    onConfirm_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 6 and bit 5 (0x20); null is rejected.
             */
            public Builder setOnConfirm(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x20 | bitField0_;
                    onConfirm_ = s;
                    return this;
                }
            }

            public Builder setOnConfirmBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x20 | bitField0_;
                    onConfirm_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -33 is ~0x20, clearing only the onConfirm bit.
             */
            public Builder clearOnConfirm() {
                bitField0_ = -33 & bitField0_;
                onConfirm_ = WShowDialog.getDefaultInstance().getOnConfirm();
                return this;
            }

            @Override
            public boolean hasType() {
                return (0x40 & bitField0_) == 64;
            }

            @Override
            public DialogType getType() {
                return type_;
            }

            /**
             * Null is rejected, so a set type is always a real constant and writeTo can call
             * getNumber on it.
             */
            public Builder setType(DialogType dialogtype) {
                if (dialogtype == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x40 | bitField0_;
                    type_ = dialogtype;
                    return this;
                }
            }

            /**
             * Mask -65 is ~0x40; the type falls back to DEFAULT.
             */
            public Builder clearType() {
                bitField0_ = -65 & bitField0_;
                type_ = DialogType.DEFAULT;
                return this;
            }

            /**
             * Nothing is required, so the builder always reports true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Presence bits for the builder's seven fields.
             */
            private int bitField0_;

            private Object title_;

            private Object content_;

            private Object cancelButtonText_;

            private Object confirmButtonText_;

            private Object onCancel_;

            private Object onConfirm_;

            private DialogType type_;

            /**
             * Starts every string at the default text and type at DEFAULT, so getters never see
             * null.
             */
            private Builder() {
                title_ = "";
                content_ = "";
                cancelButtonText_ = "";
                confirmButtonText_ = "";
                onCancel_ = "";
                onConfirm_ = "";
                type_ = DialogType.DEFAULT;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

    }

    /**
     * Read view for a navbar item description: strings readable as String or bytes, two booleans,
     * two ints and an IconFormat.
     */
    public static interface NavbarTipInfoProtoOrBuilder extends MessageLiteOrBuilder {

        boolean hasTitle();

        String getTitle();

        ByteString getTitleBytes();

        boolean hasText();

        String getText();

        ByteString getTextBytes();

        boolean hasIcon();

        String getIcon();

        ByteString getIconBytes();

        boolean hasOnButtonPressed();

        String getOnButtonPressed();

        ByteString getOnButtonPressedBytes();

        boolean hasHidden();

        boolean getHidden();

        boolean hasIconFormat();

        NavbarTipInfoProto.IconFormat getIconFormat();

        boolean hasBackgroundColor();

        int getBackgroundColor();

        boolean hasBackgroundImage();

        String getBackgroundImage();

        ByteString getBackgroundImageBytes();

        boolean hasBackgroundImageFormat();

        String getBackgroundImageFormat();

        ByteString getBackgroundImageFormatBytes();

        boolean hasTextColor();

        int getTextColor();

        boolean hasHideDivider();

        boolean getHideDivider();

        boolean hasTextHtml();

        String getTextHtml();

        ByteString getTextHtmlBytes();

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Navbar item description with twelve optional fields, numbered 1 to 12, using presence bits 1
     * << (n - 1). Strings are stored as String or ByteString objects, booleans and ints as
     * primitives, and the icon format as an enum constant.
     */
    public static final class NavbarTipInfoProto extends GeneratedMessageLite implements NavbarTipInfoProtoOrBuilder {

        /**
         * Parsing constructor with one branch per known tag; unknown tags are passed to
         * parseUnknownField.
         */
        private NavbarTipInfoProto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                initFields();
                boolean flag = false;
                while (!flag) {
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            int i = input.readTag();
                            switch (i) {
                            default:
                                if (!parseUnknownField(input, extensionRegistry, i)) {
                                    flag = true;
                                }
                                break;

                            case 0:
                                flag = true;
                                break;

                            // Tag 10: field 1 (title), length-delimited, kept as raw bytes.
                            case 10:
                            {
                                bitField0_ = 1 | bitField0_;
                                title_ = input.readBytes();
                                break;
                            }

                            // Tag 18: field 2 (text), with presence bit 2.
                            case 18:
                            {
                                bitField0_ = 2 | bitField0_;
                                text_ = input.readBytes();
                                break;
                            }

                            // Tag 26: field 3 (icon), with presence bit 4.
                            case 26:
                            {
                                bitField0_ = 4 | bitField0_;
                                icon_ = input.readBytes();
                                break;
                            }

                            // Tag 32 is (4 << 3) | 0: field 4 as a varint boolean, with presence
                            // bit 8.
                            case 32:
                            {
                                bitField0_ = 8 | bitField0_;
                                hidden_ = input.readBool();
                                break;
                            }

                            // Tag 42: field 5 (onButtonPressed), length-delimited, with presence
                            // bit 0x10.
                            case 42:
                            {
                                bitField0_ = 0x10 | bitField0_;
                                onButtonPressed_ = input.readBytes();
                                break;
                            }

                            // Tag 48 is (6 << 3) | 0: field 6 as a varint enum number.
                            case 48:
                                // Numbers other than 0, 1 and 2 yield null from valueOf; the field
                                // then stays unset and the number is dropped.
                                IconFormat iconformat = IconFormat.valueOf(input.readEnum());
                                if (iconformat != null) {
                                    bitField0_ = 0x20 | bitField0_;
                                    iconFormat_ = iconformat;
                                }
                                break;

                            // Tag 56: field 7, a varint int32. A negative value arrives as a
                            // 10-byte varint and readInt32 keeps the low 32 bits.
                            case 56:
                            {
                                bitField0_ = 0x40 | bitField0_;
                                backgroundColor_ = input.readInt32();
                                break;
                            }

                            // Tag 66 is (8 << 3) | 2: field 8 (background image), with presence
                            // bit 0x80.
                            case 66:
                            {
                                bitField0_ = 0x80 | bitField0_;
                                backgroundImage_ = input.readBytes();
                                break;
                            }

                            // Tag 74 is (9 << 3) | 2: field 9 (background image format), with
                            // presence bit 0x100.
                            case 74:
                            {
                                bitField0_ = 0x100 | bitField0_;
                                backgroundImageFormat_ = input.readBytes();
                                break;
                            }

                            // Tag 80 is (10 << 3) | 0: field 10, a varint int32, with presence bit
                            // 0x200.
                            case 80:
                            {
                                bitField0_ = 0x200 | bitField0_;
                                textColor_ = input.readInt32();
                                break;
                            }

                            // Tag 88 is (11 << 3) | 0: field 11, a varint boolean, with presence
                            // bit 0x400.
                            case 88:
                            {
                                bitField0_ = 0x400 | bitField0_;
                                hideDivider_ = input.readBool();
                                break;
                            }

                            // Tag 98 is (12 << 3) | 2: field 12, length-delimited, with presence
                            // bit 0x800.
                            case 98:
                            {
                                bitField0_ = 0x800 | bitField0_;
                                textHtml_ = input.readBytes();
                                break;
                            }
                            }
                        } catch (InvalidProtocolBufferException parseexception2) {
                            throw parseexception2.setUnfinishedMessage(this);
                        } catch (IOException ioexception) {
                            throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                        }
                    } catch (Throwable throwable) {
                        makeExtensionsImmutable();
                        throw throwable;
                    }
                }
                makeExtensionsImmutable();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Defaults for all twelve fields: strings as assigned here, booleans false, ints 0, icon
         * format UNKNOWN.
         */
        private void initFields() {
            title_ = "";
            text_ = "";
            icon_ = "";
            hidden_ = false;
            onButtonPressed_ = "";
            iconFormat_ = IconFormat.UNKNOWN;
            backgroundColor_ = 0;
            backgroundImage_ = "";
            backgroundImageFormat_ = "";
            textColor_ = 0;
            hideDivider_ = false;
            textHtml_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(NavbarTipInfoProto navbartipinfoproto) {
            return newBuilder().mergeFrom(navbartipinfoproto);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public NavbarTipInfoProto getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static NavbarTipInfoProto getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Parser<NavbarTipInfoProto> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasTitle() {
            return (1 & bitField0_) == 1;
        }

        /**
         * Returns the cached String, or decodes the bytes and caches the result only if they are
         * valid UTF-8.
         */
        @Override
        public String getTitle() {
            Object obj = title_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                title_ = s;
            return s;
        }

        /**
         * Encodes a stored String and caches the bytes for later serialization.
         */
        @Override
        public ByteString getTitleBytes() {
            Object obj = title_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                title_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        @Override
        public boolean hasText() {
            return (2 & bitField0_) == 2;
        }

        /**
         * Same lazy decode as getTitle, for field 2.
         */
        @Override
        public String getText() {
            Object obj = text_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                text_ = s;
            return s;
        }

        @Override
        public ByteString getTextBytes() {
            Object obj = text_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                text_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        @Override
        public boolean hasIcon() {
            return (4 & bitField0_) == 4;
        }

        /**
         * Lazy decode for field 3; invalid UTF-8 stays as bytes and is decoded again on each call.
         */
        @Override
        public String getIcon() {
            Object obj = icon_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                icon_ = s;
            return s;
        }

        @Override
        public ByteString getIconBytes() {
            Object obj = icon_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                icon_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Field 5 uses bit 0x10, one position above hidden (field 4, bit 8), because bits follow
         * field numbers rather than declaration order.
         */
        @Override
        public boolean hasOnButtonPressed() {
            return (0x10 & bitField0_) == 16;
        }

        @Override
        public String getOnButtonPressed() {
            Object obj = onButtonPressed_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                onButtonPressed_ = s;
            return s;
        }

        @Override
        public ByteString getOnButtonPressedBytes() {
            Object obj = onButtonPressed_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                onButtonPressed_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Bit 3 (value 8) belongs to field 4.
         */
        @Override
        public boolean hasHidden() {
            return (8 & bitField0_) == 8;
        }

        /**
         * Returns false when unset; hasHidden tells that apart from an explicit false.
         */
        @Override
        public boolean getHidden() {
            return hidden_;
        }

        @Override
        public boolean hasIconFormat() {
            return (0x20 & bitField0_) == 32;
        }

        /**
         * Returns UNKNOWN when unset or when the wire number was unrecognised.
         */
        @Override
        public IconFormat getIconFormat() {
            return iconFormat_;
        }

        @Override
        public boolean hasBackgroundColor() {
            return (0x40 & bitField0_) == 64;
        }

        /**
         * Returns 0 when unset; hasBackgroundColor separates that from an explicit 0.
         */
        @Override
        public int getBackgroundColor() {
            return backgroundColor_;
        }

        /**
         * Bit 7 (value 0x80, 128) belongs to field 8.
         */
        @Override
        public boolean hasBackgroundImage() {
            return (0x80 & bitField0_) == 128;
        }

        @Override
        public String getBackgroundImage() {
            Object obj = backgroundImage_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                backgroundImage_ = s;
            return s;
        }

        @Override
        public ByteString getBackgroundImageBytes() {
            Object obj = backgroundImage_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                backgroundImage_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Bit 8 (value 0x100, 256) belongs to field 9.
         */
        @Override
        public boolean hasBackgroundImageFormat() {
            return (0x100 & bitField0_) == 256;
        }

        @Override
        public String getBackgroundImageFormat() {
            Object obj = backgroundImageFormat_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                backgroundImageFormat_ = s;
            return s;
        }

        @Override
        public ByteString getBackgroundImageFormatBytes() {
            Object obj = backgroundImageFormat_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                backgroundImageFormat_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * Bit 9 (value 0x200, 512) belongs to field 10.
         */
        @Override
        public boolean hasTextColor() {
            return (0x200 & bitField0_) == 512;
        }

        @Override
        public int getTextColor() {
            return textColor_;
        }

        /**
         * Bit 10 (value 0x400, 1024) belongs to field 11.
         */
        @Override
        public boolean hasHideDivider() {
            return (0x400 & bitField0_) == 1024;
        }

        @Override
        public boolean getHideDivider() {
            return hideDivider_;
        }

        /**
         * Bit 11 (value 0x800, 2048) belongs to field 12, the last field.
         */
        @Override
        public boolean hasTextHtml() {
            return (0x800 & bitField0_) == 2048;
        }

        /**
         * Lazy decode for field 12, caching only valid UTF-8.
         */
        @Override
        public String getTextHtml() {
            Object obj = textHtml_;
            if (obj instanceof String)
                return (String) obj;
            ByteString bytes = (ByteString) obj;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                textHtml_ = s;
            return s;
        }

        @Override
        public ByteString getTextHtmlBytes() {
            Object obj = textHtml_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                textHtml_ = bytes;
                return bytes;
            } else {
                return (ByteString) obj;
            }
        }

        /**
         * No required fields; after the first call the cached result is always 1.
         */
        @Override
        public final boolean isInitialized() {
            byte byte0 = memoizedIsInitialized;
            if (byte0 != -1)
                return byte0 == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits present fields from 1 to 12 in order. Booleans and ints are written as varints and
         * the icon format as its number.
         */
        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            getSerializedSize();
            if ((1 & bitField0_) == 1)
                codedoutputstream.writeBytes(1, getTitleBytes());
            if ((2 & bitField0_) == 2)
                codedoutputstream.writeBytes(2, getTextBytes());
            if ((4 & bitField0_) == 4)
                codedoutputstream.writeBytes(3, getIconBytes());
            if ((8 & bitField0_) == 8)
                codedoutputstream.writeBool(4, hidden_);
            if ((0x10 & bitField0_) == 16)
                codedoutputstream.writeBytes(5, getOnButtonPressedBytes());
            if ((0x20 & bitField0_) == 32)
                codedoutputstream.writeEnum(6, iconFormat_.getNumber());
            if ((0x40 & bitField0_) == 64)
                codedoutputstream.writeInt32(7, backgroundColor_);
            if ((0x80 & bitField0_) == 128)
                codedoutputstream.writeBytes(8, getBackgroundImageBytes());
            if ((0x100 & bitField0_) == 256)
                codedoutputstream.writeBytes(9, getBackgroundImageFormatBytes());
            if ((0x200 & bitField0_) == 512)
                codedoutputstream.writeInt32(10, textColor_);
            if ((0x400 & bitField0_) == 1024)
                codedoutputstream.writeBool(11, hideDivider_);
            if ((0x800 & bitField0_) == 2048)
                codedoutputstream.writeBytes(12, getTextHtmlBytes());
        }

        /**
         * Sums sizes of present fields once and caches them. computeInt32Size takes 11 bytes for
         * any negative value, such as one with the top bit set, versus 2 bytes for a value like
         * 100.
         */
        @Override
        public int getSerializedSize() {
            int i = memoizedSerializedSize;
            if (i != -1) {
                return i;
            } else {
                int j = 0;
                if ((1 & bitField0_) == 1)
                    j += CodedOutputStream.computeBytesSize(1, getTitleBytes());
                if ((2 & bitField0_) == 2)
                    j += CodedOutputStream.computeBytesSize(2, getTextBytes());
                if ((4 & bitField0_) == 4)
                    j += CodedOutputStream.computeBytesSize(3, getIconBytes());
                // A boolean field costs 2 bytes: one tag byte and one varint byte.
                if ((8 & bitField0_) == 8)
                    j += CodedOutputStream.computeBoolSize(4, hidden_);
                if ((0x10 & bitField0_) == 16)
                    j += CodedOutputStream.computeBytesSize(5, getOnButtonPressedBytes());
                if ((0x20 & bitField0_) == 32)
                    j += CodedOutputStream.computeEnumSize(6, iconFormat_.getNumber());
                if ((0x40 & bitField0_) == 64)
                    j += CodedOutputStream.computeInt32Size(7, backgroundColor_);
                if ((0x80 & bitField0_) == 128)
                    j += CodedOutputStream.computeBytesSize(8, getBackgroundImageBytes());
                if ((0x100 & bitField0_) == 256)
                    j += CodedOutputStream.computeBytesSize(9, getBackgroundImageFormatBytes());
                if ((0x200 & bitField0_) == 512)
                    j += CodedOutputStream.computeInt32Size(10, textColor_);
                if ((0x400 & bitField0_) == 1024)
                    j += CodedOutputStream.computeBoolSize(11, hideDivider_);
                if ((0x800 & bitField0_) == 2048)
                    j += CodedOutputStream.computeBytesSize(12, getTextHtmlBytes());
                memoizedSerializedSize = j;
                return j;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static NavbarTipInfoProto parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static NavbarTipInfoProto parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static NavbarTipInfoProto parseFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream);
        }

        public static NavbarTipInfoProto parseFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputstream, extensionRegistry);
        }

        public static NavbarTipInfoProto parseFrom(byte data[]) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NavbarTipInfoProto parseFrom(byte data[], ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NavbarTipInfoProto parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static NavbarTipInfoProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static NavbarTipInfoProto parseDelimitedFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream);
        }

        public static NavbarTipInfoProto parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputstream, extensionRegistry);
        }

        private static final NavbarTipInfoProto defaultInstance;

        /**
         * Parser for navbar items; the wrappers' parsing constructors call it through readMessage
         * for nested values.
         */
        public static Parser<NavbarTipInfoProto> PARSER = new AbstractParser<NavbarTipInfoProto>() {

            @Override
            public NavbarTipInfoProto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new NavbarTipInfoProto(input, extensionRegistry);
            }
        };

        /**
         * Presence bits for fields 1 to 12.
         */
        private int bitField0_;

        public static final int TITLE_FIELD_NUMBER = 1;

        private Object title_;

        public static final int TEXT_FIELD_NUMBER = 2;

        private Object text_;

        public static final int ICON_FIELD_NUMBER = 3;

        private Object icon_;

        public static final int HIDDEN_FIELD_NUMBER = 4;

        /**
         * Field 4 value; only meaningful when bit 8 is set.
         */
        private boolean hidden_;

        public static final int ONBUTTONPRESSED_FIELD_NUMBER = 5;

        private Object onButtonPressed_;

        public static final int ICONFORMAT_FIELD_NUMBER = 6;

        /**
         * Field 6 value, never null: UNKNOWN by default.
         */
        private IconFormat iconFormat_;

        public static final int BACKGROUNDCOLOR_FIELD_NUMBER = 7;

        /**
         * Field 7 value, any int; wire size depends on sign.
         */
        private int backgroundColor_;

        public static final int BACKGROUNDIMAGE_FIELD_NUMBER = 8;

        private Object backgroundImage_;

        public static final int BACKGROUNDIMAGEFORMAT_FIELD_NUMBER = 9;

        private Object backgroundImageFormat_;

        public static final int TEXTCOLOR_FIELD_NUMBER = 10;

        /**
         * Field 10 value, any int.
         */
        private int textColor_;

        public static final int HIDEDIVIDER_FIELD_NUMBER = 11;

        /**
         * Field 11 value; only meaningful when bit 0x400 is set.
         */
        private boolean hideDivider_;

        public static final int TEXTHTML_FIELD_NUMBER = 12;

        private Object textHtml_;

        private byte memoizedIsInitialized = -1;

        private int memoizedSerializedSize = -1;

        private static final long serialVersionUID = 0L;

        static {
            // Default instance with every field at its default and no presence bits; wrappers use
            // it as their unset nested value.
            defaultInstance = new NavbarTipInfoProto(true);
            defaultInstance.initFields();
        }

        private NavbarTipInfoProto(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private NavbarTipInfoProto(boolean flag) {
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder for NavbarTipInfoProto with the same twelve fields and presence bits.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<NavbarTipInfoProto, Builder> implements NavbarTipInfoProtoOrBuilder {

            private static Builder create() {
                return new Builder();
            }

            /**
             * Restores all defaults and clears each bit with its complement mask: -129 is ~0x80,
             * -257 is ~0x100, -513 is ~0x200, -1025 is ~0x400 and -2049 is ~0x800.
             */
            @Override
            public Builder clear() {
                super.clear();
                title_ = "";
                bitField0_ = -2 & bitField0_;
                text_ = "";
                bitField0_ = -3 & bitField0_;
                icon_ = "";
                bitField0_ = -5 & bitField0_;
                hidden_ = false;
                bitField0_ = -9 & bitField0_;
                onButtonPressed_ = "";
                bitField0_ = -17 & bitField0_;
                iconFormat_ = IconFormat.UNKNOWN;
                bitField0_ = -33 & bitField0_;
                backgroundColor_ = 0;
                bitField0_ = -65 & bitField0_;
                backgroundImage_ = "";
                bitField0_ = -129 & bitField0_;
                backgroundImageFormat_ = "";
                bitField0_ = -257 & bitField0_;
                textColor_ = 0;
                bitField0_ = -513 & bitField0_;
                hideDivider_ = false;
                bitField0_ = -1025 & bitField0_;
                textHtml_ = "";
                bitField0_ = -2049 & bitField0_;
                return this;
            }

            @Override
            public Builder clone() {
                // Copies through buildPartial, keeping set fields and their presence.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public NavbarTipInfoProto getDefaultInstanceForType() {
                return NavbarTipInfoProto.getDefaultInstance();
            }

            @Override
            public NavbarTipInfoProto build() {
                // The check cannot fail for this type, so build returns what buildPartial returns.
                NavbarTipInfoProto navbartipinfoproto = buildPartial();
                if (!navbartipinfoproto.isInitialized())
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(navbartipinfoproto);
                else
                    return navbartipinfoproto;
            }

            /**
             * Copies all twelve values and rebuilds the presence mask from bits 0 to 11 only;
             * builder bits 0x41 give a message with title and background color present.
             */
            @Override
            public NavbarTipInfoProto buildPartial() {
                NavbarTipInfoProto navbartipinfoproto = new NavbarTipInfoProto(this);
                int i = bitField0_;
                int j = 0;
                if ((i & 1) == 1)
                    j = 0 | 1;
                navbartipinfoproto.title_ = title_;
                if ((i & 2) == 2)
                    j |= 2;
                navbartipinfoproto.text_ = text_;
                if ((i & 4) == 4)
                    j |= 4;
                navbartipinfoproto.icon_ = icon_;
                if ((i & 8) == 8)
                    j |= 8;
                navbartipinfoproto.hidden_ = hidden_;
                if ((i & 0x10) == 16)
                    j |= 0x10;
                navbartipinfoproto.onButtonPressed_ = onButtonPressed_;
                if ((i & 0x20) == 32)
                    j |= 0x20;
                navbartipinfoproto.iconFormat_ = iconFormat_;
                if ((i & 0x40) == 64)
                    j |= 0x40;
                navbartipinfoproto.backgroundColor_ = backgroundColor_;
                if ((i & 0x80) == 128)
                    j |= 0x80;
                navbartipinfoproto.backgroundImage_ = backgroundImage_;
                if ((i & 0x100) == 256)
                    j |= 0x100;
                navbartipinfoproto.backgroundImageFormat_ = backgroundImageFormat_;
                if ((i & 0x200) == 512)
                    j |= 0x200;
                navbartipinfoproto.textColor_ = textColor_;
                if ((i & 0x400) == 1024)
                    j |= 0x400;
                navbartipinfoproto.hideDivider_ = hideDivider_;
                if ((i & 0x800) == 2048)
                    j |= 0x800;
                navbartipinfoproto.textHtml_ = textHtml_;
                navbartipinfoproto.bitField0_ = j;
                return navbartipinfoproto;
            }

            /**
             * Copies present fields from the argument: strings as their raw objects, the rest
             * through setters. A field present in both ends with the argument's value; the
             * wrappers' mergeContent relies on this.
             */
            @Override
            public Builder mergeFrom(NavbarTipInfoProto navbartipinfoproto) {
                // The shared default instance has no present fields, so merging it changes
                // nothing.
                if (navbartipinfoproto == NavbarTipInfoProto.getDefaultInstance())
                    return this;
                if (navbartipinfoproto.hasTitle()) {
                    bitField0_ = 1 | bitField0_;
                    title_ = navbartipinfoproto.title_;
                }
                if (navbartipinfoproto.hasText()) {
                    bitField0_ = 2 | bitField0_;
                    text_ = navbartipinfoproto.text_;
                }
                if (navbartipinfoproto.hasIcon()) {
                    bitField0_ = 4 | bitField0_;
                    icon_ = navbartipinfoproto.icon_;
                }
                if (navbartipinfoproto.hasHidden())
                    setHidden(navbartipinfoproto.getHidden());
                if (navbartipinfoproto.hasOnButtonPressed()) {
                    bitField0_ = 0x10 | bitField0_;
                    onButtonPressed_ = navbartipinfoproto.onButtonPressed_;
                }
                if (navbartipinfoproto.hasIconFormat())
                    setIconFormat(navbartipinfoproto.getIconFormat());
                if (navbartipinfoproto.hasBackgroundColor())
                    setBackgroundColor(navbartipinfoproto.getBackgroundColor());
                if (navbartipinfoproto.hasBackgroundImage()) {
                    bitField0_ = 0x80 | bitField0_;
                    backgroundImage_ = navbartipinfoproto.backgroundImage_;
                }
                if (navbartipinfoproto.hasBackgroundImageFormat()) {
                    bitField0_ = 0x100 | bitField0_;
                    backgroundImageFormat_ = navbartipinfoproto.backgroundImageFormat_;
                }
                if (navbartipinfoproto.hasTextColor())
                    setTextColor(navbartipinfoproto.getTextColor());
                if (navbartipinfoproto.hasHideDivider())
                    setHideDivider(navbartipinfoproto.getHideDivider());
                if (navbartipinfoproto.hasTextHtml()) {
                    bitField0_ = 0x800 | bitField0_;
                    textHtml_ = navbartipinfoproto.textHtml_;
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    NavbarTipInfoProto navbartipinfoproto = null;
                    NavbarTipInfoProto navbartipinfoproto1;
                    try {
                        try {
                            if (false) {
                                throw (InvalidProtocolBufferException) null;
                            }
                            navbartipinfoproto1 = NavbarTipInfoProto.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException parseexception2) {
                            navbartipinfoproto = (NavbarTipInfoProto) parseexception2.getUnfinishedMessage();
                            throw parseexception2;
                        }
                    } catch (Throwable throwable) {
                        if (navbartipinfoproto != null)
                            mergeFrom(navbartipinfoproto);
                        throw throwable;
                    }
                    if (navbartipinfoproto1 != null)
                        mergeFrom(navbartipinfoproto1);
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public boolean hasTitle() {
                return (1 & bitField0_) == 1;
            }

            /**
             * Decodes bytes if needed and always caches the String in the builder.
             */
            @Override
            public String getTitle() {
                Object obj = title_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getTitleBytes() {
                Object obj = title_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    title_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 1 and bit 0; null is rejected.
             */
            public Builder setTitle(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 1 | bitField0_;
                    title_ = s;
                    return this;
                }
            }

            public Builder setTitleBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 1 | bitField0_;
                    title_ = bytes;
                    return this;
                }
            }

            /**
             * Clears bit 0 and restores the default instance's title.
             */
            public Builder clearTitle() {
                bitField0_ = -2 & bitField0_;
                title_ = NavbarTipInfoProto.getDefaultInstance().getTitle();
                return this;
            }

            @Override
            public boolean hasText() {
                return (2 & bitField0_) == 2;
            }

            @Override
            public String getText() {
                Object obj = text_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    text_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getTextBytes() {
                Object obj = text_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    text_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 2 and bit 1; null is rejected.
             */
            public Builder setText(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 2 | bitField0_;
                    text_ = s;
                    return this;
                }
            }

            public Builder setTextBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 2 | bitField0_;
                    text_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -3 is ~2, clearing only the text bit.
             */
            public Builder clearText() {
                bitField0_ = -3 & bitField0_;
                text_ = NavbarTipInfoProto.getDefaultInstance().getText();
                return this;
            }

            @Override
            public boolean hasIcon() {
                return (4 & bitField0_) == 4;
            }

            @Override
            public String getIcon() {
                Object obj = icon_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    icon_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getIconBytes() {
                Object obj = icon_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    icon_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 3 and bit 2; null is rejected.
             */
            public Builder setIcon(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 4 | bitField0_;
                    icon_ = s;
                    return this;
                }
            }

            public Builder setIconBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 4 | bitField0_;
                    icon_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -5 is ~4, clearing only the icon bit.
             */
            public Builder clearIcon() {
                bitField0_ = -5 & bitField0_;
                icon_ = NavbarTipInfoProto.getDefaultInstance().getIcon();
                return this;
            }

            @Override
            public boolean hasOnButtonPressed() {
                return (0x10 & bitField0_) == 16;
            }

            @Override
            public String getOnButtonPressed() {
                Object obj = onButtonPressed_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    onButtonPressed_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getOnButtonPressedBytes() {
                Object obj = onButtonPressed_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    onButtonPressed_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 5 and bit 4 (0x10); null is rejected.
             */
            public Builder setOnButtonPressed(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x10 | bitField0_;
                    onButtonPressed_ = s;
                    return this;
                }
            }

            public Builder setOnButtonPressedBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x10 | bitField0_;
                    onButtonPressed_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -17 is ~0x10, clearing only the onButtonPressed bit.
             */
            public Builder clearOnButtonPressed() {
                bitField0_ = -17 & bitField0_;
                onButtonPressed_ = NavbarTipInfoProto.getDefaultInstance().getOnButtonPressed();
                return this;
            }

            @Override
            public boolean hasHidden() {
                return (8 & bitField0_) == 8;
            }

            @Override
            public boolean getHidden() {
                return hidden_;
            }

            /**
             * Sets field 4; false still counts as present once this is called.
             */
            public Builder setHidden(boolean flag) {
                bitField0_ = 8 | bitField0_;
                hidden_ = flag;
                return this;
            }

            /**
             * Mask -9 is ~8, clearing only the hidden bit and restoring false.
             */
            public Builder clearHidden() {
                bitField0_ = -9 & bitField0_;
                hidden_ = false;
                return this;
            }

            @Override
            public boolean hasIconFormat() {
                return (0x20 & bitField0_) == 32;
            }

            @Override
            public IconFormat getIconFormat() {
                return iconFormat_;
            }

            /**
             * Null is rejected, so writeTo can always call getNumber on a set format.
             */
            public Builder setIconFormat(IconFormat iconformat) {
                if (iconformat == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x20 | bitField0_;
                    iconFormat_ = iconformat;
                    return this;
                }
            }

            /**
             * Mask -33 is ~0x20; the format falls back to UNKNOWN.
             */
            public Builder clearIconFormat() {
                bitField0_ = -33 & bitField0_;
                iconFormat_ = IconFormat.UNKNOWN;
                return this;
            }

            @Override
            public boolean hasBackgroundColor() {
                return (0x40 & bitField0_) == 64;
            }

            @Override
            public int getBackgroundColor() {
                return backgroundColor_;
            }

            /**
             * Accepts any int, including negatives, which cost 11 bytes on the wire.
             */
            public Builder setBackgroundColor(int i) {
                bitField0_ = 0x40 | bitField0_;
                backgroundColor_ = i;
                return this;
            }

            /**
             * Mask -65 is ~0x40; the color resets to 0.
             */
            public Builder clearBackgroundColor() {
                bitField0_ = -65 & bitField0_;
                backgroundColor_ = 0;
                return this;
            }

            @Override
            public boolean hasBackgroundImage() {
                return (0x80 & bitField0_) == 128;
            }

            @Override
            public String getBackgroundImage() {
                Object obj = backgroundImage_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    backgroundImage_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getBackgroundImageBytes() {
                Object obj = backgroundImage_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    backgroundImage_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 8 and bit 7 (0x80); null is rejected.
             */
            public Builder setBackgroundImage(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x80 | bitField0_;
                    backgroundImage_ = s;
                    return this;
                }
            }

            public Builder setBackgroundImageBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x80 | bitField0_;
                    backgroundImage_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -129 is ~0x80, clearing only the background image bit.
             */
            public Builder clearBackgroundImage() {
                bitField0_ = -129 & bitField0_;
                backgroundImage_ = NavbarTipInfoProto.getDefaultInstance().getBackgroundImage();
                return this;
            }

            @Override
            public boolean hasBackgroundImageFormat() {
                return (0x100 & bitField0_) == 256;
            }

            @Override
            public String getBackgroundImageFormat() {
                Object obj = backgroundImageFormat_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    backgroundImageFormat_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getBackgroundImageFormatBytes() {
                Object obj = backgroundImageFormat_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    backgroundImageFormat_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Sets field 9 and bit 8 (0x100); null is rejected.
             */
            public Builder setBackgroundImageFormat(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x100 | bitField0_;
                    backgroundImageFormat_ = s;
                    return this;
                }
            }

            public Builder setBackgroundImageFormatBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x100 | bitField0_;
                    backgroundImageFormat_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -257 is ~0x100, clearing only the background image format bit.
             */
            public Builder clearBackgroundImageFormat() {
                bitField0_ = -257 & bitField0_;
                backgroundImageFormat_ = NavbarTipInfoProto.getDefaultInstance().getBackgroundImageFormat();
                return this;
            }

            @Override
            public boolean hasTextColor() {
                return (0x200 & bitField0_) == 512;
            }

            @Override
            public int getTextColor() {
                return textColor_;
            }

            /**
             * Sets field 10 and bit 9 (0x200); any int is accepted.
             */
            public Builder setTextColor(int i) {
                bitField0_ = 0x200 | bitField0_;
                textColor_ = i;
                return this;
            }

            /**
             * Mask -513 is ~0x200; the value resets to 0.
             */
            public Builder clearTextColor() {
                bitField0_ = -513 & bitField0_;
                textColor_ = 0;
                return this;
            }

            @Override
            public boolean hasHideDivider() {
                return (0x400 & bitField0_) == 1024;
            }

            @Override
            public boolean getHideDivider() {
                return hideDivider_;
            }

            /**
             * Sets field 11 and bit 10 (0x400); false still counts as set.
             */
            public Builder setHideDivider(boolean flag) {
                bitField0_ = 0x400 | bitField0_;
                hideDivider_ = flag;
                return this;
            }

            /**
             * Mask -1025 is ~0x400; the flag resets to false.
             */
            public Builder clearHideDivider() {
                bitField0_ = -1025 & bitField0_;
                hideDivider_ = false;
                return this;
            }

            @Override
            public boolean hasTextHtml() {
                return (0x800 & bitField0_) == 2048;
            }

            @Override
            public String getTextHtml() {
                Object obj = textHtml_;
                if (!(obj instanceof String)) {
                    ByteString bytes = (ByteString) obj;
                    String s = bytes.toStringUtf8();
                    textHtml_ = s;
                    return s;
                } else {
                    return (String) obj;
                }
            }

            @Override
            public ByteString getTextHtmlBytes() {
                Object obj = textHtml_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    textHtml_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) obj;
                }
            }

            /**
             * Stores the text as given; nothing here parses or checks its contents.
             */
            public Builder setTextHtml(String s) {
                if (s == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x800 | bitField0_;
                    textHtml_ = s;
                    return this;
                }
            }

            /**
             * Stores bytes without UTF-8 validation; getTextHtml decodes them later.
             */
            public Builder setTextHtmlBytes(ByteString bytes) {
                if (bytes == null) {
                    throw new NullPointerException();
                } else {
                    bitField0_ = 0x800 | bitField0_;
                    textHtml_ = bytes;
                    return this;
                }
            }

            /**
             * Mask -2049 is ~0x800, clearing the last presence bit.
             */
            public Builder clearTextHtml() {
                bitField0_ = -2049 & bitField0_;
                textHtml_ = NavbarTipInfoProto.getDefaultInstance().getTextHtml();
                return this;
            }

            /**
             * Nothing is required, so the builder always reports true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Presence bits for the builder's twelve fields.
             */
            private int bitField0_;

            private Object title_;

            private Object text_;

            private Object icon_;

            private boolean hidden_;

            private Object onButtonPressed_;

            private IconFormat iconFormat_;

            private int backgroundColor_;

            private Object backgroundImage_;

            private Object backgroundImageFormat_;

            private int textColor_;

            private boolean hideDivider_;

            private Object textHtml_;

            /**
             * Sets string and enum defaults only. Booleans and ints keep Java's false and 0, which
             * match initFields, so a fresh builder builds a message equal in value to the default
             * instance.
             */
            private Builder() {
                title_ = "";
                text_ = "";
                icon_ = "";
                onButtonPressed_ = "";
                iconFormat_ = IconFormat.UNKNOWN;
                backgroundImage_ = "";
                backgroundImageFormat_ = "";
                textHtml_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Empty hook; it has no effect.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }

        /**
         * Icon formats and their wire numbers 0, 1 and 2; UNKNOWN is the default for unset or
         * unrecognised values.
         */
        public static enum IconFormat
                implements Internal.EnumLite
        {
            UNKNOWN(0, 0),
            PNG(1, 1),
            JPEG(2, 2);

            /**
             * The number sent on the wire, equal to the second constructor argument.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number to a constant, or null outside 0 to 2, which the parser treats as
             * leaving the field unset.
             */
            public static IconFormat valueOf(int i) {
                switch (i) {
                case 0:
                    return UNKNOWN;

                case 1:
                    return PNG;

                case 2:
                    return JPEG;
                }
                return null;
            }

            public static Internal.EnumLiteMap<IconFormat> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lookup table for library code; it delegates to valueOf, so unknown numbers give
             * null.
             */
            private static Internal.EnumLiteMap<IconFormat> internalValueMap = new Internal.EnumLiteMap<IconFormat>() {

                @Override
                public IconFormat findValueByNumber(int i) {
                    return IconFormat.valueOf(i);
                }

            };

            /**
             * Raw wire numbers as constants for code that handles enum numbers directly.
             */
            public static final int UNKNOWN_VALUE = 0;

            public static final int PNG_VALUE = 1;

            public static final int JPEG_VALUE = 2;


            private final int value;

            /**
             * Keeps only the wire number; the index argument is unused.
             */
            private IconFormat(int index, int number) {
                value = number;
            }

        }

    }

}
