/*
 * Defines fourteen protocol-buffer lite message types. Eleven carry no fields, and three carry
 * data: WLoadFailed holds a string, WReady an int and a float, and WFatalError an enum. Each type
 * pairs an immutable message with a Builder, shares one static PARSER and one default instance,
 * and caches its size and initialization state in fields that start at -1. Bytes enter through the
 * static parseFrom methods, pass through PARSER into a private constructor that reads tags until
 * the input ends, and leave through writeTo once getSerializedSize has filled its cache. Parse
 * failures reach callers as InvalidProtocolBufferException holding the partly read message,
 * rethrown unchecked through sneakyThrow.
 */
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
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Holds the message types as static nested classes; the outer class has no state of its own.
 */
public final class WebLifeCycleProto {

    /**
     * Private, so the container is never instantiated; all access goes through the nested types.
     */
    private WebLifeCycleProto() {
    }

    /**
     * Accepts the registry the library passes when wiring extensions. The body is empty because
     * every message here extends plain GeneratedMessageLite with no extension fields, so the call
     * has no effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at each call site, and there the written form throw sneakyThrow(...) makes
        // it RuntimeException, so a checked InvalidProtocolBufferException passes the compiler.
        // The cast is erased at run time and the original exception object is what propagates. The
        // method never returns normally; the RuntimeException return type only lets callers put
        // throw in front of the call, so flow analysis sees the branch end.
        throw (T) thrown;
    }

    /**
     * Message with no fields, so a serialized instance is zero bytes long and the type itself is
     * all it conveys.
     */
    public static final class WJsReady extends GeneratedMessageLite implements WJsReadyOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Shared parser behind every parseFrom overload and Builder.mergeFrom. Its only override
         * builds a message through the stream constructor, while the inherited AbstractParser
         * methods supply stream wrapping, delimited reading and the initialization check.
         */
        public static Parser<WJsReady> PARSER = new AbstractParser<WJsReady>() {

            @Override
            public WJsReady parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WJsReady(input, extensionRegistry);
            }
        };
        /**
         * Created with the no-initialization constructor while the class loads; the static block
         * below then calls initFields. PARSER is declared above this line, so it already exists
         * when this line runs.
         */
        private static final WJsReady defaultInstance = new WJsReady(true);
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized;
        /**
         * Cache for getSerializedSize: -1 means not yet computed; any other value is the byte
         * count computed earlier.
         */
        private int memoizedSerializedSize;

        static {
            // Runs after defaultInstance is assigned because static initializers execute in
            // textual order. For this type initFields is empty, so the call only follows the
            // pattern of types that have fields.
            defaultInstance.initFields();
        }

        /**
         * Used by Builder.buildPartial. The base constructor receives the builder, and both caches
         * start unset so the new message computes them on first use.
         */
        private WJsReady(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Used only for the default instance. The flag is never read; it only selects this
         * overload, which skips initFields.
         */
        private WJsReady(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Stream constructor called by PARSER. initFields runs first so that any field absent from
         * the input keeps its default, and then the loop consumes tags until the input is
         * exhausted.
         */
        private WJsReady(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // readTag returns 0 at the end of input, which ends the loop. This message
                    // declares no field numbers, so every other tag goes to the inherited
                    // parseUnknownField, and a false result from it also ends the loop.
                    int tag = input.readTag();
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                // setUnfinishedMessage attaches this partly built message to the exception, so
                // Builder.mergeFrom can still recover what was read before the failure.
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                // Any IOException is rewrapped as InvalidProtocolBufferException carrying this partial message,
                // so callers see one failure type.
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Runs on success and on failure alike, so even the partial message attached to an
                // exception has its extension state made immutable.
                makeExtensionsImmutable();
            }
        }

        /**
         * No fields to reset; parsing and default-instance setup still call it.
         */
        private void initFields() {
        }

        /**
         * Returns the one shared empty instance. Builders of field-carrying types compare by
         * identity against their own default instance to detect a message with nothing to merge.
         */
        public static WJsReady getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WJsReady getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<WJsReady> getParserForType() {
            return PARSER;
        }

        /**
         * Parses a whole array through PARSER, which also rejects a result whose isInitialized
         * returns false.
         */
        public static WJsReady parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WJsReady parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WJsReady parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WJsReady parseFrom(ByteString data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message, so nothing else may follow it on the same
         * stream.
         */
        public static WJsReady parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WJsReady parseFrom(InputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, which lets several
         * messages follow one another on one stream.
         */
        public static WJsReady parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WJsReady parseDelimitedFrom(InputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from a CodedInputStream that is already positioned; the caller keeps the stream
         * and its position after the message.
         */
        public static WJsReady parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WJsReady parseFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            // Reads the cache into a local once, so the test and the return see the same value.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // Nothing in this message can be missing, so the answer is stored as 1 and every
                // later call returns true from the cache.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Nothing is ever encoded for this message, so the size is 0; storing it replaces
                // the -1 marker so that later calls return early.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            // Java serialization writes whatever object the base class returns here in place of
            // this message.
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The size is computed only to fill its cache, and the result is discarded; no bytes
            // follow because there are no fields.
            this.getSerializedSize();
        }

        /**
         * Starts an empty builder; Builder.create is the only path to the private Builder
         * constructor.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Copies the prototype into a fresh builder through mergeFrom.
         */
        public static Builder newBuilder(WJsReady prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Equivalent to newBuilder(this). Editing the returned builder never changes this message,
         * which stays immutable.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of WJsReady. With no fields it holds no state beyond the base class,
         * and build produces a new empty message on each call.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WJsReady, Builder> implements WJsReadyOrBuilder {
            private Builder() {
                // Invokes a hook whose body is empty here, so construction has no further effect.
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Resets base-class state; there are no fields of its own to reset.
                super.clear();
                return this;
            }

            @Override
            public WJsReady getDefaultInstanceForType() {
                return WJsReady.getDefaultInstance();
            }

            @Override
            public WJsReady build() {
                // build is buildPartial plus the isInitialized check; a false result throws the
                // library's uninitialized-message exception instead of returning.
                WJsReady result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public WJsReady buildPartial() {
                // Each call yields a new message object, never the shared default instance.
                WJsReady result = new WJsReady(this);
                return result;
            }

            @Override
            public Builder clone() {
                // Snapshots the builder with buildPartial and merges that snapshot into a new
                // builder, so the copy and the original change independently.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(WJsReady other) {
                // With no fields to copy, merging leaves the builder unchanged; the result of the
                // default-instance lookup is discarded.
                WJsReady.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Returns true whatever the builder holds, so build succeeds whenever buildPartial
                // does.
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                WJsReady parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Parses a complete message first and merges it afterwards, so the builder is
                    // changed only once parsing has produced a result.
                    parsedMessage = WJsReady.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    // On failure the partly read message is taken from the exception. The finally
                    // block merges it before the exception reaches the caller, so the builder
                    // keeps what was read.
                    parsedMessage = (WJsReady) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read-only view shared by WJsReady and its Builder, so code can inspect either one without
     * knowing which it holds.
     */
    public interface WJsReadyOrBuilder extends MessageLiteOrBuilder {

        /**
         * Implementations narrow the return type to WJsReady.
         */
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields, like WJsReady: zero bytes on the wire, one shared default instance,
     * and a Builder with no state of its own.
     */
    public static final class WClose extends GeneratedMessageLite implements WCloseOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Public static parser used by all WClose parseFrom overloads and by Builder.mergeFrom.
         * parsePartialFrom returns whatever the stream constructor builds and leaves the
         * initialization check to the inherited callers.
         */
        public static Parser<WClose> PARSER = new AbstractParser<WClose>() {

            @Override
            public WClose parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WClose(input, extensionRegistry);
            }
        };
        /**
         * Built before the static block below runs, which is why the no-initialization constructor
         * is used here and initFields is called separately.
         */
        private static final WClose defaultInstance = new WClose(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private WClose(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WClose(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Reads tags until readTag returns 0 at the end of input. WClose declares no field
         * numbers, so every nonzero tag is passed to parseUnknownField.
         */
        private WClose(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                // A protocol error keeps its own exception object, which now carries the partial
                // WClose, and is rethrown unchecked.
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                // Other I/O failures become a new InvalidProtocolBufferException with the same
                // message text, so the parser reports only one exception type.
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static WClose getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WClose getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<WClose> getParserForType() {
            return PARSER;
        }

        public static WClose parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WClose parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WClose parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WClose parseFrom(ByteString data,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WClose parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WClose parseFrom(InputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WClose parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WClose parseDelimitedFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WClose parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WClose parseFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            // The first call stores 1 and returns true; every later call returns early from the
            // cache.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // The encoded form of WClose is empty, so 0 is both the computed size and the
                // cached size.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes nothing; calling getSerializedSize only fills the size cache.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WClose prototype) {
            // Copying from a prototype goes through Builder.mergeFrom, which leaves the new
            // builder unchanged for this type.
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for WClose; build and buildPartial each return a fresh empty WClose.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WClose, Builder> implements WCloseOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public WClose getDefaultInstanceForType() {
                return WClose.getDefaultInstance();
            }

            @Override
            public WClose build() {
                WClose result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public WClose buildPartial() {
                WClose result = new WClose(this);
                return result;
            }

            @Override
            public Builder clone() {
                // Copies by building a snapshot and merging it into a new builder from create.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(WClose other) {
                // Nothing to merge; returns this for chaining.
                WClose.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                WClose parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = WClose.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    // Recovers the partial WClose from the exception. The finally block merges it,
                    // and then the exception continues through sneakyThrow.
                    parsedMessage = (WClose) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read-only view of WClose and its Builder; it redeclares only getDefaultInstanceForType and
     * isInitialized from the base interface.
     */
    public interface WCloseOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields, like WClose; its encoding is empty and its builder holds no state.
     */
    public static final class WEnd extends GeneratedMessageLite implements WEndOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Parser for WEnd. The builder's stream merge refers to it without the class qualifier and
         * reaches the same static field.
         */
        public static Parser<WEnd> PARSER = new AbstractParser<WEnd>() {

            @Override
            public WEnd parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WEnd(input, extensionRegistry);
            }
        };
        private static final WEnd defaultInstance = new WEnd(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            // The static block calls initFields on the shared empty WEnd once, while the class
            // loads, though there is nothing to set.
            defaultInstance.initFields();
        }

        private WEnd(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WEnd(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Parsing constructor. Both caches start at -1, so a freshly parsed message computes its
         * size and initialization state on first use.
         */
        private WEnd(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    // Short-circuit: a zero tag ends the loop without calling parseUnknownField.
                    // Any other tag is consumed there, and reading continues while that call
                    // returns true.
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Extension state is frozen in finally, so this happens even when parsing throws.
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static WEnd getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WEnd getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<WEnd> getParserForType() {
            return PARSER;
        }

        public static WEnd parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Delegates to PARSER, which wraps the array in a coded stream and requires the input
            // to end cleanly at a tag boundary.
            return PARSER.parseFrom(data);
        }

        public static WEnd parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WEnd parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WEnd parseFrom(ByteString data,
                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WEnd parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WEnd parseFrom(InputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WEnd parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            // Length-prefixed read: a varint byte count comes first, then the message bytes.
            return PARSER.parseDelimitedFrom(input);
        }

        public static WEnd parseDelimitedFrom(InputStream input,
                                              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WEnd parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WEnd parseFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                // On a cache hit, 1 means true and any other stored value means false.
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                memoizedSerializedSize = 0;
                // With no fields the size is 0, and caching it stops the computation from
                // repeating on later calls.
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // No fields means no output; the size call only fills the cache.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WEnd prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for WEnd with no fields of its own; all of its state lives in the base builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WEnd, Builder> implements WEndOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public WEnd getDefaultInstanceForType() {
                return WEnd.getDefaultInstance();
            }

            @Override
            public WEnd build() {
                WEnd result = buildPartial();
                // Throws the library's uninitialized-message exception if the built message
                // reports itself incomplete, and otherwise returns it.
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public WEnd buildPartial() {
                WEnd result = new WEnd(this);
                return result;
            }

            @Override
            public Builder clone() {
                // Makes an independent copy by snapshot and merge.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(WEnd other) {
                // WEnd has no fields, so merging another WEnd changes nothing.
                WEnd.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                WEnd parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // The same static field as WEnd.PARSER, reachable without a qualifier because
                    // the Builder is nested inside WEnd.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (WEnd) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        // Runs in finally: after success it merges the parsed message, after
                        // failure the partial one, and it does nothing when no message was
                        // produced.
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Common read interface of WEnd and WEnd.Builder.
     */
    public interface WEndOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with one optional string, reason, at field number 1. Presence lives in bit value 1
     * of bitField0_, separate from the value, so an explicitly set empty reason differs from an
     * absent one on the wire.
     */
    public static final class WLoadFailed extends GeneratedMessageLite implements WLoadFailedOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Field number of reason; its wire tag is 10, which is (1 << 3) | 2 for a length-delimited
         * field.
         */
        public static final int REASON_FIELD_NUMBER = 1;
        public static Parser<WLoadFailed> PARSER = new AbstractParser<WLoadFailed>() {

            @Override
            public WLoadFailed parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WLoadFailed(input, extensionRegistry);
            }
        };
        private static final WLoadFailed defaultInstance = new WLoadFailed(true);
        /**
         * Presence bits: bit value 1 is set once reason has been read, or copied in as present.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString. The getters convert between the two on demand and
         * cache the converted form back here.
         */
        private Object reason_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            // Gives the default instance its default reason, because the no-initialization
            // constructor leaves reason_ null.
            defaultInstance.initFields();
        }

        /**
         * Builder-based constructor. buildPartial assigns reason_ and bitField0_ right after
         * calling it.
         */
        private WLoadFailed(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WLoadFailed(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Stream constructor. initFields runs first, so an input without field 1 still leaves
         * reason_ at its default rather than null.
         */
        private WLoadFailed(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 10 is field 1 as length-delimited bytes. The raw bytes are stored
                        // without UTF-8 decoding, and a repeated field 1 overwrites the earlier
                        // value, so the last occurrence wins.
                        if (tag == 10) {
                            bitField0_ |= 1;
                            reason_ = input.readBytes();
                            continue;
                        }
                        // Any other nonzero tag, including field 1 sent with a different wire type
                        // such as tag 8, goes to parseUnknownField and leaves reason unset.
                        if (parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
            // Default reason that parsing and the default instance both start from.
            this.reason_ = "";
        }

        public static WLoadFailed getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WLoadFailed getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<WLoadFailed> getParserForType() {
            return PARSER;
        }

        public static WLoadFailed parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WLoadFailed parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WLoadFailed parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WLoadFailed parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WLoadFailed parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WLoadFailed parseFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WLoadFailed parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WLoadFailed parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WLoadFailed parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WLoadFailed parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Adds the tag, length and bytes of reason only when its presence bit is set.
                // Example: reason "abc" gives 1 tag byte + 1 length byte + 3 data bytes = 5, and
                // an unset reason gives 0.
                int size2 = 0;
                if ((this.bitField0_ & 1) == 1) {
                    // getReasonBytes encodes a String as UTF-8 once and caches the ByteString in
                    // reason_, so writeTo reuses it.
                    size2 += CodedOutputStream.computeBytesSize(1, this.getReasonBytes());
                }

                this.memoizedSerializedSize = size2;
                return size2;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public boolean hasReason() {
            // Checks presence, not content: a reason set to the empty string still returns true.
            return (bitField0_ & 1) == 1;
        }

        @Override
        public String getReason() {
            // Reads the field once into a local, because the conversion below may replace reason_.
            Object ref = this.reason_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String replaces the bytes only when they are valid UTF-8. Otherwise
                // the ByteString stays in reason_, so getReasonBytes can still return the exact
                // bytes received, while this call returns the decoded text.
                if (bs.isValidUtf8()) {
                    this.reason_ = s;
                }

                return s;
            }
        }

        @Override
        public ByteString getReasonBytes() {
            // Returns the bytes form; a stored ByteString comes back as is, with no copy.
            Object ref = this.reason_;
            if (ref instanceof String) {
                // Encodes the String as UTF-8 and caches it, so repeated size and write calls
                // encode it only once.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.reason_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            // Writes tag 10, a varint length and the bytes. An unset reason writes nothing, while
            // a set empty reason writes the two bytes 10 and 0.
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getReasonBytes());
            }
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WLoadFailed prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable WLoadFailed builder. It keeps its own presence bits and reason_, and
         * buildPartial copies both into the new message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WLoadFailed, Builder> implements WLoadFailedOrBuilder {
            private int bitField0_;
            private Object reason_;

            private Builder() {
                // Starts with the same default reason as the message, so getReason on a new
                // builder never meets null.
                this.reason_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                // Resets the value and then clears bit value 1 with the mask -2, which is ~1; for
                // example, bitField0_ 1 becomes 0.
                this.reason_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public WLoadFailed getDefaultInstanceForType() {
                return WLoadFailed.getDefaultInstance();
            }

            @Override
            public WLoadFailed build() {
                WLoadFailed result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public WLoadFailed buildPartial() {
                // Presence bits are rebuilt from this builder's bits, so only bit value 1 can
                // reach the message. reason_ is copied even when unset; String and ByteString are
                // immutable, so the message and the builder can share the reference.
                WLoadFailed result = new WLoadFailed(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.reason_ = this.reason_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(WLoadFailed other) {
                // Identity check: only the shared default instance takes the early return.
                // Messages from buildPartial are new objects, so they go through the field copy
                // even when empty.
                if (other == WLoadFailed.getDefaultInstance()) {
                    return this;
                } else {
                    // Copies only a present reason and takes the stored object as is, so a
                    // ByteString stays undecoded. An absent reason leaves the builder's value and
                    // bit untouched.
                    if (other.hasReason()) {
                        this.bitField0_ |= 1;
                        this.reason_ = other.reason_;
                    }

                    return this;
                }
            }

            @Override
            public boolean hasReason() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public String getReason() {
                Object ref = this.reason_;
                // Unlike the message's getter, this one caches the decoded String whether or not
                // the bytes were valid UTF-8.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.reason_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getReasonBytes() {
                Object ref = this.reason_;
                if (ref instanceof String) {
                    // Caches the UTF-8 encoding in reason_, so later calls return the same
                    // ByteString.
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.reason_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setReason(String value) {
                // Null is refused before any state changes, so a failed call leaves the bit and
                // the value as they were.
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.reason_ = value;
                    return this;
                }
            }

            public Builder clearReason() {
                // Clears bit value 1 with -2 (that is, ~1) and restores the value from the default
                // instance, so hasReason becomes false and getReason returns the default.
                this.bitField0_ &= -2;
                this.reason_ = WLoadFailed.getDefaultInstance().getReason();
                return this;
            }

            public Builder setReasonBytes(ByteString value) {
                // Bytes are stored as given, without UTF-8 validation; they are decoded only when
                // getReason is called.
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.reason_ = value;
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                WLoadFailed parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Parses the whole WLoadFailed and then merges it, so a reason present in the
                    // stream overwrites the builder's reason.
                    parsedMessage = WLoadFailed.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (WLoadFailed) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view of WLoadFailed and its Builder: a presence check, and the reason as text or as
     * bytes.
     */
    public interface WLoadFailedOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        boolean hasReason();

        String getReason();

        ByteString getReasonBytes();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with two optional fields: keynotePageId, an int32 at field 1 tracked by bit value 1,
     * and waitForEndDuration, a float at field 2 tracked by bit value 2.
     */
    public static final class WReady extends GeneratedMessageLite implements WReadyOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Field 1 is a varint; its wire tag is (1 << 3) | 0 = 8.
         */
        public static final int KEYNOTEPAGEID_FIELD_NUMBER = 1;
        /**
         * Field 2 is a fixed 32-bit value; its wire tag is (2 << 3) | 5 = 21.
         */
        public static final int WAITFORENDDURATION_FIELD_NUMBER = 2;
        public static Parser<WReady> PARSER = new AbstractParser<WReady>() {

            @Override
            public WReady parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WReady(input, extensionRegistry);
            }
        };
        private static final WReady defaultInstance = new WReady(true);
        /**
         * Bit value 1 marks keynotePageId present and bit value 2 marks waitForEndDuration
         * present; when both are set the field holds 3.
         */
        private int bitField0_;
        private int keynotePageId_;
        private float waitForEndDuration_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            // Sets both fields of the default instance to zero.
            defaultInstance.initFields();
        }

        /**
         * Builder-based constructor. buildPartial fills both values and the presence bits right
         * after calling it.
         */
        private WReady(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WReady(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WReady(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 8 reads a varint as an int32. A negative value arrives as a ten-byte
                        // varint and is read back intact.
                        if (tag == 8) {
                            bitField0_ |= 1;
                            keynotePageId_ = input.readInt32();
                            continue;
                        }
                        // Tag 21 reads four little-endian bytes as a float. A field 2 sent as a
                        // varint (tag 16) does not match and falls through to parseUnknownField,
                        // leaving waitForEndDuration unset.
                        if (tag == 21) {
                            bitField0_ |= 2;
                            waitForEndDuration_ = input.readFloat();
                            continue;
                        }
                        // A repeated field 1 or 2 overwrites the earlier value, so the last
                        // occurrence wins; every other tag goes to the inherited handler.
                        if (parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
            this.keynotePageId_ = 0;
            this.waitForEndDuration_ = 0.0F;
        }

        public static WReady getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WReady getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<WReady> getParserForType() {
            return PARSER;
        }

        public static WReady parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WReady parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WReady parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WReady parseFrom(ByteString data,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WReady parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WReady parseFrom(InputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WReady parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WReady parseDelimitedFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WReady parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WReady parseFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Sums only the fields whose bits are set. Example: keynotePageId 3 and
                // waitForEndDuration 1.5 give 1 + 1 for the int plus 1 + 4 for the float, 7 bytes
                // in all; a negative keynotePageId on its own takes 1 + 10 = 11.
                int size2 = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size2 += CodedOutputStream.computeInt32Size(1, this.keynotePageId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size2 += CodedOutputStream.computeFloatSize(2, this.waitForEndDuration_);
                }

                this.memoizedSerializedSize = size2;
                return size2;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public boolean hasKeynotePageId() {
            // Reports presence only; getKeynotePageId returns 0 both when the field is unset and
            // when it is set to 0.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getKeynotePageId() {
            return this.keynotePageId_;
        }

        @Override
        public boolean hasWaitForEndDuration() {
            // Tests bit value 2, so a value set to 0.0F still counts as present.
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public float getWaitForEndDuration() {
            return this.waitForEndDuration_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache, then writes the present fields in field-number order: tag 8
            // with the varint, then tag 21 with four bytes.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.keynotePageId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeFloat(2, this.waitForEndDuration_);
            }

        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WReady prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable WReady builder with its own copies of both fields and of the presence bits.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WReady, Builder> implements WReadyOrBuilder {
            private int bitField0_;
            private int keynotePageId_;
            private float waitForEndDuration_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Resets each value and clears its bit: -2 is ~1 for keynotePageId and -3 is ~2
                // for waitForEndDuration, so bitField0_ 3 becomes 2 and then 0.
                super.clear();
                this.keynotePageId_ = 0;
                this.bitField0_ &= -2;
                this.waitForEndDuration_ = 0.0F;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public WReady getDefaultInstanceForType() {
                return WReady.getDefaultInstance();
            }

            @Override
            public WReady build() {
                WReady result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public WReady buildPartial() {
                // Transfers each presence bit separately and copies both values regardless, so an
                // unset field still carries its zero value and its has-method returns false.
                WReady result = new WReady(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.keynotePageId_ = this.keynotePageId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.waitForEndDuration_ = this.waitForEndDuration_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(WReady other) {
                // Early return only for the shared default instance. Any other message copies its
                // present fields through the setters, which also set the builder's bits.
                if (other == WReady.getDefaultInstance()) {
                    return this;
                } else {
                    // Only present fields overwrite: a builder holding keynotePageId 4, merged
                    // with a message holding only waitForEndDuration 2.0, ends up with 4 and 2.0.
                    if (other.hasKeynotePageId()) {
                        this.setKeynotePageId(other.getKeynotePageId());
                    }

                    if (other.hasWaitForEndDuration()) {
                        this.setWaitForEndDuration(other.getWaitForEndDuration());
                    }

                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public boolean hasKeynotePageId() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getKeynotePageId() {
                return this.keynotePageId_;
            }

            public Builder setKeynotePageId(int value) {
                // Sets the value and bit value 1 without any range check, so any int, negatives
                // included, is accepted.
                this.bitField0_ |= 1;
                this.keynotePageId_ = value;
                return this;
            }

            public Builder clearKeynotePageId() {
                // Clears bit value 1 with -2 and restores 0, so hasKeynotePageId turns false.
                this.bitField0_ &= -2;
                this.keynotePageId_ = 0;
                return this;
            }

            @Override
            public boolean hasWaitForEndDuration() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public float getWaitForEndDuration() {
                return this.waitForEndDuration_;
            }

            public Builder setWaitForEndDuration(float value) {
                // Any float is accepted, NaN and infinities included; bit value 2 marks it
                // present.
                this.bitField0_ |= 2;
                this.waitForEndDuration_ = value;
                return this;
            }

            public Builder clearWaitForEndDuration() {
                // Clears bit value 2 with -3 (~2) and restores 0.0F.
                this.bitField0_ &= -3;
                this.waitForEndDuration_ = 0.0F;
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                WReady parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Parsed fields are merged through mergeFrom(WReady), so only fields present
                    // in the stream change this builder.
                    parsedMessage = WReady.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (WReady) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view of WReady and its Builder: a presence check and a getter for each field.
     */
    public interface WReadyOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        boolean hasKeynotePageId();

        int getKeynotePageId();

        boolean hasWaitForEndDuration();

        float getWaitForEndDuration();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields; its encoded form is empty and its Builder supplies new instances.
     */
    public static final class WFocus extends GeneratedMessageLite implements WFocusOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Static parser. parsePartialFrom never checks initialization itself, so callers that need
         * that check use the parseFrom overloads.
         */
        public static Parser<WFocus> PARSER = new AbstractParser<WFocus>() {

            @Override
            public WFocus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WFocus(input, extensionRegistry);
            }
        };
        /**
         * Single default WFocus; getDefaultInstance and both getDefaultInstanceForType methods
         * return it.
         */
        private static final WFocus defaultInstance = new WFocus(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private WFocus(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WFocus(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WFocus(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Calls the empty initFields, as field-carrying messages do, and then starts the tag
            // loop.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    // The loop ends at tag 0; any other tag is unknown here and is handed to
                    // parseUnknownField.
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                // Converts plain I/O failures into the protocol exception type and attaches the
                // partial message.
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static WFocus getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WFocus getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<WFocus> getParserForType() {
            return PARSER;
        }

        public static WFocus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WFocus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WFocus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WFocus parseFrom(ByteString data,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WFocus parseFrom(InputStream input) throws InvalidProtocolBufferException {
            // Reads the whole stream as one message through PARSER.
            return PARSER.parseFrom(input);
        }

        public static WFocus parseFrom(InputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WFocus parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WFocus parseDelimitedFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WFocus parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WFocus parseFrom(CodedInputStream input,
                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // The first evaluation caches 1, since the message has nothing that could leave it
                // incomplete.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Caches 0 because there is nothing to encode.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Only fills the size cache; no bytes are written.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WFocus prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder without fields; clear, clone and merge act only on base-class state.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WFocus, Builder> implements WFocusOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public WFocus getDefaultInstanceForType() {
                return WFocus.getDefaultInstance();
            }

            @Override
            public WFocus build() {
                WFocus result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public WFocus buildPartial() {
                // Creates a new WFocus through the builder constructor; its two caches start at
                // -1.
                WFocus result = new WFocus(this);
                return result;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(WFocus other) {
                // No fields, so there is nothing to merge; the default instance looked up here is
                // not used.
                WFocus.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                WFocus parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Delegates parsing to WFocus.PARSER and merges whatever it produced, complete
                    // or partial.
                    parsedMessage = WFocus.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (WFocus) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view shared by WFocus and its Builder.
     */
    public interface WFocusOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with one optional enum field, errorLevel, at field number 1. It is tracked by bit
     * value 1 and defaults to ErrorLevel.DEFAULT.
     */
    public static final class WFatalError extends GeneratedMessageLite implements WFatalErrorOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Field 1 is encoded as a varint enum number under tag (1 << 3) | 0 = 8.
         */
        public static final int ERRORLEVEL_FIELD_NUMBER = 1;
        public static Parser<WFatalError> PARSER = new AbstractParser<WFatalError>() {

            @Override
            public WFatalError parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new WFatalError(input, extensionRegistry);
            }
        };
        private static final WFatalError defaultInstance = new WFatalError(true);
        private int bitField0_;
        /**
         * initFields sets this to DEFAULT, and it is replaced only by a non-null level from
         * parsing or from a builder.
         */
        private ErrorLevel errorLevel_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private WFatalError(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WFatalError(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private WFatalError(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            // unknown enum numbers are skipped
                            ErrorLevel level = ErrorLevel.valueOf(input.readEnum());
                            // valueOf returns null for any number other than 0 and 1, for example
                            // 7. readEnum has already consumed that varint, so the stream stays
                            // aligned on the next tag and hasErrorLevel stays false.
                            if (level != null) {
                                bitField0_ |= 1;
                                errorLevel_ = level;
                            }
                            continue;
                        }
                        if (parseUnknownField(input, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
            // DEFAULT is the value getErrorLevel reports while the field is absent.
            this.errorLevel_ = ErrorLevel.DEFAULT;
        }

        public static WFatalError getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public WFatalError getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<WFatalError> getParserForType() {
            return PARSER;
        }

        public static WFatalError parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WFatalError parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WFatalError parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WFatalError parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WFatalError parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WFatalError parseFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WFatalError parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WFatalError parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WFatalError parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WFatalError parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Counts the tag and the enum number only when the field is present. Example:
                // NEED_RELOAD gives 1 tag byte + 1 varint byte = 2, and an explicitly set DEFAULT
                // also gives 2, because presence decides, not the value.
                int size2 = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size2 += CodedOutputStream.computeEnumSize(1, this.errorLevel_.getNumber());
                }

                this.memoizedSerializedSize = size2;
                return size2;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public boolean hasErrorLevel() {
            // True only after a known enum number has been read, or a value has been set or
            // merged.
            return (bitField0_ & 1) == 1;
        }

        @Override
        public ErrorLevel getErrorLevel() {
            return errorLevel_;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            // Writes tag 8 and the enum's number, which for NEED_RELOAD are the bytes 8 and 1; an
            // absent field writes nothing.
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.errorLevel_.getNumber());
            }

        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WFatalError prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable WFatalError builder holding the enum and its presence bit.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<WFatalError, Builder> implements WFatalErrorOrBuilder {
            private int bitField0_;
            private ErrorLevel errorLevel_;

            private Builder() {
                // The builder starts at DEFAULT like the message, so getErrorLevel on a new
                // builder does not return null.
                this.errorLevel_ = ErrorLevel.DEFAULT;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                // Restores DEFAULT and clears bit value 1 with -2 (~1).
                this.errorLevel_ = ErrorLevel.DEFAULT;
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public WFatalError getDefaultInstanceForType() {
                return WFatalError.getDefaultInstance();
            }

            @Override
            public WFatalError build() {
                WFatalError result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public WFatalError buildPartial() {
                // Copies the enum even when unset, so the message then holds DEFAULT with
                // hasErrorLevel false; the bit transfers only if it is set here.
                WFatalError result = new WFatalError(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.errorLevel_ = this.errorLevel_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(WFatalError other) {
                // Only the shared default instance returns early. Any other message with a present
                // level sets it through setErrorLevel, which also sets the bit.
                if (other == WFatalError.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasErrorLevel()) {
                        this.setErrorLevel(other.getErrorLevel());
                    }

                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public boolean hasErrorLevel() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public ErrorLevel getErrorLevel() {
                return this.errorLevel_;
            }

            public Builder setErrorLevel(ErrorLevel value) {
                // Null is rejected before the bit changes, so the builder keeps its previous
                // level.
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.errorLevel_ = value;
                    return this;
                }
            }

            public Builder clearErrorLevel() {
                // Clearing drops bit value 1 and restores DEFAULT, matching the builder's starting
                // state.
                this.bitField0_ &= -2;
                this.errorLevel_ = ErrorLevel.DEFAULT;
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                WFatalError parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Unknown enum numbers in the stream never reach this builder, because the
                    // parsed message left the field unset.
                    parsedMessage = WFatalError.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (WFatalError) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        /**
         * Enum numbers of the errorLevel field: DEFAULT is 0 and NEED_RELOAD is 1, and these are
         * the values written on the wire.
         */
        public enum ErrorLevel implements Internal.EnumLite {
            DEFAULT(0, 0),
            NEED_RELOAD(1, 1);

            public static final int DEFAULT_VALUE = 0;
            public static final int NEED_RELOAD_VALUE = 1;
            /**
             * Lookup object that maps wire numbers to constants through valueOf, so unknown
             * numbers map to null here as well.
             */
            private static Internal.EnumLiteMap<ErrorLevel> internalValueMap = new Internal.EnumLiteMap<ErrorLevel>() {

                @Override
                public ErrorLevel findValueByNumber(int number) {
                    return ErrorLevel.valueOf(number);
                }
            };
            private final int value;

            public static ErrorLevel valueOf(int value) {
                // Maps a wire number to its constant. Any other number, negative or too large,
                // returns null, so callers must check before use, as the parse loop does.
                switch (value) {
                    case 0:
                        return DEFAULT;
                    case 1:
                        return NEED_RELOAD;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ErrorLevel> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * The first argument is not stored; only value, the wire number, is kept.
             */
            private ErrorLevel(int ignoredIndex, int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                // Returns the wire number rather than the ordinal, although the two coincide for
                // these two constants.
                return value;
            }
        }
    }

    /**
     * Read view of WFatalError and its Builder, with a presence check and the level getter.
     */
    public interface WFatalErrorOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        boolean hasErrorLevel();

        WFatalError.ErrorLevel getErrorLevel();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields whose wire form is empty; it carries no data of its own.
     */
    public static final class AActive extends GeneratedMessageLite implements AActiveOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Shared parser; every static parse method funnels through it into the stream constructor.
         */
        public static Parser<AActive> PARSER = new AbstractParser<AActive>() {

            @Override
            public AActive parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new AActive(input, extensionRegistry);
            }
        };
        /**
         * Default AActive created at class load; the static block then runs its empty initFields.
         */
        private static final AActive defaultInstance = new AActive(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AActive(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AActive(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Stream constructor. Reaching tag 0 means the end of input, and the constructor completes
         * with an empty message.
         */
        private AActive(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                // The partial AActive attached here is what Builder.mergeFrom recovers after a
                // failure.
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static AActive getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AActive getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<AActive> getParserForType() {
            return PARSER;
        }

        public static AActive parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AActive parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AActive parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AActive parseFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AActive parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AActive parseFrom(InputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-delimited variant, for streams that hold several messages, each preceded by its
         * size.
         */
        public static AActive parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AActive parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AActive parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AActive parseFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // Stores 1 on first use; the same cache byte answers all later calls.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Size 0 is cached on the first call, since no field contributes bytes.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // No fields to emit; the only effect is caching the size.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(AActive prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for AActive. It contributes no fields, and build checks only isInitialized.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AActive, Builder> implements AActiveOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public AActive getDefaultInstanceForType() {
                return AActive.getDefaultInstance();
            }

            @Override
            public AActive build() {
                AActive result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public AActive buildPartial() {
                // Each build creates a distinct AActive, always through the builder-taking
                // constructor.
                AActive result = new AActive(this);
                return result;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(AActive other) {
                // Merging an AActive into this builder has nothing to copy.
                AActive.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                AActive parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Parses, then merges in finally. On an InvalidProtocolBufferException the
                    // partial message is merged before the exception propagates.
                    parsedMessage = AActive.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (AActive) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read-only interface implemented by AActive and its Builder.
     */
    public interface AActiveOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields; encoding, parsing and building follow the same empty pattern as
     * AActive.
     */
    public static final class ADestroy extends GeneratedMessageLite implements ADestroyOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Static parser for ADestroy; it builds each message through the private stream
         * constructor.
         */
        public static Parser<ADestroy> PARSER = new AbstractParser<ADestroy>() {

            @Override
            public ADestroy parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new ADestroy(input, extensionRegistry);
            }
        };
        /**
         * Shared empty ADestroy. newBuilder(prototype) with it as the prototype returns an empty
         * builder.
         */
        private static final ADestroy defaultInstance = new ADestroy(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ADestroy(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ADestroy(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ADestroy(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Defaults are set first and then the tag loop runs; with no fields, the parsed
            // message holds only defaults.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    // A zero tag, meaning end of input, stops the loop; other tags are consumed by
                    // parseUnknownField.
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                // Wraps a non-protocol IOException, keeps its message text and attaches the
                // partial ADestroy.
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static ADestroy getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ADestroy getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<ADestroy> getParserForType() {
            return PARSER;
        }

        /**
         * Array parse through PARSER, which also rejects input that does not end cleanly at a tag
         * boundary.
         */
        public static ADestroy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ADestroy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ADestroy parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ADestroy parseFrom(ByteString data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ADestroy parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ADestroy parseFrom(InputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ADestroy parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ADestroy parseDelimitedFrom(InputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ADestroy parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ADestroy parseFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // Initialization is decided once and cached as 1.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // No bytes to count; the cached 0 is returned on every later call.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes no data; the size call is kept only for its effect on the cache.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ADestroy prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for ADestroy with no state apart from the base class.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ADestroy, Builder> implements ADestroyOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public ADestroy getDefaultInstanceForType() {
                return ADestroy.getDefaultInstance();
            }

            @Override
            public ADestroy build() {
                ADestroy result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public ADestroy buildPartial() {
                ADestroy result = new ADestroy(this);
                return result;
            }

            @Override
            public Builder clone() {
                // Clones through a fresh builder and a merge of the current snapshot.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(ADestroy other) {
                // No fields to merge, so this builder is returned untouched.
                ADestroy.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                ADestroy parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = ADestroy.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    // On a parse error, the partial ADestroy from the exception is merged in
                    // finally before sneakyThrow rethrows.
                    parsedMessage = (ADestroy) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view of ADestroy and its Builder.
     */
    public interface ADestroyOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields; no values travel with it, and its encoding is zero bytes.
     */
    public static final class AResize extends GeneratedMessageLite implements AResizeOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Parser for AResize. parsePartialFrom treats empty input as a complete message, since the
         * first readTag returns 0.
         */
        public static Parser<AResize> PARSER = new AbstractParser<AResize>() {

            @Override
            public AResize parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new AResize(input, extensionRegistry);
            }
        };
        /**
         * The single default AResize, built with the no-initialization constructor.
         */
        private static final AResize defaultInstance = new AResize(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AResize(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AResize(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AResize(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // initFields has nothing to set, so a parsed message matches the default in content.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    // Any nonzero tag is unknown to AResize and goes to parseUnknownField.
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                // Extensions are made immutable in finally, whether or not the parse succeeded.
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static AResize getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AResize getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<AResize> getParserForType() {
            return PARSER;
        }

        public static AResize parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AResize parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AResize parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AResize parseFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Whole-stream parse: the stream is read to its end.
         */
        public static AResize parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AResize parseFrom(InputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AResize parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AResize parseDelimitedFrom(InputStream input,
                                                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AResize parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AResize parseFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // Cached as 1 the first time, since nothing can make this message incomplete.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Computes 0 bytes and caches it.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The output stays empty; the size call only fills the cache.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(AResize prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for AResize with no fields.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AResize, Builder> implements AResizeOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public AResize getDefaultInstanceForType() {
                return AResize.getDefaultInstance();
            }

            @Override
            public AResize build() {
                AResize result = buildPartial();
                // Throws the uninitialized-message exception only when the built message returns
                // false from isInitialized.
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public AResize buildPartial() {
                AResize result = new AResize(this);
                return result;
            }

            @Override
            public Builder clone() {
                // clone copies through buildPartial and mergeFrom on a new builder.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(AResize other) {
                // There is nothing to copy from another AResize.
                AResize.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                AResize parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Parses a full AResize from the stream, and the finally block merges it.
                    parsedMessage = AResize.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (AResize) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view of AResize and its Builder.
     */
    public interface AResizeOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields; its serialized form is zero bytes.
     */
    public static final class ABackground extends GeneratedMessageLite implements ABackgroundOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Parser used by the ABackground parse methods and by the builder's stream merge.
         */
        public static Parser<ABackground> PARSER = new AbstractParser<ABackground>() {

            @Override
            public ABackground parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new ABackground(input, extensionRegistry);
            }
        };
        /**
         * Default ABackground, returned by getDefaultInstance and by both
         * getDefaultInstanceForType methods.
         */
        private static final ABackground defaultInstance = new ABackground(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ABackground(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ABackground(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private ABackground(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Reads until the end of input; no tag is recognized as a field.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                // Keeps the protocol exception and attaches the partial ABackground before
                // rethrowing it unchecked.
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static ABackground getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ABackground getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<ABackground> getParserForType() {
            return PARSER;
        }

        public static ABackground parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ABackground parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ABackground parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ABackground parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ABackground parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ABackground parseFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one size-prefixed message and leaves the stream at the start of the next.
         */
        public static ABackground parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ABackground parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ABackground parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ABackground parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // The first call caches 1 and returns true.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Computes 0, since no field contributes bytes, and caches it.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes nothing; the size call only fills the cache.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ABackground prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for ABackground with no fields of its own.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ABackground, Builder> implements ABackgroundOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public ABackground getDefaultInstanceForType() {
                return ABackground.getDefaultInstance();
            }

            @Override
            public ABackground build() {
                ABackground result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public ABackground buildPartial() {
                // Creates a new ABackground on each call.
                ABackground result = new ABackground(this);
                return result;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(ABackground other) {
                // No fields, so the merge returns this unchanged.
                ABackground.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                ABackground parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = ABackground.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    // Recovers the partial message so the finally block can merge it.
                    parsedMessage = (ABackground) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view of ABackground and its Builder.
     */
    public interface ABackgroundOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields; the wire form is empty, and instances come from PARSER, the Builder
     * or the default instance.
     */
    public static final class AForeground extends GeneratedMessageLite implements AForegroundOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Parser that turns a coded stream into an AForeground through the stream constructor.
         */
        public static Parser<AForeground> PARSER = new AbstractParser<AForeground>() {

            @Override
            public AForeground parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new AForeground(input, extensionRegistry);
            }
        };
        /**
         * Shared default AForeground; it is created before the static block calls initFields.
         */
        private static final AForeground defaultInstance = new AForeground(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AForeground(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AForeground(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AForeground(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Runs the empty initFields, as the other types do, before reading any tag.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    // Tag 0 ends the read; any other tag is handed to parseUnknownField, which
                    // decides whether reading continues.
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                // Gives the caller a single exception type, with the partial AForeground attached.
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static AForeground getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AForeground getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<AForeground> getParserForType() {
            return PARSER;
        }

        public static AForeground parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AForeground parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AForeground parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AForeground parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses the entire stream as one AForeground.
         */
        public static AForeground parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AForeground parseFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AForeground parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AForeground parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AForeground parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AForeground parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // The first answer, true, is stored as 1 and reused afterwards.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // No fields means size 0, stored so later calls skip this branch.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Only fills the size cache; the output stream receives no bytes.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(AForeground prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for AForeground with no fields; it returns a new message on each build.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AForeground, Builder> implements AForegroundOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public AForeground getDefaultInstanceForType() {
                return AForeground.getDefaultInstance();
            }

            @Override
            public AForeground build() {
                AForeground result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public AForeground buildPartial() {
                // Each call creates a separate AForeground.
                AForeground result = new AForeground(this);
                return result;
            }

            @Override
            public Builder clone() {
                // Copies by snapshot and merge into a builder from create.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(AForeground other) {
                // Nothing to copy from another AForeground.
                AForeground.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                AForeground parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = AForeground.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    // On a parse failure, the partial AForeground from the exception is merged in
                    // finally before the rethrow.
                    parsedMessage = (AForeground) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view shared by AForeground and its Builder.
     */
    public interface AForegroundOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields; the message type alone is what it conveys, and its encoding is zero
     * bytes.
     */
    public static final class AMaximizeScreen extends GeneratedMessageLite implements AMaximizeScreenOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Parser for AMaximizeScreen, used by the static parse methods and by the builder's stream
         * merge.
         */
        public static Parser<AMaximizeScreen> PARSER = new AbstractParser<AMaximizeScreen>() {

            @Override
            public AMaximizeScreen parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new AMaximizeScreen(input, extensionRegistry);
            }
        };
        /**
         * Single default instance, built without initFields, which the static block then calls.
         */
        private static final AMaximizeScreen defaultInstance = new AMaximizeScreen(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AMaximizeScreen(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AMaximizeScreen(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AMaximizeScreen(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Sets defaults, of which there are none, and then loops over tags.
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    // Only the zero tag at the end of input stops the loop directly; other tags
                    // pass to parseUnknownField.
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                // The finally block freezes extensions for complete and partial messages alike.
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static AMaximizeScreen getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AMaximizeScreen getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<AMaximizeScreen> getParserForType() {
            return PARSER;
        }

        public static AMaximizeScreen parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AMaximizeScreen parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AMaximizeScreen parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AMaximizeScreen parseFrom(ByteString data,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AMaximizeScreen parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AMaximizeScreen parseFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint size and then one message of exactly that size.
         */
        public static AMaximizeScreen parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AMaximizeScreen parseDelimitedFrom(InputStream input,
                                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AMaximizeScreen parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AMaximizeScreen parseFrom(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // Caches 1 on the first call; later calls return from the cache.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // The empty encoding has size 0, which is cached.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Nothing to write beyond filling the size cache.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(AMaximizeScreen prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for AMaximizeScreen; it keeps no fields.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AMaximizeScreen, Builder> implements AMaximizeScreenOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public AMaximizeScreen getDefaultInstanceForType() {
                return AMaximizeScreen.getDefaultInstance();
            }

            @Override
            public AMaximizeScreen build() {
                // build wraps buildPartial with the isInitialized check.
                AMaximizeScreen result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public AMaximizeScreen buildPartial() {
                AMaximizeScreen result = new AMaximizeScreen(this);
                return result;
            }

            @Override
            public Builder clone() {
                // The clone is independent: a snapshot merged into a newly created builder.
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(AMaximizeScreen other) {
                // Merging has nothing to copy for this type.
                AMaximizeScreen.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                AMaximizeScreen parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Parses a full message and merges it in finally, whether parsing succeeded or
                    // the message is partial.
                    parsedMessage = AMaximizeScreen.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    parsedMessage = (AMaximizeScreen) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view of AMaximizeScreen and its Builder.
     */
    public interface AMaximizeScreenOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields; a serialized instance is zero bytes long.
     */
    public static final class AMinimizeScreen extends GeneratedMessageLite implements AMinimizeScreenOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Static parser for AMinimizeScreen; all static parse overloads delegate to it.
         */
        public static Parser<AMinimizeScreen> PARSER = new AbstractParser<AMinimizeScreen>() {

            @Override
            public AMinimizeScreen parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new AMinimizeScreen(input, extensionRegistry);
            }
        };
        /**
         * Default AMinimizeScreen, created during class loading with the no-initialization
         * constructor.
         */
        private static final AMinimizeScreen defaultInstance = new AMinimizeScreen(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AMinimizeScreen(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        private AMinimizeScreen(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Stream constructor; both caches start at -1 before any tag is read.
         */
        private AMinimizeScreen(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            try {
                boolean done = false;
                while (!done) {
                    // lets the compiler accept the catch clauses below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    int tag = input.readTag();
                    // A nonzero tag is unknown to this type and goes to parseUnknownField; tag 0
                    // ends the loop.
                    if (tag != 0 && parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                }
            } catch (InvalidProtocolBufferException ex) {
                // The protocol exception is rethrown unchecked, with the partial AMinimizeScreen
                // attached for recovery.
                throw sneakyThrow(ex.setUnfinishedMessage(this));
            } catch (IOException ex) {
                throw sneakyThrow(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
            } finally {
                makeExtensionsImmutable();
            }
        }

        private void initFields() {
        }

        public static AMinimizeScreen getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public AMinimizeScreen getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<AMinimizeScreen> getParserForType() {
            return PARSER;
        }

        public static AMinimizeScreen parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Array parse through PARSER, passing the registry on to parseUnknownField.
         */
        public static AMinimizeScreen parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AMinimizeScreen parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AMinimizeScreen parseFrom(ByteString data,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AMinimizeScreen parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AMinimizeScreen parseFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AMinimizeScreen parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AMinimizeScreen parseDelimitedFrom(InputStream input,
                                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AMinimizeScreen parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AMinimizeScreen parseFrom(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else {
                // Stores 1 so the next call answers from the cache.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                // Zero bytes to encode, and that count is cached.
                memoizedSerializedSize = 0;
                return 0;
            }
        }

        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The only effect is computing and caching the size.
            this.getSerializedSize();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(AMinimizeScreen prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for AMinimizeScreen; it has no state of its own to clear or copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AMinimizeScreen, Builder> implements AMinimizeScreenOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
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
            public AMinimizeScreen getDefaultInstanceForType() {
                return AMinimizeScreen.getDefaultInstance();
            }

            @Override
            public AMinimizeScreen build() {
                AMinimizeScreen result = buildPartial();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            @Override
            public AMinimizeScreen buildPartial() {
                // Creates a new AMinimizeScreen from the builder on each call.
                AMinimizeScreen result = new AMinimizeScreen(this);
                return result;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            @Override
            public Builder mergeFrom(AMinimizeScreen other) {
                // AMinimizeScreen has no fields, so the merge is a no-op.
                AMinimizeScreen.getDefaultInstance();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                AMinimizeScreen parsedMessage = null;
                try {
                    // lets the compiler accept the catch clause below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = AMinimizeScreen.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException ex) {
                    // Takes the partial message from the exception; it is merged below before the
                    // rethrow continues.
                    parsedMessage = (AMinimizeScreen) ex.getUnfinishedMessage();
                    throw sneakyThrow(ex);
                } finally {
                    if (parsedMessage != null) {
                        // Skipped when parsing produced no message at all, so the builder stays
                        // unchanged in that case.
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view shared by AMinimizeScreen and its Builder.
     */
    public interface AMinimizeScreenOrBuilder extends MessageLiteOrBuilder {

        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }
}
