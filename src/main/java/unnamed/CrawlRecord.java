/*
 * Holds one record of timestamp, length, url, level and a list of Item2 entries, encoded in
 * protocol buffer wire format as fields 1 to 5. Bytes enter through PARSER, whose parse
 * constructor fills the fields and presence bits tag by tag. Values set in code go through
 * Builder, whose buildPartial copies its fields into a new message with the static setters. Each
 * message caches its initialization check and its encoded size, so getSerializedSize runs once
 * before writeTo emits the same fields in the same order. A builder's own mutable entries list is
 * frozen before a message takes it, and the builder copies a list it may share before changing it.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protocol buffer message with four required scalar fields and a repeated list of Item2.
 * Fields are written in field-number order 1 to 5, and only the fields whose presence bit is set
 * are written.
 */
public final class CrawlRecord extends GeneratedMessageLite implements CrawlRecordOrBuilder {
    /**
     * parsePartialFrom goes through the parse constructor and does not check the four required
     * fields, so its result may lack them; Builder.build is where that check throws.
     */
    public static Parser<CrawlRecord> PARSER = new AbstractParser<CrawlRecord>() {
        public CrawlRecord parsePartialFrom(CodedInputStream input,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return new CrawlRecord(input, extensionRegistry, null);
        }
    };
    public static final CrawlRecord DEFAULT_INSTANCE;
    private static final long serialVersionUID = 0L;
    // Presence bits: 1 timestamp, 2 length, 4 url, 8 level
    public int bitField0;
    public long timestamp;
    public long length;
    // Either a String or its cached ByteString form
    public Object url;
    public int level;
    public List<Item2> entries;
    /**
     * Cache for isInitialized: -1 not yet computed, 0 a required field or entry is missing, 1
     * complete.
     */
    public byte memoizedIsInitialized;
    /**
     * Encoded byte count cached by getSerializedSize; -1 means not yet computed.
     */
    public int memoizedSerializedSize;
    public static CrawlRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilderFrom(CrawlRecord prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Parser<CrawlRecord> getParserForType() {
        return PARSER;
    }

    public CrawlRecord getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasUrl() {
        return (this.bitField0 & 4) == 4;
    }

    public int getLevel() {
        return this.level;
    }

    public Item2 getEntry(int index) {
        return this.entries.get(index);
    }

    public int getEntryCount() {
        return this.entries.size();
    }

    public long getLength() {
        return this.length;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean hasLevel() {
        return (this.bitField0 & 8) == 8;
    }

    public boolean hasLength() {
        return (this.bitField0 & 2) == 2;
    }

    public boolean hasTimestamp() {
        return (this.bitField0 & 1) == 1;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }


    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    static  {
        // The noInit constructor leaves url and entries null, so initFields must run right after
        // to give the shared default its empty string and empty list.
        DEFAULT_INSTANCE = new CrawlRecord(true);
        DEFAULT_INSTANCE.initFields();
    }

    public CrawlRecord(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Sets only the caches; initFields must run before the object is read.
     */
    public CrawlRecord( boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Reads tags until the input ends with tag 0 or parseUnknownField returns false. Each tag is
     * the field number shifted left three bits plus the wire type: 26 is 3<<3|2, the
     * length-delimited url, and 42 is 5<<3|2, one embedded Item2 per occurrence. Any other tag is
     * handed to parseUnknownField.
     */
    public CrawlRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Bit 16 records that entries was replaced by a fresh ArrayList, so the first entry
        // allocates it once and the finally block knows to freeze it.
        int mutable_bitField0_ = 0;
        boolean done = false;

        try {
            try {
                while(!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.timestamp = input.readInt64();
                        } else if (tag == 16) {
                            this.bitField0 |= 2;
                            this.length = input.readInt64();
                        } else if (tag == 26) {
                            this.bitField0 |= 4;
                            // Stored as a ByteString, which getUrlBytes then returns without
                            // encoding again.
                            this.url = input.readBytes();
                        } else if (tag == 32) {
                            this.bitField0 |= 8;
                            this.level = input.readInt32();
                        } else if (tag == 42) {
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.entries = new ArrayList();
                                mutable_bitField0_ |= 16;
                            }

                            this.entries.add(input.readMessage(Item2.PARSER, extensionRegistry));
                        } else if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partial message lets Builder.mergeFrom recover the fields read
                // before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are rewrapped as InvalidProtocolBufferException, so callers see
                // one exception type carrying the partial message.
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }
        } finally {
            // Runs on success and on failure alike, so even a partially parsed message exposes an
            // unmodifiable entries list.
            if ((mutable_bitField0_ & 16) == 16) {
                this.entries = Collections.unmodifiableList(this.entries);
            }

            this.makeExtensionsImmutable();
        }

    }

    /**
     * A String url is encoded as UTF-8 once and the ByteString replaces it in the field, so later
     * size and write calls reuse the bytes; for example "ab" becomes the two bytes 0x61 0x62.
     */
    public ByteString getUrlBytes() {
        Object ref = this.url;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.url = bytes;
            return bytes;
        }
        return (ByteString) ref;
    }

    /**
     * Defaults used before parsing and for the shared default instance; presence bits are left
     * alone, so these values read as absent.
     */
    public final void initFields() {
        this.timestamp = 0L;
        this.length = 0L;
        this.url = "";
        this.level = 0;
        this.entries = Collections.emptyList();
    }

    /**
     * Checks the presence of fields 1 to 4 in order, then each entry, stopping at the first
     * failure and caching the outcome; an empty entries list passes. Because of the cache the
     * check runs at most once per message.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (!this.hasTimestamp()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasLength()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasUrl()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasLevel()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for(int i = 0; i < this.getEntryCount(); ++i) {
                if (!this.getEntry(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Sums tag and value sizes for each present field and each entry: a timestamp of 1 costs one
     * tag byte and one varint byte, 2 in all, and a url of n bytes with n under 128 costs 1 + 1 +
     * n.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += CodedOutputStream.computeInt64Size(1, this.timestamp);
            }

            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeInt64Size(2, this.length);
            }

            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.getUrlBytes());
            }

            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, this.level);
            }

            for(int i = 0; i < this.entries.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(5, this.entries.get(i));
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache, and through getUrlBytes the url byte cache, before writing; the
        // field order here must match getSerializedSize.
        this.getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt64(1, this.timestamp);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeInt64(2, this.length);
        }

        if ((this.bitField0 & 4) == 4) {
            output.writeBytes(3, this.getUrlBytes());
        }

        if ((this.bitField0 & 8) == 8) {
            output.writeInt32(4, this.level);
        }

        for(int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(5, this.entries.get(i));
        }

    }

    /**
     * These static accessors let Builder.buildPartial and mergeFrom read and write the message
     * fields directly; none of them changes bitField0, which setBitField0 sets on its own.
     */
    public static long setTimestamp(CrawlRecord crawlRecord, long timestamp) {
        return crawlRecord.timestamp = timestamp;
    }

    public static long setLength(CrawlRecord crawlRecord, long length) {
        return crawlRecord.length = length;
    }

    public static Object getUrl(CrawlRecord crawlRecord) {
        return crawlRecord.url;
    }

    public static Object setUrl(CrawlRecord crawlRecord, Object url) {
        return crawlRecord.url = url;
    }

    public static int setLevel(CrawlRecord crawlRecord, int level) {
        return crawlRecord.level = level;
    }

    public static List getEntries(CrawlRecord crawlRecord) {
        return crawlRecord.entries;
    }

    public static List setEntries(CrawlRecord crawlRecord, List entries) {
        return crawlRecord.entries = entries;
    }

    public static int setBitField0(CrawlRecord crawlRecord, int bitField0) {
        return crawlRecord.bitField0 = bitField0;
    }

    /**
     * Used by buildPartial; the extra argument is ignored.
     */
    public CrawlRecord(GeneratedMessageLite.Builder builder,  Object unused) {
        this(builder);
    }

    /**
     * Used by PARSER; the extra argument is ignored.
     */
    public CrawlRecord(CodedInputStream input,  ExtensionRegistryLite extensionRegistry,  Object unused) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    /**
     * Mutable staging area for a CrawlRecord: setters store a value and its presence bit, build
     * and buildPartial copy the state into a new message, and mergeFrom overlays the present
     * fields of another message or of parsed bytes.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<CrawlRecord, Builder> implements CrawlRecordOrBuilder {
        // Same presence bits as the message; 16 means entries is a private mutable copy
        public int bitField0;
        public long timestamp;
        public long length;
        public Object url;
        public int level;
        public List<Item2> entries;

        /**
         * Starts with the same empty url and empty list as initFields; the empty list is
         * immutable, so ensureEntriesIsMutable copies it before the first addition.
         */
        public Builder() {
            this.url = "";
            this.entries = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return createBuilder();
        }

        public static Builder createBuilder() {
            return new Builder();
        }

        public Builder clear() {
            super.clear();
            this.timestamp = 0L;
            // Each mask clears one presence bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8, and -17
            // at the end is ~16, dropping the mutable-list flag along with the list.
            this.bitField0 &= -2;
            this.length = 0L;
            this.bitField0 &= -3;
            this.url = "";
            this.bitField0 &= -5;
            this.level = 0;
            this.bitField0 &= -9;
            this.entries = Collections.emptyList();
            this.bitField0 &= -17;
            return this;
        }

        public Builder clone() {
            // Goes through buildPartial, which freezes this builder's list, so the clone and this
            // builder start out sharing one unmodifiable list and each copies it on its next
            // addition.
            return createBuilder().mergeFrom(this.buildPartial());
        }

        public CrawlRecord getDefaultInstanceForType() {
            return CrawlRecord.getDefaultInstance();
        }

        public final boolean isInitialized() {
            // The same required fields the message checks: timestamp, length, url and level.
            if ((this.bitField0 & 15) != 15) {
                return false;
            }
            // An empty entries list passes; any entry lacking its own required fields fails the
            // whole builder.
            for (Item2 entry : this.entries) {
                if (!entry.isInitialized()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Unlike buildPartial, throws the library's uninitialized-message exception when any of
         * the four required fields or any entry is missing.
         */
        public CrawlRecord build() {
            CrawlRecord result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Values are copied whether or not their bit is set, but only bits 1 to 8 go into the
         * result, since bit 16 belongs to the builder. For example, after setTimestamp(5) and
         * setUrl("a") the result gets bitField0 5, while its length 0 and level 0 read as absent.
         */
        public CrawlRecord buildPartial() {
            CrawlRecord result = new CrawlRecord(this, null);
            int from_bitField0_ = this.bitField0;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ |= 1;
            }

            CrawlRecord.setTimestamp(result, this.timestamp);
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }

            CrawlRecord.setLength(result, this.length);
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }

            CrawlRecord.setUrl(result, this.url);
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 8;
            }

            CrawlRecord.setLevel(result, this.level);
            // Freezing the list and clearing bit 16 hands the list to the result; a later addition
            // to this builder then copies it instead of changing the built message.
            if ((this.bitField0 & 16) == 16) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField0 &= -17;
            }

            CrawlRecord.setEntries(result, this.entries);
            CrawlRecord.setBitField0(result, to_bitField0_);
            return result;
        }

