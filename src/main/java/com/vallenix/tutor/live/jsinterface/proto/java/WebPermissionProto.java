/*
 * Defines five immutable message classes for the protocol buffer lite runtime and the two enums
 * they carry. Each message has one enum field, numbered 1; four of them mark it required, and
 * WJumpSettingPage marks it optional. Bytes come in through the static parseFrom overloads, which
 * pass through each class's PARSER into a private streaming constructor that fills the field and
 * its presence bit. Messages go out through writeTo, which sizes first through the memoized
 * getSerializedSize. Each Builder keeps its own copy of the field and bit, and buildPartial copies
 * them into a new message. build also rejects a message whose required field is unset.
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
import java.io.ObjectStreamException;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Groups the five message classes, their read-only interfaces and the two enums. The outer class
 * holds no state, and every nested type is static, so each one can be used without an outer
 * instance.
 */
public final class WebPermissionProto {
    /**
     * Private and empty so the holder itself can never be instantiated; only its nested types are
     * used.
     */
    private WebPermissionProto() {
    }

    /**
     * Has an empty body because none of the nested messages extends an extendable message type.
     * There is nothing to add, so any registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable message holding one required PermissionType under field 1. Instances come from the
     * Builder, from the parsing constructor through PARSER, or as the shared default instance.
     * They never change after construction, which is what lets isInitialized and getSerializedSize
     * cache their answers.
     */
    public static final class WCheckPermission extends GeneratedMessageLite
        implements WCheckPermissionOrBuilder {
        /**
         * Fixed at zero so Java serialization does not derive a version number from the class
         * shape.
         */
        private static final long serialVersionUID = 0L;

        // Use WCheckPermission.newBuilder() to construct.
        private WCheckPermission(GeneratedMessageLite.Builder builder) {
            // Takes no field values from the builder; buildPartial assigns permission_ and
            // bitField0_ on the new object straight after this call.
            super(builder);
        }

        /**
         * Leaves permission_ null. The only caller is the static block at the end of the class,
         * which calls initFields right away so the default instance reports UNKNOWN_TYPE rather
         * than null.
         */
        private WCheckPermission(boolean noInit) {
        }

        /**
         * Reads tags until the input ends, filling permission_ and its presence bit. A failure
         * still hands the partly filled object back through the exception, so a builder can merge
         * whatever was read.
         */
        private WCheckPermission(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Must run before the loop. A stream without field 1, such as an empty one, then
            // leaves permission_ at UNKNOWN_TYPE instead of null, with the presence bit still
            // clear.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 once the input is exhausted. Otherwise the tag packs field
                    // number and wire type, so field 1 sent as a varint arrives as (1 << 3) | 0 =
                    // 8.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // field 1 as a varint enum; unknown numbers are skipped
                        case 8: {
                            // readEnum yields the raw varint number. valueOf maps 0 through 5 to
                            // constants and anything else, such as 9, to null.
                            PermissionType value = PermissionType.valueOf(input.readEnum());
                            if (value != null) {
                                // The bit is set only once a known value has been found. If field
                                // 1 appears twice, the later occurrence overwrites the earlier, so
                                // bytes 08 01 08 02 parse to CAMERA.
                                bitField0_ |= 0x00000001;
                                permission_ = value;
                            }
                            break;
                        }
                        default: {
                            // Skips every tag other than 8, including field 1 sent with a
                            // different wire type. A false return, which the library gives for an
                            // end-group tag, stops the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly read message to the exception so Builder.mergeFrom can
                // still merge the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped into the declared exception type, keeping only
                // the message text and again carrying the partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs whether parsing succeeds or throws, so the library's post-parse hook is
                // never skipped.
                makeExtensionsImmutable();
            }
        }

        /**
         * Shared parser behind every static parse method and getParserForType. parsePartialFrom
         * builds through the streaming constructor without checking the required field; the
         * inherited parseFrom variants add that check.
         */
        public static Parser<WCheckPermission> PARSER =
            new AbstractParser<WCheckPermission>() {
                @Override
                public WCheckPermission parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    return new WCheckPermission(input, extensionRegistry);
                }
            };

        @Override
        public Parser<WCheckPermission> getParserForType() {
            return PARSER;
        }

        /**
         * The all-unset instance: permission_ is UNKNOWN_TYPE and the presence bit is clear.
         * hasPermission is therefore false and the instance is not initialized, and
         * Builder.mergeFrom treats it as a no-op by identity.
         */
        private static final WCheckPermission defaultInstance;

        public static WCheckPermission getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WCheckPermission getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Presence bits. Only bit 0x1 is used, and it marks that permission_ was explicitly set or
         * parsed.
         */
        private int bitField0_;
        /**
         * The wire field number of permission_, the same 1 that writeTo and getSerializedSize pass
         * to the stream.
         */
        public static final int PERMISSION_FIELD_NUMBER = 1;
        private PermissionType permission_;

