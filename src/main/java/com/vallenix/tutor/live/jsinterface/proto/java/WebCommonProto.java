/*
 * Seven protocol-buffer lite message types each come with a read-only interface, an immutable
 * message class and a mutable Builder: an error text, a file with its MIME type, a key/value pair,
 * a callback result, a packet, a list of int32 user ids and a rectangle of four float ratios. Data
 * enters through a Builder, whose build() rejects a message that lacks a required field, or
 * through the class's static PARSER, whose constructor loop reads wire tags into fields and
 * records each one's presence in a bit word. Output goes through getSerializedSize, which caches
 * its result, and writeTo, which emits only fields whose presence bit is set. All parse
 * constructors share two helpers. One attaches the partly read message to the exception and the
 * other rethrows it unchecked, so Builder.mergeFrom can keep what was read before the error
 * propagates.
 */
package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Holds the message classes as static nested types. The private constructor below keeps the outer
 * class from ever being instantiated.
 */
public final class WebCommonProto {

    private WebCommonProto() {
    }

    /**
     * Leaves the registry untouched. No message in this file declares extensions, and the registry
     * handed to the parsers is only passed on to parseUnknownField.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    // Lets a checked exception pass through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original exception
        // object propagates with its real type. The RuntimeException return is never reached. It
        // lets callers write throw sneakyThrow(...) so the compiler treats that path as ending,
        // without a throws clause.
        throw (T) thrown;
    }

    // Parse errors keep the partly read message; other I/O errors are wrapped as parse errors.
    private static Throwable asParseFailure(Exception e, MessageLite unfinished) {
        if (e instanceof InvalidProtocolBufferException) {
            return ((InvalidProtocolBufferException) e).setUnfinishedMessage(unfinished);
        }
        if (e instanceof IOException) {
            // Only the message text of the I/O error survives. Its cause and stack trace are not
            // attached to the new exception.
            return new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(unfinished);
        }
        // Anything else, such as a RuntimeException raised while reading, comes back unchanged and
        // carries no unfinished message, so Builder.mergeFrom has nothing to recover from it.
        return e;
    }

    /**
     * Read side shared by CallBackError and its Builder, so code that only inspects the error text
     * can take either one.
     */
    public interface CallBackErrorOrBuilder
        extends MessageLiteOrBuilder {

        /**
         * Declared with the wider MessageLite return type. The message and its Builder both narrow
         * it to CallBackError.
         */
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        /**
         * optional string message = 1;
         */
        boolean hasMessage();

        /**
         * optional string message = 1;
         */
        String getMessage();

        /**
         * optional string message = 1;
         */
        com.google.protobuf.ByteString
            getMessageBytes();
    }

    /**
     * Immutable record with one optional text field. An absent field and an empty string look the
     * same through getMessage, and only hasMessage tells them apart. Only a present field is
     * written.
     */
    public static final class CallBackError extends
        GeneratedMessageLite
        implements CallBackErrorOrBuilder {
        // Use CallBackError.newBuilder() to construct.
        private CallBackError(GeneratedMessageLite.Builder builder) {
            // Called from Builder.buildPartial, which copies the field value and presence bits
            // into the new object right after this returns.
            super(builder);
        }

        /**
         * Builds the shared default instance without setting fields. The static block at the end
         * of the class then calls initFields, leaving message_ as the empty string and no presence
         * bit set.
         */
        private CallBackError(boolean noInit) {
        }

        /**
         * Single shared empty message, assigned in the static block. Builder.mergeFrom compares
         * against it by identity to skip merging altogether.
         */
        private static final CallBackError defaultInstance;

        public static CallBackError getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CallBackError getDefaultInstanceForType() {
            return defaultInstance;
        }

        private CallBackError(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            // Defaults go in first so that a stream without field 1 still yields the empty string
            // rather than null.
            initFields();
            try {
                boolean done = false;
                // Reads tags until readTag returns 0 at the end of input, or until
                // parseUnknownField returns false, which ends this message early.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): length-delimited bytes.
                        // The raw ByteString is stored and decoded only on the first getMessage
                        // call. A second field 1 in the stream replaces the earlier value.
                        case 10:
                            bitField0_ |= 0x00000001;
                            message_ = input.readBytes();
                            break;
                        default:
                            // Any other tag, including field numbers this class does not declare,
                            // goes to parseUnknownField. A false return stops the loop.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Passing this attaches the fields read so far to the exception. The half-built
                // object leaves the constructor only through that exception.
                throw sneakyThrow(asParseFailure(e, this));
            } finally {
                // Runs on success and on failure alike, before the object is returned or exposed
                // through the exception.
                makeExtensionsImmutable();
            }
        }

        /**
         * Shared by every static parseFrom overload and by Builder.mergeFrom. parsePartialFrom
         * skips the completeness check, and AbstractParser's parseFrom methods add it.
         * CallBackError has no required field, so that check cannot fail here.
         */
        public static Parser<CallBackError> PARSER =
            new AbstractParser<CallBackError>() {
                @Override
                public CallBackError parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                    return new CallBackError(input, extensionRegistry);
                }
            };

        @Override
        public Parser<CallBackError> getParserForType() {
            return PARSER;
        }

        /**
         * Presence word: bit 0x1 is set when field 1 was read from the stream or copied from a
         * builder that had it set. It is kept apart from message_ so an explicitly empty string
         * still counts as present and gets written.
         */
        private int bitField0_;
        public static final int MESSAGE_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The two getters switch it between the forms on
         * demand, caching whichever form was last asked for.
         */
        private Object message_;