        public Builder mergeFrom(CrawlRecord other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == CrawlRecord.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasTimestamp()) {
                    this.setTimestamp(other.getTimestamp());
                }

                if (other.hasLength()) {
                    this.setLength(other.getLength());
                }

                if (other.hasUrl()) {
                    // The url is copied as it is stored, String or ByteString, bypassing setUrl
                    // and its null check.
                    this.bitField0 |= 4;
                    this.url = CrawlRecord.getUrl(other);
                }

                if (other.hasLevel()) {
                    this.setLevel(other.getLevel());
                }

                if (!CrawlRecord.getEntries(other).isEmpty()) {
                    // With no entries of its own the builder shares the other message's list and
                    // clears bit 16, deferring any copy; otherwise it copies its own list and
                    // appends, so two entries merged onto three give five.
                    if (this.entries.isEmpty()) {
                        this.entries = CrawlRecord.getEntries(other);
                        this.bitField0 &= -17;
                    } else {
                        this.ensureEntriesIsMutable();
                        this.entries.addAll(CrawlRecord.getEntries(other));
                    }
                }

                return this;
            }
        }

        /**
         * Even when parsing fails, the fields read before the error are merged into this builder
         * before the exception is rethrown.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CrawlRecord parsedMessage = null;

            try {
                parsedMessage = CrawlRecord.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CrawlRecord)e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public Builder setTimestamp(long value) {
            this.bitField0 |= 1;
            this.timestamp = value;
            return this;
        }

        public Builder setLength(long value) {
            this.bitField0 |= 2;
            this.length = value;
            return this;
        }

        /**
         * A null url is rejected here; the String is kept as given and encoded only when
         * getUrlBytes needs the bytes.
         */
        public Builder setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0 |= 4;
                this.url = value;
                return this;
            }
        }

        public Builder setLevel(int value) {
            this.bitField0 |= 8;
            this.level = value;
            return this;
        }

        /**
         * Copies the list into a new ArrayList once, until bit 16 is cleared again by clear,
         * buildPartial or mergeFrom.
         */
        public final void ensureEntriesIsMutable() {
            if ((this.bitField0 & 16) != 16) {
                this.entries = new ArrayList(this.entries);
                this.bitField0 |= 16;
            }

        }

        /**
         * Copies first, so a list shared with a built message or another builder stays unchanged.
         */
        public Builder addAllEntries(Iterable<? extends Item2> values) {
            this.ensureEntriesIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.entries);
            return this;
        }

        public final void maybeForceBuilderInitialization() {
        }
    }
}
