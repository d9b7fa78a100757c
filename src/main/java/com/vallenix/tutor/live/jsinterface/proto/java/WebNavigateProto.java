/*
 * Holds protobuf lite message types. Each type is an immutable message class with a mutable
 * Builder and an OrBuilder interface that both implement, and enums cover the choice fields.
 * Incoming bytes go through a static PARSER whose parsePartialFrom runs a private constructor;
 * that constructor reads tags until the input ends and records which fields it saw in has-bits.
 * Builder.mergeFrom on a stream wraps the same parser and merges even a partly read message before
 * rethrowing the error. Outgoing data goes through Builder setters, then build or buildPartial,
 * then writeTo, which writes only the fields whose has-bit is set. Each message caches its
 * serialized size and its required-field check, and string fields switch between String and
 * ByteString form as they are read.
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
import com.google.protobuf.AbstractMessageLite;

/**
 * The private constructor blocks instances, so the class only groups the nested message, builder,
 * interface and enum types.
 */
public final class WebNavigateProto {

    /**
     * Wire numbers 0 and 1 name the two kinds BYTES and LOCAL_PATH. getNumber gives the number
     * that writeEnum puts on the wire, and valueOf maps a number back to a constant.
     */
    public enum SelectAlbumPhotoType implements Internal.EnumLite {
        BYTES(0, 0),
        LOCAL_PATH(1, 1);

        /**
         * Lookup object for protobuf's enum handling. It forwards to valueOf, so a number the enum
         * does not know maps to null instead of throwing.
         */
        private static Internal.EnumLiteMap<SelectAlbumPhotoType> internalValueMap = new Internal.EnumLiteMap<SelectAlbumPhotoType>() {
            @Override
            public SelectAlbumPhotoType findValueByNumber(int number) {
                return SelectAlbumPhotoType.valueOf(number);
            }
        };
        /**
         * Plain int copies of the wire numbers. A switch statement on a raw int read from
         * elsewhere can use them as case labels.
         */
        public static final int BYTES_VALUE = 0;
        public static final int LOCAL_PATH_VALUE = 1;
        /**
         * The wire number. The constructor's first argument, the declaration index, is accepted
         * but not stored.
         */
        private final int value;

        public static Internal.EnumLiteMap<SelectAlbumPhotoType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Parsers depend on the null return for numbers outside 0 and 1. For example, valueOf(2)
         * gives null, the parsed field is skipped, and the field keeps its default and stays
         * unset.
         */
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

        /**
         * Only the second argument matters: getNumber returns it and it is the value written to
         * the wire.
         */
        private SelectAlbumPhotoType(int index, int value) {
            this.value = value;
        }
    }

    /**
     * Read-only view shared by ASelectAlbumPhoto and its Builder. Code that only reads type, local
     * paths or file data can accept either one without building first.
     */
    public interface ASelectAlbumPhotoOrBuilder extends MessageLiteOrBuilder {
        SelectAlbumPhotoType getType();

        boolean hasType();

        /**
         * Indexed accessors read straight from the backing list. An index outside 0 to count minus
         * one throws IndexOutOfBoundsException.
         */
        String getLocalPaths(int i);

        ByteString getLocalPathsBytes(int i);

        int getLocalPathsCount();

        List<String> getLocalPathsList();

        /**
         * Returns the element at index as a FileData message. The Builder's version reads its
         * current, possibly still mutable, list.
         */
        WebCommonProto.FileData getDatas(int i);

        int getDatasCount();

        List<WebCommonProto.FileData> getDatasList();

        @Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();
    }

    /**
     * Keeps the outer class from being instantiated; it only provides a namespace for the nested
     * types.
     */
    private WebNavigateProto() {
    }

    /**
     * The body is empty, so the registry passed in is left unchanged. The message classes here
     * extend plain GeneratedMessageLite and declare no extension fields.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Message with a required type in field 1, repeated path strings in field 2 and repeated
     * FileData messages in field 3. Once parsed or built, the lists are wrapped unmodifiable.
     * After that only the memo caches and the list's lazy string decoding change internal state.
     */
    public static final class ASelectAlbumPhoto extends GeneratedMessageLite implements ASelectAlbumPhotoOrBuilder {
        /**
         * A field's tag on the wire is its number times 8 plus the wire type. Here type is tag 8
         * (varint), localPaths is tag 18 and datas is tag 26 (both length-delimited), matching the
         * cases in the parsing switch.
         */
        public static final int DATAS_FIELD_NUMBER = 3;
        public static final int LOCALPATHS_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * The shared default instance, created through the no-init constructor. Its fields stay
         * null until the static block further down calls initFields.
         */
        private static final ASelectAlbumPhoto defaultInstance = new ASelectAlbumPhoto(true);
        private static final long serialVersionUID = 0;
        /**
         * Message has-bits. Bit 1 records that type was present. The list fields have no presence
         * bit; their size tells whether anything is there.
         */
        private int bitField0_;
        private List<WebCommonProto.FileData> datas_;
        /**
         * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true. It only stays
         * valid because the fields cannot change after construction.
         */
        private byte memoizedIsInitialized;
        /**
         * Byte count cached by getSerializedSize, -1 until the first call. writeTo calls
         * getSerializedSize first so that this cache is filled before any bytes are written.
         */
        private int memoizedSerializedSize;
        /**
         * Each path is held either as a String or as raw UTF-8 bytes. The list converts an entry
         * when it is read through get or getByteString.
         */
        private LazyStringList localPaths_;
        /**
         * initFields sets this to BYTES even when the field is absent. Only hasType separates a
         * real BYTES from an unset field.
         */
        private SelectAlbumPhotoType type_;


