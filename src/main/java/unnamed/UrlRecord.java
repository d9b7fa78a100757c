/*
 * A protocol-buffer lite message with four scalar fields (expiresAt, lastModified, url, priority)
 * and a repeated list of Item3 messages. Records come either from the parsing constructor, reached
 * through PARSER, or from Builder, whose buildPartial copies values into a new record through the
 * static setter helpers. Presence is tracked in bitField, and isInitialized requires all four
 * scalars plus initialized items, so build fails if any is unset. Serialized size and
 * initialization are memoized per instance, and neither memo is ever reset.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UrlRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Every parse goes through the stream constructor; the marker is passed as null and has no
     * effect.
     */
    public static Parser<UrlRecord> PARSER = new AbstractParser<UrlRecord>() {
        @Override
        public UrlRecord parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            return new UrlRecord(input, extensionRegistry, null);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * The shared empty record. Its fields are filled by the static block below, and
     * Builder.mergeFrom recognizes it by identity as having nothing to merge.
     */
    public static final UrlRecord DEFAULT_INSTANCE = new UrlRecord(true);
    /**
     * -1 means not yet computed, 0 means false and 1 means true; see isInitialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs, and then holds the cached byte count.
     */
    public int memoizedSize;
    /**
     * Presence bits: 1 expiresAt, 2 lastModified, 4 url, 8 priority. Items have no bit here; an
     * empty list means absent.
     */
    public int bitField;
    public List<Item3> items;
    public long lastModified;
    public int priority;
    /**
     * Holds either a String or a byte string (ByteString); getUrlBytes swaps a String for its bytes.
     */
    public Object url;
    public long expiresAt;

    /**
     * The marker is ignored; PARSER calls this overload.
     */
    public UrlRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry, UrlRecordMarker marker) {
        this(input, extensionRegistry);
    }

    /**
     * The marker is ignored; Builder.buildPartial calls this overload.
     */
    public UrlRecord(GeneratedMessageLite.Builder builder, UrlRecordMarker marker) {
        this(builder);
    }

    /**
     * Only the memos are reset here; buildPartial fills every field and bitField right after.
     */
    public UrlRecord(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    /**
     * Used to create DEFAULT_INSTANCE; its fields stay null until initFields runs in the static
     * block.
     */
    public UrlRecord(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
    }

    static {
        // This must run after DEFAULT_INSTANCE is assigned; without it url and items would stay
        // null, and getItemsCount on the default would throw.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * The static setters below write straight into a record and return the value. They do not
     * touch bitField or the memos, so buildPartial sets presence separately through setBitField.
     */
    public static long setExpiresAt(UrlRecord record, long value) {
        record.expiresAt = value;
        return value;
    }

    public static long setLastModified(UrlRecord record, long value) {
        record.lastModified = value;
        return value;
    }

    /**
     * Returns url as stored, either String or ByteString, with no conversion, so mergeFrom can
     * copy it as is.
     */
    public static Object getRawUrl(UrlRecord record) {
        return record.url;
    }

    public static Object setRawUrl(UrlRecord record, Object value) {
        record.url = value;
        return value;
    }

    public static int setPriority(UrlRecord record, int value) {
        record.priority = value;
        return value;
    }

    /**
     * Returns the live list, which may be unmodifiable or shared with a builder.
     */
    public static List getItemList(UrlRecord record) {
        return record.items;
    }

    public static List setItemList(UrlRecord record, List value) {
        record.items = value;
        return value;
    }

    public static int setBitField(UrlRecord record, int value) {
        record.bitField = value;
        return value;
    }

    public static UrlRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads tags until the end of input (tag 0) or until parseUnknownField declines a tag. A tag
     * is the field number shifted left 3 plus the wire type: 8 = field 1 varint, 16 = field 2
     * varint, 26 = field 3 length-delimited, 32 = field 4 varint, 42 = field 5 length-delimited. A
     * repeated scalar tag overwrites the earlier value, and item tags append.
     */
    public UrlRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // Set once items has been replaced by a private ArrayList, so the list is wrapped as
        // unmodifiable once at the end.
        boolean mutable_bitField0_ = false;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        try {
            // Defaults must be in place before reading, because fields that are absent from the
            // input are never assigned by the loop.
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField |= 1;
                            this.expiresAt = input.readInt64();
                        } else if (tag == 16) {
                            this.bitField |= 2;
                            this.lastModified = input.readInt64();
                        } else if (tag == 26) {
                            this.bitField |= 4;
                            // Stored as raw bytes, with no UTF-8 check; getUrlBytes later returns
                            // them directly.
                            this.url = input.readBytes();
                        } else if (tag == 32) {
                            this.bitField |= 8;
                            this.priority = input.readInt32();
                        } else if (tag == 42) {
                            // The first item replaces the shared empty list with a private
                            // ArrayList, and later items append to it.
                            if (!(mutable_bitField0_ & true)) {
                                this.items = new ArrayList();
                                mutable_bitField0_ |= true;
                            }
                            this.items.add(input.readMessage(Item3.PARSER, extensionRegistry));
                        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e2) {
                        // Attaching this partly filled record lets Builder.mergeFrom keep the
                        // fields read before the failure.
                        throw e2.setUnfinishedMessage(this);
                    } catch (IOException e3) {
                        // Other I/O failures are rewrapped, so callers see one exception type that
                        // also carries the partial record.
                        throw new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Even on failure the items list is frozen before the rethrow, so the partial
                    // record handed out cannot be changed through it.
                    if (mutable_bitField0_ & true) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if (mutable_bitField0_ & true) {
                this.items = Collections.unmodifiableList(this.items);
            }
            makeExtensionsImmutable();
        } catch (Throwable th2) {
            // Rethrows checked exceptions without declaring them, so the constructor needs no
            // throws clause.
            throw sneakyThrow(th2);
        }
    }

    @Override
    public Parser<UrlRecord> getParserForType() {
        return PARSER;
    }

    public boolean hasExpiresAt() {
        return (this.bitField & 1) == 1;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    public boolean hasLastModified() {
        return (this.bitField & 2) == 2;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public boolean hasUrl() {
        return (this.bitField & 4) == 4;
    }

    /**
     * A String url, from Builder.setUrl or the default set by initFields, is encoded as UTF-8 once
     * and the ByteString is cached back into url; later calls return the cached bytes.
     */
    public ByteString getUrlBytes() {
        Object ref = this.url;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.url = b;
        return b;
    }

    public boolean hasPriority() {
        return (this.bitField & 8) == 8;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public Item3 getItems(int index) {
        return this.items.get(index);
    }

    /**
     * Does not touch bitField, so these defaults count as absent unless a presence bit is set.
     */
    public final void initFields() {
        this.expiresAt = 0;
        this.lastModified = 0;
        this.url = "";
        this.priority = 0;
        this.items = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 returns at once; -1 falls through and computes the answer.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // All four scalar fields are required, and the first missing one caches false; for
        // example, bitField 7 (no priority bit) fails at the hasPriority check.
        if (!hasExpiresAt()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasLastModified()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasUrl()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!hasPriority()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            // Each nested item must be initialized too; an empty list passes.
            for (int i = 0; i < getItemsCount(); i++) {
                if (!getItems(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) {
        try {
            // Called first so that nested sizes are computed and cached before writeMessage writes
            // their length prefixes.
            getSerializedSize();
            // Fields are written in field-number order, each only if its presence bit is set;
            // items follow as one field-5 entry per element.
            if ((this.bitField & 1) == 1) {
                output.writeInt64(1, this.expiresAt);
            }
            if ((this.bitField & 2) == 2) {
                output.writeInt64(2, this.lastModified);
            }
            if ((this.bitField & 4) == 4) {
                // getUrlBytes may convert a String url and cache the result as a side effect.
                output.writeBytes(3, getUrlBytes());
            }
            if ((this.bitField & 8) == 8) {
                output.writeInt32(4, this.priority);
            }
            for (int i = 0; i < this.items.size(); i++) {
                output.writeMessage(5, this.items.get(i));
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getSerializedSize() {
        // Computed once; later calls return the cached total even if the fields have changed
        // since.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField & 1) == 1) {
            // For example, expiresAt = 1 costs 1 tag byte plus 1 varint byte, 2 bytes in all; a
            // negative int64 always takes 10 varint bytes plus the tag.
            size2 = 0 + CodedOutputStream.computeInt64Size(1, this.expiresAt);
        }
        if ((this.bitField & 2) == 2) {
            size2 += CodedOutputStream.computeInt64Size(2, this.lastModified);
        }
        if ((this.bitField & 4) == 4) {
            size2 += CodedOutputStream.computeBytesSize(3, getUrlBytes());
        }
        if ((this.bitField & 8) == 8) {
            // A negative priority is sign-extended as well, so it takes 11 bytes including the
            // tag.
            size2 += CodedOutputStream.computeInt32Size(4, this.priority);
        }
        for (int i = 0; i < this.items.size(); i++) {
            // Each item costs its tag, its length prefix and its own serialized size.
            size2 += CodedOutputStream.computeMessageSize(5, this.items.get(i));
        }
        this.memoizedSize = size2;
        return size2;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    public static Builder newBuilder() {
        return Builder.createBuilder();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a builder that holds the prototype's present fields, copied in by mergeFrom.
     */
    public static Builder newBuilder(UrlRecord prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the return
     * type exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A mutable mirror of the record's fields. Its bitField uses the same bits 1 to 8, plus bit
     * 16, which means items is a private ArrayList owned by this builder and not a shared or
     * unmodifiable list.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UrlRecord, Builder> implements MessageLiteOrBuilder {
        public int bitField;
        public long expiresAt;
        public List<Item3> items = Collections.emptyList();
        public long lastModified;
        public int priority;
        public Object url = "";

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public final void maybeForceBuilderInitialization() {
        }

        public static Builder create() {
            return new Builder();
        }

        public static Builder createBuilder() {
            return create();
        }

        @Override
        public Builder clear() {
            // Each field is reset and its bit cleared: -2, -3, -5, -9 and -17 are masks with only
            // bit 1, 2, 4, 8 or 16 off.
            super.clear();
            this.expiresAt = 0;
            this.bitField &= -2;
            this.lastModified = 0;
            this.bitField &= -3;
            this.url = "";
            this.bitField &= -5;
            this.priority = 0;
            this.bitField &= -9;
            this.items = Collections.emptyList();
            this.bitField &= -17;
            return this;
        }

        @Override
        public Builder clone() {
            // Goes through buildPartial, which freezes this builder's items, so the clone and the
            // original share one unmodifiable list until either one adds items and copies it.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public UrlRecord getDefaultInstanceForType() {
            return UrlRecord.getDefaultInstance();
        }

        @Override
        public UrlRecord build() {
            // Throws an uninitialized-message exception if any scalar field was never set or any
            // item is uninitialized; buildPartial skips this check.
            UrlRecord result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        @Override
        public UrlRecord buildPartial() {
            int toBitField;
            // Presence bits are copied one by one into toBitField, but values are copied in every
            // case, so an unset field carries its default.
            UrlRecord result = new UrlRecord(this, null);
            int from_bitField0_ = this.bitField;
            if ((from_bitField0_ & 1) != 1) {
                toBitField = 0;
            } else {
                toBitField = 0 | 1;
            }
            UrlRecord.setExpiresAt(result, this.expiresAt);
            if ((from_bitField0_ & 2) == 2) {
                toBitField |= 2;
            }
            UrlRecord.setLastModified(result, this.lastModified);
            if ((from_bitField0_ & 4) == 4) {
                toBitField |= 4;
            }
            UrlRecord.setRawUrl(result, this.url);
            if ((from_bitField0_ & 8) == 8) {
                toBitField |= 8;
            }
            UrlRecord.setPriority(result, this.priority);
            // The builder's list is frozen and handed over; clearing bit 16 makes the next add
            // copy it, so the built record never sees later changes.
            if ((this.bitField & 16) == 16) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -17;
            }
            UrlRecord.setItemList(result, this.items);
            UrlRecord.setBitField(result, toBitField);
            return result;
        }

        @Override
        public Builder mergeFrom(UrlRecord other) {
            // Identity check: merging the shared default instance changes nothing.
            if (other == UrlRecord.getDefaultInstance()) {
                return this;
            }
            // Only fields present in other overwrite values here; absent ones leave this builder's
            // values alone.
            if (other.hasExpiresAt()) {
                setExpiresAt(other.getExpiresAt());
            }
            if (other.hasLastModified()) {
                setLastModified(other.getLastModified());
            }
            if (other.hasUrl()) {
                this.bitField |= 4;
                // Copies the raw String or ByteString without conversion.
                this.url = UrlRecord.getRawUrl(other);
            }
            if (other.hasPriority()) {
                setPriority(other.getPriority());
            }
            if (!UrlRecord.getItemList(other).isEmpty()) {
                // When this builder has no items it shares other's list and clears bit 16, so a
                // later add copies the list first; otherwise other's items are appended after its
                // own.
                if (this.items.isEmpty()) {
                    this.items = UrlRecord.getItemList(other);
                    this.bitField &= -17;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(UrlRecord.getItemList(other));
                }
            }
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
                UrlRecord parsedMessage = null;
                UrlRecord parsedMessage2;
                try {
                    try {
                        parsedMessage2 = UrlRecord.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (UrlRecord) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            } catch (Throwable th2) {
                throw sneakyThrow(th2);
            }
        }

        public Builder setExpiresAt(long value) {
            this.bitField |= 1;
            this.expiresAt = value;
            return this;
        }

        public Builder setLastModified(long value) {
            this.bitField |= 2;
            this.lastModified = value;
            return this;
        }

        /**
         * A null value throws NullPointerException and leaves the builder unchanged.
         */
        public Builder setUrl(String value) {
            if (value != null) {
                this.bitField |= 4;
                this.url = value;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setPriority(int value) {
            this.bitField |= 8;
            this.priority = value;
            return this;
        }

        /**
         * Copies items into a new ArrayList the first time a change needs it, and records that
         * ownership with bit 16, so lists shared with a built record or another builder are never
         * changed.
         */
        public final void ensureItemsIsMutable() {
            if ((this.bitField & 16) != 16) {
                this.items = new ArrayList(this.items);
                this.bitField |= 16;
            }
        }

        /**
         * Makes the list private when needed, then appends values in iteration order.
         */
        public Builder addAllItems(Iterable<? extends Item3> values) {
            ensureItemsIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.items);
            return this;
        }

        /**
         * The same unchecked rethrow as the record's own, used by mergeFrom.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