        /**
         * optional string message = 1;
         */
        @Override
        public boolean hasMessage() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * optional string message = 1;
         */
        @Override
        public String getMessage() {
            // A value read from the wire arrives as a ByteString. Decoding here means a message
            // whose text is never read never goes through UTF-8 decoding.
            Object ref = message_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String is cached only for valid UTF-8. Invalid bytes therefore stay
                // as received, and getMessageBytes and writeTo return them unchanged instead of a
                // re-encoded string holding replacement characters.
                if (bs.isValidUtf8()) {
                    message_ = s;
                }
                return s;
            }
        }

        /**
         * optional string message = 1;
         */
        @Override
        public com.google.protobuf.ByteString
        getMessageBytes() {
            // Reverse conversion: a String is encoded once and the ByteString cached. The size
            // pass and the write pass both call this, and only the first of them encodes.
            Object ref = message_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                message_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Sets the defaults used by both the parse constructor and the default instance. The
         * presence bit is left clear.
         */
        private void initFields() {
            message_ = "";
        }

        /**
         * Tri-state cache: -1 not yet checked, 0 missing a required field, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // With no required field, the first check stores 1 and every later call returns true
            // from the cache.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // When the size is not cached yet, this pass also encodes a String message into the
            // cached ByteString that the write below then reuses.
            getSerializedSize();
            // Only a set field is written. An unset message yields zero bytes, so the default
            // instance serializes to an empty array.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getMessageBytes());
            }
        }

        /**
         * -1 means not yet computed. The field contents cannot change after construction, so the
         * first computed size stays valid.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Tag byte, length varint and the UTF-8 bytes. For example, "oops" costs 1 + 1 + 4
                // = 6 bytes.
                size += CodedOutputStream
                    .computeBytesSize(1, getMessageBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Delegates Java serialization to the replacement object supplied by the base class, so
         * this class does not write its fields one by one.
         */
        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parse entry point below hands off to PARSER. The overloads that take a registry
         * pass it through to parseUnknownField, which is its only use in this class.
         */
        public static CallBackError parseFrom(
            com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CallBackError parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CallBackError parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CallBackError parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream as one message. Read errors reach the caller as
         * InvalidProtocolBufferException through asParseFailure.
         */
        public static CallBackError parseFrom(
            java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static CallBackError parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes. This is the form used when
         * several messages are written back to back on one stream.
         */
        public static CallBackError parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CallBackError parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CallBackError parseFrom(
            com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static CallBackError parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts from an empty builder with no presence bits set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's set field into a fresh builder. The default instance yields an
         * empty builder through the identity shortcut in mergeFrom.
         */
        public static Builder newBuilder(CallBackError prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned builder holds its own fields, so editing it leaves this message as it was.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart with its own field and presence word. Only the String or ByteString
         * value, both immutable, is shared with a built message.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                CallBackError, Builder>
            implements CallBackErrorOrBuilder {
            // Construct using WebCommonProto.CallBackError.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty because the message has no nested message fields whose builders would need
             * creating.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the field to the empty string and drops its presence bit, so a later build()
             * serializes like the default instance.
             */
            @Override
            public Builder clear() {
                super.clear();
                message_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Takes a snapshot through buildPartial and merges it into a new builder. From then on
             * the two builders change independently.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public CallBackError getDefaultInstanceForType() {
                return CallBackError.getDefaultInstance();
            }

            /**
             * Checks the built result, not the builder. For CallBackError the check cannot fail,
             * so build never throws here.
             */
            @Override
            public CallBackError build() {
                CallBackError result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the presence bit explicitly into a fresh word, then copies the value whatever
             * the bit says. The bit, not the value, decides whether hasMessage reports it and
             * whether writeTo emits it.
             */
            @Override
            public CallBackError buildPartial() {
                CallBackError result = new CallBackError(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.message_ = message_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Set fields of other overwrite this builder's, and unset ones leave this builder
             * alone. The raw field object is copied, so a ByteString from the wire stays
             * undecoded.
             */
            @Override
            public Builder mergeFrom(CallBackError other) {
                // Identity test against the shared default skips the work. A different message
                // with no bits set still walks the check and changes nothing.
                if (other == CallBackError.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMessage()) {
                    bitField0_ |= 0x00000001;
                    message_ = other.message_;

                }
                return this;
            }

            /**
             * Returns true without checks, matching the message, which has no required field.
             */
            @Override
            public final boolean isInitialized() {

                return true;
            }

            /**
             * Parses a CallBackError without the completeness check and merges it in. If parsing
             * fails with InvalidProtocolBufferException, the finally block still merges the fields
             * read before the failure, and then the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                CallBackError parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        // The unfinished message is the half-parsed object attached by
                        // asParseFailure in the parse constructor.
                        parsedMessage = (CallBackError) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    // Rethrown unchecked so this override needs no throws clause. Callers still
                    // receive the original exception object.
                    throw sneakyThrow(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence word for this builder: bit 0x1 is set once setMessage, setMessageBytes or a
             * merge has supplied field 1.
             */
            private int bitField0_;

            // optional string message = 1;
            private Object message_ = "";

            /**
             * optional string message = 1;
             */
            @Override
            public boolean hasMessage() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * optional string message = 1;
             */
            @Override
            public String getMessage() {
                // Unlike the message getter, this stores the decoded String whatever the bytes
                // held. Later getMessageBytes calls therefore re-encode that string rather than
                // return the original bytes.
                Object ref = message_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    message_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * optional string message = 1;
             */
            @Override
            public com.google.protobuf.ByteString
            getMessageBytes() {
                Object ref = message_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    message_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * optional string message = 1;
             */
            public Builder setMessage(
                String value) {
                // Without this check a null would reach message_, and later getters would throw
                // when casting or decoding it. The empty string is how to mark the message present
                // but empty.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                message_ = value;

                return this;
            }

            /**
             * optional string message = 1;
             */
            public Builder clearMessage() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Takes the empty string from the default instance and clears the bit, so
                // hasMessage returns false afterwards.
                message_ = getDefaultInstance().getMessage();

                return this;
            }

            /**
             * optional string message = 1;
             */
            public Builder setMessageBytes(
                com.google.protobuf.ByteString value) {
                // Bytes are stored without a UTF-8 check. getMessage decodes them later, and
                // toStringUtf8 replaces any invalid sequences.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                message_ = value;

                return this;
            }
        }

        static {
            // The no-init constructor followed by initFields gives a message whose field holds the
            // empty string and whose presence bits are all clear.
            defaultInstance = new CallBackError(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read side shared by FileData and its Builder: a MIME type string and an optional block of
     * raw bytes.
     */
    public interface FileDataOrBuilder
        extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        /**
         * required string mimeType = 1;
         */
        boolean hasMimeType();

        /**
         * required string mimeType = 1;
         */
        String getMimeType();

        /**
         * required string mimeType = 1;
         */
        com.google.protobuf.ByteString
            getMimeTypeBytes();

        /**
         * optional bytes data = 2;
         */
        boolean hasData();

        /**
         * optional bytes data = 2;
         */
        com.google.protobuf.ByteString getData();
    }

    /**
     * File record with a required mimeType and optional raw data. A message without mimeType can
     * still come out of parsePartialFrom or buildPartial, but build() and the parseFrom methods
     * reject it.
     */
    public static final class FileData extends
        GeneratedMessageLite
        implements FileDataOrBuilder {
        // Use FileData.newBuilder() to construct.
        private FileData(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Used only for the default instance, whose fields are set by initFields in the static
         * block.
         */
        private FileData(boolean noInit) {
        }

        /**
         * Shared empty FileData. Builder.mergeFrom skips merging when handed this exact object.
         */
        private static final FileData defaultInstance;

        public static FileData getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public FileData getDefaultInstanceForType() {
            return defaultInstance;
        }

        private FileData(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            // Defaults first: mimeType_ becomes the empty string and data_ ByteString.EMPTY, so
            // absent fields read as empty rather than null.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited. The MIME type bytes stay undecoded
                        // until getMimeType is called.
                        case 10:
                            bitField0_ |= 0x00000001;
                            mimeType_ = input.readBytes();
                            break;
                        // Tag 18 is field 2 (2 << 3 | 2 = 18). The data bytes are kept exactly as
                        // read, and a second field 2 replaces the first rather than appending to
                        // it.
                        case 18:
                            bitField0_ |= 0x00000002;
                            data_ = input.readBytes();
                            break;
                        default:
                            // Unrecognised tags go to parseUnknownField. A false return ends this
                            // message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Hands the partly filled FileData to the exception, so a merging builder can keep
                // a mimeType read before the failure.
                throw sneakyThrow(asParseFailure(e, this));
            } finally {
                // Runs whether parsing finished or failed.
                makeExtensionsImmutable();
            }
        }

        /**
         * parsePartialFrom accepts input without mimeType. Only the AbstractParser parseFrom
         * methods then check isInitialized and throw.
         */
        public static Parser<FileData> PARSER =
            new AbstractParser<FileData>() {
                @Override
                public FileData parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                    return new FileData(input, extensionRegistry);
                }
            };

        @Override
        public Parser<FileData> getParserForType() {
            return PARSER;
        }

        /**
         * Presence word: bit 0x1 for mimeType and bit 0x2 for data.
         */
        private int bitField0_;
        public static final int MIMETYPE_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString, switched on demand by the two getters below.
         */
        private Object mimeType_;

        /**
         * required string mimeType = 1;
         */
        @Override
        public boolean hasMimeType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * required string mimeType = 1;
         */
        @Override
        public String getMimeType() {
            // Decodes lazily. For example, the wire bytes of "image/png" are valid UTF-8, so the
            // String replaces the ByteString and later calls return it directly.
            Object ref = mimeType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                // Invalid UTF-8 keeps the original bytes stored, so re-serializing writes them
                // back unchanged.
                if (bs.isValidUtf8()) {
                    mimeType_ = s;
                }
                return s;
            }
        }

        /**
         * required string mimeType = 1;
         */
        @Override
        public com.google.protobuf.ByteString
        getMimeTypeBytes() {
            // Encodes a String once and caches the result for the size and write passes.
            Object ref = mimeType_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                mimeType_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int DATA_FIELD_NUMBER = 2;
        /**
         * Non-null on every path shown: initFields sets EMPTY, the builder starts with EMPTY, and
         * its setter refuses null.
         */
        private com.google.protobuf.ByteString data_;

        /**
         * optional bytes data = 2;
         */
        @Override
        public boolean hasData() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * optional bytes data = 2;
         */
        @Override
        public com.google.protobuf.ByteString getData() {
            // Returns the stored ByteString. An unset field gives ByteString.EMPTY, so check
            // hasData to tell an empty file from none.
            return data_;
        }

        /**
         * Defaults for the parse constructor and the default instance. Presence bits stay clear.
         */
        private void initFields() {
            mimeType_ = "";
            data_ = com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * -1 unknown, 0 incomplete, 1 complete, filled on the first isInitialized call.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // A missing mimeType marks the message incomplete, and data is not checked. For
            // example, a message with only data set caches 0 and returns false.
            if (!hasMimeType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in field-number order, mimeType then data, each only if its bit is
            // set.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getMimeTypeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // data_ is already bytes, so it is written without the String conversion the MIME
                // type may need.
                output.writeBytes(2, data_);
            }
        }

        /**
         * -1 until the first getSerializedSize call stores the total.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // For example, "image/png" (9 bytes) costs 1 + 1 + 9 = 11, and 200 data bytes cost 1 +
            // 2 + 200 = 203 because 200 needs a two-byte length varint, for 214 in total.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(1, getMimeTypeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeBytesSize(2, data_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload fails with InvalidProtocolBufferException when mimeType is
         * missing, since it goes through AbstractParser's completeness check.
         */
        public static FileData parseFrom(
            com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FileData parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FileData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FileData parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FileData parseFrom(
            java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static FileData parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes as one FileData.
         */
        public static FileData parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static FileData parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static FileData parseFrom(
            com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static FileData parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder. build() fails on it until setMimeType or setMimeTypeBytes is called.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields into a fresh builder.
         */
        public static Builder newBuilder(FileData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable FileData with its own presence word. The built message shares only immutable
         * values with it.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                FileData, Builder>
            implements FileDataOrBuilder {
            // Construct using WebCommonProto.FileData.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty because FileData has no nested message fields.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets both fields and both bits. The builder then fails build() until the MIME type
             * is set again.
             */
            @Override
            public Builder clear() {
                super.clear();
                mimeType_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                data_ = com.google.protobuf.ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Snapshot through buildPartial, merged into a new builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public FileData getDefaultInstanceForType() {
                return FileData.getDefaultInstance();
            }

            /**
             * newUninitializedMessageException reports the missing mimeType. buildPartial would
             * instead return the incomplete message.
             */
            @Override
            public FileData build() {
                FileData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each presence bit into a fresh word, then each value whether set or not.
             * Unset values are the defaults and are never written.
             */
            @Override
            public FileData buildPartial() {
                FileData result = new FileData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.mimeType_ = mimeType_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.data_ = data_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * mimeType is copied as the raw object with its bit. data goes through setData, which
             * sets bit 0x2 and the value together. For example, merging a message with only data
             * keeps this builder's mimeType.
             */
            @Override
            public Builder mergeFrom(FileData other) {
                if (other == FileData.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMimeType()) {
                    bitField0_ |= 0x00000001;
                    mimeType_ = other.mimeType_;

                }
                if (other.hasData()) {
                    setData(other.getData());
                }
                return this;
            }

            /**
             * Same rule as the message, checked afresh on each call because the builder can change
             * between calls.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasMimeType()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges the stream without requiring mimeType. On InvalidProtocolBufferException the
             * fields read so far are still merged before the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                FileData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        // Recovers the half-parsed FileData that asParseFailure attached.
                        parsedMessage = (FileData) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    throw sneakyThrow(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence word: 0x1 for mimeType and 0x2 for data.
             */
            private int bitField0_;

            // required string mimeType = 1;
            private Object mimeType_ = "";

            /**
             * required string mimeType = 1;
             */
            @Override
            public boolean hasMimeType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * required string mimeType = 1;
             */
            @Override
            public String getMimeType() {
                // Stores the decoded String whatever the bytes held, unlike the message getter.
                Object ref = mimeType_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    mimeType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * required string mimeType = 1;
             */
            @Override
            public com.google.protobuf.ByteString
            getMimeTypeBytes() {
                Object ref = mimeType_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    mimeType_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * required string mimeType = 1;
             */
            public Builder setMimeType(
                String value) {
                // Refuses null so the getters never see a null field. The empty string is accepted
                // and counts as present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                mimeType_ = value;

                return this;
            }

            /**
             * required string mimeType = 1;
             */
            public Builder clearMimeType() {
                // Clears the required field, so build() fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000001);
                mimeType_ = getDefaultInstance().getMimeType();

                return this;
            }

            /**
             * required string mimeType = 1;
             */
            public Builder setMimeTypeBytes(
                com.google.protobuf.ByteString value) {
                // Takes the MIME type as bytes without a UTF-8 check. getMimeType decodes it
                // later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                mimeType_ = value;

                return this;
            }

            // optional bytes data = 2;
            private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;

            /**
             * optional bytes data = 2;
             */
            @Override
            public boolean hasData() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * optional bytes data = 2;
             */
            @Override
            public com.google.protobuf.ByteString getData() {
                return data_;
            }

            /**
             * optional bytes data = 2;
             */
            public Builder setData(com.google.protobuf.ByteString value) {
                // Refuses null so data_ stays non-null. An empty ByteString is accepted and marks
                // data as present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                data_ = value;

                return this;
            }

            /**
             * optional bytes data = 2;
             */
            public Builder clearData() {
                // Resets to the default instance's empty bytes and clears bit 0x2.
                bitField0_ = (bitField0_ & ~0x00000002);
                data_ = getDefaultInstance().getData();

                return this;
            }
        }

        static {
            // The default FileData has both fields at their empty defaults and no presence bits
            // set.
            defaultInstance = new FileData(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read side shared by KeyValueProto and its Builder: two string fields, each readable as text
     * or bytes.
     */
    public interface KeyValueProtoOrBuilder
        extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        /**
         * required string key = 1;
         */
        boolean hasKey();

        /**
         * required string key = 1;
         */
        String getKey();

        /**
         * required string key = 1;
         */
        com.google.protobuf.ByteString
            getKeyBytes();

        /**
         * required string value = 2;
         */
        boolean hasValue();

        /**
         * required string value = 2;
         */
        String getValue();

        /**
         * required string value = 2;
         */
        com.google.protobuf.ByteString
            getValueBytes();
    }

    /**
     * Pair of required strings. Both must be present for build() and parseFrom to succeed, but an
     * empty string counts as present.
     */
    public static final class KeyValueProto extends
        GeneratedMessageLite
        implements KeyValueProtoOrBuilder {
        // Use KeyValueProto.newBuilder() to construct.
        private KeyValueProto(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Used only for the default instance.
         */
        private KeyValueProto(boolean noInit) {
        }

        private static final KeyValueProto defaultInstance;

        public static KeyValueProto getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public KeyValueProto getDefaultInstanceForType() {
            return defaultInstance;
        }

        private KeyValueProto(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            // Both strings start empty, so a missing field reads as "" rather than null.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, the key, kept as undecoded bytes.
                        case 10:
                            bitField0_ |= 0x00000001;
                            key_ = input.readBytes();
                            break;
                        // Tag 18 is field 2, the value. A repeated tag overwrites the earlier
                        // value.
                        case 18:
                            bitField0_ |= 0x00000002;
                            value_ = input.readBytes();
                            break;
                        default:
                            // Unrecognised tags go to parseUnknownField, and a false return ends
                            // parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Attaches the half-read pair. A key read before a failure can still be merged by
                // a builder.
                throw sneakyThrow(asParseFailure(e, this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * parsePartialFrom returns pairs with one or both fields missing. AbstractParser's
         * parseFrom then rejects them through isInitialized.
         */
        public static Parser<KeyValueProto> PARSER =
            new AbstractParser<KeyValueProto>() {
                @Override
                public KeyValueProto parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                    return new KeyValueProto(input, extensionRegistry);
                }
            };

        @Override
        public Parser<KeyValueProto> getParserForType() {
            return PARSER;
        }

        /**
         * Presence word: bit 0x1 for key and bit 0x2 for value.
         */
        private int bitField0_;
        public static final int KEY_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString, converted on demand.
         */
        private Object key_;

        /**
         * required string key = 1;
         */
        @Override
        public boolean hasKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * required string key = 1;
         */
        @Override
        public String getKey() {
            // Decodes the key lazily and caches the String only when the bytes are valid UTF-8.
            Object ref = key_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    key_ = s;
                }
                return s;
            }
        }

        /**
         * required string key = 1;
         */
        @Override
        public com.google.protobuf.ByteString
        getKeyBytes() {
            // Encodes once and caches the ByteString for the size and write passes.
            Object ref = key_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                key_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int VALUE_FIELD_NUMBER = 2;
        /**
         * Same dual String/ByteString storage as key_.
         */
        private Object value_;

        /**
         * required string value = 2;
         */
        @Override
        public boolean hasValue() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * required string value = 2;
         */
        @Override
        public String getValue() {
            // Lazy decode. Invalid UTF-8 leaves the original bytes in place for re-serialization.
            Object ref = value_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    value_ = s;
                }
                return s;
            }
        }

        /**
         * required string value = 2;
         */
        @Override
        public com.google.protobuf.ByteString
        getValueBytes() {
            // Encodes a String value once and caches it.
            Object ref = value_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                value_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Defaults for the parse constructor and the default instance.
         */
        private void initFields() {
            key_ = "";
            value_ = "";
        }

        /**
         * -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Checks key first, then value, returning at the first missing one, and caches 0 in
            // either case. For example, with key set and value missing it returns false.
            if (!hasKey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasValue()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            // Both writes use the byte form, so any String field is encoded once and cached.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getValueBytes());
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
            // For example, key "lang" costs 1 + 1 + 4 = 6 and value "en" costs 1 + 1 + 2 = 4, for
            // 10 bytes in total.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(1, getKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeBytesSize(2, getValueBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            // Java serialization goes through the base class's replacement object.
            return super.writeReplace();
        }

        /**
         * Every overload rejects a pair with a missing key or value through AbstractParser's
         * completeness check.
         */
        public static KeyValueProto parseFrom(
            com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KeyValueProto parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KeyValueProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static KeyValueProto parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static KeyValueProto parseFrom(
            java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static KeyValueProto parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed form for several pairs written back to back on one stream.
         */
        public static KeyValueProto parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static KeyValueProto parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static KeyValueProto parseFrom(
            com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static KeyValueProto parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder. Both setKey and setValue are needed before build() succeeds.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies whichever of the prototype's fields are set.
         */
        public static Builder newBuilder(KeyValueProto prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable pair with its own presence word.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                KeyValueProto, Builder>
            implements KeyValueProtoOrBuilder {
            // Construct using WebCommonProto.KeyValueProto.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty because there are no nested message fields.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Empties both strings and clears both bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                key_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                value_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Snapshot via buildPartial, merged into a fresh builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public KeyValueProto getDefaultInstanceForType() {
                return KeyValueProto.getDefaultInstance();
            }

            /**
             * Throws when either field is missing. buildPartial would return the incomplete pair.
             */
            @Override
            public KeyValueProto build() {
                KeyValueProto result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each bit and each value. The bits alone decide what is written.
             */
            @Override
            public KeyValueProto buildPartial() {
                KeyValueProto result = new KeyValueProto(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.key_ = key_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.value_ = value_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Key and value merge independently. For example, a source with only key set replaces
             * this builder's key and keeps its value.
             */
            @Override
            public Builder mergeFrom(KeyValueProto other) {
                if (other == KeyValueProto.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKey()) {
                    bitField0_ |= 0x00000001;
                    key_ = other.key_;

                }
                if (other.hasValue()) {
                    bitField0_ |= 0x00000002;
                    value_ = other.value_;

                }
                return this;
            }

            /**
             * Same two checks as the message, evaluated afresh on every call.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasKey()) {

                    return false;
                }
                if (!hasValue()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges even an incomplete pair. On InvalidProtocolBufferException the part read so
             * far is merged before the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                KeyValueProto parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        // The unfinished message is the half-parsed pair from asParseFailure.
                        parsedMessage = (KeyValueProto) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    throw sneakyThrow(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence word: 0x1 for key and 0x2 for value.
             */
            private int bitField0_;

            // required string key = 1;
            private Object key_ = "";

            /**
             * required string key = 1;
             */
            @Override
            public boolean hasKey() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * required string key = 1;
             */
            @Override
            public String getKey() {
                // Caches the decoded String whatever the bytes held.
                Object ref = key_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    key_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * required string key = 1;
             */
            @Override
            public com.google.protobuf.ByteString
            getKeyBytes() {
                // Encodes a String key once and caches the bytes.
                Object ref = key_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    key_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * required string key = 1;
             */
            public Builder setKey(
                String value) {
                // Refuses null. "" is accepted and counts as a present key.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                key_ = value;

                return this;
            }

            /**
             * required string key = 1;
             */
            public Builder clearKey() {
                // Clears the key and its bit, so build() fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000001);
                key_ = getDefaultInstance().getKey();

                return this;
            }

            /**
             * required string key = 1;
             */
            public Builder setKeyBytes(
                com.google.protobuf.ByteString value) {
                // Stores the key bytes without a UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                key_ = value;

                return this;
            }

            // required string value = 2;
            private Object value_ = "";

            /**
             * required string value = 2;
             */
            @Override
            public boolean hasValue() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * required string value = 2;
             */
            @Override
            public String getValue() {
                // Caches the decoded String whatever the bytes held.
                Object ref = value_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    value_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * required string value = 2;
             */
            @Override
            public com.google.protobuf.ByteString
            getValueBytes() {
                // Encodes a String value once and caches the bytes.
                Object ref = value_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    value_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * required string value = 2;
             */
            public Builder setValue(
                String value) {
                // The parameter shares the field's name, value. It is refused when null and counts
                // as present when empty.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                value_ = value;

                return this;
            }

            /**
             * required string value = 2;
             */
            public Builder clearValue() {
                // Clears the value and its bit, so build() fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                value_ = getDefaultInstance().getValue();

                return this;
            }

            /**
             * required string value = 2;
             */
            public Builder setValueBytes(
                com.google.protobuf.ByteString value) {
                // Stores the value bytes without a UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                value_ = value;

                return this;
            }
        }

        static {
            // The default pair has both strings empty and neither bit set, so isInitialized
            // reports it incomplete.
            defaultInstance = new KeyValueProto(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read side shared by WebSocketCallback and its Builder: a callbackFn string plus two optional
     * byte fields.
     */
    public interface WebSocketCallbackOrBuilder
        extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        /**
         * required string callbackFn = 1;
         */
        boolean hasCallbackFn();

        /**
         * required string callbackFn = 1;
         */
        String getCallbackFn();

        /**
         * required string callbackFn = 1;
         */
        com.google.protobuf.ByteString
            getCallbackFnBytes();

        /**
         * optional bytes payload = 2;
         */
        boolean hasPayload();

        /**
         * optional bytes payload = 2;
         */
        com.google.protobuf.ByteString getPayload();

        /**
         * optional bytes error = 3;
         */
        boolean hasError();

        /**
         * optional bytes error = 3;
         */
        com.google.protobuf.ByteString getError();
    }

    /**
     * Record with a required callbackFn string and two optional byte fields, payload and error.
     * Nothing here requires exactly one of payload or error, so both, one or neither may be set.
     */
    public static final class WebSocketCallback extends
        GeneratedMessageLite
        implements WebSocketCallbackOrBuilder {
        // Use WebSocketCallback.newBuilder() to construct.
        private WebSocketCallback(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Used only for the default instance.
         */
        private WebSocketCallback(boolean noInit) {
        }

        private static final WebSocketCallback defaultInstance;

        public static WebSocketCallback getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WebSocketCallback getDefaultInstanceForType() {
            return defaultInstance;
        }

        private WebSocketCallback(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            // callbackFn starts empty and both byte fields start as ByteString.EMPTY.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, callbackFn, kept as undecoded bytes.
                        case 10:
                            bitField0_ |= 0x00000001;
                            callbackFn_ = input.readBytes();
                            break;
                        // Tag 18 is field 2, payload, stored as read.
                        case 18:
                            bitField0_ |= 0x00000002;
                            payload_ = input.readBytes();
                            break;
                        // Tag 26 is field 3 (3 << 3 | 2), error, stored as read.
                        case 26:
                            bitField0_ |= 0x00000004;
                            error_ = input.readBytes();
                            break;
                        default:
                            // Unrecognised tags go to parseUnknownField. A false return ends the
                            // message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Attaches the half-read callback so a merging builder keeps the fields read
                // before the failure.
                throw sneakyThrow(asParseFailure(e, this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * parsePartialFrom accepts a missing callbackFn, and AbstractParser's parseFrom rejects
         * it.
         */
        public static Parser<WebSocketCallback> PARSER =
            new AbstractParser<WebSocketCallback>() {
                @Override
                public WebSocketCallback parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                    return new WebSocketCallback(input, extensionRegistry);
                }
            };

        @Override
        public Parser<WebSocketCallback> getParserForType() {
            return PARSER;
        }

        /**
         * Presence word: 0x1 callbackFn, 0x2 payload, 0x4 error.
         */
        private int bitField0_;
        public static final int CALLBACKFN_FIELD_NUMBER = 1;
        /**
         * String or ByteString, switched by the getters on demand.
         */
        private Object callbackFn_;

        /**
         * required string callbackFn = 1;
         */
        @Override
        public boolean hasCallbackFn() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * required string callbackFn = 1;
         */
        @Override
        public String getCallbackFn() {
            // Lazy decode, cached only for valid UTF-8.
            Object ref = callbackFn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    callbackFn_ = s;
                }
                return s;
            }
        }

        /**
         * required string callbackFn = 1;
         */
        @Override
        public com.google.protobuf.ByteString
        getCallbackFnBytes() {
            // Encodes once and caches the bytes for the size and write passes.
            Object ref = callbackFn_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                callbackFn_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int PAYLOAD_FIELD_NUMBER = 2;
        /**
         * Non-null on the paths shown. initFields and the builder both start from EMPTY and the
         * setter refuses null.
         */
        private com.google.protobuf.ByteString payload_;

        /**
         * optional bytes payload = 2;
         */
        @Override
        public boolean hasPayload() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * optional bytes payload = 2;
         */
        @Override
        public com.google.protobuf.ByteString getPayload() {
            // An unset payload reads as empty bytes, so use hasPayload to tell it from an explicit
            // empty one.
            return payload_;
        }

        public static final int ERROR_FIELD_NUMBER = 3;
        /**
         * Same non-null rule as payload_.
         */
        private com.google.protobuf.ByteString error_;

        /**
         * optional bytes error = 3;
         */
        @Override
        public boolean hasError() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * optional bytes error = 3;
         */
        @Override
        public com.google.protobuf.ByteString getError() {
            // Empty when unset. hasError distinguishes absent from empty.
            return error_;
        }

        /**
         * Defaults for the parse constructor and the default instance.
         */
        private void initFields() {
            callbackFn_ = "";
            payload_ = com.google.protobuf.ByteString.EMPTY;
            error_ = com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Only callbackFn is required, and neither payload nor error is checked.
            if (!hasCallbackFn()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes fields 1, 2 and 3 in order, each only when its bit is set.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getCallbackFnBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, payload_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, error_);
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
            // For example, callbackFn "cb" costs 4 bytes and a 10-byte payload costs 12. With no
            // error the total is 16.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(1, getCallbackFnBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeBytesSize(2, payload_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeBytesSize(3, error_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            // Java serialization goes through the base class's replacement object.
            return super.writeReplace();
        }

        /**
         * All overloads reject a callback without callbackFn via AbstractParser's completeness
         * check.
         */
        public static WebSocketCallback parseFrom(
            com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebSocketCallback parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebSocketCallback parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebSocketCallback parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebSocketCallback parseFrom(
            java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebSocketCallback parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed form for several callbacks on one stream.
         */
        public static WebSocketCallback parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WebSocketCallback parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WebSocketCallback parseFrom(
            com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebSocketCallback parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder. setCallbackFn is required before build() succeeds.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields into a fresh builder.
         */
        public static Builder newBuilder(WebSocketCallback prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable callback with its own three-bit presence word.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                WebSocketCallback, Builder>
            implements WebSocketCallbackOrBuilder {
            // Construct using WebCommonProto.WebSocketCallback.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty because there are no nested message fields.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all three fields and clears all three bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                callbackFn_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                payload_ = com.google.protobuf.ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                error_ = com.google.protobuf.ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Snapshot via buildPartial, merged into a new builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WebSocketCallback getDefaultInstanceForType() {
                return WebSocketCallback.getDefaultInstance();
            }

            /**
             * Throws when callbackFn is missing.
             */
            @Override
            public WebSocketCallback build() {
                WebSocketCallback result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all three bits and values into the new message.
             */
            @Override
            public WebSocketCallback buildPartial() {
                WebSocketCallback result = new WebSocketCallback(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.callbackFn_ = callbackFn_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.payload_ = payload_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.error_ = error_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * callbackFn is copied as its raw object. payload and error go through their setters,
             * which set each bit and value together. Unset fields of other leave this builder's
             * values alone.
             */
            @Override
            public Builder mergeFrom(WebSocketCallback other) {
                if (other == WebSocketCallback.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCallbackFn()) {
                    bitField0_ |= 0x00000001;
                    callbackFn_ = other.callbackFn_;

                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasError()) {
                    setError(other.getError());
                }
                return this;
            }

            /**
             * Rechecks callbackFn on every call.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasCallbackFn()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges even a callback without callbackFn. On InvalidProtocolBufferException the
             * fields read so far are merged before the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                WebSocketCallback parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        // Half-parsed callback attached by asParseFailure.
                        parsedMessage = (WebSocketCallback) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    throw sneakyThrow(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence word: 0x1 callbackFn, 0x2 payload, 0x4 error.
             */
            private int bitField0_;

            // required string callbackFn = 1;
            private Object callbackFn_ = "";

            /**
             * required string callbackFn = 1;
             */
            @Override
            public boolean hasCallbackFn() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * required string callbackFn = 1;
             */
            @Override
            public String getCallbackFn() {
                // Caches the decoded String whatever the bytes held.
                Object ref = callbackFn_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    callbackFn_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * required string callbackFn = 1;
             */
            @Override
            public com.google.protobuf.ByteString
            getCallbackFnBytes() {
                // Encodes a String once and caches the bytes.
                Object ref = callbackFn_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    callbackFn_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * required string callbackFn = 1;
             */
            public Builder setCallbackFn(
                String value) {
                // Refuses null. The empty string counts as present and satisfies isInitialized.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                callbackFn_ = value;

                return this;
            }

            /**
             * required string callbackFn = 1;
             */
            public Builder clearCallbackFn() {
                // Clears the required field, so build() fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000001);
                callbackFn_ = getDefaultInstance().getCallbackFn();

                return this;
            }

            /**
             * required string callbackFn = 1;
             */
            public Builder setCallbackFnBytes(
                com.google.protobuf.ByteString value) {
                // Stores callbackFn bytes without a UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                callbackFn_ = value;

                return this;
            }

            // optional bytes payload = 2;
            private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;

            /**
             * optional bytes payload = 2;
             */
            @Override
            public boolean hasPayload() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * optional bytes payload = 2;
             */
            @Override
            public com.google.protobuf.ByteString getPayload() {
                return payload_;
            }

            /**
             * optional bytes payload = 2;
             */
            public Builder setPayload(com.google.protobuf.ByteString value) {
                // Refuses null. Empty bytes are accepted and mark payload present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                payload_ = value;

                return this;
            }

            /**
             * optional bytes payload = 2;
             */
            public Builder clearPayload() {
                // Restores the default empty bytes and clears bit 0x2.
                bitField0_ = (bitField0_ & ~0x00000002);
                payload_ = getDefaultInstance().getPayload();

                return this;
            }

            // optional bytes error = 3;
            private com.google.protobuf.ByteString error_ = com.google.protobuf.ByteString.EMPTY;

            /**
             * optional bytes error = 3;
             */
            @Override
            public boolean hasError() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * optional bytes error = 3;
             */
            @Override
            public com.google.protobuf.ByteString getError() {
                return error_;
            }

            /**
             * optional bytes error = 3;
             */
            public Builder setError(com.google.protobuf.ByteString value) {
                // Refuses null. Empty bytes are accepted and mark error present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                error_ = value;

                return this;
            }

            /**
             * optional bytes error = 3;
             */
            public Builder clearError() {
                // Restores the default empty bytes and clears bit 0x4.
                bitField0_ = (bitField0_ & ~0x00000004);
                error_ = getDefaultInstance().getError();

                return this;
            }
        }

        static {
            // The default callback has all fields empty and no bits set.
            defaultInstance = new WebSocketCallback(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read side shared by WebSocketPacket and its Builder. The field numbers run opposite to
     * WebSocketCallback: payload is field 1 and required, callbackFn is field 2 and optional.
     */
    public interface WebSocketPacketOrBuilder
        extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        /**
         * required bytes payload = 1;
         */
        boolean hasPayload();

        /**
         * required bytes payload = 1;
         */
        com.google.protobuf.ByteString getPayload();

        /**
         * optional string callbackFn = 2;
         */
        boolean hasCallbackFn();

        /**
         * optional string callbackFn = 2;
         */
        String getCallbackFn();

        /**
         * optional string callbackFn = 2;
         */
        com.google.protobuf.ByteString
            getCallbackFnBytes();
    }

    /**
     * Packet with a required byte payload and an optional callbackFn string.
     */
    public static final class WebSocketPacket extends
        GeneratedMessageLite
        implements WebSocketPacketOrBuilder {
        // Use WebSocketPacket.newBuilder() to construct.
        private WebSocketPacket(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Used only for the default instance.
         */
        private WebSocketPacket(boolean noInit) {
        }

        private static final WebSocketPacket defaultInstance;

        public static WebSocketPacket getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WebSocketPacket getDefaultInstanceForType() {
            return defaultInstance;
        }

        private WebSocketPacket(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            // payload starts as ByteString.EMPTY and callbackFn as the empty string.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 here is field 1, payload, read as bytes.
                        case 10:
                            bitField0_ |= 0x00000001;
                            payload_ = input.readBytes();
                            break;
                        // Tag 18 is field 2, callbackFn, kept undecoded until getCallbackFn is
                        // called.
                        case 18:
                            bitField0_ |= 0x00000002;
                            callbackFn_ = input.readBytes();
                            break;
                        default:
                            // Unrecognised tags go to parseUnknownField, and a false return ends
                            // parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Attaches the half-read packet to the exception.
                throw sneakyThrow(asParseFailure(e, this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * parsePartialFrom accepts a packet without payload, and AbstractParser's parseFrom
         * rejects it.
         */
        public static Parser<WebSocketPacket> PARSER =
            new AbstractParser<WebSocketPacket>() {
                @Override
                public WebSocketPacket parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                    return new WebSocketPacket(input, extensionRegistry);
                }
            };

        @Override
        public Parser<WebSocketPacket> getParserForType() {
            return PARSER;
        }

        /**
         * Presence word: 0x1 payload, 0x2 callbackFn.
         */
        private int bitField0_;
        public static final int PAYLOAD_FIELD_NUMBER = 1;
        /**
         * Non-null on the paths shown. It starts from EMPTY and the setter refuses null.
         */
        private com.google.protobuf.ByteString payload_;

        /**
         * required bytes payload = 1;
         */
        @Override
        public boolean hasPayload() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * required bytes payload = 1;
         */
        @Override
        public com.google.protobuf.ByteString getPayload() {
            // Empty when unset. hasPayload tells absent from empty.
            return payload_;
        }

        public static final int CALLBACKFN_FIELD_NUMBER = 2;
        /**
         * String or ByteString, switched by the getters on demand.
         */
        private Object callbackFn_;

        /**
         * optional string callbackFn = 2;
         */
        @Override
        public boolean hasCallbackFn() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * optional string callbackFn = 2;
         */
        @Override
        public String getCallbackFn() {
            // Lazy decode, cached only for valid UTF-8.
            Object ref = callbackFn_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    callbackFn_ = s;
                }
                return s;
            }
        }

        /**
         * optional string callbackFn = 2;
         */
        @Override
        public com.google.protobuf.ByteString
        getCallbackFnBytes() {
            // Encodes once and caches the bytes.
            Object ref = callbackFn_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                        (String) ref);
                callbackFn_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Defaults for the parse constructor and the default instance.
         */
        private void initFields() {
            payload_ = com.google.protobuf.ByteString.EMPTY;
            callbackFn_ = "";
        }

        /**
         * -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // Only payload is required. An empty payload set through setPayload(ByteString.EMPTY)
            // still passes, because the check reads the bit, not the length.
            if (!hasPayload()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            // Writes payload, then callbackFn, each only when its bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, payload_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getCallbackFnBytes());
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
            // For example, a 3-byte payload costs 1 + 1 + 3 = 5 and callbackFn "onMsg" costs 1 + 1
            // + 5 = 7, for 12 bytes in total.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(1, payload_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeBytesSize(2, getCallbackFnBytes());
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            // Java serialization goes through the base class's replacement object.
            return super.writeReplace();
        }

        /**
         * All overloads reject a packet without payload via AbstractParser's completeness check.
         */
        public static WebSocketPacket parseFrom(
            com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebSocketPacket parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebSocketPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebSocketPacket parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebSocketPacket parseFrom(
            java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebSocketPacket parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed form for several packets on one stream.
         */
        public static WebSocketPacket parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WebSocketPacket parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WebSocketPacket parseFrom(
            com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebSocketPacket parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder. setPayload is needed before build() succeeds.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields into a fresh builder.
         */
        public static Builder newBuilder(WebSocketPacket prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable packet with its own two-bit presence word.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                WebSocketPacket, Builder>
            implements WebSocketPacketOrBuilder {
            // Construct using WebCommonProto.WebSocketPacket.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty because there are no nested message fields.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets both fields and clears both bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                payload_ = com.google.protobuf.ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                callbackFn_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Snapshot via buildPartial, merged into a new builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WebSocketPacket getDefaultInstanceForType() {
                return WebSocketPacket.getDefaultInstance();
            }

            /**
             * Throws when payload is missing.
             */
            @Override
            public WebSocketPacket build() {
                WebSocketPacket result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both bits and both values into the new packet.
             */
            @Override
            public WebSocketPacket buildPartial() {
                WebSocketPacket result = new WebSocketPacket(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.payload_ = payload_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.callbackFn_ = callbackFn_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * payload goes through setPayload, while callbackFn is copied as its raw String or
             * ByteString with its bit. Unset fields of other leave this builder alone.
             */
            @Override
            public Builder mergeFrom(WebSocketPacket other) {
                if (other == WebSocketPacket.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPayload()) {
                    setPayload(other.getPayload());
                }
                if (other.hasCallbackFn()) {
                    bitField0_ |= 0x00000002;
                    callbackFn_ = other.callbackFn_;

                }
                return this;
            }

            /**
             * Rechecks payload on every call.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasPayload()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges even a packet without payload. On InvalidProtocolBufferException the part
             * read so far is merged before the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                WebSocketPacket parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        // Half-parsed packet attached by asParseFailure.
                        parsedMessage = (WebSocketPacket) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    throw sneakyThrow(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence word: 0x1 payload, 0x2 callbackFn.
             */
            private int bitField0_;

            // required bytes payload = 1;
            private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;

            /**
             * required bytes payload = 1;
             */
            @Override
            public boolean hasPayload() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * required bytes payload = 1;
             */
            @Override
            public com.google.protobuf.ByteString getPayload() {
                return payload_;
            }

            /**
             * required bytes payload = 1;
             */
            public Builder setPayload(com.google.protobuf.ByteString value) {
                // Refuses null. Empty bytes are accepted and satisfy the required check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                payload_ = value;

                return this;
            }

            /**
             * required bytes payload = 1;
             */
            public Builder clearPayload() {
                // Clears the required payload, so build() fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000001);
                payload_ = getDefaultInstance().getPayload();

                return this;
            }

            // optional string callbackFn = 2;
            private Object callbackFn_ = "";

            /**
             * optional string callbackFn = 2;
             */
            @Override
            public boolean hasCallbackFn() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * optional string callbackFn = 2;
             */
            @Override
            public String getCallbackFn() {
                // Caches the decoded String whatever the bytes held.
                Object ref = callbackFn_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    callbackFn_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * optional string callbackFn = 2;
             */
            @Override
            public com.google.protobuf.ByteString
            getCallbackFnBytes() {
                // Encodes a String once and caches the bytes.
                Object ref = callbackFn_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
                    callbackFn_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * optional string callbackFn = 2;
             */
            public Builder setCallbackFn(
                String value) {
                // Refuses null. "" counts as a present callbackFn.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                callbackFn_ = value;

                return this;
            }

            /**
             * optional string callbackFn = 2;
             */
            public Builder clearCallbackFn() {
                // Restores "" from the default instance and clears bit 0x2.
                bitField0_ = (bitField0_ & ~0x00000002);
                callbackFn_ = getDefaultInstance().getCallbackFn();

                return this;
            }

            /**
             * optional string callbackFn = 2;
             */
            public Builder setCallbackFnBytes(
                com.google.protobuf.ByteString value) {
                // Stores callbackFn bytes without a UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                callbackFn_ = value;

                return this;
            }
        }

        static {
            // The default packet has empty fields and no bits set, so isInitialized reports it
            // incomplete.
            defaultInstance = new WebSocketPacket(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read side shared by GroupUsers and its Builder: an ordered list of int32 ids, read whole, by
     * count or by index.
     */
    public interface GroupUsersOrBuilder
        extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        /**
         * repeated int32 userIds = 1;
         */
        List<Integer> getUserIdsList();

        /**
         * repeated int32 userIds = 1;
         */
        int getUserIdsCount();

        /**
         * repeated int32 userIds = 1;
         */
        int getUserIds(int index);
    }

    /**
     * List of int32 user ids kept in the order received, with duplicates. With no required field
     * it always passes isInitialized, and an empty list serializes to zero bytes.
     */
    public static final class GroupUsers extends
        GeneratedMessageLite
        implements GroupUsersOrBuilder {
        // Use GroupUsers.newBuilder() to construct.
        private GroupUsers(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Used only for the default instance, whose list initFields sets.
         */
        private GroupUsers(boolean noInit) {
        }

        private static final GroupUsers defaultInstance;

        public static GroupUsers getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public GroupUsers getDefaultInstanceForType() {
            return defaultInstance;
        }

        private GroupUsers(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            // Starts with the shared immutable empty list. A real ArrayList is allocated only when
            // the first id arrives.
            initFields();
            // Local flag for this parse only: bit 0x1 means userIds_ now points to an ArrayList
            // created here that still has to be wrapped as unmodifiable.
            int mutableBitField0 = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with wire type 0 (varint), carrying one id per tag. For
                        // example, the bytes 08 05 08 07 add 5 and then 7.
                        case 8:
                            if ((mutableBitField0 & 0x00000001) != 0x00000001) {
                                userIds_ = new ArrayList<Integer>();
                                mutableBitField0 |= 0x00000001;
                            }
                            userIds_.add(input.readInt32());
                            break;
                        // Tag 10 is the same field in packed form. Both forms may appear in one
                        // stream and append to the same list. For example, 0A 02 05 07 declares a
                        // 2-byte run and adds 5 and 7.
                        case 10: {
                            // packed form: a length-delimited run of values
                            int limit = input.pushLimit(input.readRawVarint32());
                            // The list is allocated only if the run has at least one byte, so an
                            // empty packed run leaves the shared empty list in place.
                            if ((mutableBitField0 & 0x00000001) != 0x00000001 && input.getBytesUntilLimit() > 0) {
                                userIds_ = new ArrayList<Integer>();
                                mutableBitField0 |= 0x00000001;
                            }
                            // Reads ids until the limit pushed for this run is reached.
                            while (input.getBytesUntilLimit() > 0) {
                                userIds_.add(input.readInt32());
                            }
                            // Restores the outer limit so tags after the run are read from the
                            // enclosing message.
                            input.popLimit(limit);
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                throw sneakyThrow(asParseFailure(e, this));
            } finally {
                // Even after a failure, the list built so far is wrapped as unmodifiable before
                // the partial message reaches anyone through the exception.
                if ((mutableBitField0 & 0x00000001) == 0x00000001) {
                    userIds_ = java.util.Collections.unmodifiableList(userIds_);
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Shared by all parse entry points and Builder.mergeFrom. With no required field,
         * parseFrom's completeness check cannot fail.
         */
        public static Parser<GroupUsers> PARSER =
            new AbstractParser<GroupUsers>() {
                @Override
                public GroupUsers parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                    return new GroupUsers(input, extensionRegistry);
                }
            };

        @Override
        public Parser<GroupUsers> getParserForType() {
            return PARSER;
        }

        public static final int USERIDS_FIELD_NUMBER = 1;
        /**
         * Either the shared empty list or an unmodifiable list on every path shown, so
         * getUserIdsList can hand it out directly.
         */
        private List<Integer> userIds_;

        /**
         * repeated int32 userIds = 1;
         */
        @Override
        public List<Integer> getUserIdsList() {
            // Returns the stored list itself, and callers cannot change it.
            return userIds_;
        }

        /**
         * repeated int32 userIds = 1;
         */
        @Override
        public int getUserIdsCount() {
            // 0 for the default instance and for input without field 1.
            return userIds_.size();
        }

        /**
         * repeated int32 userIds = 1;
         */
        @Override
        public int getUserIds(int index) {
            // Unboxes the element. An index outside 0 to count-1 throws IndexOutOfBoundsException
            // from the list.
            return userIds_.get(index);
        }

        /**
         * The default is the shared empty list rather than a new ArrayList.
         */
        private void initFields() {
            userIds_ = java.util.Collections.emptyList();
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // No required field, so the first call caches 1.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes each id with its own tag, whatever form the input used. A message parsed from
            // packed input re-serializes in the unpacked form.
            getSerializedSize();
            for (int i = 0; i < userIds_.size(); i++) {
                output.writeInt32(1, userIds_.get(i));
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
            {
                // Sums the varint sizes of the ids. For example, [5, 300] costs 1 + 2 data bytes
                // plus 2 tag bytes = 5. A negative int32 id takes 10 bytes because it is
                // sign-extended to 64 bits.
                int dataSize = 0;
                for (int i = 0; i < userIds_.size(); i++) {
                    dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(userIds_.get(i));
                }
                size += dataSize;
                // One byte per element for tag 8, which fits in a single varint byte.
                size += 1 * getUserIdsList().size();
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            // Java serialization goes through the base class's replacement object.
            return super.writeReplace();
        }

        /**
         * Parse entry points. Each accepts packed and unpacked id lists alike.
         */
        public static GroupUsers parseFrom(
            com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupUsers parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupUsers parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GroupUsers parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GroupUsers parseFrom(
            java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static GroupUsers parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed form for several id lists on one stream.
         */
        public static GroupUsers parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static GroupUsers parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GroupUsers parseFrom(
            com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static GroupUsers parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder holding the shared empty list.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's ids. The list reference is borrowed until the builder changes it.
         */
        public static Builder newBuilder(GroupUsers prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable id list. Here bit 0x1 of bitField0_ does not mark presence. It says userIds_ is
         * an ArrayList this builder owns and may change in place.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                GroupUsers, Builder>
            implements GroupUsersOrBuilder {
            // Construct using WebCommonProto.GroupUsers.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty because there are no nested message fields.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Drops back to the shared empty list and gives up ownership, so the next add
                // allocates a fresh list.
                super.clear();
                userIds_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * buildPartial freezes the list as a side effect, so both the clone and this builder
             * copy it before their next change.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public GroupUsers getDefaultInstanceForType() {
                return GroupUsers.getDefaultInstance();
            }

            /**
             * With no required field, build never throws here.
             */
            @Override
            public GroupUsers build() {
                GroupUsers result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * When the builder owns its list, it wraps the list as unmodifiable and clears the
             * ownership bit before handing it over. The builder keeps the same reference, and its
             * next change copies first, so the built message never sees later edits.
             */
            @Override
            public GroupUsers buildPartial() {
                GroupUsers result = new GroupUsers(this);
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    userIds_ = java.util.Collections.unmodifiableList(userIds_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.userIds_ = userIds_;
                return result;
            }

            /**
             * Ids of other are appended after this builder's own, keeping order and duplicates.
             * For example, a builder holding [1, 2] merged with [2, 3] gives [1, 2, 2, 3].
             */
            @Override
            public Builder mergeFrom(GroupUsers other) {
                if (other == GroupUsers.getDefaultInstance()) {
                    return this;
                }
                if (!other.userIds_.isEmpty()) {
                    // When this builder is empty, it takes other's unmodifiable list by reference
                    // and clears ownership, so nothing is copied until the builder is next
                    // changed.
                    if (userIds_.isEmpty()) {
                        userIds_ = other.userIds_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Copies first if the current list is not owned, then appends in place.
                        ensureUserIdsIsMutable();
                        userIds_.addAll(other.userIds_);
                    }

                }
                return this;
            }

            /**
             * Returns true without checks, as the message has no required field.
             */
            @Override
            public final boolean isInitialized() {

                return true;
            }

            /**
             * Merges ids from the stream after the current ones. On InvalidProtocolBufferException
             * the ids read before the failure are still merged.
             */
            @Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                GroupUsers parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        // Half-parsed GroupUsers attached by asParseFailure, with its list already
                        // made unmodifiable.
                        parsedMessage = (GroupUsers) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    throw sneakyThrow(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Ownership bit for userIds_, not a presence bit.
             */
            private int bitField0_;

            // repeated int32 userIds = 1;
            private List<Integer> userIds_ = java.util.Collections.emptyList();

            /**
             * Copy-on-write. If the list is not owned (the shared empty list, a list frozen by
             * buildPartial or one borrowed in mergeFrom), it is copied into a new ArrayList and
             * ownership is taken. Later calls see the bit and do nothing.
             */
            private void ensureUserIdsIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    userIds_ = new ArrayList<Integer>(userIds_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * repeated int32 userIds = 1;
             */
            @Override
            public List<Integer>
            getUserIdsList() {
                // Returns a read-only view, not a copy. If the builder already owns its list,
                // later adds through this builder show up in the view.
                return java.util.Collections.unmodifiableList(userIds_);
            }

            /**
             * repeated int32 userIds = 1;
             */
            @Override
            public int getUserIdsCount() {
                // Current number of ids in the builder.
                return userIds_.size();
            }

            /**
             * repeated int32 userIds = 1;
             */
            @Override
            public int getUserIds(int index) {
                // Throws IndexOutOfBoundsException for an index outside the current list.
                return userIds_.get(index);
            }

            /**
             * repeated int32 userIds = 1;
             */
            public Builder setUserIds(
                int index, int value) {
                // Copies first if needed. An index outside the current list then throws
                // IndexOutOfBoundsException from ArrayList.set.
                ensureUserIdsIsMutable();
                userIds_.set(index, value);

                return this;
            }

            /**
             * repeated int32 userIds = 1;
             */
            public Builder addUserIds(int value) {
                // Appends to the end, keeping duplicates.
                ensureUserIdsIsMutable();
                userIds_.add(value);

                return this;
            }

            /**
             * repeated int32 userIds = 1;
             */
            public Builder addAllUserIds(
                Iterable<? extends Integer> values) {
                // Makes the list owned first, then appends the values in iteration order through
                // the library helper.
                ensureUserIdsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, userIds_);

                return this;
            }

            /**
             * repeated int32 userIds = 1;
             */
            public Builder clearUserIds() {
                // Replaces the list with the shared empty one instead of clearing in place, so a
                // list already handed to a built message is left alone.
                userIds_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }
        }

        static {
            // The default GroupUsers holds the shared empty list.
            defaultInstance = new GroupUsers(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read side shared by WebViewRect and its Builder: four float ratios, each with a presence
     * check.
     */
    public interface WebViewRectOrBuilder
        extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        /**
         * required float leftRatio = 1;
         */
        boolean hasLeftRatio();

        /**
         * required float leftRatio = 1;
         */
        float getLeftRatio();

        /**
         * required float topRatio = 2;
         */
        boolean hasTopRatio();

        /**
         * required float topRatio = 2;
         */
        float getTopRatio();

        /**
         * required float widthRatio = 3;
         */
        boolean hasWidthRatio();

        /**
         * required float widthRatio = 3;
         */
        float getWidthRatio();

        /**
         * required float heightRatio = 4;
         */
        boolean hasHeightRatio();

        /**
         * required float heightRatio = 4;
         */
        float getHeightRatio();
    }

    /**
     * Rectangle as four required float ratios. No code here limits their range, so any float,
     * whether negative, above 1 or NaN, is stored and serialized as given.
     */
    public static final class WebViewRect extends
        GeneratedMessageLite
        implements WebViewRectOrBuilder {
        // Use WebViewRect.newBuilder() to construct.
        private WebViewRect(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Used only for the default instance.
         */
        private WebViewRect(boolean noInit) {
        }

        private static final WebViewRect defaultInstance;

        public static WebViewRect getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WebViewRect getDefaultInstanceForType() {
            return defaultInstance;
        }

        private WebViewRect(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
            // All four ratios start at 0.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 13 is field 1 with wire type 5 (1 << 3 | 5): a fixed 4-byte
                        // little-endian float.
                        case 13:
                            bitField0_ |= 0x00000001;
                            leftRatio_ = input.readFloat();
                            break;
                        // Tag 21 is field 2 (2 << 3 | 5), topRatio.
                        case 21:
                            bitField0_ |= 0x00000002;
                            topRatio_ = input.readFloat();
                            break;
                        // Tag 29 is field 3 (3 << 3 | 5), widthRatio.
                        case 29:
                            bitField0_ |= 0x00000004;
                            widthRatio_ = input.readFloat();
                            break;
                        // Tag 37 is field 4 (4 << 3 | 5), heightRatio.
                        case 37:
                            bitField0_ |= 0x00000008;
                            heightRatio_ = input.readFloat();
                            break;
                        default:
                            // Unrecognised tags go to parseUnknownField, and a false return ends
                            // parsing.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Attaches the ratios read before the failure to the exception.
                throw sneakyThrow(asParseFailure(e, this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        /**
         * parsePartialFrom accepts a partial rect. AbstractParser's parseFrom rejects any with a
         * ratio missing.
         */
        public static Parser<WebViewRect> PARSER =
            new AbstractParser<WebViewRect>() {
                @Override
                public WebViewRect parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                    return new WebViewRect(input, extensionRegistry);
                }
            };

        @Override
        public Parser<WebViewRect> getParserForType() {
            return PARSER;
        }

        /**
         * Presence word: 0x1 left, 0x2 top, 0x4 width, 0x8 height.
         */
        private int bitField0_;
        public static final int LEFTRATIO_FIELD_NUMBER = 1;
        private float leftRatio_;

        /**
         * required float leftRatio = 1;
         */
        @Override
        public boolean hasLeftRatio() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * required float leftRatio = 1;
         */
        @Override
        public float getLeftRatio() {
            // 0 when unset. hasLeftRatio tells an explicit 0 from absence.
            return leftRatio_;
        }

        public static final int TOPRATIO_FIELD_NUMBER = 2;
        private float topRatio_;

        /**
         * required float topRatio = 2;
         */
        @Override
        public boolean hasTopRatio() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * required float topRatio = 2;
         */
        @Override
        public float getTopRatio() {
            // 0 when unset. Check hasTopRatio to tell the two apart.
            return topRatio_;
        }

        public static final int WIDTHRATIO_FIELD_NUMBER = 3;
        private float widthRatio_;

        /**
         * required float widthRatio = 3;
         */
        @Override
        public boolean hasWidthRatio() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * required float widthRatio = 3;
         */
        @Override
        public float getWidthRatio() {
            // 0 when unset. Check hasWidthRatio to tell the two apart.
            return widthRatio_;
        }

        public static final int HEIGHTRATIO_FIELD_NUMBER = 4;
        private float heightRatio_;

        /**
         * required float heightRatio = 4;
         */
        @Override
        public boolean hasHeightRatio() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * required float heightRatio = 4;
         */
        @Override
        public float getHeightRatio() {
            // 0 when unset. Check hasHeightRatio to tell the two apart.
            return heightRatio_;
        }

        /**
         * Defaults for the parse constructor and the default instance.
         */
        private void initFields() {
            leftRatio_ = 0F;
            topRatio_ = 0F;
            widthRatio_ = 0F;
            heightRatio_ = 0F;
        }

        /**
         * -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            // All four must be present. The checks run left, top, width, height and stop at the
            // first missing one. For example, a rect with only width and height set caches 0 at
            // the leftRatio check.
            if (!hasLeftRatio()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTopRatio()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasWidthRatio()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasHeightRatio()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes the four floats in field order, each only when its bit is set.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeFloat(1, leftRatio_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeFloat(2, topRatio_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeFloat(3, widthRatio_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeFloat(4, heightRatio_);
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each present float costs 5 bytes (1 tag byte and 4 data bytes), so a complete rect
            // serializes to 20 bytes whatever its values.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeFloatSize(1, leftRatio_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeFloatSize(2, topRatio_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeFloatSize(3, widthRatio_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeFloatSize(4, heightRatio_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            // Java serialization goes through the base class's replacement object.
            return super.writeReplace();
        }

        /**
         * All overloads reject a rect missing any of the four ratios.
         */
        public static WebViewRect parseFrom(
            com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebViewRect parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebViewRect parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WebViewRect parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WebViewRect parseFrom(
            java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebViewRect parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed form for several rects on one stream.
         */
        public static WebViewRect parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WebViewRect parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WebViewRect parseFrom(
            com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WebViewRect parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder. All four setters are needed before build() succeeds.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's set ratios into a fresh builder.
         */
        public static Builder newBuilder(WebViewRect prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable rect with its own four-bit presence word.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
                WebViewRect, Builder>
            implements WebViewRectOrBuilder {
            // Construct using WebCommonProto.WebViewRect.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty because there are no nested message fields.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Zeroes all four ratios and clears all four bits.
             */
            @Override
            public Builder clear() {
                super.clear();
                leftRatio_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000001);
                topRatio_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000002);
                widthRatio_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000004);
                heightRatio_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Snapshot via buildPartial, merged into a new builder.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WebViewRect getDefaultInstanceForType() {
                return WebViewRect.getDefaultInstance();
            }

            /**
             * Throws unless all four ratios have been set or merged.
             */
            @Override
            public WebViewRect build() {
                WebViewRect result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each of the four bits and values into the new rect.
             */
            @Override
            public WebViewRect buildPartial() {
                WebViewRect result = new WebViewRect(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.leftRatio_ = leftRatio_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.topRatio_ = topRatio_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.widthRatio_ = widthRatio_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.heightRatio_ = heightRatio_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Each set float goes through its setter, and unset ones keep this builder's value.
             * For example, merging a rect with only widthRatio 0.5 changes width and leaves the
             * other three.
             */
            @Override
            public Builder mergeFrom(WebViewRect other) {
                if (other == WebViewRect.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLeftRatio()) {
                    setLeftRatio(other.getLeftRatio());
                }
                if (other.hasTopRatio()) {
                    setTopRatio(other.getTopRatio());
                }
                if (other.hasWidthRatio()) {
                    setWidthRatio(other.getWidthRatio());
                }
                if (other.hasHeightRatio()) {
                    setHeightRatio(other.getHeightRatio());
                }
                return this;
            }

            /**
             * Same four checks as the message, rerun on every call.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasLeftRatio()) {

                    return false;
                }
                if (!hasTopRatio()) {

                    return false;
                }
                if (!hasWidthRatio()) {

                    return false;
                }
                if (!hasHeightRatio()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges even a partial rect. On InvalidProtocolBufferException the ratios read so far
             * are merged before the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
                WebViewRect parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Exception e) {
                    if (e instanceof InvalidProtocolBufferException) {
                        // Half-parsed rect attached by asParseFailure.
                        parsedMessage = (WebViewRect) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
                    }
                    throw sneakyThrow(e);
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence word: 0x1 left, 0x2 top, 0x4 width, 0x8 height.
             */
            private int bitField0_;

            // required float leftRatio = 1;
            private float leftRatio_;

            /**
             * required float leftRatio = 1;
             */
            @Override
            public boolean hasLeftRatio() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * required float leftRatio = 1;
             */
            @Override
            public float getLeftRatio() {
                return leftRatio_;
            }

            /**
             * required float leftRatio = 1;
             */
            public Builder setLeftRatio(float value) {
                // A primitive needs no null check. The bit is set even for 0, so an explicit 0
                // counts as present and is written.
                bitField0_ |= 0x00000001;
                leftRatio_ = value;

                return this;
            }

            /**
             * required float leftRatio = 1;
             */
            public Builder clearLeftRatio() {
                // Resets to 0 directly, which is also the default instance's value.
                bitField0_ = (bitField0_ & ~0x00000001);
                leftRatio_ = 0F;

                return this;
            }

            // required float topRatio = 2;
            private float topRatio_;

            /**
             * required float topRatio = 2;
             */
            @Override
            public boolean hasTopRatio() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * required float topRatio = 2;
             */
            @Override
            public float getTopRatio() {
                return topRatio_;
            }

            /**
             * required float topRatio = 2;
             */
            public Builder setTopRatio(float value) {
                // Sets bit 0x2 for any value, 0 included.
                bitField0_ |= 0x00000002;
                topRatio_ = value;

                return this;
            }

            /**
             * required float topRatio = 2;
             */
            public Builder clearTopRatio() {
                // Clears topRatio and its bit, so build() fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                topRatio_ = 0F;

                return this;
            }

            // required float widthRatio = 3;
            private float widthRatio_;

            /**
             * required float widthRatio = 3;
             */
            @Override
            public boolean hasWidthRatio() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * required float widthRatio = 3;
             */
            @Override
            public float getWidthRatio() {
                return widthRatio_;
            }

            /**
             * required float widthRatio = 3;
             */
            public Builder setWidthRatio(float value) {
                // Sets bit 0x4 for any value, 0 included.
                bitField0_ |= 0x00000004;
                widthRatio_ = value;

                return this;
            }

            /**
             * required float widthRatio = 3;
             */
            public Builder clearWidthRatio() {
                // Clears widthRatio and its bit, so build() fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000004);
                widthRatio_ = 0F;

                return this;
            }

            // required float heightRatio = 4;
            private float heightRatio_;

            /**
             * required float heightRatio = 4;
             */
            @Override
            public boolean hasHeightRatio() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * required float heightRatio = 4;
             */
            @Override
            public float getHeightRatio() {
                return heightRatio_;
            }

            /**
             * required float heightRatio = 4;
             */
            public Builder setHeightRatio(float value) {
                // Sets bit 0x8 for any value, 0 included.
                bitField0_ |= 0x00000008;
                heightRatio_ = value;

                return this;
            }

            /**
             * required float heightRatio = 4;
             */
            public Builder clearHeightRatio() {
                // Clears heightRatio and its bit, so build() fails until it is set again.
                bitField0_ = (bitField0_ & ~0x00000008);
                heightRatio_ = 0F;

                return this;
            }
        }

        static {
            // The default rect has all ratios at 0 and no bits set, so isInitialized reports it
            // incomplete.
            defaultInstance = new WebViewRect(true);
            defaultInstance.initFields();
        }
    }

}