        /**
         * <code>required PermissionType permission = 1;</code>
         */
        @Override
        public boolean hasPermission() {
            // Presence, not value, decides this. A message holding an explicitly set UNKNOWN_TYPE
            // reports true, while an unset message holding the same value reports false.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required PermissionType permission = 1;</code>
         */
        @Override
        public PermissionType getPermission() {
            // Never null on a built, parsed or default message, because each of those paths sets
            // at least UNKNOWN_TYPE. Use hasPermission to tell an unset field from an explicit
            // UNKNOWN_TYPE.
            return permission_;
        }

        private void initFields() {
            permission_ = PermissionType.UNKNOWN_TYPE;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. It
         * stays valid only because the message never changes after construction.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // The one required field decides the answer. For example, a message partially parsed
            // from empty input stores 0 here, and later calls return false without checking again.
            if (!hasPermission()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits field 1 only when its presence bit is set. An unset message therefore writes zero
         * bytes, and a round trip keeps hasPermission false.
         */
        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            // The result is discarded; the call only fills memoizedSerializedSize so later size
            // queries, such as for a length prefix, reuse it.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, permission_.getNumber());
            }
        }

        /**
         * Cached byte count from getSerializedSize; -1 means not yet computed.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            // Worked example: with CAMERA set, the tag for field 1 takes one byte and the varint 2
            // takes one byte, giving 2. Every constant here is below 128, so the result is always
            // 0 or 2.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeEnumSize(1, permission_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Hands Java serialization the replacement object supplied by GeneratedMessageLite instead
         * of this instance's own fields.
         */
        @Override
        public Object writeReplace()
            throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload forwards to PARSER. The library's parseFrom then requires
         * hasPermission, so empty input, which leaves the field unset, throws
         * InvalidProtocolBufferException instead of returning a message.
         */
        public static WCheckPermission parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WCheckPermission parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the whole array as one message. Trailing fields other than field 1 are skipped by
         * the parsing constructor, not rejected.
         */
        public static WCheckPermission parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WCheckPermission parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Consumes the stream up to its end, so it cannot separate several messages written back
         * to back; parseDelimitedFrom handles that case.
         */
        public static WCheckPermission parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WCheckPermission parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. At a clean end of stream the library returns null instead of a
         * message.
         */
        public static WCheckPermission parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WCheckPermission parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the caller's CodedInputStream until it reports end of input. The caller must
         * bound the stream, for instance with pushLimit, when more data follows.
         */
        public static WCheckPermission parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WCheckPermission parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Each call returns a fresh builder with permission_ at UNKNOWN_TYPE and no presence bit
         * set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields whose presence bit is set in prototype, so a builder made from
         * the default instance starts empty.
         */
        public static Builder newBuilder(WCheckPermission prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Lets a caller derive a changed copy. This message stays unchanged because the builder
         * holds its own fields.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart that holds its own permission_ and presence bit. Nothing mutable is
         * shared with the messages it builds, so changing the builder after build does not affect
         * earlier results.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                WCheckPermission, Builder>
            implements WCheckPermissionOrBuilder {
            private Builder() {
                // The hook called here has an empty body, so construction only runs the field
                // initializers declared further down.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Resets the value and the presence bit together so the builder matches a fresh
                // one. Clearing only the bit would leave an old value that buildPartial still
                // copies.
                super.clear();
                permission_ = PermissionType.UNKNOWN_TYPE;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                // Goes through buildPartial rather than build, so a builder whose required field
                // is unset can still be cloned without throwing.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WCheckPermission getDefaultInstanceForType() {
                return WCheckPermission.getDefaultInstance();
            }

            @Override
            public WCheckPermission build() {
                // buildPartial never validates; this check turns a missing permission into an
                // UninitializedMessageException. For example, newBuilder().build() throws, while
                // newBuilder().setPermission(PermissionType.MICROPHONE).build() succeeds.
                WCheckPermission result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the builder's state into a new message without checking the required field.
             * The message's bits start from 0, and only bit 0x1 is carried over.
             */
            @Override
            public WCheckPermission buildPartial() {
                WCheckPermission result = new WCheckPermission(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied regardless of the presence bit, so after clearPermission the message
                // holds UNKNOWN_TYPE with hasPermission false.
                result.permission_ = permission_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(WCheckPermission other) {
                // Compares references only. The default instance has no presence bits, so skipping
                // it saves work without changing the outcome; an equal but distinct unset message
                // takes the normal path with the same result.
                if (other == WCheckPermission.getDefaultInstance()) {
                    return this;
                }
                // Only a set field overwrites; merging an unset message leaves this builder's
                // value and bit as they were.
                if (other.hasPermission()) {
                    setPermission(other.getPermission());
                }
                return this;
            }

            /**
             * Not memoized, unlike the message's version, because the builder's presence bit can
             * change between calls.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasPermission()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                // Parses a whole message and merges its set field into this builder. On a parse
                // error, the partial message's fields are merged before the exception propagates,
                // so the builder reflects everything read up to the failure.
                WCheckPermission parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partial object that the parsing constructor attached with
                    // setUnfinishedMessage.
                    parsedMessage = (WCheckPermission) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Stays null when an exception other than InvalidProtocolBufferException
                    // escapes before assignment. Merging in finally covers both the normal path
                    // and the error path.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The builder's own presence bits, independent of any message's bitField0_.
             */
            private int bitField0_;

            /**
             * Starts at UNKNOWN_TYPE rather than null so getPermission and buildPartial never
             * expose null.
             */
            private PermissionType permission_ = PermissionType.UNKNOWN_TYPE;

            /**
             * <code>required PermissionType permission = 1;</code>
             */
            @Override
            public boolean hasPermission() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required PermissionType permission = 1;</code>
             */
            @Override
            public PermissionType getPermission() {
                return permission_;
            }

            /**
             * <code>required PermissionType permission = 1;</code>
             */
            public Builder setPermission(PermissionType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                permission_ = value;

                return this;
            }

            /**
             * <code>required PermissionType permission = 1;</code>
             */
            public Builder clearPermission() {
                bitField0_ = (bitField0_ & ~0x00000001);
                permission_ = PermissionType.UNKNOWN_TYPE;

                return this;
            }
        }

        static {
            // Runs once, at class load. The noInit constructor leaves permission_ null, so
            // initFields must follow it before getDefaultInstance can hand the instance out.
            defaultInstance = new WCheckPermission(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read access shared by WCheckPermission and its Builder. Code that only inspects the field
     * can take either a finished message or one still being assembled.
     */
    public interface WCheckPermissionOrBuilder
        extends MessageLiteOrBuilder {

        /**
         * <code>required PermissionType permission = 1;</code>
         */
        boolean hasPermission();

        /**
         * <code>required PermissionType permission = 1;</code>
         */
        PermissionType getPermission();


        @Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();

    }
    /**
     * Same shape as WCheckPermission, but field 1 holds a required PermissionState, decoded with
     * PermissionState.valueOf, and the unset value is UNKNOWN_STATE.
     */
    public static final class WCheckPermissionCallback extends GeneratedMessageLite
        implements WCheckPermissionCallbackOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use WCheckPermissionCallback.newBuilder() to construct.
        private WCheckPermissionCallback(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WCheckPermissionCallback(boolean noInit) {
        }

        private WCheckPermissionCallback(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Starting from UNKNOWN_STATE means a stream lacking field 1 yields a non-null state
            // with hasState false.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // field 1 as a varint enum; unknown numbers are skipped
                        case 8: {
                            // Only 0 through 4 are known states. A 5, for instance, maps to null,
                            // so the field stays unset even though its tag was read.
                            PermissionState value = PermissionState.valueOf(input.readEnum());
                            if (value != null) {
                                // A repeated field 1 overwrites the earlier one, so the last known
                                // state in the stream wins.
                                bitField0_ |= 0x00000001;
                                state_ = value;
                            }
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial callback travels with the exception so a builder can merge the state
                // read so far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * Parser for this type only. Bytes written by WCheckPermission also parse here, since both
         * use varint field 1, but the number is read as a state: CAMERA's 2 becomes GRANTED, and
         * SCREEN_RECORD's 5 leaves the field unset.
         */
        public static Parser<WCheckPermissionCallback> PARSER =
            new AbstractParser<WCheckPermissionCallback>() {
                @Override
                public WCheckPermissionCallback parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    return new WCheckPermissionCallback(input, extensionRegistry);
                }
            };

        @Override
        public Parser<WCheckPermissionCallback> getParserForType() {
            return PARSER;
        }

        private static final WCheckPermissionCallback defaultInstance;

        public static WCheckPermissionCallback getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WCheckPermissionCallback getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField0_;
        public static final int STATE_FIELD_NUMBER = 1;
        private PermissionState state_;

        /**
         * <code>required PermissionState state = 1;</code>
         */
        @Override
        public boolean hasState() {
            // True only after a parse or a builder set field 1 to a known state.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required PermissionState state = 1;</code>
         */
        @Override
        public PermissionState getState() {
            // Returns UNKNOWN_STATE when unset, the same constant a sender may set explicitly, so
            // hasState is the only way to tell the two apart.
            return state_;
        }

        private void initFields() {
            state_ = PermissionState.UNKNOWN_STATE;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // A missing required state is what makes this false; the result is cached in
            // memoizedIsInitialized.
            if (!hasState()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes the state's wire number after the tag; for example, GRANTED goes out as
                // tag 8 followed by 2.
                output.writeEnum(1, state_.getNumber());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // DENIED takes one tag byte plus one value byte, 2 in total; an unset state
                // contributes 0.
                size += CodedOutputStream.computeEnumSize(1, state_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace()
            throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * The library's parseFrom checks isInitialized after parsing, so input without field 1
         * throws rather than returning a callback.
         */
        public static WCheckPermissionCallback parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WCheckPermissionCallback parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WCheckPermissionCallback parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WCheckPermissionCallback parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WCheckPermissionCallback parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WCheckPermissionCallback parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Delimited form for streams carrying several callbacks in sequence; it returns null at a
         * clean end of stream.
         */
        public static WCheckPermissionCallback parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WCheckPermissionCallback parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WCheckPermissionCallback parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WCheckPermissionCallback parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Merges only a set state, so newBuilder(getDefaultInstance()) behaves the same as
         * newBuilder().
         */
        public static Builder newBuilder(WCheckPermissionCallback prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
                WCheckPermissionCallback, Builder>
            implements WCheckPermissionCallbackOrBuilder {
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
                // Resets the value and the bit together, so a cleared builder is indistinguishable
                // from a new one.
                super.clear();
                state_ = PermissionState.UNKNOWN_STATE;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                // Uses buildPartial so cloning works even before setState has been called.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WCheckPermissionCallback getDefaultInstanceForType() {
                return WCheckPermissionCallback.getDefaultInstance();
            }

            @Override
            public WCheckPermissionCallback build() {
                WCheckPermissionCallback result = buildPartial();
                // Throws when the state was never set; buildPartial gives the unvalidated message
                // instead.
                if (!result.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WCheckPermissionCallback buildPartial() {
                WCheckPermissionCallback result = new WCheckPermissionCallback(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset, in which case it is UNKNOWN_STATE after creation or
                // clear.
                result.state_ = state_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(WCheckPermissionCallback other) {
                if (other == WCheckPermissionCallback.getDefaultInstance()) {
                    return this;
                }
                // An unset state in other leaves this builder's state and bit alone.
                if (other.hasState()) {
                    setState(other.getState());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Reflects the current presence bit on every call, since the builder can change.
                if (!hasState()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                WCheckPermissionCallback parsedMessage = null;
                try {
                    // Same partial-merge rule as the other builders: a state read before an error
                    // stays in this builder.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (WCheckPermissionCallback) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private PermissionState state_ = PermissionState.UNKNOWN_STATE;

            /**
             * <code>required PermissionState state = 1;</code>
             */
            @Override
            public boolean hasState() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required PermissionState state = 1;</code>
             */
            @Override
            public PermissionState getState() {
                return state_;
            }

            /**
             * <code>required PermissionState state = 1;</code>
             */
            public Builder setState(PermissionState value) {
                // Null is rejected with NullPointerException, leaving the builder unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                state_ = value;

                return this;
            }

            /**
             * <code>required PermissionState state = 1;</code>
             */
            public Builder clearState() {
                // Clears presence, so build fails again until setState is called.
                bitField0_ = (bitField0_ & ~0x00000001);
                state_ = PermissionState.UNKNOWN_STATE;

                return this;
            }
        }

        static {
            // Prepares the default before any getDefaultInstance call can run; initFields fills in
            // UNKNOWN_STATE.
            defaultInstance = new WCheckPermissionCallback(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view common to WCheckPermissionCallback and its Builder.
     */
    public interface WCheckPermissionCallbackOrBuilder
        extends MessageLiteOrBuilder {

        /**
         * <code>required PermissionState state = 1;</code>
         */
        boolean hasState();

        /**
         * <code>required PermissionState state = 1;</code>
         */
        PermissionState getState();


        @Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();

    }
    /**
     * Holds one required PermissionType under field 1 and encodes exactly like WCheckPermission,
     * so the same bytes parse as either type. The separate class keeps the two kinds of request
     * apart in Java's type system.
     */
    public static final class WRequestPermission extends GeneratedMessageLite
        implements WRequestPermissionOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use WRequestPermission.newBuilder() to construct.
        private WRequestPermission(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WRequestPermission(boolean noInit) {
        }

        private WRequestPermission(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Guarantees a non-null UNKNOWN_TYPE before any tag is read.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // field 1 as a varint enum; unknown numbers are skipped
                        case 8: {
                            // Maps the varint through PermissionType.valueOf; for example, 4 gives
                            // ALBUM, while 6 gives null and the field stays unset.
                            PermissionType value = PermissionType.valueOf(input.readEnum());
                            if (value != null) {
                                // A repeated field 1 overwrites the earlier one, so the last known
                                // value wins.
                                bitField0_ |= 0x00000001;
                                permission_ = value;
                            }
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial message travels with the exception to Builder.mergeFrom.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * Parse entry point. parsePartialFrom does not enforce the required field; the parseFrom
         * wrappers do.
         */
        public static Parser<WRequestPermission> PARSER =
            new AbstractParser<WRequestPermission>() {
                @Override
                public WRequestPermission parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    return new WRequestPermission(input, extensionRegistry);
                }
            };

        @Override
        public Parser<WRequestPermission> getParserForType() {
            return PARSER;
        }

        private static final WRequestPermission defaultInstance;

        public static WRequestPermission getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WRequestPermission getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField0_;
        public static final int PERMISSION_FIELD_NUMBER = 1;
        private PermissionType permission_;

        /**
         * <code>required PermissionType permission = 1;</code>
         */
        @Override
        public boolean hasPermission() {
            // Checks presence only; an explicitly set UNKNOWN_TYPE still counts as present.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required PermissionType permission = 1;</code>
         */
        @Override
        public PermissionType getPermission() {
            return permission_;
        }

        private void initFields() {
            permission_ = PermissionType.UNKNOWN_TYPE;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Cached as false when the permission was never set.
            if (!hasPermission()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, permission_.getNumber());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // LOCATION, number 3, makes this 2 bytes; the result is cached after the first
                // call.
                size += CodedOutputStream.computeEnumSize(1, permission_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace()
            throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Throws if the parsed bytes lack field 1, because the library's parseFrom checks
         * isInitialized.
         */
        public static WRequestPermission parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WRequestPermission parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WRequestPermission parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WRequestPermission parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WRequestPermission parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WRequestPermission parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed read for several requests in one stream; returns null at a clean end of
         * stream.
         */
        public static WRequestPermission parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WRequestPermission parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WRequestPermission parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WRequestPermission parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only a set permission from prototype.
         */
        public static Builder newBuilder(WRequestPermission prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
                WRequestPermission, Builder>
            implements WRequestPermissionOrBuilder {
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
                // Value and bit are reset together so no stale value survives into buildPartial.
                permission_ = PermissionType.UNKNOWN_TYPE;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                // Uses buildPartial, so an incomplete builder can be cloned without an exception.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WRequestPermission getDefaultInstanceForType() {
                return WRequestPermission.getDefaultInstance();
            }

            @Override
            public WRequestPermission build() {
                // Example: newBuilder().setPermission(PermissionType.SCREEN_RECORD).build()
                // returns a message that serializes to 2 bytes; without setPermission, the same
                // call throws UninitializedMessageException.
                WRequestPermission result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WRequestPermission buildPartial() {
                WRequestPermission result = new WRequestPermission(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied regardless of presence; the bit copied just above tells the message
                // whether the value counts.
                result.permission_ = permission_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(WRequestPermission other) {
                // Identity shortcut for the default instance, which has nothing set to merge.
                if (other == WRequestPermission.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPermission()) {
                    setPermission(other.getPermission());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasPermission()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                WRequestPermission parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps whatever was read before the error by merging the attached partial
                    // message in finally.
                    parsedMessage = (WRequestPermission) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private PermissionType permission_ = PermissionType.UNKNOWN_TYPE;

            /**
             * <code>required PermissionType permission = 1;</code>
             */
            @Override
            public boolean hasPermission() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required PermissionType permission = 1;</code>
             */
            @Override
            public PermissionType getPermission() {
                return permission_;
            }

            /**
             * <code>required PermissionType permission = 1;</code>
             */
            public Builder setPermission(PermissionType value) {
                // Null is refused before any state changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                permission_ = value;

                return this;
            }

            /**
             * <code>required PermissionType permission = 1;</code>
             */
            public Builder clearPermission() {
                // Returns the builder to the unset state that build rejects.
                bitField0_ = (bitField0_ & ~0x00000001);
                permission_ = PermissionType.UNKNOWN_TYPE;

                return this;
            }
        }

        static {
            // Creates the default instance once, at class load, then gives it UNKNOWN_TYPE.
            defaultInstance = new WRequestPermission(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by WRequestPermission and its Builder.
     */
    public interface WRequestPermissionOrBuilder
        extends MessageLiteOrBuilder {

        /**
         * <code>required PermissionType permission = 1;</code>
         */
        boolean hasPermission();

        /**
         * <code>required PermissionType permission = 1;</code>
         */
        PermissionType getPermission();


        @Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();

    }

    /**
     * Holds one required PermissionState under field 1, in the same byte layout as
     * WCheckPermissionCallback.
     */
    public static final class WRequestPermissionCallback extends GeneratedMessageLite
        implements WRequestPermissionCallbackOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use WRequestPermissionCallback.newBuilder() to construct.
        private WRequestPermissionCallback(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WRequestPermissionCallback(boolean noInit) {
        }

        private WRequestPermissionCallback(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Non-null UNKNOWN_STATE is in place before parsing starts.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // field 1 as a varint enum; unknown numbers are skipped
                        case 8: {
                            // States 0 to 4 only; RESTRICTED is 4, and any larger number leaves
                            // the field unset.
                            PermissionState value = PermissionState.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                state_ = value;
                            }
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial callback is attached so builders can merge it.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * parsePartialFrom skips the required check; the static parseFrom methods apply it.
         */
        public static Parser<WRequestPermissionCallback> PARSER =
            new AbstractParser<WRequestPermissionCallback>() {
                @Override
                public WRequestPermissionCallback parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    return new WRequestPermissionCallback(input, extensionRegistry);
                }
            };

        @Override
        public Parser<WRequestPermissionCallback> getParserForType() {
            return PARSER;
        }

        private static final WRequestPermissionCallback defaultInstance;

        public static WRequestPermissionCallback getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WRequestPermissionCallback getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField0_;
        public static final int STATE_FIELD_NUMBER = 1;
        private PermissionState state_;

        /**
         * <code>required PermissionState state = 1;</code>
         */
        @Override
        public boolean hasState() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required PermissionState state = 1;</code>
         */
        @Override
        public PermissionState getState() {
            // UNKNOWN_STATE when unset; check hasState first.
            return state_;
        }

        private void initFields() {
            state_ = PermissionState.UNKNOWN_STATE;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // False, and cached, when no state was set or parsed.
            if (!hasState()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, state_.getNumber());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Always 0 or 2, since every state number fits in a one-byte varint.
                size += CodedOutputStream.computeEnumSize(1, state_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace()
            throws ObjectStreamException {
            return super.writeReplace();
        }

        public static WRequestPermissionCallback parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WRequestPermissionCallback parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WRequestPermissionCallback parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WRequestPermissionCallback parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WRequestPermissionCallback parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WRequestPermissionCallback parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Delimited read for sequences of callbacks; null at a clean end of stream.
         */
        public static WRequestPermissionCallback parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WRequestPermissionCallback parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WRequestPermissionCallback parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WRequestPermissionCallback parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from prototype's state only if it was present.
         */
        public static Builder newBuilder(WRequestPermissionCallback prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
                WRequestPermissionCallback, Builder>
            implements WRequestPermissionCallbackOrBuilder {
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
                // Resets the value alongside the bit.
                state_ = PermissionState.UNKNOWN_STATE;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                // buildPartial keeps cloning from throwing on an unset state.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WRequestPermissionCallback getDefaultInstanceForType() {
                return WRequestPermissionCallback.getDefaultInstance();
            }

            @Override
            public WRequestPermissionCallback build() {
                // Throws UninitializedMessageException when no state was set.
                WRequestPermissionCallback result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WRequestPermissionCallback buildPartial() {
                WRequestPermissionCallback result = new WRequestPermissionCallback(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset, then guarded by the copied bit.
                result.state_ = state_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(WRequestPermissionCallback other) {
                // Merging the default instance is a no-op, detected by identity.
                if (other == WRequestPermissionCallback.getDefaultInstance()) {
                    return this;
                }
                if (other.hasState()) {
                    setState(other.getState());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasState()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                WRequestPermissionCallback parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial result is merged before the exception reaches the caller.
                    parsedMessage = (WRequestPermissionCallback) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private PermissionState state_ = PermissionState.UNKNOWN_STATE;

            /**
             * <code>required PermissionState state = 1;</code>
             */
            @Override
            public boolean hasState() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required PermissionState state = 1;</code>
             */
            @Override
            public PermissionState getState() {
                return state_;
            }

            /**
             * <code>required PermissionState state = 1;</code>
             */
            public Builder setState(PermissionState value) {
                // Null is refused with NullPointerException.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                state_ = value;

                return this;
            }

            /**
             * <code>required PermissionState state = 1;</code>
             */
            public Builder clearState() {
                // After this call, build throws again until a state is set.
                bitField0_ = (bitField0_ & ~0x00000001);
                state_ = PermissionState.UNKNOWN_STATE;

                return this;
            }
        }

        static {
            // One-time setup of the default instance, followed by initFields.
            defaultInstance = new WRequestPermissionCallback(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by WRequestPermissionCallback and its Builder.
     */
    public interface WRequestPermissionCallbackOrBuilder
        extends MessageLiteOrBuilder {

        /**
         * <code>required PermissionState state = 1;</code>
         */
        boolean hasState();

        /**
         * <code>required PermissionState state = 1;</code>
         */
        PermissionState getState();


        @Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();

    }

    /**
     * Unlike the other four messages, its field 1 is optional, so a missing jumpType never blocks
     * building or parsing. The field is read as a PermissionType into jumpType_.
     */
    public static final class WJumpSettingPage extends GeneratedMessageLite
        implements WJumpSettingPageOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use WJumpSettingPage.newBuilder() to construct.
        private WJumpSettingPage(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        private WJumpSettingPage(boolean noInit) {
        }

        private WJumpSettingPage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // An absent field leaves jumpType_ at UNKNOWN_TYPE with hasJumpType false.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // field 1 as a varint enum; unknown numbers are skipped
                        case 8: {
                            // Numbers outside 0 to 5 give null and are dropped.
                            PermissionType value = PermissionType.valueOf(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                // A repeated field 1 keeps the last known value.
                                jumpType_ = value;
                            }
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * With no required field, the parse methods behind this parser accept empty input.
         */
        public static Parser<WJumpSettingPage> PARSER =
            new AbstractParser<WJumpSettingPage>() {
                @Override
                public WJumpSettingPage parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    return new WJumpSettingPage(input, extensionRegistry);
                }
            };

        @Override
        public Parser<WJumpSettingPage> getParserForType() {
            return PARSER;
        }

        private static final WJumpSettingPage defaultInstance;

        public static WJumpSettingPage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WJumpSettingPage getDefaultInstanceForType() {
            return defaultInstance;
        }

        private int bitField0_;
        /**
         * Wire number for jumpType_, used by writeTo and getSerializedSize.
         */
        public static final int JUMPTYPE_FIELD_NUMBER = 1;
        private PermissionType jumpType_;

        /**
         * <code>optional PermissionType jumpType = 1;</code>
         */
        @Override
        public boolean hasJumpType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional PermissionType jumpType = 1;</code>
         */
        @Override
        public PermissionType getJumpType() {
            // UNKNOWN_TYPE when unset. Because nothing requires the field, check hasJumpType
            // before acting on the value.
            return jumpType_;
        }

        private void initFields() {
            jumpType_ = PermissionType.UNKNOWN_TYPE;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // With no required fields the answer is always true, and it is cached on the first
            // call.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, jumpType_.getNumber());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // ALBUM, number 4, makes this 2 bytes; an unset jumpType makes it 0.
                size += CodedOutputStream.computeEnumSize(1, jumpType_.getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace()
            throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Accepts empty input, producing a message with hasJumpType false, because isInitialized
         * is always true.
         */
        public static WJumpSettingPage parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WJumpSettingPage parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WJumpSettingPage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WJumpSettingPage parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WJumpSettingPage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WJumpSettingPage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed read; returns null at a clean end of stream.
         */
        public static WJumpSettingPage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WJumpSettingPage parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WJumpSettingPage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WJumpSettingPage parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies jumpType only when prototype has it set.
         */
        public static Builder newBuilder(WJumpSettingPage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
                WJumpSettingPage, Builder>
            implements WJumpSettingPageOrBuilder {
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
                // Clears the value and the bit together.
                jumpType_ = PermissionType.UNKNOWN_TYPE;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                // Clones through buildPartial like the other builders.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WJumpSettingPage getDefaultInstanceForType() {
                return WJumpSettingPage.getDefaultInstance();
            }

            @Override
            public WJumpSettingPage build() {
                // The initialization check can never fail for this type, so build returns the same
                // result as buildPartial.
                WJumpSettingPage result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WJumpSettingPage buildPartial() {
                WJumpSettingPage result = new WJumpSettingPage(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset, which then reads as UNKNOWN_TYPE with hasJumpType false.
                result.jumpType_ = jumpType_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder mergeFrom(WJumpSettingPage other) {
                // Identity shortcut for the default instance.
                if (other == WJumpSettingPage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasJumpType()) {
                    setJumpType(other.getJumpType());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Constant true, since a message with only optional fields is complete in any
                // state.
                return true;
            }

            @Override
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                WJumpSettingPage parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps what was read before a parse error.
                    parsedMessage = (WJumpSettingPage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private PermissionType jumpType_ = PermissionType.UNKNOWN_TYPE;

            /**
             * <code>optional PermissionType jumpType = 1;</code>
             */
            @Override
            public boolean hasJumpType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional PermissionType jumpType = 1;</code>
             */
            @Override
            public PermissionType getJumpType() {
                return jumpType_;
            }

            /**
             * <code>optional PermissionType jumpType = 1;</code>
             */
            public Builder setJumpType(PermissionType value) {
                // Null is refused; UNKNOWN_TYPE is accepted and marks the field present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                jumpType_ = value;

                return this;
            }

            /**
             * <code>optional PermissionType jumpType = 1;</code>
             */
            public Builder clearJumpType() {
                // Once cleared, the built message writes zero bytes.
                bitField0_ = (bitField0_ & ~0x00000001);
                jumpType_ = PermissionType.UNKNOWN_TYPE;

                return this;
            }
        }

        static {
            // Prepares the shared default with UNKNOWN_TYPE and no presence bit.
            defaultInstance = new WJumpSettingPage(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by WJumpSettingPage and its Builder.
     */
    public interface WJumpSettingPageOrBuilder
        extends MessageLiteOrBuilder {

        /**
         * <code>optional PermissionType jumpType = 1;</code>
         */
        boolean hasJumpType();

        /**
         * <code>optional PermissionType jumpType = 1;</code>
         */
        PermissionType getJumpType();


        @Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();

    }

    /**
     * Wire values for field 1 of WCheckPermission, WRequestPermission and WJumpSettingPage. Each
     * constant's number is what writeEnum emits and what valueOf maps back.
     */
    public enum PermissionType
        implements Internal.EnumLite {
        /**
         * <code>UNKNOWN_TYPE = 0;</code>
         */
        UNKNOWN_TYPE(0, 0),
        /**
         * <code>MICROPHONE = 1;</code>
         */
        MICROPHONE(1, 1),
        /**
         * <code>CAMERA = 2;</code>
         */
        CAMERA(2, 2),
        /**
         * <code>LOCATION = 3;</code>
         */
        LOCATION(3, 3),
        /**
         * <code>ALBUM = 4;</code>
         */
        ALBUM(4, 4),
        /**
         * <code>SCREEN_RECORD = 5;</code>
         */
        SCREEN_RECORD(5, 5),
        ;

        /**
         * <code>UNKNOWN_TYPE = 0;</code>
         */
        public static final int UNKNOWN_TYPE_VALUE = 0;
        /**
         * <code>MICROPHONE = 1;</code>
         */
        public static final int MICROPHONE_VALUE = 1;
        /**
         * <code>CAMERA = 2;</code>
         */
        public static final int CAMERA_VALUE = 2;
        /**
         * <code>LOCATION = 3;</code>
         */
        public static final int LOCATION_VALUE = 3;
        /**
         * <code>ALBUM = 4;</code>
         */
        public static final int ALBUM_VALUE = 4;
        /**
         * <code>SCREEN_RECORD = 5;</code>
         */
        public static final int SCREEN_RECORD_VALUE = 5;


        /**
         * Returns the stored wire number; for example, SCREEN_RECORD gives 5.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Inverse of getNumber over 0 to 5; this int overload is separate from the enum's built-in
         * valueOf(String).
         */
        public static PermissionType valueOf(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_TYPE;
                case 1:
                    return MICROPHONE;
                case 2:
                    return CAMERA;
                case 3:
                    return LOCATION;
                case 4:
                    return ALBUM;
                case 5:
                    return SCREEN_RECORD;
                // Null marks an unknown number. Every parsing constructor that calls this checks
                // for null and then leaves its field unset.
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PermissionType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Map form of valueOf, handed to the library through internalGetValueMap, with the same
         * null result for unknown numbers.
         */
        private static Internal.EnumLiteMap<PermissionType>
            internalValueMap =
            new Internal.EnumLiteMap<PermissionType>() {
                @Override
                public PermissionType findValueByNumber(int number) {
                    return PermissionType.valueOf(number);
                }
            };

        /**
         * The wire number, fixed per constant.
         */
        private final int value;

        /**
         * The second argument becomes the wire number that getNumber returns; for every constant
         * here it equals the first.
         */
        private PermissionType(int index, int value) {
            this.value = value;
        }
    }

    /**
     * Wire values for field 1 of WCheckPermissionCallback and WRequestPermissionCallback, numbered
     * 0 to 4.
     */
    public enum PermissionState
        implements Internal.EnumLite {
        /**
         * <code>UNKNOWN_STATE = 0;</code>
         */
        UNKNOWN_STATE(0, 0),
        /**
         * <code>NOT_DETERMINED = 1;</code>
         */
        NOT_DETERMINED(1, 1),
        /**
         * <code>GRANTED = 2;</code>
         */
        GRANTED(2, 2),
        /**
         * <code>DENIED = 3;</code>
         */
        DENIED(3, 3),
        /**
         * <code>RESTRICTED = 4;</code>
         */
        RESTRICTED(4, 4),
        ;

        /**
         * <code>UNKNOWN_STATE = 0;</code>
         */
        public static final int UNKNOWN_STATE_VALUE = 0;
        /**
         * <code>NOT_DETERMINED = 1;</code>
         */
        public static final int NOT_DETERMINED_VALUE = 1;
        /**
         * <code>GRANTED = 2;</code>
         */
        public static final int GRANTED_VALUE = 2;
        /**
         * <code>DENIED = 3;</code>
         */
        public static final int DENIED_VALUE = 3;
        /**
         * <code>RESTRICTED = 4;</code>
         */
        public static final int RESTRICTED_VALUE = 4;


        /**
         * Returns the stored wire number; for example, GRANTED gives 2.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Inverse of getNumber over 0 to 4; any other number has no constant.
         */
        public static PermissionState valueOf(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN_STATE;
                case 1:
                    return NOT_DETERMINED;
                case 2:
                    return GRANTED;
                case 3:
                    return DENIED;
                case 4:
                    return RESTRICTED;
                // Null for numbers the enum lacks; both callback parsing constructors check for it
                // and skip the value.
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PermissionState>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Lookup object over valueOf, returned by internalGetValueMap.
         */
        private static Internal.EnumLiteMap<PermissionState>
            internalValueMap =
            new Internal.EnumLiteMap<PermissionState>() {
                @Override
                public PermissionState findValueByNumber(int number) {
                    return PermissionState.valueOf(number);
                }
            };

        /**
         * The wire number, fixed per constant and used by both getNumber and the encoders.
         */
        private final int value;

        /**
         * The second argument becomes the wire number; for every constant here it equals the
         * first.
         */
        private PermissionState(int index, int value) {
            this.value = value;
        }
    }


}