        /**
         * Used only for the default instance. It resets both caches and leaves the fields for
         * initFields to fill.
         */
        private ASelectAlbumPhoto(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Returns the one shared empty message. Builder.mergeFrom compares against it by identity
         * to skip merging.
         */
        public static ASelectAlbumPhoto getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Resets the fields to their defaults. Both lists are shared empty instances, so parsing
         * and building must swap in a fresh list before adding anything.
         */
        private void initFields() {
            this.type_ = SelectAlbumPhotoType.BYTES;
            this.localPaths_ = LazyStringArrayList.EMPTY;
            this.datas_ = Collections.emptyList();
        }

        @Override
        public SelectAlbumPhotoType getType() {
            return this.type_;
        }

        /**
         * Returns the internal list itself. Once the list has been filled by parsing or handed
         * over by buildPartial it is wrapped unmodifiable, so callers cannot change the message
         * through it.
         */
        @Override
        public List<String> getLocalPathsList() {
            return this.localPaths_;
        }

        /**
         * The cast holds because LazyStringArrayList.get decodes stored bytes into a String before
         * returning.
         */
        @Override
        public String getLocalPaths(int index) {
            return (String) this.localPaths_.get(index);
        }

        /**
         * Gives the path's UTF-8 bytes, encoding a stored String when needed. writeTo and
         * getSerializedSize use this form, so the sizes they compute agree.
         */
        @Override
        public ByteString getLocalPathsBytes(int index) {
            return this.localPaths_.getByteString(index);
        }

        /**
         * Returns the internal list. After the parsing constructor or buildPartial has filled it,
         * it is wrapped with Collections.unmodifiableList.
         */
        @Override
        public List<WebCommonProto.FileData> getDatasList() {
            return this.datas_;
        }

        /**
         * The same list object as getDatasList, typed as the read-only interface. This serves
         * callers written against FileDataOrBuilder.
         */
        public List<? extends WebCommonProto.FileDataOrBuilder> getDatasOrBuilderList() {
            return this.datas_;
        }

        /**
         * Tests bit 1 of bitField0_. The parser sets it only for field 1 with a known enum number;
         * a builder sets it when setType is called.
         */
        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Counts stored paths. Zero means field 2 was absent or empty; the two cases cannot be
         * told apart.
         */
        @Override
        public int getLocalPathsCount() {
            return this.localPaths_.size();
        }

        @Override
        public int getDatasCount() {
            return this.datas_.size();
        }

        /**
         * Reads straight from the list, so an index outside 0 to getDatasCount() minus one throws
         * IndexOutOfBoundsException.
         */
        @Override
        public WebCommonProto.FileData getDatas(int index) {
            return (WebCommonProto.FileData) this.datas_.get(index);
        }

        /**
         * Returns the same element as getDatas, typed as the read-only interface.
         */
        public WebCommonProto.FileDataOrBuilder getDatasOrBuilder(int index) {
            return (WebCommonProto.FileDataOrBuilder) this.datas_.get(index);
        }

        /**
         * Reads fields until readTag returns 0 at the end of input or parseUnknownField reports an
         * end-group tag. Repeated fields may arrive in any order and interleaved, and each
         * occurrence appends. A second type tag overwrites the first value.
         */
        private ASelectAlbumPhoto(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                // Local flags for the lists that this parse has replaced with a fresh mutable
                // list: 2 for localPaths and 4 for datas. The finally block wraps exactly those
                // lists and leaves the shared empty ones alone.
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
                            // readTag returns 0 once the input is used up. That is the normal way
                            // this loop ends.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 sent as a varint (1 << 3 | 0). An unknown
                                // number such as 5 makes valueOf return null, so the value is
                                // dropped and type stays BYTES and unset.
                                case 8:
                                    SelectAlbumPhotoType value = SelectAlbumPhotoType.valueOf(input.readEnum());
                                    if (value != null) {
                                        this.bitField0_ |= 1;
                                        this.type_ = value;
                                        break;
                                    }
                                    break;
                                // Tag 18 is field 2, length-delimited (2 << 3 | 2). The first path
                                // replaces the shared empty list with a new LazyStringArrayList,
                                // and the bytes are stored undecoded until someone reads them.
                                case 18:
                                    if ((mutable_bitField0_ & 2) != 2) {
                                        this.localPaths_ = new LazyStringArrayList();
                                        mutable_bitField0_ |= 2;
                                    }
                                    this.localPaths_.add(input.readBytes());
                                    break;
                                // Tag 26 is field 3, length-delimited (3 << 3 | 2). Each
                                // occurrence is parsed as one FileData with that type's own PARSER
                                // and appended in arrival order.
                                case 26:
                                    if ((mutable_bitField0_ & 4) != 4) {
                                        this.datas_ = new ArrayList();
                                        mutable_bitField0_ |= 4;
                                    }
                                    this.datas_.add(input.readMessage(WebCommonProto.FileData.PARSER, extensionRegistry));
                                    break;
                                // Unknown fields are skipped. A false return means an end-group
                                // tag, which ends this message even though more input may follow.
                                default:
                                    if (parseUnknownField(input, extensionRegistry, tag)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                        }
                    }
                } finally {
                    // Runs on success and on failure. Even the partial message attached to an
                    // exception therefore holds unmodifiable lists.
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.localPaths_ = new UnmodifiableLazyStringList(this.localPaths_);
                    }
                    if ((mutable_bitField0_ & 4) == 4) {
                        this.datas_ = Collections.unmodifiableList(this.datas_);
                    }
                    // Called in the finally block, so it runs whether or not the parse loop threw.
                    makeExtensionsImmutable();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Returns a fresh empty Builder. It does not copy this message's fields.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a Builder already holding a merged copy of this message's set fields and lists.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Sums the encoded size of every present field and caches the result. Repeated calls cost
         * one field read.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // An enum field costs one tag byte plus the varint of its number. LOCAL_PATH (1) costs
            // 2 bytes, and the same holds for BYTES (0) when set.
            size = (this.bitField0_ & 1) == 1 ? CodedOutputStream.computeEnumSize(1, this.type_.getNumber()) + 0 : 0;
            // Paths are first summed without tags as length varint plus bytes, e.g. a 1-byte path
            // costs 2 bytes and a 2-byte path costs 3.
            int dataSize = 0;
            for (int i = 0; i < this.localPaths_.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.localPaths_.getByteString(i));
            }
            // Adds one byte per path for tag 18, which fits in a single varint byte. Paths "a" and
            // "bc" give 5 + 2 = 7 bytes, and with type set the total is 9.
            size = (size + dataSize) + (getLocalPathsList().size() * 1);
            for (int i2 = 0; i2 < this.datas_.size(); i2++) {
                // Each FileData costs its tag byte, a length varint and the nested message's own
                // serialized size.
                size += CodedOutputStream.computeMessageSize(3, (MessageLite) this.datas_.get(i2));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // Required-field check. type must be present, and every FileData must pass its own
            // isInitialized. The first failure is cached as 0, success as 1.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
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

        /**
         * Calls getSerializedSize first so the cache is filled; writeMessage takes each nested
         * message's length prefix from that message's getSerializedSize. Fields are written in
         * field-number order, and only type depends on a has-bit.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.type_.getNumber());
            }
            // Each path is written as its own tag-18 record. This matches the one tag byte per
            // element counted in getSerializedSize.
            for (int i = 0; i < this.localPaths_.size(); i++) {
                output.writeBytes(2, this.localPaths_.getByteString(i));
            }
            for (int i2 = 0; i2 < this.datas_.size(); i2++) {
                output.writeMessage(3, (MessageLite) this.datas_.get(i2));
            }
        }

        /**
         * Starts an empty builder. Fields stay unset until their setters are called.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Merges the prototype into a new builder. Fields the prototype has not set stay unset
         * here too.
         */
        public static Builder newBuilder(ASelectAlbumPhoto prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        static {
            // Fills the default instance created at its field declaration. Static initializers run
            // in textual order, so at this point PARSER below has not been assigned yet.
            defaultInstance.initFields();
        }

        /**
         * Each parseFrom overload goes through PARSER. The parser's parseFrom checks isInitialized
         * on the result and throws InvalidProtocolBufferException when type is missing;
         * parsePartialFrom accepts such input.
         */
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

        /**
         * Reads a varint length prefix and then parses only that many bytes, so several messages
         * can follow each other in one stream. Returns null when the stream is already at its end.
         */
        public static ASelectAlbumPhoto parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseDelimitedFrom(input);
        }

        public static ASelectAlbumPhoto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ASelectAlbumPhoto) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Returns the shared default instance so generic protobuf code can reach it from any
         * message.
         */
        @Override
        public ASelectAlbumPhoto getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Java serialization stores whatever object the superclass's writeReplace returns in place
         * of this message.
         */
        @Override
        public Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Entry point for every parse. parsePartialFrom runs the reading constructor and leaves
         * the required-field check to the caller, so a message read here may have no type.
         */
        public static Parser<ASelectAlbumPhoto> PARSER = new AbstractParser<ASelectAlbumPhoto>() {
            @Override
            public ASelectAlbumPhoto parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new ASelectAlbumPhoto(input, extensionRegistry);
            }
        };

        /**
         * Lets generic code parse this type from an existing instance without naming the class.
         */
        @Override
        public Parser<ASelectAlbumPhoto> getParserForType() {
            return PARSER;
        }

        /**
         * Used by Builder.buildPartial, which then copies the builder's fields directly into the
         * new message.
         */
        private ASelectAlbumPhoto(GeneratedMessageLite.Builder<ASelectAlbumPhoto, ?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so any Throwable leaves unchanged. Callers
            // write throw rethrow(x) only so the compiler treats the statement as ending the path.
            throw (T) thrown;
        }

        /**
         * Mutable counterpart of the message. Its bitField0_ uses bit 1 for type presence, bit 2
         * for a private mutable localPaths_ and bit 4 for a private mutable datas_. The lists are
         * copy-on-write: they may be shared with a built message until ensureLocalPathsIsMutable
         * or ensureDatasIsMutable copies them.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ASelectAlbumPhoto, Builder> implements ASelectAlbumPhotoOrBuilder {
            private int bitField0_;
            /**
             * Starts as the shared empty list. Writing needs ensureDatasIsMutable first.
             */
            private List<WebCommonProto.FileData> datas_ = Collections.emptyList();
            /**
             * Starts as the shared empty list. Writing needs ensureLocalPathsIsMutable first.
             */
            private LazyStringList localPaths_ = LazyStringArrayList.EMPTY;
            /**
             * Unset until setType is called. The BYTES value here is only the default read back by
             * getType.
             */
            private SelectAlbumPhotoType type_ = SelectAlbumPhotoType.BYTES;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty hook that the constructor calls. No nested builders need preparing here.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The masks -2, -3 and -5 are ~1, ~2 and ~4, so each clears one bit. The lists go back
             * to the shared empty instances, so their mutable bits must be cleared as well.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.type_ = SelectAlbumPhotoType.BYTES;
                this.bitField0_ &= -2;
                this.localPaths_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                this.datas_ = Collections.emptyList();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Goes through buildPartial, which also freezes this builder's lists. Both builders
             * then share those lists until one of them edits and makes its own copy.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public ASelectAlbumPhoto getDefaultInstanceForType() {
                return ASelectAlbumPhoto.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when type is unset or any FileData fails
             * isInitialized. buildPartial skips that check.
             */
            @Override
            public ASelectAlbumPhoto build() {
                ASelectAlbumPhoto result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }

            @Override
            public ASelectAlbumPhoto buildPartial() {
                // Becomes the message's bitField0_: 1 when type was set on this builder, otherwise
                // 0. Only the type bit carries over.
                int i = 1;

                ASelectAlbumPhoto result = new ASelectAlbumPhoto((GeneratedMessageLite.Builder) this);
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 1) {
                    i = 0;
                }
                // The value is copied even when unset, so an unset builder gives a message holding
                // BYTES with hasType false.
                result.type_ = this.type_;
                // Wraps the list unmodifiable, clears the mutable bit and hands the same list to
                // the message. A later edit on this builder copies it first instead of changing
                // the built message.
                if ((this.bitField0_ & 2) == 2) {
                    this.localPaths_ = new UnmodifiableLazyStringList(this.localPaths_);
                    this.bitField0_ &= -3;
                }
                result.localPaths_ = this.localPaths_;
                // Same handover for datas_. Bit 4 is cleared so the next add, set or remove copies
                // the list.
                if ((this.bitField0_ & 4) == 4) {
                    this.datas_ = Collections.unmodifiableList(this.datas_);
                    this.bitField0_ &= -5;
                }
                result.datas_ = this.datas_;
                // Replaces the has-bits computed in the constructor with just the type bit.
                result.bitField0_ = i;
                return result;
            }

            /**
             * A set type in other overwrites this builder's type. Paths and data from other are
             * appended after any entries already held, not swapped in.
             */
            @Override
            public Builder mergeFrom(ASelectAlbumPhoto other) {
                // Identity check against the shared default. An empty message needs no work.
                if (other == ASelectAlbumPhoto.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (!other.localPaths_.isEmpty()) {
                    // When this builder holds nothing, it adopts other's immutable list as is, and
                    // clearing bit 2 makes the next edit copy it. Example: empty plus [a, b] gives
                    // [a, b] shared; [x] plus [a, b] gives [x, a, b] in a private copy.
                    if (this.localPaths_.isEmpty()) {
                        this.localPaths_ = other.localPaths_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureLocalPathsIsMutable();
                        this.localPaths_.addAll(other.localPaths_);
                    }
                }
                if (!other.datas_.isEmpty()) {
                    // Same adopt-or-append rule for the FileData list, with bit 4 as the mutable
                    // flag.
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

            /**
             * Same rule as the message's check but not cached, since builder fields can change
             * between calls.
             */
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

            /**
             * Merges field by field into what the builder already holds. If parsing fails, the
             * finally block merges the partial message taken from the exception before the error
             * is rethrown.
             */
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
                        // The unfinished message carries every field read before the failure, as
                        // attached by the parsing constructor.
                        asAlbumPhoto = (ASelectAlbumPhoto) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        // Null only when the parser failed with something other than
                        // InvalidProtocolBufferException; then nothing is merged.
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

            /**
             * Null is rejected. An unset field is expressed with clearType, not with a null value,
             * since getType must not return null.
             */
            public Builder setType(SelectAlbumPhotoType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.type_ = value;
                return this;
            }

            /**
             * Clears the has-bit and resets the value. After this, build fails until setType is
             * called again.
             */
            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = SelectAlbumPhotoType.BYTES;
                return this;
            }

            /**
             * On the first edit, copies the current list (shared or immutable) into a new
             * LazyStringArrayList and sets bit 2. Later edits then reuse that copy.
             */
            private void ensureLocalPathsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.localPaths_ = new LazyStringArrayList(this.localPaths_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Read-only wrapper around the list as it stands. Edits must go through this builder's
             * methods.
             */
            @Override
            public List<String> getLocalPathsList() {
                return Collections.unmodifiableList(this.localPaths_);
            }

            /**
             * The list decodes stored bytes into a String on access.
             */
            @Override
            public String getLocalPaths(int index) {
                return (String) this.localPaths_.get(index);
            }

            @Override
            public int getLocalPathsCount() {
                return this.localPaths_.size();
            }

            /**
             * Replaces the entry at an existing index. An index at or past the count throws
             * IndexOutOfBoundsException.
             */
            public Builder setLocalPaths(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLocalPathsIsMutable();
                this.localPaths_.set(index, value);
                return this;
            }

            /**
             * Appends after a null check. The list is copied first if it is still shared.
             */
            public Builder addLocalPaths(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLocalPathsIsMutable();
                this.localPaths_.add(value);
                return this;
            }

            /**
             * Makes the list private first, then appends every element of values in iteration
             * order through AbstractMessageLite.Builder.addAll.
             */
            public Builder addAllLocalPaths(Iterable<String> values) {
                ensureLocalPathsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.localPaths_);
                return this;
            }

            /**
             * Replaces the list instead of clearing it in place, because it may still be shared
             * with a built message.
             */
            public Builder clearLocalPaths() {
                this.localPaths_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public ByteString getLocalPathsBytes(int index) {
                return this.localPaths_.getByteString(index);
            }

            /**
             * Stores raw bytes. They are decoded only when read as a String, so bytes that are not
             * valid UTF-8 are not caught here.
             */
            public Builder addLocalPathsBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLocalPathsIsMutable();
                this.localPaths_.add(value);
                return this;
            }

            /**
             * Copy-on-write for the FileData list, using bit 4. An immutable or shared list
             * becomes a fresh ArrayList before the first change.
             */
            private void ensureDatasIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.datas_ = new ArrayList(this.datas_);
                    this.bitField0_ |= 4;
                }
            }

            /**
             * Read-only wrapper over the current list; a later copy made by an edit is not seen
             * through an older wrapper.
             */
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

            /**
             * Replaces the element at an existing index after the null check, copying the list
             * first if it is shared.
             */
            public Builder setDatas(int index, WebCommonProto.FileData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDatasIsMutable();
                this.datas_.set(index, value);
                return this;
            }

            /**
             * Calls build() on the given nested builder, so a FileData that is not initialized
             * fails here rather than at this builder's build.
             */
            public Builder setDatas(int index, WebCommonProto.FileData.Builder builderForValue) {
                ensureDatasIsMutable();
                this.datas_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Appends one FileData at the end of the list.
             */
            public Builder addDatas(WebCommonProto.FileData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDatasIsMutable();
                this.datas_.add(value);
                return this;
            }

            /**
             * Inserts at index and shifts later entries up. The index may equal the count, which
             * appends.
             */
            public Builder addDatas(int index, WebCommonProto.FileData value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDatasIsMutable();
                this.datas_.add(index, value);
                return this;
            }

            /**
             * Builds the nested message now; later changes to builderForValue do not reach this
             * list.
             */
            public Builder addDatas(WebCommonProto.FileData.Builder builderForValue) {
                ensureDatasIsMutable();
                this.datas_.add(builderForValue.build());
                return this;
            }

            /**
             * Inserts a freshly built FileData at index, shifting later entries.
             */
            public Builder addDatas(int index, WebCommonProto.FileData.Builder builderForValue) {
                ensureDatasIsMutable();
                this.datas_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Makes the list private and then appends each element of values in order.
             */
            public Builder addAllDatas(Iterable<? extends WebCommonProto.FileData> values) {
                ensureDatasIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.datas_);
                return this;
            }

            /**
             * Replaces the list with the shared empty one and drops the mutable bit, so the next
             * add copies again.
             */
            public Builder clearDatas() {
                this.datas_ = Collections.emptyList();
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Copies first if needed, so removing never touches a list shared with a built
             * message. Later entries shift down by one.
             */
            public Builder removeDatas(int index) {
                ensureDatasIsMutable();
                this.datas_.remove(index);
                return this;
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Unchecked cast to the inferred type lets checked exceptions pass undeclared.
                throw (T) thrown;
            }
        }
    }

  /**
   * Message with no fields. It serializes to zero bytes, and parsing only skips whatever fields
   * arrive, so every parsed instance holds the same state.
   */
  public static final class WCloseAlbum extends
      com.google.protobuf.GeneratedMessageLite
      implements WCloseAlbumOrBuilder {
    // Use WCloseAlbum.newBuilder() to construct.
    private WCloseAlbum(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Used for the default instance; nothing needs initializing.
     */
    private WCloseAlbum(boolean noInit) {}
    
    /**
     * Assigned once in the static block at the end of the class.
     */
    private static final WCloseAlbum defaultInstance;
    public static WCloseAlbum getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public WCloseAlbum getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    
    /**
     * Loops until tag 0 or an end-group tag. Every tag is unknown here and skipped, so any
     * well-formed input yields an empty message.
     */
    private WCloseAlbum(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        
    {
      try {
        initFields();
        try {
          // Constant-false branch that never executes.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Skipping uses the tag's wire type to step over the value; false signals an
                // end-group tag.
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches this empty partial message so callers can merge it.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Runs whether parsing succeeded or failed.
          makeExtensionsImmutable();
        }
      } catch (Throwable undeclared) {
        throw rethrow$(undeclared);
      }
    }
    
    /**
     * Parses by running the reading constructor; callers receive an instance with no state.
     */
    public static Parser<WCloseAlbum> PARSER =
        new com.google.protobuf.AbstractParser<WCloseAlbum>() {
      public WCloseAlbum parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          {
        return new WCloseAlbum(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<WCloseAlbum> getParserForType() {
      return PARSER;
    }
    
    /**
     * No fields to reset; kept so the static block and constructor follow the same steps as the
     * other messages.
     */
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields, so the check always ends in true. The cache only saves repeating the
     * trivial test.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes nothing. The size call only fills the cache, which stays 0.
     */
    public void writeTo(CodedOutputStream output) throws IOException
                        {
      getSerializedSize();
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Always 0 once computed, since there is nothing to encode.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static WCloseAlbum parseFrom(
        com.google.protobuf.ByteString data) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data);
    }
    public static WCloseAlbum parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WCloseAlbum parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data);
    }
    public static WCloseAlbum parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WCloseAlbum parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WCloseAlbum parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WCloseAlbum parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WCloseAlbum parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WCloseAlbum parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(input);
    }
    public static WCloseAlbum parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merging an empty prototype changes nothing, so this equals newBuilder().
     */
    public static Builder newBuilder(WCloseAlbum prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Unchecked cast so checked exceptions pass without a throws clause.
      throw (T) thrown;
    }
    
    /**
     * Holds no state of its own. build always succeeds, and a merge only checks for the default
     * instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WCloseAlbum, Builder>
       implements WCloseAlbumOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Only resets the superclass state; there are no fields to reset.
       */
      public Builder clear() {
        super.clear();
        return this;
      }
      
      /**
       * Produces an equivalent empty builder.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public WCloseAlbum getDefaultInstanceForType() {
        return WCloseAlbum.getDefaultInstance();
      }
      
      /**
       * The initialization check cannot fail, since WCloseAlbum has no required fields.
       */
      public WCloseAlbum build() {
        WCloseAlbum result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Wraps the builder in a new message; there are no fields to copy.
       */
      public WCloseAlbum buildPartial() {
        WCloseAlbum result = new WCloseAlbum(this);
        return result;
      }
      
      /**
       * Nothing to copy; both branches return this.
       */
      public Builder mergeFrom(WCloseAlbum other) {
        if (other == WCloseAlbum.getDefaultInstance()) return this;
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Consumes the input up to its end or an end-group tag and discards every field. A parse
       * error is rethrown unchecked after the partial message is merged.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          {
        try {
          WCloseAlbum parsedMessage = null;
          try {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (WCloseAlbum) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable undeclared) {
          throw rethrow$(undeclared);
        }
      }
      
      // Lets checked exceptions pass through methods that do not declare them.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    
    static {
      // Creates the shared default instance after every static field above has been set.
      defaultInstance = new WCloseAlbum(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WCloseAlbum and its Builder. It adds no accessors beyond those of
   * MessageLiteOrBuilder.
   */
  public interface WCloseAlbumOrBuilder
      extends 
      MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  /**
   * Carries one required boolean, result, in field 1. isInitialized and build fail while it is
   * unset, and parseFrom rejects input without it.
   */
  public static final class WOpenAlbumCallback extends
      com.google.protobuf.GeneratedMessageLite
      implements WOpenAlbumCallbackOrBuilder {
    // Use WOpenAlbumCallback.newBuilder() to construct.
    private WOpenAlbumCallback(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Default-instance constructor; initFields in the static block sets result to false.
     */
    private WOpenAlbumCallback(boolean noInit) {}
    
    private static final WOpenAlbumCallback defaultInstance;
    public static WOpenAlbumCallback getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public WOpenAlbumCallback getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    
    /**
     * Reads tags until the end of input or an end-group tag, storing field 1 and skipping
     * everything else.
     */
    private WOpenAlbumCallback(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        
    {
      try {
        initFields();
        try {
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Listing default before case 8 has no effect: a switch jumps straight to the
              // matching label, so tag 8 still reaches its own case.
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 as a varint (1 << 3 | 0). readBool treats any non-zero varint as
              // true, e.g. 2 reads as true, and a repeated tag overwrites the earlier value.
              case 8: {
                bitField0_ |= 0x00000001;
                result_ = input.readBool();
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
      } catch (Throwable undeclared) {
        throw rethrow$(undeclared);
      }
    }
    
    /**
     * Bit 1 marks result as present.
     */
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    /**
     * False by default. hasResult separates an explicit false from an absent field.
     */
    private boolean result_;
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getResult() {
      return result_;
    }
    
    /**
     * Parses without the required check; parseFrom applies it afterwards.
     */
    public static Parser<WOpenAlbumCallback> PARSER =
        new com.google.protobuf.AbstractParser<WOpenAlbumCallback>() {
      public WOpenAlbumCallback parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          {
        return new WOpenAlbumCallback(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<WOpenAlbumCallback> getParserForType() {
      return PARSER;
    }
    
    /**
     * Sets the default false read back when the field is absent.
     */
    private void initFields() {
      result_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Fails, and caches 0, when result is unset, because field 1 is required.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes 2 bytes when result is set, tag 8 and then a varint 0 or 1; writes nothing otherwise.
     */
    public void writeTo(CodedOutputStream output) throws IOException
                        {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, result_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * computeBoolSize(1, x) is 2 for either value, so the size is 2 or 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBoolSize(1, result_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static WOpenAlbumCallback parseFrom(
        com.google.protobuf.ByteString data) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data);
    }
    public static WOpenAlbumCallback parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WOpenAlbumCallback parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data);
    }
    public static WOpenAlbumCallback parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WOpenAlbumCallback parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WOpenAlbumCallback parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WOpenAlbumCallback parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WOpenAlbumCallback parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WOpenAlbumCallback parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(input);
    }
    public static WOpenAlbumCallback parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WOpenAlbumCallback prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
    
    /**
     * Builder whose bit 1 tracks whether setResult has been called.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WOpenAlbumCallback, Builder>
       implements WOpenAlbumCallbackOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * ~0x00000001 clears only the result bit; the value goes back to false.
       */
      public Builder clear() {
        super.clear();
        result_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public WOpenAlbumCallback getDefaultInstanceForType() {
        return WOpenAlbumCallback.getDefaultInstance();
      }
      
      /**
       * Throws when setResult was never called, even though getResult would read false.
       */
      public WOpenAlbumCallback build() {
        WOpenAlbumCallback result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * The has-bit is carried over only when set. An unset builder therefore yields a message
       * with hasResult false, even though result_ is copied.
       */
      public WOpenAlbumCallback buildPartial() {
        WOpenAlbumCallback result = new WOpenAlbumCallback(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Only a set result overwrites. An unset result in other leaves this builder's value alone.
       */
      public Builder mergeFrom(WOpenAlbumCallback other) {
        if (other == WOpenAlbumCallback.getDefaultInstance()) return this;
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        return this;
      }
      
      /**
       * Not cached; recomputed from the builder's current bit.
       */
      public final boolean isInitialized() {
        if (!hasResult()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Merges whatever was parsed, including a partial message from a failed parse, then rethrows
       * any error unchecked.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          {
        try {
          WOpenAlbumCallback parsedMessage = null;
          try {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (WOpenAlbumCallback) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable undeclared) {
          throw rethrow$(undeclared);
        }
      }
      
      /**
       * Builder has-bits, kept apart from the message's.
       */
      private int bitField0_;
      
      /**
       * 是否成功
       */
      private boolean result_ ;
      /**
       * 是否成功
       */
      public boolean hasResult() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * 是否成功
       */
      public boolean getResult() {
        return result_;
      }
      /**
       * 是否成功
       */
      public Builder setResult(boolean value) {
        bitField0_ |= 0x00000001;
        result_ = value;
        
        return this;
      }
      /**
       * 是否成功
       */
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000001);
        result_ = false;
        
        return this;
      }
      
      // Lets checked exceptions pass through methods that do not declare them.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    
    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WOpenAlbumCallback(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WOpenAlbumCallback and its Builder.
   */
  public interface WOpenAlbumCallbackOrBuilder
      extends 
      MessageLiteOrBuilder {
    
    MessageLite getDefaultInstanceForType();

    /**
     * 是否成功
     */
    boolean hasResult();
    /**
     * 是否成功
     */
    boolean getResult();

    @Override
    boolean isInitialized();
  }

    /**
     * Carries a required SelectAlbumPhotoType in field 1. Unknown numbers are handled as in
     * ASelectAlbumPhoto's type field.
     */
    public static final class WOpenAlbum extends GeneratedMessageLite
            implements WOpenAlbumOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Declared before defaultInstance. Static fields initialize in textual order, and creating
         * the parser does not touch the default instance.
         */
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
        /**
         * Set in the static block right below; read by getDefaultInstance and by every mergeFrom
         * identity check.
         */
        private static final WOpenAlbum defaultInstance;

        static {
            // new WOpenAlbum(true) runs no field setup, so initFields is needed to set type_ to
            // BYTES.
            defaultInstance = new WOpenAlbum(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        /**
         * Defaults to BYTES; hasType is the only presence signal.
         */
        private SelectAlbumPhotoType type_;

        /**
         * Reads tags until the end of input or an end-group tag; only field 1 is kept.
         */
        private WOpenAlbum(com.google.protobuf.CodedInputStream input,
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
                            // Tag 8 carries the enum number as a varint. An unknown number is
                            // skipped, leaving type_ at BYTES and hasType false, so isInitialized
                            // then reports false.
                            case 8: {
                                int rawValue = input.readEnum();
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
                throw rethrow(thrown);
            }
        }

        private WOpenAlbum(GeneratedMessageLite.Builder builder) {
            super(builder);
        }

        /**
         * Default-instance constructor; initFields in the static block supplies the value.
         */
        private WOpenAlbum(boolean noInit) {
        }

        /**
         * Fails, and caches 0, while type is absent, since field 1 is required.
         */
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes tag 8 and then the number; LOCAL_PATH goes out as the two bytes 8 and 1.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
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

        /**
         * Resets type_ to its default; the has-bit stays clear.
         */
        private void initFields() {
            type_ = SelectAlbumPhotoType.BYTES;
        }

        /**
         * 2 bytes when type is set (tag plus a one-byte varint for 0 or 1), otherwise 0.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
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

        /**
         * Unchecked cast so checked exceptions pass undeclared.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder whose bit 1 marks type as set.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        WOpenAlbum, Builder>
                implements WOpenAlbumOrBuilder {
            private int bitField0_;
            /**
             * Default read by getType until setType is called.
             */
            private SelectAlbumPhotoType type_ = SelectAlbumPhotoType.BYTES;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * ~0x00000001 clears just the presence bit, and type_ returns to BYTES.
             */
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = SelectAlbumPhotoType.BYTES;
                return this;
            }

            /**
             * Recomputed on each call from the builder's current has-bit.
             */
            @java.lang.Override
            public final boolean isInitialized() {
                if (!hasType()) {
                    return false;
                }
                return true;
            }

            /**
             * Resets both the value and its presence bit.
             */
            @java.lang.Override
            public Builder clear() {
                super.clear();
                type_ = SelectAlbumPhotoType.BYTES;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @java.lang.Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistry) {
                // This builder catches Throwable directly and picks out
                // InvalidProtocolBufferException with instanceof. The finally merge runs on every
                // path.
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
                    // Rethrows every Throwable unchanged, including ones that are not parse
                    // errors.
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

            @java.lang.Override
            public SelectAlbumPhotoType getType() {
                return type_;
            }

            /**
             * Sets the value and marks it present; the first line guards against null.
             */
            public Builder setType(SelectAlbumPhotoType value) {
                // value.getClass() is a null check: it throws NullPointerException for null before
                // any state changes.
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
                    throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Only bit 1 exists, so the has-bits are copied one to one.
             */
            @java.lang.Override
            public WOpenAlbum buildPartial() {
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

            /**
             * Copies type only when other has it set.
             */
            @java.lang.Override
            public Builder mergeFrom(WOpenAlbum other) {
                if (other == WOpenAlbum.getDefaultInstance()) return this;
                if (other.hasType()) {
                    setType(other.getType());
                }
                return this;
            }

            private void maybeForceBuilderInitialization() {
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Read-only view shared by WOpenAlbum and its Builder.
     */
    public interface WOpenAlbumOrBuilder extends
            MessageLiteOrBuilder {

        SelectAlbumPhotoType getType();

        boolean hasType();

        @java.lang.Override
        boolean isInitialized();

        MessageLite getDefaultInstanceForType();
    }

    /**
     * Carries one required string, url, in field 1, which isInitialized demands. The string is
     * stored as an Object holding either a String or UTF-8 bytes.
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
            defaultInstance = new WOpenBrowser(true);
            defaultInstance.initFields();
        }

        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        /**
         * Holds a String after setUrl or a valid decode, or a ByteString straight from the parser
         * or after getUrlBytes. The getters switch the form and keep the converted one.
         */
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
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2). The bytes stay
                            // undecoded until getUrl is called.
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

        /**
         * Fails, and caches 0, while url is absent.
         */
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasUrl()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the url as tag 10, a length varint and the UTF-8 bytes, only when the has-bit is
         * set.
         */
        @java.lang.Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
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

        /**
         * The empty string is what getUrl returns for an unset url.
         */
        private void initFields() {
            url_ = "";
        }

        /**
         * A set url costs one tag byte, a length varint and the bytes: a 20-byte url gives 1 + 1 +
         * 20 = 22, while a 128-byte url needs a 2-byte length and gives 131.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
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
            // A ByteString from the parser is decoded on each call until it proves to be valid
            // UTF-8; then the String replaces it. Invalid bytes decode with replacement characters
            // and stay stored as bytes.
            java.lang.Object ref = url_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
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
            // Encodes a String once and keeps the ByteString, so later size counts and writes
            // reuse the same bytes.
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

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Builder for WOpenBrowser. Bit 1 of bitField0_ marks url as set, and url_ may hold a
         * String or a ByteString.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        WOpenBrowser, Builder>
                implements WOpenBrowserOrBuilder {
            private int bitField0_;
            private Object url_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * The default instance's url is the empty string set by initFields, so this stores an
             * empty string.
             */
            public Builder clearUrl() {
                bitField0_ = (bitField0_ & ~0x00000001);
                url_ = WOpenBrowser.getDefaultInstance().getUrl();
                return this;
            }

            /**
             * build fails unless setUrl or setUrlBytes has been called.
             */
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
                // Merges the full or partial parse result and rethrows any error unchecked.
                WOpenBrowser parsedMessage = null;
                try {
                    parsedMessage = WOpenBrowser.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (Throwable thrown) {
                    if (thrown instanceof InvalidProtocolBufferException) {
                        parsedMessage = (WOpenBrowser) ((InvalidProtocolBufferException) thrown).getUnfinishedMessage();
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
                return create().mergeFrom(buildPartial());
            }

            /**
             * 打开网址
             */
            @java.lang.Override
            public java.lang.String getUrl() {
                // Always keeps the decoded String, without the UTF-8 validity check that the
                // message getter makes.
                Object ref = url_;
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
                // A null value throws NullPointerException here, before the has-bit is set.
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

            /**
             * Accepts raw bytes without checking that they are UTF-8; decoding happens only when
             * getUrl is called.
             */
            public Builder setUrlBytes(com.google.protobuf.ByteString value) {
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

            /**
             * url_ is handed over as is, String or ByteString; the message's getters convert it
             * later.
             */
            @java.lang.Override
            public WOpenBrowser buildPartial() {
                WOpenBrowser result = new WOpenBrowser(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.url_ = url_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @java.lang.Override
            public WOpenBrowser getDefaultInstanceForType() {
                return WOpenBrowser.getDefaultInstance();
            }

            /**
             * Copies other's raw url_ object rather than calling getUrl, so no decoding happens
             * during a merge.
             */
            @java.lang.Override
            public Builder mergeFrom(WOpenBrowser other) {
                if (other == WOpenBrowser.getDefaultInstance()) return this;
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000001;
                    url_ = other.url_;
                }
                return this;
            }

            private void maybeForceBuilderInitialization() {
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Read-only view shared by WOpenBrowser and its Builder.
     */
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

    /**
     * Carries one optional boolean, isEnable, in field 1. The field is not required, so every
     * instance passes isInitialized.
     */
    public final static class WControlNavibar extends
		GeneratedMessageLite implements WControlNavibarOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use WControlNavibar.newBuilder() to construct.
      private WControlNavibar(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private WControlNavibar(boolean noInit) {}
      
      /**
       * Reads tags until the end of input or an end-group tag, keeping only field 1.
       */
      private WControlNavibar(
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
                // Tag 8 is field 1 as a varint; any non-zero value reads as true, and a later tag
                // overwrites an earlier one.
                case 8: {
                  bitField0_ |= 0x00000001;
                  isEnable_ = input.readBool();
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
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }
      
      public static Parser<WControlNavibar> PARSER = new AbstractParser<WControlNavibar>() {
        @Override
        public WControlNavibar parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          return new WControlNavibar(input, extensionRegistry);
        }
      };
      
      public Parser<WControlNavibar> getParserForType() {
        return PARSER;
      }
      
      private static final WControlNavibar defaultInstance;
      public static WControlNavibar getDefaultInstance() {
        return defaultInstance;
      }
      
      public WControlNavibar getDefaultInstanceForType() {
        return defaultInstance;
      }
      
      /**
       * Bit 1 marks isEnable as present.
       */
      private int bitField0_;
      // bool isEnable = 1;
      public static final int ISENABLE_FIELD_NUMBER = 1;
      /**
       * False when absent; hasIsEnable tells absent from false.
       */
      private boolean isEnable_;
      public boolean hasIsEnable() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getIsEnable() {
        return isEnable_;
      }
      
      private void initFields() {
        isEnable_ = false;
      }
      private byte memoizedIsInitialized = -1;
      /**
       * Nothing is required, so the cached answer is always true.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
      }
      
    /**
     * Writes 2 bytes when the field is set and nothing otherwise.
     */
    public void writeTo(CodedOutputStream output) throws IOException
                        {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBool(1, isEnable_);
        }
      }
      
      private int memoizedSerializedSize = -1;
      /**
       * computeBoolSize gives 2 for either value, so the size is 2 or 0.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeBoolSize(1, isEnable_);
        }
        memoizedSerializedSize = size;
        return size;
      }
      
      @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
    public static WControlNavibar parseFrom(
          ByteString data) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data);
      }
      public static WControlNavibar parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static WControlNavibar parseFrom(byte[] data) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data);
      }
      public static WControlNavibar parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static WControlNavibar parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static WControlNavibar parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static WControlNavibar parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static WControlNavibar parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static WControlNavibar parseFrom(
          CodedInputStream input) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(input);
      }
      public static WControlNavibar parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(WControlNavibar prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }
      
      // Rethrows any throwable without declaring it as checked.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast so checked exceptions leave the constructor undeclared.
        throw (T) thrown;
      }
      
      /**
       * Builder whose bit 1 marks isEnable as set.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<WControlNavibar, Builder>
          implements WControlNavibarOrBuilder {
        private Builder() {
          maybeForceBuilderInitialization();
        }
        
        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }
        
        /**
         * Resets the value to false and clears its presence bit.
         */
        public Builder clear() {
          super.clear();
          isEnable_ = false;
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }
        
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }
        
        public WControlNavibar getDefaultInstanceForType() {
          return WControlNavibar.getDefaultInstance();
        }
        
        public WControlNavibar build() {
          WControlNavibar result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        /**
         * Carries the has-bit over only when set; the value is copied either way.
         */
        public WControlNavibar buildPartial() {
          WControlNavibar result = new WControlNavibar(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.isEnable_ = isEnable_;
          result.bitField0_ = to_bitField0_;
          return result;
        }
        
        /**
         * Only a set flag in other overwrites this builder's value.
         */
        public Builder mergeFrom(WControlNavibar other) {
          if (other == WControlNavibar.getDefaultInstance()) return this;
          if (other.hasIsEnable()) {
            setIsEnable(other.getIsEnable());
          }
          return this;
        }
        
        public final boolean isInitialized() {
          return true;
        }
        
      /**
       * Merges the full or partial parse result, then rethrows any error unchecked.
       */
      public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            {
          try {
            WControlNavibar parsedMessage = null;
            try {
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (WControlNavibar) e.getUnfinishedMessage();
              throw e;
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }
        private int bitField0_;
        
        // bool isEnable = 1;
        private boolean isEnable_ ;
        public boolean hasIsEnable() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public boolean getIsEnable() {
          return isEnable_;
        }
        /**
         * Marks the field present even for false, so false is written to the wire.
         */
        public Builder setIsEnable(boolean value) {
          bitField0_ |= 0x00000001;
          isEnable_ = value;
          
          return this;
        }
        /**
         * Returns the field to absent; writeTo then skips it.
         */
        public Builder clearIsEnable() {
          bitField0_ = (bitField0_ & ~0x00000001);
          isEnable_ = false;
          
          return this;
        }
        
        // Rethrows any throwable without declaring it as checked.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
      
      static {
        // Creates the shared default once the class's static fields are ready.
        defaultInstance = new WControlNavibar(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Read-only view shared by WControlNavibar and its Builder.
     */
    public interface WControlNavibarOrBuilder extends
		MessageLiteOrBuilder {
      MessageLite getDefaultInstanceForType();
      
      // bool isEnable = 1;
      boolean hasIsEnable();
      boolean getIsEnable();
      
      @Override
      boolean isInitialized();
    }

    /**
     * Carries one required string, index, in field 1. build and parseFrom reject a message without
     * it.
     */
    public final static class WGetWebAppURICallback extends GeneratedMessageLite implements WGetWebAppURICallbackOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use WGetWebAppURICallback.newBuilder() to construct.
      private WGetWebAppURICallback(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private WGetWebAppURICallback(boolean noInit) {}
      
      /**
       * Reads tags until the end of input or an end-group tag; field 1 is kept as raw bytes.
       */
      private WGetWebAppURICallback(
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
                // Tag 10 is field 1, length-delimited. A repeated tag replaces the earlier bytes.
                case 10: {
                  bitField0_ |= 0x00000001;
                  index_ = input.readBytes();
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
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }
      
      public static Parser<WGetWebAppURICallback> PARSER = new AbstractParser<WGetWebAppURICallback>() {
        @Override
        public WGetWebAppURICallback parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          return new WGetWebAppURICallback(input, extensionRegistry);
        }
      };
      
      public Parser<WGetWebAppURICallback> getParserForType() {
        return PARSER;
      }
      
      private static final WGetWebAppURICallback defaultInstance;
      public static WGetWebAppURICallback getDefaultInstance() {
        return defaultInstance;
      }
      
      public WGetWebAppURICallback getDefaultInstanceForType() {
        return defaultInstance;
      }
      
      private int bitField0_;
      // required string index = 1;
      public static final int INDEX_FIELD_NUMBER = 1;
      /**
       * Holds a String or a ByteString; the getters convert between them on demand and keep the
       * converted form.
       */
      private java.lang.Object index_;
      public boolean hasIndex() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes stored bytes. The String is kept only when the bytes are valid UTF-8, otherwise
       * each call decodes again.
       */
      public String getIndex() {
        java.lang.Object ref = index_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            index_ = s;
          }
          return s;
        }
      }
      /**
       * Encodes a String once and keeps the ByteString for later size counts and writes.
       */
      public ByteString
          getIndexBytes() {
        java.lang.Object ref = index_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          index_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      private void initFields() {
        index_ = "";
      }
      private byte memoizedIsInitialized = -1;
      /**
       * Fails, and caches 0, while index is absent.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        if (!hasIndex()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }
      
    public void writeTo(CodedOutputStream output) throws IOException
                        {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getIndexBytes());
        }
      }
      
      private int memoizedSerializedSize = -1;
      /**
       * A set index costs a tag byte, a length varint and the bytes; an empty but set index costs
       * 2.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeBytesSize(1, getIndexBytes());
        }
        memoizedSerializedSize = size;
        return size;
      }
      
      @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
    public static WGetWebAppURICallback parseFrom(
          ByteString data) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data);
      }
      public static WGetWebAppURICallback parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static WGetWebAppURICallback parseFrom(byte[] data) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data);
      }
      public static WGetWebAppURICallback parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static WGetWebAppURICallback parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static WGetWebAppURICallback parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static WGetWebAppURICallback parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static WGetWebAppURICallback parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static WGetWebAppURICallback parseFrom(
          CodedInputStream input) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(input);
      }
      public static WGetWebAppURICallback parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(WGetWebAppURICallback prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }
      
      // Rethrows any throwable without declaring it as checked.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast so checked exceptions pass undeclared.
        throw (T) thrown;
      }
      
      /**
       * Builder whose bit 1 marks index as set.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<WGetWebAppURICallback, Builder>
          implements WGetWebAppURICallbackOrBuilder {
        private Builder() {
          maybeForceBuilderInitialization();
        }
        
        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }
        
        /**
         * Resets index to an empty string and clears its presence bit.
         */
        public Builder clear() {
          super.clear();
          index_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }
        
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }
        
        public WGetWebAppURICallback getDefaultInstanceForType() {
          return WGetWebAppURICallback.getDefaultInstance();
        }
        
        public WGetWebAppURICallback build() {
          WGetWebAppURICallback result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        /**
         * Hands the raw String-or-ByteString object to the message and copies bit 1 only when set.
         */
        public WGetWebAppURICallback buildPartial() {
          WGetWebAppURICallback result = new WGetWebAppURICallback(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.index_ = index_;
          result.bitField0_ = to_bitField0_;
          return result;
        }
        
        /**
         * Copies other's raw index_ object, so no decoding happens during the merge.
         */
        public Builder mergeFrom(WGetWebAppURICallback other) {
          if (other == WGetWebAppURICallback.getDefaultInstance()) return this;
          if (other.hasIndex()) {
            bitField0_ |= 0x00000001;
            index_ = other.index_;
            
          }
          return this;
        }
        
        /**
         * Fails until setIndex or setIndexBytes has been called.
         */
        public final boolean isInitialized() {
          if (!hasIndex()) {
            
            return false;
          }
          return true;
        }
        
      /**
       * Merges the full or partial parse result, then rethrows any error unchecked.
       */
      public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            {
          try {
            WGetWebAppURICallback parsedMessage = null;
            try {
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (WGetWebAppURICallback) e.getUnfinishedMessage();
              throw e;
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }
        private int bitField0_;
        
        // required string index = 1;
        private java.lang.Object index_ = "";
        public boolean hasIndex() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * Always stores the decoded String, without a UTF-8 validity check.
         */
        public String getIndex() {
          java.lang.Object ref = index_;
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            index_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public ByteString
            getIndexBytes() {
          java.lang.Object ref = index_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            index_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * Null throws NullPointerException before the has-bit changes.
         */
        public Builder setIndex(
            String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          index_ = value;
          
          return this;
        }
        public Builder clearIndex() {
          bitField0_ = (bitField0_ & ~0x00000001);
          // getDefaultInstance here resolves to WGetWebAppURICallback's static method, whose index
          // is the empty string from initFields.
          index_ = getDefaultInstance().getIndex();
          
          return this;
        }
        /**
         * Stores raw bytes; their UTF-8 validity is not checked here.
         */
        public Builder setIndexBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          index_ = value;
          
          return this;
        }
        
        // Rethrows any throwable without declaring it as checked.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
      
      static {
        // Creates the shared default once the class's static fields are ready.
        defaultInstance = new WGetWebAppURICallback(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Read-only view shared by WGetWebAppURICallback and its Builder.
     */
    public interface WGetWebAppURICallbackOrBuilder extends
		MessageLiteOrBuilder {
      MessageLite getDefaultInstanceForType();
      
      // required string index = 1;
      boolean hasIndex();
      String getIndex();
      ByteString
          getIndexBytes();
      
      @Override
      boolean isInitialized();
    }

    /**
     * Read-only view shared by WGetWebAppURI and its Builder, exposing the required webAppBox
     * string in both String and byte form.
     */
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
        
        /**
         * Shared default for WGetWebAppURI, which carries one required string webAppBox in field
         * 1. The static block at the end of the class assigns it.
         */
        private static final WGetWebAppURI defaultInstance;
        public static WGetWebAppURI getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public WGetWebAppURI getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        /**
         * Reads tags until the end of input or an end-group tag; field 1 is stored as raw bytes
         * and everything else is skipped.
         */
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
                            // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated tag
                            // replaces the earlier value.
                            case 10: {
                                bitField0_ |= 0x00000001;
                                webAppBox_ = input.readBytes();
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
        /**
         * Holds a String or a ByteString; getWebAppBox and getWebAppBoxBytes convert on demand and
         * keep the new form.
         */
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
            // Decoded bytes replace the stored ByteString only when they are valid UTF-8.
            Object ref = webAppBox_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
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
            // The String is encoded once; later writes reuse the stored ByteString.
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
        
        private void initFields() {
            webAppBox_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Fails, and caches 0, while webAppBox is absent.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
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
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getWebAppBoxBytes());
            }
        }
        
        private int memoizedSerializedSize = -1;
        /**
         * One tag byte, a length varint and the bytes; a 10-byte value gives 12.
         */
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
        
        /**
         * Unchecked cast so checked exceptions pass undeclared.
         */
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
            
            /**
             * Resets webAppBox to an empty string and clears its presence bit.
             */
            @Override
            public Builder clear() {
                super.clear();
                webAppBox_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }
            
            @Override
            public WGetWebAppURI getDefaultInstanceForType() {
                return WGetWebAppURI.getDefaultInstance();
            }
            
            /**
             * Throws UninitializedMessageException until webAppBox has been set.
             */
            @Override
            public WGetWebAppURI build() {
                WGetWebAppURI result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }
            
            /**
             * Copies the raw String-or-ByteString object and carries bit 1 over only when it is
             * set.
             */
            @Override
            public WGetWebAppURI buildPartial() {
                WGetWebAppURI result = new WGetWebAppURI(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.webAppBox_ = webAppBox_;
                result.bitField0_ = to_bitField0_;
                return result;
            }
            
            /**
             * Copies other's raw field object without decoding it.
             */
            @Override
            public Builder mergeFrom(WGetWebAppURI other) {
                if (other == WGetWebAppURI.getDefaultInstance()) return this;
                if (other.hasWebAppBox()) {
                    bitField0_ |= 0x00000001;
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
            
            /**
             * Merges the full or partial parse result, then rethrows any error unchecked.
             */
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
                        parsedMessage = (WGetWebAppURI) e.getUnfinishedMessage();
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
                // Always keeps the decoded String, without checking UTF-8 validity.
                Object ref = webAppBox_;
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
                // Null throws NullPointerException before the has-bit is set.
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
                // Stores the default instance's value, the empty string.
                webAppBox_ = getDefaultInstance().getWebAppBox();
                return this;
            }
            /**
             * <code>required string webAppBox = 1;</code>
             */
            public Builder setWebAppBoxBytes(
                                                     com.google.protobuf.ByteString value) {
                // Stores raw bytes without a UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                webAppBox_ = value;
                return this;
            }
            
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        
        static {
            // Creates the shared default once the class's static fields are ready.
            defaultInstance = new WGetWebAppURI(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view shared by WLoadWebAppCallback and its Builder.
     */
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
        
        /**
         * Shared default for WLoadWebAppCallback, which carries a required LoadResult enum in
         * field 1. The static block at the end of the class assigns it.
         */
        private static final WLoadWebAppCallback defaultInstance;
        public static WLoadWebAppCallback getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public WLoadWebAppCallback getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        /**
         * Reads tags until the end of input or an end-group tag; only field 1 is kept.
         */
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
                            // Tag 8 carries the enum number as a varint. A number outside 0 to 2
                            // makes valueOf return null, so the field stays unset and
                            // isInitialized reports false.
                            case 8: {
                                int rawValue = input.readEnum();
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
            /**
             * Closes the constant list; the members after it hold each constant's wire number.
             */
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
             * Maps 0, 1 and 2 to SUCCESS, FAILED and CANCEL; any other number gives null.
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
            /**
             * Forwards to valueOf, so unknown numbers map to null.
             */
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
             * Stores only the wire number; the index argument is not kept.
             */
            private LoadResult(int index, int value) {
                this.value = value;
            }
        }
        
        /**
         * Bit 1 marks loadResult as present.
         */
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
        
        /**
         * An unset loadResult reads as SUCCESS, the number-0 constant. hasLoadResult is the only
         * way to tell an absent result from a real success.
         */
        private void initFields() {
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
        
        /**
         * Writes tag 8 and the number; CANCEL goes out as the two bytes 8 and 2.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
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
        
        /**
         * Unchecked cast so checked exceptions pass undeclared.
         */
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
            
            /**
             * Resets to SUCCESS and clears the presence bit, so build fails until a result is set
             * again.
             */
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
            
            /**
             * Copies the value and carries bit 1 over only when it is set.
             */
            @Override
            public WLoadWebAppCallback buildPartial() {
                WLoadWebAppCallback result = new WLoadWebAppCallback(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.loadResult_ = loadResult_;
                result.bitField0_ = to_bitField0_;
                return result;
            }
            
            /**
             * Goes through setLoadResult, which also sets this builder's has-bit.
             */
            @Override
            public Builder mergeFrom(WLoadWebAppCallback other) {
                if (other == WLoadWebAppCallback.getDefaultInstance()) return this;
                if (other.hasLoadResult()) {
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
            
            /**
             * Merges the full or partial parse result, then rethrows any error unchecked.
             */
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
                // Null is rejected; clearLoadResult is the way to unset the field.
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
                // Returns to the SUCCESS default with the has-bit cleared.
                bitField0_ = (bitField0_ & ~0x00000001);
                loadResult_ = LoadResult.SUCCESS;
                return this;
            }
            
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        
        static {
            // Creates the shared default once the class's static fields are ready.
            defaultInstance = new WLoadWebAppCallback(true);
            defaultInstance.initFields();
        }
    }

  // Holds the WLoadWebApp message, its builder and its accessor interface.
  public interface WLoadWebAppOrBuilder extends MessageLiteOrBuilder {

    /**
     * Returns the shared empty WLoadWebApp whether called on a message or a builder.
     */
    MessageLite getDefaultInstanceForType();

    // optional string webAppBox = 1;
    boolean hasWebAppBox();
    String getWebAppBox();
    ByteString
        getWebAppBoxBytes();

    // optional WebViewRect rect = 2;
    boolean hasRect();
    /**
     * Returns the shared default WebViewRect, not null, when the field is unset.
     */
    WebCommonProto.WebViewRect getRect();

    // optional string preLoadWebAppBox = 3;
    boolean hasPreLoadWebAppBox();
    String getPreLoadWebAppBox();
    ByteString
        getPreLoadWebAppBoxBytes();

    @Override
    boolean isInitialized();
  }

  /**
   * Carries three optional fields: a webAppBox string (1), a WebViewRect message (2) and a
   * preLoadWebAppBox string (3). Nothing is required; isInitialized only checks a rect that is
   * present.
   */
  public static final class WLoadWebApp extends
      GeneratedMessageLite
      implements WLoadWebAppOrBuilder {
    // Use WLoadWebApp.newBuilder() to construct.
    private WLoadWebApp(GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    private WLoadWebApp(boolean noInit) {}

    private static final WLoadWebApp defaultInstance;
    public static WLoadWebApp getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WLoadWebApp getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Reads the message field by field from the wire.
    private WLoadWebApp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      // Unlike the other parsing constructors, this one calls makeExtensionsImmutable in two
      // places, in the catch before rethrowing and after the loop, so it runs on either outcome.
      try {
        initFields();
        boolean done = false;
        while (!done) {
          try {
            try {
              // Never runs; lets the checked parse exception be caught below.
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1, length-delimited; the raw bytes are kept until read.
                case 10: {
                  bitField0_ |= 0x00000001;
                  webAppBox_ = input.readBytes();
                  break;
                }
                // A second rect occurrence merges into the first instead of replacing it. The
                // earlier rect becomes a builder and the new one is merged over it, so fields set
                // in either survive, and later values win where both set one.
                case 18: {
                  WebCommonProto.WebViewRect.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = rect_.toBuilder();
                  }
                  rect_ = input.readMessage(WebCommonProto.WebViewRect.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(rect_);
                    rect_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 26 is field 3, length-delimited (3 << 3 | 2), stored under has-bit 4.
                case 26: {
                  bitField0_ |= 0x00000004;
                  preLoadWebAppBox_ = input.readBytes();
                  break;
                }
                default: {
                  if (!parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
              throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
          } catch (Throwable e) {
            // Freezes extensions before the error leaves, so the partial message attached to it is
            // finished as well.
            makeExtensionsImmutable();
            throw e;
          }
        }
        makeExtensionsImmutable();
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }
    public static Parser<WLoadWebApp> PARSER =
        new AbstractParser<WLoadWebApp>() {
      @Override
      public WLoadWebApp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return new WLoadWebApp(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WLoadWebApp> getParserForType() {
      return PARSER;
    }

    /**
     * Has-bits: 1 webAppBox, 2 rect, 4 preLoadWebAppBox.
     */
    private int bitField0_;
    // optional string webAppBox = 1;
    public static final int WEBAPPBOX_FIELD_NUMBER = 1;
    private Object webAppBox_;
    public boolean hasWebAppBox() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decoded bytes are kept as a String only when they are valid UTF-8.
     */
    public String getWebAppBox() {
      Object ref = webAppBox_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          webAppBox_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and keeps the bytes for writing.
     */
    public ByteString
        getWebAppBoxBytes() {
      Object ref = webAppBox_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        webAppBox_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional WebViewRect rect = 2;
    public static final int RECT_FIELD_NUMBER = 2;
    /**
     * Default instance when absent, so getRect never returns null.
     */
    private WebCommonProto.WebViewRect rect_;
    public boolean hasRect() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public WebCommonProto.WebViewRect getRect() {
      return rect_;
    }

    // optional string preLoadWebAppBox = 3;
    public static final int PRELOADWEBAPPBOX_FIELD_NUMBER = 3;
    private Object preLoadWebAppBox_;
    public boolean hasPreLoadWebAppBox() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy decode-and-keep rule as getWebAppBox, applied to field 3.
     */
    public String getPreLoadWebAppBox() {
      Object ref = preLoadWebAppBox_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          preLoadWebAppBox_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPreLoadWebAppBoxBytes() {
      Object ref = preLoadWebAppBox_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        preLoadWebAppBox_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Both strings start empty and rect starts as the shared default WebViewRect.
     */
    private void initFields() {
      webAppBox_ = "";
      rect_ = WebCommonProto.WebViewRect.getDefaultInstance();
      preLoadWebAppBox_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only a present rect is checked; both strings are optional and never block initialization.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (hasRect()) {
        if (!getRect().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in number order: webAppBox bytes, the rect as a nested message, then
     * preLoadWebAppBox.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getWebAppBoxBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, rect_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPreLoadWebAppBoxBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: webAppBox "abc" costs 1 + 1 + 3 = 5, and a set but empty preLoadWebAppBox costs 2,
     * giving 7 without a rect.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getWebAppBoxBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeMessageSize(2, rect_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, getPreLoadWebAppBoxBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static WLoadWebApp parseFrom(
        ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoadWebApp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoadWebApp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoadWebApp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoadWebApp parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoadWebApp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WLoadWebApp parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WLoadWebApp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WLoadWebApp parseFrom(
        CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoadWebApp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WLoadWebApp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Unchecked cast so checked exceptions pass undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Builder with has-bits 1 webAppBox, 2 rect and 4 preLoadWebAppBox, the same layout as the
     * message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<WLoadWebApp, Builder>
        implements WLoadWebAppOrBuilder {
      // Construct using WLoadWebApp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its bit, one field at a time.
       */
      @Override
      public Builder clear() {
        super.clear();
        webAppBox_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        rect_ = WebCommonProto.WebViewRect.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        preLoadWebAppBox_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WLoadWebApp getDefaultInstanceForType() {
        return WLoadWebApp.getDefaultInstance();
      }

      @Override
      public WLoadWebApp build() {
        WLoadWebApp result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and maps the has-bits one to one: 1 webAppBox, 2 rect, 4
       * preLoadWebAppBox.
       */
      @Override
      public WLoadWebApp buildPartial() {
        WLoadWebApp result = new WLoadWebApp(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.webAppBox_ = webAppBox_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.rect_ = rect_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.preLoadWebAppBox_ = preLoadWebAppBox_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Strings in other overwrite when set. The rect goes through mergeRect, so a rect already
       * held here is merged field by field.
       */
      @Override
      public Builder mergeFrom(WLoadWebApp other) {
        if (other == WLoadWebApp.getDefaultInstance()) return this;
        if (other.hasWebAppBox()) {
          bitField0_ |= 0x00000001;
          webAppBox_ = other.webAppBox_;

        }
        if (other.hasRect()) {
          mergeRect(other.getRect());
        }
        if (other.hasPreLoadWebAppBox()) {
          bitField0_ |= 0x00000004;
          preLoadWebAppBox_ = other.preLoadWebAppBox_;

        }
        return this;
      }

      /**
       * Recomputed on each call; only a set rect can fail it.
       */
      @Override
      public final boolean isInitialized() {
        if (hasRect()) {
          if (!getRect().isInitialized()) {

            return false;
          }
        }
        return true;
      }

      /**
       * Keeps the two outcomes apart: a partial message is merged in the catch before the rethrow,
       * and a complete result is merged after the try.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          WLoadWebApp parsedMessage = null;
          WLoadWebApp result;
          try {
            try {
              // Never runs; lets the checked parse exception be caught below.
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              result = WLoadWebApp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (WLoadWebApp) e.getUnfinishedMessage();
              throw e;
            }
          } catch (Throwable e) {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
            throw e;
          }
          // result is always assigned when control reaches here, because a failing parse leaves
          // through the catch above.
          if (result != null) {
            mergeFrom(result);
          }
          return this;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }
      private int bitField0_;
      // optional string webAppBox = 1;
      private Object webAppBox_ = "";
      public boolean hasWebAppBox() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Always stores the decoded String without checking UTF-8 validity.
       */
      public String getWebAppBox() {
        Object ref = webAppBox_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          webAppBox_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getWebAppBoxBytes() {
        Object ref = webAppBox_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          webAppBox_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException before the has-bit is set.
       */
      public Builder setWebAppBox(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        webAppBox_ = value;

        return this;
      }
      public Builder clearWebAppBox() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // The default instance's value is the empty string.
        webAppBox_ = WLoadWebApp.getDefaultInstance().getWebAppBox();

        return this;
      }

      // optional WebViewRect rect = 2;
      private WebCommonProto.WebViewRect rect_ = WebCommonProto.WebViewRect.getDefaultInstance();
      public boolean hasRect() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public WebCommonProto.WebViewRect getRect() {
        return rect_;
      }
      /**
       * Builds the nested rect now; later edits to builderForValue do not reach this builder.
       */
      public Builder setRect(WebCommonProto.WebViewRect.Builder builderForValue) {
        rect_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Merges only when a rect is already set and is not the shared default object; otherwise
       * value simply replaces it. The default check is by identity, so a separately built empty
       * rect still triggers a merge.
       */
      public Builder mergeRect(WebCommonProto.WebViewRect value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            rect_ != WebCommonProto.WebViewRect.getDefaultInstance()) {
          rect_ =
            WebCommonProto.WebViewRect.newBuilder(rect_).mergeFrom(value).buildPartial();
        } else {
          rect_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Returns the field to the shared default and clears its presence bit.
       */
      public Builder clearRect() {
        rect_ = WebCommonProto.WebViewRect.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // optional string preLoadWebAppBox = 3;
      private Object preLoadWebAppBox_ = "";
      public boolean hasPreLoadWebAppBox() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Same decode-and-keep rule as getWebAppBox, for field 3.
       */
      public String getPreLoadWebAppBox() {
        Object ref = preLoadWebAppBox_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          preLoadWebAppBox_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPreLoadWebAppBoxBytes() {
        Object ref = preLoadWebAppBox_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          preLoadWebAppBox_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Replaces any rect held before instead of merging with it.
       */
      public Builder setRect(WebCommonProto.WebViewRect value) {
        if (value == null) {
          throw new NullPointerException();
        }
        rect_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }

      /**
       * Stores raw bytes without checking UTF-8.
       */
      public Builder setWebAppBoxBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        webAppBox_ = value;

        return this;
      }

      /**
       * Sets field 3 and has-bit 4; null throws before any change.
       */
      public Builder setPreLoadWebAppBox(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        preLoadWebAppBox_ = value;

        return this;
      }
      public Builder setPreLoadWebAppBoxBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        preLoadWebAppBox_ = value;

        return this;
      }
      /**
       * Returns field 3 to the empty string and clears bit 4.
       */
      public Builder clearPreLoadWebAppBox() {
        bitField0_ = (bitField0_ & ~0x00000004);
        preLoadWebAppBox_ = WLoadWebApp.getDefaultInstance().getPreLoadWebAppBox();

        return this;
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

    }

    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WLoadWebApp(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WLogin and its Builder; it adds no accessors.
   */
  public interface WLoginOrBuilder
      extends MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
  }

  /**
   * Message with no fields. It encodes to zero bytes and parsing skips every tag it meets.
   */
  public static final class WLogin extends
      GeneratedMessageLite implements WLoginOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use WLogin.newBuilder() to construct.
    private WLogin(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WLogin(boolean noInit) {}
    
    private static final WLogin defaultInstance;
    public static WLogin getDefaultInstance() {
      return defaultInstance;
    }
    
    public WLogin getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Parses by running the reading constructor, which keeps no field data.
     */
    public static Parser<WLogin> PARSER = new AbstractParser<WLogin>() {
      public WLogin parsePartialFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new WLogin(input, extensionRegistry);
      }
    };
    
    private int memoizedSerializedSize = -1;
    /**
     * Always 0 once computed; there is nothing to encode.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }
    
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields, so this always ends in true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
    
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes nothing; the size call only fills the cache.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
    }
    
    private void initFields() {
    }
    /**
     * Loops until tag 0 or an end-group tag, skipping each field it meets.
     */
    private WLogin(
        CodedInputStream input,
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
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      } catch (Throwable t) {
        // The constructor cannot declare checked exceptions, so anything thrown here,
        // InvalidProtocolBufferException included, is rethrown unchecked instead of being wrapped.
        throw rethrowUnchecked(t);
      }
    }
    public Parser<WLogin> getParserForType() {
      return PARSER;
    }
    
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static WLogin parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLogin parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLogin parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLogin parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLogin parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLogin parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WLogin parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WLogin parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WLogin parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLogin parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WLogin prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Unchecked cast so checked exceptions leave undeclared.
      throw (T) thrown;
    }
    
    /**
     * Builder with no fields; build always succeeds.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WLogin, Builder>
        implements WLoginOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
    
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      public Builder clear() {
        super.clear();
        return this;
      }
      
      
      public WLogin getDefaultInstanceForType() {
        return WLogin.getDefaultInstance();
      }
      
      public WLogin build() {
        WLogin result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public WLogin buildPartial() {
        WLogin result = new WLogin(this);
        return result;
      }
      
      /**
       * Nothing to copy, whichever instance other is.
       */
      public Builder mergeFrom(WLogin other) {
        if (other == WLogin.getDefaultInstance()) return this;
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Merges the full or partial parse result, then rethrows any error unchecked.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          WLogin parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (WLogin) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      }
      /**
       * Produces an equivalent empty builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    
    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WLogin(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WLoginCallback and its Builder.
   */
  public interface WLoginCallbackOrBuilder
      extends MessageLiteOrBuilder {
    
    MessageLite getDefaultInstanceForType();
    boolean hasResult();
    WLoginCallback.LoginResult getResult();
    boolean isInitialized();
  }

  /**
   * Carries one required LoginResult enum in field 1. An unset result reads as UNKNOWN, and
   * parseFrom rejects input without the field.
   */
  public static final class WLoginCallback extends
      GeneratedMessageLite implements WLoginCallbackOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use WLoginCallback.newBuilder() to construct.
    private WLoginCallback(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WLoginCallback(boolean noInit) {}
    
    private static final WLoginCallback defaultInstance;
    public static WLoginCallback getDefaultInstance() {
      return defaultInstance;
    }
    
    public WLoginCallback getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static Parser<WLoginCallback> PARSER = new AbstractParser<WLoginCallback>() {
      public WLoginCallback parsePartialFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new WLoginCallback(input, extensionRegistry);
      }
    };
    
    /**
     * Numbers 0 to 3 stand for UNKNOWN, SUCCESS, FAILED and CANCEL; valueOf returns null for any
     * other number.
     */
    public enum LoginResult
        implements Internal.EnumLite {
      UNKNOWN(0, 0),
      SUCCESS(1, 1),
      FAILED(2, 2),
      CANCEL(3, 3),
      ;
    
      public static final int UNKNOWN_VALUE = 0;
      public static final int SUCCESS_VALUE = 1;
      public static final int FAILED_VALUE = 2;
      public static final int CANCEL_VALUE = 3;
      public final int getNumber() { return value; }
      /**
       * The parser relies on the null return to drop numbers outside 0 to 3.
       */
      public static LoginResult valueOf(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return SUCCESS;
          case 2: return FAILED;
          case 3: return CANCEL;
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<LoginResult>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Forwards to valueOf, so unknown numbers map to null.
       */
      private static Internal.EnumLiteMap<LoginResult>
          internalValueMap =
            new Internal.EnumLiteMap<LoginResult>() {
              public LoginResult findValueByNumber(int number) {
                return LoginResult.valueOf(number);
              }
            };
      /**
       * The wire number; the index argument is not kept.
       */
      private final int value;
      private LoginResult(int index, int value) {
        this.value = value;
      }
    }
    
    /**
     * Bit 1 marks result as present.
     */
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private WLoginCallback.LoginResult result_;
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public WLoginCallback.LoginResult getResult() {
      return result_;
    }
    
    /**
     * UNKNOWN is the number-0 default; it counts as present only when the has-bit is set.
     */
    private void initFields() {
      result_ = WLoginCallback.LoginResult.UNKNOWN;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Fails, and caches 0, while result is absent.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
    
      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes tag 8 and the number; FAILED goes out as the two bytes 8 and 2.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, result_.getNumber());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * 2 bytes when set, since each number from 0 to 3 fits in one varint byte.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, result_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Reads tags until the end of input or an end-group tag, keeping only field 1.
     */
    private WLoginCallback(
        CodedInputStream input,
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
              // Tag 8 carries the number as a varint. An unknown number leaves the field unset,
              // and isInitialized then fails.
              case 8: {
                int rawValue = input.readEnum();
                WLoginCallback.LoginResult value = WLoginCallback.LoginResult.valueOf(rawValue);
                if (value != null) {
                  bitField0_ |= 0x00000001;
                  result_ = value;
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
      } catch (Throwable t) {
        throw rethrowUnchecked(t);
      }
    }
    public Parser<WLoginCallback> getParserForType() {
      return PARSER;
    }
    
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static WLoginCallback parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoginCallback parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoginCallback parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoginCallback parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoginCallback parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoginCallback parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WLoginCallback parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WLoginCallback parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WLoginCallback parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoginCallback parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WLoginCallback prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Unchecked cast so checked exceptions pass undeclared.
      throw (T) thrown;
    }
    
    /**
     * Builder whose bit 1 marks result as set.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WLoginCallback, Builder>
        implements WLoginCallbackOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }
    
      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets result to UNKNOWN and clears its presence bit.
       */
      public Builder clear() {
        super.clear();
        result_ = WLoginCallback.LoginResult.UNKNOWN;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public WLoginCallback getDefaultInstanceForType() {
        return WLoginCallback.getDefaultInstance();
      }
      
      public WLoginCallback build() {
        WLoginCallback result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies the value and carries bit 1 over only when it is set.
       */
      public WLoginCallback buildPartial() {
        WLoginCallback result = new WLoginCallback(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Goes through setResult, which also marks the field present here.
       */
      public Builder mergeFrom(WLoginCallback other) {
        if (other == WLoginCallback.getDefaultInstance()) return this;
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasResult()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Merges the full or partial parse result, then rethrows any error unchecked.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          WLoginCallback parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (WLoginCallback) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      }
      private int bitField0_;
      
      private WLoginCallback.LoginResult result_ = WLoginCallback.LoginResult.UNKNOWN;
      public boolean hasResult() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public WLoginCallback.LoginResult getResult() {
        return result_;
      }
      /**
       * Null is rejected; clearResult is the way to unset the field.
       */
      public Builder setResult(WLoginCallback.LoginResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        result_ = value;
        
        return this;
      }
      /**
       * Returns to UNKNOWN with the has-bit cleared, so build fails again.
       */
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000001);
        result_ = WLoginCallback.LoginResult.UNKNOWN;
        return this;
      }
      
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    
    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WLoginCallback(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WSetTopBarTransition and its Builder.
   */
  public interface WSetTopBarTransitionOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>optional double bannerRatio = 1;</code>
     */
    boolean hasBannerRatio();
    /**
     * <code>optional double bannerRatio = 1;</code>
     */
     double getBannerRatio();

    /**
     * <code>optional double pageRatio = 2;</code>
     */
    boolean hasPageRatio();
    /**
     * <code>optional double pageRatio = 2;</code>
     */
     double getPageRatio();

    /**
     * True only when field 3 was parsed or a gradient was set or merged on a builder.
     */
    boolean hasIconGradient();
     WebNavigateProto.WSetTopBarTransition.IconGradient getIconGradient();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  /**
   * Carries two optional doubles, bannerRatio (1) and pageRatio (2), and an optional nested
   * IconGradient (3) holding two int colors. No field is required.
   */
  public  static final class WSetTopBarTransition extends
      GeneratedMessageLite
      implements WSetTopBarTransitionOrBuilder {
    // Use WSetTopBarTransition.newBuilder() to construct.
    private WSetTopBarTransition(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WSetTopBarTransition(boolean noInit) {}

    private static final WSetTopBarTransition defaultInstance;
    public static WSetTopBarTransition getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WSetTopBarTransition getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads tags until the end of input or an end-group tag, keeping fields 1 to 3 and skipping
     * others.
     */
    private WSetTopBarTransition(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      try {
        initFields();
        boolean done = false;
        try {
          // Lets the checked exception be caught below.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 9 is field 1 with wire type 1, a fixed 64-bit value (1 << 3 | 1). readDouble
              // reads the 8 bytes little-endian as IEEE 754 bits.
              case 9: {
                bitField0_ |= 0x00000001;
                bannerRatio_ = input.readDouble();
                break;
              }
              // Tag 17 is field 2 as a fixed 64-bit value (2 << 3 | 1); a repeated tag overwrites
              // the earlier value.
              case 17: {
                bitField0_ |= 0x00000002;
                pageRatio_ = input.readDouble();
                break;
              }
              // Tag 26 is field 3, length-delimited. A second gradient is merged over the first,
              // so a later message setting only endColor keeps the earlier startColor.
              case 26: {
                IconGradient.Builder subBuilder = null;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                  subBuilder = iconGradient_.toBuilder();
                }
                iconGradient_ = input.readMessage(IconGradient.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(iconGradient_);
                  iconGradient_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000004;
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
      } catch (Throwable thrown) {
        // The constructor declares no checked exceptions, so InvalidProtocolBufferException and IOException leave
        // it unchecked through sneakyThrow while keeping their real type for callers that catch
        // them.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Unchecked cast so checked exceptions pass undeclared.
      throw (T) thrown;
    }

    /**
     * Nested message with two optional int32 colors, startColor (1) and endColor (2). No field is
     * required.
     */
    public  static final class IconGradient extends
        GeneratedMessageLite
        implements IconGradientOrBuilder {
      // Use IconGradient.newBuilder() to construct.
      private IconGradient(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private IconGradient(boolean noInit) {}

      private static final IconGradient defaultInstance;
      public static IconGradient getDefaultInstance() {
        return defaultInstance;
      }

      @Override
      public IconGradient getDefaultInstanceForType() {
        return defaultInstance;
      }

      /**
       * Reads tags until the end of input or an end-group tag, keeping fields 1 and 2.
       */
      private IconGradient(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          initFields();
          boolean done = false;
          try {
            // Lets the checked exception be caught below.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint. A negative value such as -1 arrives as a 10-byte
                // sign-extended varint.
                case 8: {
                  bitField0_ |= 0x00000001;
                  startColor_ = input.readInt32();
                  break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0).
                case 16: {
                  bitField0_ |= 0x00000002;
                  endColor_ = input.readInt32();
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
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast so checked exceptions pass undeclared.
        throw (T) thrown;
      }

      /**
       * Has-bits: 1 startColor, 2 endColor.
       */
      private int bitField0_;
      public static final int STARTCOLOR_FIELD_NUMBER = 1;
      /**
       * 0 when absent; hasStartColor tells absent from an explicit 0.
       */
      private int startColor_;
      @Override
      public boolean hasStartColor() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public int getStartColor() {
        return startColor_;
      }

      public static final int ENDCOLOR_FIELD_NUMBER = 2;
      private int endColor_;
      @Override
      public boolean hasEndColor() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public int getEndColor() {
        return endColor_;
      }

      /**
       * Both colors default to 0.
       */
      private void initFields() {
        startColor_ = 0;
        endColor_ = 0;
      }
      private byte memoizedIsInitialized = -1;
      /**
       * No required fields, so the cached answer is always true.
       */
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes each set color as a tag and a varint, in field-number order.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, startColor_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, endColor_);
        }
      }

      private int memoizedSerializedSize = -1;
      /**
       * computeInt32Size counts one tag byte plus the varint: 0 gives 2 bytes, 300 gives 3, and
       * any negative value gives 11, because negatives are sign-extended to 10 varint bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeInt32Size(1, startColor_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeInt32Size(2, endColor_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static Parser<IconGradient> PARSER =
          new AbstractParser<IconGradient>() {
        @Override
        public IconGradient parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          return new IconGradient(input, extensionRegistry);
        }
      };

      @Override
      public Parser<IconGradient> getParserForType() {
        return PARSER;
      }

      private static final long serialVersionUID = 0L;
      @Override
      public Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      public static IconGradient parseFrom(
          ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static IconGradient parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static IconGradient parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static IconGradient parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static IconGradient parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static IconGradient parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static IconGradient parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static IconGradient parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static IconGradient parseFrom(
          CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static IconGradient parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() { return Builder.create(); }
      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(IconGradient prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Builder with has-bits 1 startColor and 2 endColor.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
            IconGradient, Builder>
          implements IconGradientOrBuilder {
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets both colors to 0 and clears both bits.
         */
        @Override
        public Builder clear() {
          super.clear();
          startColor_ = 0;
          bitField0_ = (bitField0_ & ~0x00000001);
          endColor_ = 0;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        @Override
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        @Override
        public IconGradient getDefaultInstanceForType() {
          return IconGradient.getDefaultInstance();
        }

        @Override
        public IconGradient build() {
          IconGradient result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies both values and carries over only the bits that are set.
         */
        @Override
        public IconGradient buildPartial() {
          IconGradient result = new IconGradient(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.startColor_ = startColor_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.endColor_ = endColor_;
          result.bitField0_ = to_bitField0_;
          return result;
        }

        /**
         * Copies each color that other has set; unset ones leave this builder's values alone.
         */
        @Override
        public Builder mergeFrom(IconGradient other) {
          if (other == IconGradient.getDefaultInstance()) return this;
          if (other.hasStartColor()) {
            setStartColor(other.getStartColor());
          }
          if (other.hasEndColor()) {
            setEndColor(other.getEndColor());
          }
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Merges the full or partial parse result, then rethrows any error unchecked.
         */
        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          try {
            IconGradient parsedMessage = null;
            try {
              // Lets the checked exception be caught below.
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (IconGradient) e.getUnfinishedMessage();
              throw e;
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }

        private int bitField0_;

        private int startColor_ ;
        @Override
        public boolean hasStartColor() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public int getStartColor() {
          return startColor_;
        }
        /**
         * Marks the color present even when it is 0, so 0 is still written.
         */
        public Builder setStartColor(int value) {
          bitField0_ |= 0x00000001;
          startColor_ = value;
          
          return this;
        }
        /**
         * Returns startColor to absent, and writeTo skips it.
         */
        public Builder clearStartColor() {
          bitField0_ = (bitField0_ & ~0x00000001);
          startColor_ = 0;
          
          return this;
        }

        private int endColor_ ;
        @Override
        public boolean hasEndColor() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public int getEndColor() {
          return endColor_;
        }
        /**
         * Marks endColor present with bit 2.
         */
        public Builder setEndColor(int value) {
          bitField0_ |= 0x00000002;
          endColor_ = value;
          
          return this;
        }
        /**
         * Clears only bit 2, leaving startColor as it is.
         */
        public Builder clearEndColor() {
          bitField0_ = (bitField0_ & ~0x00000002);
          endColor_ = 0;
          
          return this;
        }
      }

      static {
        // Creates the nested type's shared default, which getIconGradient returns when field 3 is
        // absent.
        defaultInstance = new IconGradient(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Read-only view shared by IconGradient and its Builder.
     */
    public interface IconGradientOrBuilder
        extends MessageLiteOrBuilder {

      MessageLite getDefaultInstanceForType();

      boolean hasStartColor();
      int getStartColor();

      boolean hasEndColor();
      int getEndColor();

      @Override
      boolean isInitialized();
    }

    /**
     * Has-bits: 1 bannerRatio, 2 pageRatio, 4 iconGradient.
     */
    private int bitField0_;
    public static final int BANNERRATIO_FIELD_NUMBER = 1;
    /**
     * 0.0 when absent; hasBannerRatio tells absent from an explicit 0.0.
     */
    private double bannerRatio_;
    /**
     * <code>optional double bannerRatio = 1;</code>
     */
    @Override
    public boolean hasBannerRatio() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional double bannerRatio = 1;</code>
     */
    @Override
    public double getBannerRatio() {
      return bannerRatio_;
    }

    public static final int PAGERATIO_FIELD_NUMBER = 2;
    private double pageRatio_;
    /**
     * <code>optional double pageRatio = 2;</code>
     */
    @Override
    public boolean hasPageRatio() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional double pageRatio = 2;</code>
     */
    @Override
    public double getPageRatio() {
      return pageRatio_;
    }

    public static final int ICONGRADIENT_FIELD_NUMBER = 3;
    /**
     * The shared default gradient when absent, so getIconGradient never returns null.
     */
    private IconGradient iconGradient_;
    @Override
    public boolean hasIconGradient() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public IconGradient getIconGradient() {
      return iconGradient_;
    }

    /**
     * Both ratios default to 0.0 and the gradient to the nested type's default instance.
     */
    private void initFields() {
      bannerRatio_ = 0D;
      pageRatio_ = 0D;
      iconGradient_ = IconGradient.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields at either level, so the cached answer is always true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in number order: two doubles, then the gradient as a nested message.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeDouble(1, bannerRatio_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(2, pageRatio_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, iconGradient_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeDoubleSize(1, bannerRatio_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeDoubleSize(2, pageRatio_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeMessageSize(3, iconGradient_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses by running the reading constructor.
     */
    public static Parser<WSetTopBarTransition> PARSER =
        new AbstractParser<WSetTopBarTransition>() {
      @Override
      public WSetTopBarTransition parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return new WSetTopBarTransition(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WSetTopBarTransition> getParserForType() {
      return PARSER;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static WSetTopBarTransition parseFrom(
        ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WSetTopBarTransition parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WSetTopBarTransition parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WSetTopBarTransition parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WSetTopBarTransition parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WSetTopBarTransition parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WSetTopBarTransition parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WSetTopBarTransition parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WSetTopBarTransition parseFrom(
        CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WSetTopBarTransition parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WSetTopBarTransition prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder with has-bits 1 bannerRatio, 2 pageRatio and 4 iconGradient.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WSetTopBarTransition, Builder>
        implements WSetTopBarTransitionOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all three fields and their bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        bannerRatio_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000001);
        pageRatio_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000002);
        iconGradient_ = IconGradient.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WSetTopBarTransition getDefaultInstanceForType() {
        return WSetTopBarTransition.getDefaultInstance();
      }

      @Override
      public WSetTopBarTransition build() {
        WSetTopBarTransition result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and carries over only the bits that are set, one to one.
       */
      @Override
      public WSetTopBarTransition buildPartial() {
        WSetTopBarTransition result = new WSetTopBarTransition(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.bannerRatio_ = bannerRatio_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.pageRatio_ = pageRatio_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.iconGradient_ = iconGradient_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Overwrites with any ratio set in other; the gradient goes through mergeIconGradient.
       */
      @Override
      public Builder mergeFrom(WSetTopBarTransition other) {
        if (other == WSetTopBarTransition.getDefaultInstance()) return this;
        if (other.hasBannerRatio()) {
          setBannerRatio(other.getBannerRatio());
        }
        if (other.hasPageRatio()) {
          setPageRatio(other.getPageRatio());
        }
        if (other.hasIconGradient()) {
          mergeIconGradient(other.getIconGradient());
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges the full or partial parse result, then rethrows any error unchecked.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          WSetTopBarTransition parsedMessage = null;
          try {
            // Lets the checked exception be caught below.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (WSetTopBarTransition) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

      private int bitField0_;

      private double bannerRatio_ ;
      /**
       * <code>optional double bannerRatio = 1;</code>
       */
      @Override
      public boolean hasBannerRatio() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional double bannerRatio = 1;</code>
       */
      @Override
      public double getBannerRatio() {
        return bannerRatio_;
      }
      /**
       * <code>optional double bannerRatio = 1;</code>
       */
      public Builder setBannerRatio(double value) {
        // Marks the ratio present even for 0.0, so the value is written.
        bitField0_ |= 0x00000001;
        bannerRatio_ = value;
        
        return this;
      }
      /**
       * <code>optional double bannerRatio = 1;</code>
       */
      public Builder clearBannerRatio() {
        // Returns the ratio to absent and 0.0.
        bitField0_ = (bitField0_ & ~0x00000001);
        bannerRatio_ = 0D;
        
        return this;
      }

      private double pageRatio_ ;
      /**
       * <code>optional double pageRatio = 2;</code>
       */
      @Override
      public boolean hasPageRatio() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional double pageRatio = 2;</code>
       */
      @Override
      public double getPageRatio() {
        return pageRatio_;
      }
      /**
       * <code>optional double pageRatio = 2;</code>
       */
      public Builder setPageRatio(double value) {
        // Sets pageRatio and its bit 2.
        bitField0_ |= 0x00000002;
        pageRatio_ = value;
        
        return this;
      }
      /**
       * <code>optional double pageRatio = 2;</code>
       */
      public Builder clearPageRatio() {
        // Clears only bit 2 and resets pageRatio.
        bitField0_ = (bitField0_ & ~0x00000002);
        pageRatio_ = 0D;
        
        return this;
      }

      private IconGradient iconGradient_ = IconGradient.getDefaultInstance();
      @Override
      public boolean hasIconGradient() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public IconGradient getIconGradient() {
        return iconGradient_;
      }
      /**
       * Replaces any gradient held before instead of merging; null throws first.
       */
      public Builder setIconGradient(IconGradient value) {
        if (value == null) {
          throw new NullPointerException();
        }
        iconGradient_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Builds the nested gradient now; later edits to builderForValue do not reach this builder.
       */
      public Builder setIconGradient(
          IconGradient.Builder builderForValue) {
        iconGradient_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges only when a gradient is set and is not the shared default object; otherwise value
       * replaces it. Merging keeps colors that value leaves unset.
       */
      public Builder mergeIconGradient(IconGradient value) {
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            iconGradient_ != IconGradient.getDefaultInstance()) {
          iconGradient_ =
            IconGradient.newBuilder(iconGradient_).mergeFrom(value).buildPartial();
        } else {
          iconGradient_ = value;
        }
        
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Returns the gradient to the shared default and clears bit 4.
       */
      public Builder clearIconGradient() {
        iconGradient_ = IconGradient.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WSetTopBarTransition(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Carries one optional string, nativeUrl, in field 1. Every instance passes isInitialized.
   */
  public static final class WNavigateNative extends
      GeneratedMessageLite implements
      WNavigateNativeOrBuilder {
    // Use WNavigateNative.newBuilder() to construct.
    private WNavigateNative(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WNavigateNative(boolean noInit) {}

    public static Parser<WNavigateNative> PARSER =
        new AbstractParser<WNavigateNative>() {
      @Override
      public WNavigateNative parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return new WNavigateNative(input, extensionRegistry);
      }
    };

    /**
     * Assigned in the static block at the end of the class.
     */
    private static final WNavigateNative defaultInstance;
    public static WNavigateNative getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
	public WNavigateNative getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads tags until the end of input or an end-group tag, keeping field 1 as raw bytes.
     */
    private WNavigateNative(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      try {
        initFields();
        try {
          boolean done = false;
          while (!done) {
            // Constant-false branch that never executes.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1, length-delimited; a repeated tag replaces the earlier bytes.
              case 10: {
                bitField0_ |= 0x00000001;
                nativeUrl_ = input.readBytes();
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
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
    }

    @Override
    public Parser<WNavigateNative> getParserForType() {
      return PARSER;
    }
    
    private int bitField0_;
    public static final int NATIVEURL_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString; the getters convert on demand and keep the converted form.
     */
    private Object nativeUrl_;
    /**
     * <code>optional string nativeUrl = 1;</code>
     */
    public boolean hasNativeUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string nativeUrl = 1;</code>
     */
    public String getNativeUrl() {
      Object ref = nativeUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the bytes only when bs.isValidUtf8() is true. Otherwise the bytes are
        // kept, and each later call decodes them again.
        if (bs.isValidUtf8()) {
          nativeUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string nativeUrl = 1;</code>
     */
    public ByteString
        getNativeUrlBytes() {
      // Encodes a String once and keeps the ByteString for later writes.
      Object ref = nativeUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        nativeUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Starts as the empty string; hasNativeUrl stays false until the field is parsed or set.
     */
    private void initFields() {
      nativeUrl_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing is required, so the cached answer is always true.
     */
    @Override
	public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes tag 10, a length varint and the bytes, only when the has-bit is set.
     */
    @Override
	public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNativeUrlBytes());
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * A set but empty nativeUrl costs 2 bytes, a tag byte and a zero length.
     */
    @Override
	public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getNativeUrlBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static WNavigateNative parseFrom(
        ByteString data) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data);
    }
    public static WNavigateNative parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WNavigateNative parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data);
    }
    public static WNavigateNative parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WNavigateNative parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WNavigateNative parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WNavigateNative parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WNavigateNative parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WNavigateNative parseFrom(
        CodedInputStream input) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(input);
    }
    public static WNavigateNative parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    @Override
	public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WNavigateNative prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
	public Builder toBuilder() { return newBuilder(this); }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
    
    /**
     * Builder whose bit 1 marks nativeUrl as set.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WNavigateNative, Builder>
          implements WNavigateNativeOrBuilder {
      // Construct using WNavigateNative.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets to the empty string and clears the presence bit.
       */
      @Override
      public Builder clear() {
        super.clear();
        nativeUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WNavigateNative getDefaultInstanceForType() {
        return WNavigateNative.getDefaultInstance();
      }

      @Override
      public WNavigateNative build() {
        WNavigateNative result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands over the raw String-or-ByteString object and carries bit 1 over only when set.
       */
      @Override
      public WNavigateNative buildPartial() {
        WNavigateNative result = new WNavigateNative(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.nativeUrl_ = nativeUrl_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies other's raw field object without decoding it.
       */
      @Override
      public Builder mergeFrom(WNavigateNative other) {
        if (other == WNavigateNative.getDefaultInstance()) return this;
        if (other.hasNativeUrl()) {
          bitField0_ |= 0x00000001;
          nativeUrl_ = other.nativeUrl_;
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges the full or partial parse result, then rethrows any error unchecked.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          WNavigateNative parsedMessage = null;
          try {
            // Constant-false branch that never executes.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = WNavigateNative.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (WNavigateNative) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }
      
      private int bitField0_;
      
      // optional string nativeUrl = 1;
      private Object nativeUrl_ = "";
      /**
       * <code>optional string nativeUrl = 1;</code>
       */
      public boolean hasNativeUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string nativeUrl = 1;</code>
       */
      public String getNativeUrl() {
        Object ref = nativeUrl_;
        // Unlike the message getter, the builder always replaces the bytes with the decoded
        // String, without checking bs.isValidUtf8().
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          nativeUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string nativeUrl = 1;</code>
       */
      public ByteString
          getNativeUrlBytes() {
        // Encodes a String once and keeps the bytes.
        Object ref = nativeUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nativeUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string nativeUrl = 1;</code>
       */
      public Builder setNativeUrl(
          String value) {
        // Null throws NullPointerException before the has-bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        nativeUrl_ = value;
        
        return this;
      }
      /**
       * <code>optional string nativeUrl = 1;</code>
       */
      public Builder clearNativeUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // The default instance's value is the empty string.
        nativeUrl_ = getDefaultInstance().getNativeUrl();
        return this;
      }
      /**
       * <code>optional string nativeUrl = 1;</code>
       */
      public Builder setNativeUrlBytes(
          ByteString value) {
        // Stores raw bytes without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        nativeUrl_ = value;
        
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    
    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WNavigateNative(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WNavigateNative and its Builder.
   */
  public interface WNavigateNativeOrBuilder
      extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();
    
    // optional string nativeUrl = 1;
    /**
     * <code>optional string nativeUrl = 1;</code>
     */
    boolean hasNativeUrl();
    /**
     * <code>optional string nativeUrl = 1;</code>
     */
    String getNativeUrl();
    /**
     * <code>optional string nativeUrl = 1;</code>
     */
    ByteString
        getNativeUrlBytes();

    @Override
    boolean isInitialized();
  }

  /**
   * Carries one optional boolean, enable, in field 1. Every instance passes isInitialized.
   */
  public static final class WSetSwipeToClose extends
      GeneratedMessageLite implements
      WSetSwipeToCloseOrBuilder {
    // Use WSetSwipeToClose.newBuilder() to construct.
    private WSetSwipeToClose(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WSetSwipeToClose(boolean noInit) {}

    public static Parser<WSetSwipeToClose> PARSER =
        new AbstractParser<WSetSwipeToClose>() {
      @Override
      public WSetSwipeToClose parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return new WSetSwipeToClose(input, extensionRegistry);
      }
    };
    
    private static final WSetSwipeToClose defaultInstance;
    public static WSetSwipeToClose getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
	public WSetSwipeToClose getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads tags until the end of input or an end-group tag, keeping only field 1.
     */
    private WSetSwipeToClose(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      try {
        initFields();
        try {
          boolean done = false;
          while (!done) {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 as a varint; any non-zero value reads as true.
              case 8: {
                bitField0_ |= 0x00000001;
                enable_ = input.readBool();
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
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          makeExtensionsImmutable();
        }
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
    }

    @Override
    public Parser<WSetSwipeToClose> getParserForType() {
      return PARSER;
    }
    
    /**
     * Bit 1 marks enable as present.
     */
    private int bitField0_;
    public static final int ENABLE_FIELD_NUMBER = 1;
    /**
     * False when absent; hasEnable tells absent from false.
     */
    private boolean enable_;
    public boolean hasEnable() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getEnable() {
      return enable_;
    }
    
    private void initFields() {
      enable_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing is required, so the cached answer is always true.
     */
    @Override
	public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes 2 bytes when set, tag 8 and a varint 0 or 1.
     */
    @Override
	public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, enable_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * 2 when the field is set, 0 otherwise.
     */
    @Override
	public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBoolSize(1, enable_);
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static WSetSwipeToClose parseFrom(
        ByteString data) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data);
    }
    public static WSetSwipeToClose parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WSetSwipeToClose parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data);
    }
    public static WSetSwipeToClose parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WSetSwipeToClose parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WSetSwipeToClose parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WSetSwipeToClose parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WSetSwipeToClose parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WSetSwipeToClose parseFrom(
        CodedInputStream input) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(input);
    }
    public static WSetSwipeToClose parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    @Override
	public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WSetSwipeToClose prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
	public Builder toBuilder() { return newBuilder(this); }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
    
    /**
     * Builder whose bit 1 marks enable as set.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WSetSwipeToClose, Builder>
          implements WSetSwipeToCloseOrBuilder {
      // Construct using WSetSwipeToClose.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {}

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets enable to false and clears its bit.
       */
      @Override
      public Builder clear() {
        super.clear();
        enable_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WSetSwipeToClose getDefaultInstanceForType() {
        return WSetSwipeToClose.getDefaultInstance();
      }

      @Override
      public WSetSwipeToClose build() {
        WSetSwipeToClose result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the value and carries bit 1 over only when it is set.
       */
      @Override
      public WSetSwipeToClose buildPartial() {
        WSetSwipeToClose result = new WSetSwipeToClose(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.enable_ = enable_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Only a set flag in other overwrites this builder's value.
       */
      @Override
      public Builder mergeFrom(WSetSwipeToClose other) {
        if (other == WSetSwipeToClose.getDefaultInstance()) return this;
        if (other.hasEnable()) {
          setEnable(other.getEnable());
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges the full or partial parse result, then rethrows any error unchecked.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          WSetSwipeToClose parsedMessage = null;
          try {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = WSetSwipeToClose.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (WSetSwipeToClose) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow$(thrown);
        }
      }

      private int bitField0_;

      // optional bool enable = 1;
      private boolean enable_;
      public boolean hasEnable() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getEnable() {
        return enable_;
      }
      /**
       * Marks the field present even for false, so false is written to the wire.
       */
      public Builder setEnable(boolean value) {
        bitField0_ |= 0x00000001;
        enable_ = value;
        return this;
      }
      /**
       * Returns the field to absent; writeTo then skips it.
       */
      public Builder clearEnable() {
        bitField0_ = (bitField0_ & ~0x00000001);
        enable_ = false;
        return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    
    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WSetSwipeToClose(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WSetSwipeToClose and its Builder.
   */
  public interface WSetSwipeToCloseOrBuilder
      extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();
    
    // optional bool enable = 1;
    boolean hasEnable();
    boolean getEnable();

    @Override
    boolean isInitialized();
  }

  /**
   * Carries one optional string, onBackPressed, in field 1. Every instance passes isInitialized.
   */
  public static final class WSetBackKey extends
      com.google.protobuf.GeneratedMessageLite
      implements WSetBackKeyOrBuilder {
    // Use WSetBackKey.newBuilder() to construct.
    private WSetBackKey(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WSetBackKey(boolean noInit) {}

    /**
     * Has no outer catch-all. Each catch clause converts its own exception and passes it through
     * rethrow, and the finally block still runs makeExtensionsImmutable.
     */
    private WSetBackKey(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      initFields();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1, length-delimited; the bytes stay undecoded until read.
            case 10: {
              bitField0_ |= 0x00000001;
              onBackPressed_ = input.readBytes();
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
        // setUnfinishedMessage returns the same exception with this partial message attached,
        // ready to be thrown unchecked.
        throw rethrow(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O errors are wrapped in InvalidProtocolBufferException so every failure path carries the
        // unfinished message the same way.
        throw rethrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }

    public static Parser<WSetBackKey> PARSER =
        new com.google.protobuf.AbstractParser<WSetBackKey>() {
      @Override
      public WSetBackKey parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return new WSetBackKey(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WSetBackKey> getParserForType() {
      return PARSER;
    }

    private static final WSetBackKey defaultInstance;
    public static WSetBackKey getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WSetBackKey getDefaultInstanceForType() {
      return defaultInstance;
    }

    private int bitField0_;
    public static final int ONBACKPRESSED_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString; the getters convert on demand.
     */
    private java.lang.Object onBackPressed_;
    public boolean hasOnBackPressed() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getOnBackPressed() {
      java.lang.Object ref = onBackPressed_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Cache the decoded string only when the bytes are valid UTF-8.
        if (bs.isValidUtf8()) {
          onBackPressed_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and keeps the bytes for writing.
     */
    public com.google.protobuf.ByteString
        getOnBackPressedBytes() {
      java.lang.Object ref = onBackPressed_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        onBackPressed_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Starts as the empty string; hasOnBackPressed stays false until the field is parsed or set.
     */
    private void initFields() {
      onBackPressed_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing is required, so the cached answer is always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes tag 10, a length varint and the bytes, only when the has-bit is set.
     */
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getOnBackPressedBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * One tag byte, a length varint and the bytes; a 5-byte value gives 7.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getOnBackPressedBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseFrom(
        com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseFrom(
        com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Unchecked cast so checked exceptions pass undeclared.
      throw (T) thrown;
    }

    /**
     * Builder whose bit 1 marks onBackPressed as set.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey, Builder>
        implements
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKeyOrBuilder {
      // Construct using com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets to the empty string and clears the presence bit.
       */
      public Builder clear() {
        super.clear();
        onBackPressed_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey.getDefaultInstance();
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands over the raw field object and carries bit 1 over only when set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey result = new com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.onBackPressed_ = onBackPressed_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies other's raw field object without decoding it.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey.getDefaultInstance()) return this;
        if (other.hasOnBackPressed()) {
          bitField0_ |= 0x00000001;
          onBackPressed_ = other.onBackPressed_;
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Catches Throwable so runtime exceptions pass through as well. The partial message is taken
       * only from an InvalidProtocolBufferException, and finally merges whatever was recovered.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (Throwable e) {
          if (e instanceof InvalidProtocolBufferException) {
            parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
          }
          throw rethrow(e);
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object onBackPressed_ = "";
      public boolean hasOnBackPressed() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Always keeps the decoded String, without checking UTF-8 validity.
       */
      public java.lang.String getOnBackPressed() {
        java.lang.Object ref = onBackPressed_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          onBackPressed_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOnBackPressedBytes() {
        java.lang.Object ref = onBackPressed_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          onBackPressed_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException before the has-bit is set.
       */
      public Builder setOnBackPressed(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        onBackPressed_ = value;

        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setOnBackPressedBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        onBackPressed_ = value;

        return this;
      }
      public Builder clearOnBackPressed() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // The default instance's value is the empty string.
        onBackPressed_ = getDefaultInstance().getOnBackPressed();
        return this;
      }

      // Throws the given throwable without declaring it as a checked exception.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WSetBackKey(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WSetBackKey and its Builder.
   */
  public interface WSetBackKeyOrBuilder extends
      MessageLiteOrBuilder {

    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean hasOnBackPressed();
    java.lang.String getOnBackPressed();
    com.google.protobuf.ByteString
        getOnBackPressedBytes();

    @Override
    boolean isInitialized();
  }

  /**
   * Carries one optional boolean, closeAll, in field 1. Every instance passes isInitialized.
   */
  public static final class WClosePage extends
      com.google.protobuf.GeneratedMessageLite
      implements WClosePageOrBuilder {
    // Use WClosePage.newBuilder() to construct.
    private WClosePage(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WClosePage(boolean noInit) {}

    /**
     * Same catch-and-rethrow layout as WSetBackKey's reading constructor, keeping only field 1.
     */
    private WClosePage(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      initFields();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 as a varint; any non-zero value reads as true.
            case 8: {
              bitField0_ |= 0x00000001;
              closeAll_ = input.readBool();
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
        throw rethrow(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O failures become InvalidProtocolBufferException carrying this partial message.
        throw rethrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
      } finally {
        makeExtensionsImmutable();
      }
    }

    public static Parser<WClosePage> PARSER =
        new com.google.protobuf.AbstractParser<WClosePage>() {
      @Override
      public WClosePage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return new WClosePage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WClosePage> getParserForType() {
      return PARSER;
    }

    private static final WClosePage defaultInstance;
    public static WClosePage getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WClosePage getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Bit 1 marks closeAll as present.
     */
    private int bitField0_;
    public static final int CLOSEALL_FIELD_NUMBER = 1;
    /**
     * False when absent; hasCloseAll tells absent from false.
     */
    private boolean closeAll_;
    public boolean hasCloseAll() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getCloseAll() {
      return closeAll_;
    }

    private void initFields() {
      closeAll_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing is required, so the cached answer is always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes 2 bytes when the field is set and nothing otherwise.
     */
    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, closeAll_);
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * computeBoolSize gives 2 for either value.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBoolSize(1, closeAll_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseFrom(
        com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseFrom(
        com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Unchecked cast so checked exceptions pass undeclared.
      throw (T) thrown;
    }

    /**
     * Builder whose bit 1 marks closeAll as set.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage, Builder>
        implements
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePageOrBuilder {
      // Construct using com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets closeAll to false and clears its bit.
       */
      public Builder clear() {
        super.clear();
        closeAll_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage.getDefaultInstance();
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the value and carries bit 1 over only when it is set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage result = new com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.closeAll_ = closeAll_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Only a set flag in other overwrites this builder's value.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage.getDefaultInstance()) return this;
        if (other.hasCloseAll()) {
          setCloseAll(other.getCloseAll());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Catches Throwable, takes the partial message from a parse error, merges in finally and
       * rethrows unchanged.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (Throwable e) {
          if (e instanceof InvalidProtocolBufferException) {
            parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
          }
          throw rethrow(e);
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private boolean closeAll_ ;
      public boolean hasCloseAll() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getCloseAll() {
        return closeAll_;
      }
      /**
       * Marks the field present even for false.
       */
      public Builder setCloseAll(boolean value) {
        bitField0_ |= 0x00000001;
        closeAll_ = value;

        return this;
      }
      /**
       * Returns the field to absent and false.
       */
      public Builder clearCloseAll() {
        bitField0_ = (bitField0_ & ~0x00000001);
        closeAll_ = false;
        return this;
      }

      // Throws the given throwable without declaring it as a checked exception.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    static {
      // Creates the shared default once the class's static fields are ready.
      defaultInstance = new WClosePage(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by WClosePage and its Builder.
   */
  public interface WClosePageOrBuilder extends
      MessageLiteOrBuilder {

    boolean getCloseAll();

    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean hasCloseAll();

    @Override
    boolean isInitialized();
  }

  /**
   * Read-only view shared by WLoadH5WebApp and its Builder.
   */
  public interface WLoadH5WebAppOrBuilder extends
      MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean hasUrl();
    String getUrl();
    ByteString
        getUrlBytes();

    List<WebCommonProto.KeyValueProto> 
        getQueryList();
    WebCommonProto.KeyValueProto getQuery(int index);
    int getQueryCount();

    boolean hasClearWebView();
    boolean getClearWebView();

    boolean hasRewardAnimationParameter();
    String getRewardAnimationParameter();
    ByteString
        getRewardAnimationParameterBytes();

    @Override
    boolean isInitialized();
  }

  /**
   * Carries an optional url (1), repeated KeyValueProto query entries (2), an optional
   * clearWebView flag (3) and an optional rewardAnimationParameter string (4). Unlike the other
   * messages, its reading constructor and its PARSER declare InvalidProtocolBufferException rather
   * than rethrowing it unchecked.
   */
  public  static final class WLoadH5WebApp extends
      GeneratedMessageLite implements
      WLoadH5WebAppOrBuilder {
    // Use WLoadH5WebApp.newBuilder() to construct.
    private WLoadH5WebApp(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WLoadH5WebApp(boolean noInit) {}

    /**
     * Built at its declaration and filled by the static block right after, before PARSER is
     * assigned.
     */
    private static final WLoadH5WebApp defaultInstance = new WLoadH5WebApp(true);
    static {
      defaultInstance.initFields();
    }
    public static WLoadH5WebApp getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WLoadH5WebApp getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads tags until the end of input or an end-group tag. Query entries append in arrival
     * order, and the scalar fields keep their last value.
     */
    private WLoadH5WebApp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Bit 0x2 marks that query_ now holds a fresh ArrayList, so the finally block wraps it
      // unmodifiable.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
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
            // Tag 10 is field 1, length-delimited, stored under message bit 1.
            case 10: {
              bitField0_ |= 0x00000001;
              url_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2, length-delimited. The first entry replaces the shared empty list,
            // and each entry is parsed as one KeyValueProto.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                query_ = new ArrayList<WebCommonProto.KeyValueProto>();
                mutable_bitField0_ |= 0x00000002;
              }
              query_.add(input.readMessage(WebCommonProto.KeyValueProto.PARSER, extensionRegistry));
              break;
            }
            // Tag 24 is field 3 as a varint (3 << 3 | 0). It sets message bit 2, since the list
            // field takes no has-bit.
            case 24: {
              bitField0_ |= 0x00000002;
              clearWebView_ = input.readBool();
              break;
            }
            // Tag 34 is field 4, length-delimited (4 << 3 | 2), stored under message bit 4.
            case 34: {
              bitField0_ |= 0x00000004;
              rewardAnimationParameter_ = input.readBytes();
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
        // Runs on success and on failure, so a partial message also holds an unmodifiable query
        // list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          query_ = Collections.unmodifiableList(query_);
        }
        makeExtensionsImmutable();
      }
    }

    /**
     * Declares InvalidProtocolBufferException, matching the reading constructor.
     */
    public static Parser<WLoadH5WebApp> PARSER =
        new AbstractParser<WLoadH5WebApp>() {
      @Override
      public WLoadH5WebApp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WLoadH5WebApp(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WLoadH5WebApp> getParserForType() {
      return PARSER;
    }

    /**
     * Message has-bits: 1 url, 2 clearWebView, 4 rewardAnimationParameter. The query list has
     * none.
     */
    private int bitField0_;
    public static final int URL_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString; the getters convert on demand.
     */
    private Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decoded bytes are kept as a String only when they are valid UTF-8.
     */
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and keeps the bytes for writing.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int QUERY_FIELD_NUMBER = 2;
    /**
     * Empty shared list when absent, otherwise an unmodifiable list of parsed or built entries.
     */
    private List<WebCommonProto.KeyValueProto> query_;
    public List<WebCommonProto.KeyValueProto> getQueryList() {
      return query_;
    }
    /**
     * The same list typed as the read-only interface.
     */
    public List<? extends WebCommonProto.KeyValueProtoOrBuilder> 
        getQueryOrBuilderList() {
      return query_;
    }
    public int getQueryCount() {
      return query_.size();
    }
    public WebCommonProto.KeyValueProto getQuery(int index) {
      return query_.get(index);
    }
    public WebCommonProto.KeyValueProtoOrBuilder getQueryOrBuilder(
        int index) {
      return query_.get(index);
    }

    public static final int CLEARWEBVIEW_FIELD_NUMBER = 3;
    /**
     * False when absent; hasClearWebView tells absent from false.
     */
    private boolean clearWebView_;
    public boolean hasClearWebView() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getClearWebView() {
      return clearWebView_;
    }

    public static final int REWARDANIMATIONPARAMETER_FIELD_NUMBER = 4;
    /**
     * Holds a String or a ByteString, converted lazily like url_.
     */
    private Object rewardAnimationParameter_;
    public boolean hasRewardAnimationParameter() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same decode-and-keep rule as getUrl, applied to field 4.
     */
    public String getRewardAnimationParameter() {
      Object ref = rewardAnimationParameter_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rewardAnimationParameter_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and keeps the bytes.
     */
    public ByteString
        getRewardAnimationParameterBytes() {
      Object ref = rewardAnimationParameter_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        rewardAnimationParameter_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Resets the four fields to their defaults; the list is the shared empty one.
     */
    private void initFields() {
      url_ = "";
      query_ = Collections.emptyList();
      clearWebView_ = false;
      rewardAnimationParameter_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only the query entries can fail, each checked through its own isInitialized; the first
     * failure is cached as 0.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getQueryCount(); i++) {
        if (!getQuery(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes in field-number order: url, each query entry as its own tag-18 record, clearWebView,
     * then rewardAnimationParameter.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getUrlBytes());
      }
      for (int i = 0; i < query_.size(); i++) {
        output.writeMessage(2, query_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(3, clearWebView_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, getRewardAnimationParameterBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: url "ab" costs 4, two query entries of 6 bytes each cost 8 apiece, and clearWebView
     * costs 2, giving 22.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getUrlBytes());
      }
      for (int i = 0; i < query_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, query_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBoolSize(3, clearWebView_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(4, getRewardAnimationParameterBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static WLoadH5WebApp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoadH5WebApp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoadH5WebApp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoadH5WebApp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoadH5WebApp parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoadH5WebApp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WLoadH5WebApp parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WLoadH5WebApp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WLoadH5WebApp parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoadH5WebApp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WLoadH5WebApp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder bits differ from the message's: 1 url, 2 mutable query list, 4 clearWebView, 8
     * rewardAnimationParameter. buildPartial translates them.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<WLoadH5WebApp, Builder>
       implements
        WLoadH5WebAppOrBuilder {
      // Construct using WebNavigateProto.WLoadH5WebApp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field and clears its builder bit, including the query list's mutable bit 2.
       */
      @Override
      public Builder clear() {
        super.clear();
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        query_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        clearWebView_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        rewardAnimationParameter_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WLoadH5WebApp getDefaultInstanceForType() {
        return WLoadH5WebApp.getDefaultInstance();
      }

      /**
       * Fails only when a query entry is not initialized; every other field is optional.
       */
      @Override
      public WLoadH5WebApp build() {
        WLoadH5WebApp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      // Builder bits 1/4/8 (url, clearWebView, rewardAnimationParameter) become
      // message bits 1/2/4; builder bit 2 only marks the query list as mutable.
      @Override
      public WLoadH5WebApp buildPartial() {
        WLoadH5WebApp result = new WLoadH5WebApp(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.url_ = url_;
        // Freezes the list, hands the same list to the message and clears bit 2, so a later edit
        // on this builder copies the list first.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          query_ = Collections.unmodifiableList(query_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.query_ = query_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.clearWebView_ = clearWebView_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.rewardAnimationParameter_ = rewardAnimationParameter_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Maps message bits to builder bits. A set rewardAnimationParameter sets builder bit 8, and
       * clearWebView goes through setClearWebView to bit 4.
       */
      @Override
      public Builder mergeFrom(WLoadH5WebApp other) {
        if (other == WLoadH5WebApp.getDefaultInstance()) return this;
        if (other.hasUrl()) {
          bitField0_ |= 0x00000001;
          url_ = other.url_;
        }
        // When this builder holds no entries, it adopts other's immutable list and clears bit 2;
        // otherwise it copies its own list and appends other's entries after its own.
        if (!other.query_.isEmpty()) {
          if (query_.isEmpty()) {
            query_ = other.query_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureQueryIsMutable();
            query_.addAll(other.query_);
          }
        }
        if (other.hasClearWebView()) {
          setClearWebView(other.getClearWebView());
        }
        if (other.hasRewardAnimationParameter()) {
          bitField0_ |= 0x00000008;
          rewardAnimationParameter_ = other.rewardAnimationParameter_;
        }
        return this;
      }

      /**
       * Recomputed on each call over the current query entries.
       */
      @Override
      public final boolean isInitialized() {
        for (int i = 0; i < getQueryCount(); i++) {
          if (!getQuery(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Declares IOException instead of rethrowing unchecked. After a parse error, the partial
       * message is merged in finally before the exception leaves.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        WLoadH5WebApp parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (WLoadH5WebApp) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Always keeps the decoded String, without checking UTF-8 validity.
       */
      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          url_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException before bit 1 is set.
       */
      public Builder setUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        url_ = value;
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // The default instance's url is the empty string.
        url_ = getDefaultInstance().getUrl();
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        url_ = value;
        return this;
      }

      private List<WebCommonProto.KeyValueProto> query_ = Collections.emptyList();
      /**
       * On the first edit, copies the current list into a new ArrayList and sets bit 2; later
       * edits reuse that copy.
       */
      private void ensureQueryIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          query_ = new ArrayList<WebCommonProto.KeyValueProto>(query_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Read-only wrapper over the current list.
       */
      public List<WebCommonProto.KeyValueProto> getQueryList() {
        return Collections.unmodifiableList(query_);
      }
      public int getQueryCount() {
        return query_.size();
      }
      public WebCommonProto.KeyValueProto getQuery(int index) {
        return query_.get(index);
      }
      /**
       * Replaces an existing entry; an index at or past the count throws
       * IndexOutOfBoundsException.
       */
      public Builder setQuery(
          int index, WebCommonProto.KeyValueProto value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQueryIsMutable();
        query_.set(index, value);
        return this;
      }
      /**
       * Builds the nested entry now; later edits to builderForValue are not seen here.
       */
      public Builder setQuery(
          int index, WebCommonProto.KeyValueProto.Builder builderForValue) {
        ensureQueryIsMutable();
        query_.set(index, builderForValue.build());
        return this;
      }
      /**
       * Appends one entry after a null check, copying the list first if it is shared.
       */
      public Builder addQuery(WebCommonProto.KeyValueProto value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQueryIsMutable();
        query_.add(value);
        return this;
      }
      /**
       * Inserts at index and shifts later entries; an index equal to the count appends.
       */
      public Builder addQuery(
          int index, WebCommonProto.KeyValueProto value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQueryIsMutable();
        query_.add(index, value);
        return this;
      }
      public Builder addQuery(
          WebCommonProto.KeyValueProto.Builder builderForValue) {
        ensureQueryIsMutable();
        query_.add(builderForValue.build());
        return this;
      }
      public Builder addQuery(
          int index, WebCommonProto.KeyValueProto.Builder builderForValue) {
        ensureQueryIsMutable();
        query_.add(index, builderForValue.build());
        return this;
      }
      /**
       * Makes the list private and appends each element of values in order.
       */
      public Builder addAllQuery(
          Iterable<? extends WebCommonProto.KeyValueProto> values) {
        ensureQueryIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, query_);
        return this;
      }
      /**
       * Swaps in the shared empty list instead of clearing in place, since the old list may belong
       * to a built message.
       */
      public Builder clearQuery() {
        query_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Copies first if needed, then removes the entry and shifts later ones down.
       */
      public Builder removeQuery(int index) {
        ensureQueryIsMutable();
        query_.remove(index);
        return this;
      }

      private boolean clearWebView_ ;
      public boolean hasClearWebView() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getClearWebView() {
        return clearWebView_;
      }
      /**
       * Uses builder bit 4, which buildPartial maps to message bit 2.
       */
      public Builder setClearWebView(boolean value) {
        bitField0_ |= 0x00000004;
        clearWebView_ = value;
        return this;
      }
      /**
       * Clears builder bit 4 and resets the flag to false.
       */
      public Builder clearClearWebView() {
        bitField0_ = (bitField0_ & ~0x00000004);
        clearWebView_ = false;
        return this;
      }

      private Object rewardAnimationParameter_ = "";
      /**
       * Builder bit 8 maps to message bit 4 in buildPartial.
       */
      public boolean hasRewardAnimationParameter() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * Always keeps the decoded String, without checking UTF-8 validity.
       */
      public String getRewardAnimationParameter() {
        Object ref = rewardAnimationParameter_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          rewardAnimationParameter_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getRewardAnimationParameterBytes() {
        Object ref = rewardAnimationParameter_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          rewardAnimationParameter_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null throws NullPointerException before bit 8 is set.
       */
      public Builder setRewardAnimationParameter(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        rewardAnimationParameter_ = value;
        return this;
      }
      public Builder clearRewardAnimationParameter() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // The default instance's value is the empty string.
        rewardAnimationParameter_ = getDefaultInstance().getRewardAnimationParameter();
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setRewardAnimationParameterBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        rewardAnimationParameter_ = value;
        return this;
      }
    }
  }

    /**
     * Read-only view shared by WCloseWebView and its Builder; it adds no accessors.
     */
    public interface WCloseWebViewOrBuilder extends
            MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    /**
     * Message with no fields. It encodes to zero bytes and parsing skips every tag it meets.
     */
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

        /**
         * Loops until tag 0 or an end-group tag, skipping each field.
         */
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
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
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
            throw (T) thrown;
        }

        /**
         * Builder with no fields; build always succeeds.
         */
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

            /**
             * Only resets the superclass state.
             */
            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WCloseWebView getDefaultInstanceForType() {
                return WCloseWebView.getDefaultInstance();
            }

            @Override
            public WCloseWebView build() {
                WCloseWebView result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            /**
             * Wraps the builder in a new message; there are no fields to copy.
             */
            @Override
            public WCloseWebView buildPartial() {
                WCloseWebView result = new WCloseWebView(this);
                return result;
            }

            /**
             * Nothing to copy, whichever instance other is.
             */
            @Override
            public Builder mergeFrom(WCloseWebView other) {
                if (other == WCloseWebView.getDefaultInstance())
                    return this;
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges the full or partial parse result, then rethrows any error unchecked.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    WCloseWebView parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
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
            // Runs before PARSER further down is assigned; the no-init constructor does not use
            // it.
            defaultInstance = new WCloseWebView(true);
            defaultInstance.initFields();
        }

        /**
         * No fields to reset.
         */
        private void initFields() {
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Same tri-state cache as the other messages with the branches reordered: the first call
         * stores 1 and returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == -1) {
                memoizedIsInitialized = 1;
                return true;
            }
            return isInitialized == 1;
        }

        /**
         * Writes nothing; the size call only fills the cache.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        private int memoizedSerializedSize = -1;

        /**
         * Always 0 once computed; there is nothing to encode.
         */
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
         * Assigned last among the static fields. The parseFrom overloads read it, which works once
         * class initialization has finished.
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
}
