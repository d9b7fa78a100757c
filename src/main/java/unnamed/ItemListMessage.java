/*
 * A protobuf-lite message whose only field is a repeated field 1 of Item3 messages, held in the
 * items list. PARSER reads a message through the stream constructor, which collects every tag-10
 * entry and then freezes the list. The nested Builder gathers items with copy-on-write, using bit
 * 0 of bitField0 to tell whether it owns a private mutable list. buildPartial then hands that list
 * to a new message through setItems. Serialized size and the initialized check are each computed
 * once and cached per instance.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({ "EmptyMethod", "CanBeFinal", "ConstantConditions" })
public final class ItemListMessage extends GeneratedMessageLite implements  ProtoMessageOrBuilder{

    private static final long serialVersionUID = 0L;

    // Each parse runs the stream constructor, so IO failures surface as unchecked
    // InvalidProtocolBufferException carrying the partial message.
    public static Parser<ItemListMessage> PARSER = new AbstractParser<ItemListMessage>() {
        public ItemListMessage parsePartialFrom(CodedInputStream input,
                                                ExtensionRegistryLite extensionRegistry) {
            return new ItemListMessage(input, extensionRegistry);
        }
    };
    /**
     * Shared empty default instance.
     */
    public static final ItemListMessage defaultInstance = new ItemListMessage(true);
    // Points to the shared empty list after initFields, and to an unmodifiable list after parsing.
    // After buildPartial it holds whatever list the builder passed in, which may be shared with
    // other messages.
    public List<Item3> items;

    /**
     * Cached result of {@link #isInitialized()}: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of {@link #getSerializedSize()}, -1 until computed.
     */
    public int memoizedSerializedSize = -1;

    static {
        // Must run after defaultInstance is built, because the boolean constructor leaves items
        // null and getItemCount would then throw.
        defaultInstance.initFields();
    }

    // Leaves items null; buildPartial fills it through setItems straight after this call.
    public ItemListMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    /**
     * Creates the shared default instance.
     *
     * @param arg ignored
     */
    public ItemListMessage(boolean arg) {
    }

    public ItemListMessage(CodedInputStream input,
                           ExtensionRegistryLite extensionRegistry) {
        try {
            // Starts from the empty list, so a stream with no field-1 entries still yields a
            // non-null items list.
            initFields();
            // Bit 0 records whether items has been replaced by a private ArrayList that may be
            // appended to.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField skips fields other than field 1 and returns false
                            // on an end-group tag, which stops the loop.
                            if (!parseUnknownField(input,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) |
                        // 2 = 10.
                        case 10: {
                            // On the first entry, the shared empty list is swapped for a new
                            // ArrayList so it can be appended to.
                            if ((mutable_bitField0_ & 0x00000001)
                                    != 0x00000001) {
                                this.items = new ArrayList<Item3>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Entries are appended in stream order, and repeated identical items
                            // are kept.
                            this.items.add(input.readMessage(Item3.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly read message so that callers such as Builder.mergeFrom can
                // still use what was parsed.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so a partial message also exposes an
                // unmodifiable list.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    this.items = Collections.unmodifiableList(this.items);

                }

                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions leave a constructor that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the items list of the given message.
     */
    public static List<Item3> getItems(ItemListMessage itemListMessage) {
        return itemListMessage.items;
    }

    /**
     * Replaces the items list of the given message.
     */
    public static List setItems(ItemListMessage itemListMessage, List list) {
        // Stores the reference as given, without copying or wrapping it.
        itemListMessage.items = list;
        return list;
    }

    public static ItemListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public static Builder newBuilderFrom(ItemListMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Item3 getItem(int index) {
        return items.get(index);
    }

    public int getItemCount() {
        return items.size();
    }

    public Parser<ItemListMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // The cache is filled on the first call. For example, two items that each serialize to 3
        // bytes cost 1 tag byte + 1 length byte + 3 = 5 each, giving 10.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, items.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final boolean isInitialized() {
        // Returns true for an empty list. Otherwise the first uninitialized item caches 0 and
        // returns false.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException
            {
        // Fills the size caches of this message and of each item before writing, so the per-item
        // length prefixes use cached sizes.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
    }

    public final void initFields() {
        // Uses the immutable shared empty list, so any writer must replace it rather than add to
        // it.
        items = Collections.emptyList();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged; the return
        // type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<ItemListMessage, Builder>
            implements
            ProtoMessageOrBuilder {

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public final void maybeForceBuilderInitialization() {
        }
        // Construct using ItemListMessage.newBuilder()
        public static Builder create() {
            return construct();
        }

        public static Builder construct() {
            return new Builder();
        }

        /**
         * Starts as the shared immutable empty list; ensureItemsMutable copies it before any
         * write.
         */
        public List<Item3> items =
                Collections.emptyList();
        /**
         * When bit 0 is set, items is this builder's own ArrayList. When it is clear, items may be
         * shared with a message or another builder and must be copied before mutation.
         */
        public int bitField0;

        public Builder addAllItems(Iterable<? extends Item3> values) {
            // Copies first so a shared or immutable list is never changed in place.
            ensureItemsMutable();
            AbstractMessageLite.Builder.addAll(values, items);
            return this;
        }

        @Override
        public Builder clear() {
            // Drops the list and clears bit 0, so the next add copies from the fresh empty list.
            super.clear();
            items = Collections.emptyList();
            bitField0 = (bitField0 & ~0x00000001);
            return this;
        }



        public Builder clone() {
            // buildPartial freezes the current list and clears bit 0. Both builders then share
            // that frozen list until either one writes, which forces a copy.
            return construct().mergeFrom(buildPartial());
        }

        public ItemListMessage getDefaultInstanceForType() {
            return ItemListMessage.getDefaultInstance();
        }

        public ItemListMessage build() {
            ItemListMessage result = buildPartial();
            // Fails if any item is not initialized; buildPartial alone skips this check.
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder
                        .newUninitializedMessageException(result);
            }
            return result;
        }

        public ItemListMessage buildPartial() {
            ItemListMessage result = new ItemListMessage(
                    this);
            // Freezing the list means later builder edits cannot reach the built message. With bit
            // 0 cleared, the next add copies the list first.
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                items = Collections.unmodifiableList(items);
                bitField0 = (bitField0 & ~0x00000001);
            }
            ItemListMessage.setItems(result, items);
            return result;
        }

        public Builder mergeFrom(ItemListMessage other) {
            // Merging the empty default instance changes nothing, so it returns early.
            if (other == ItemListMessage.getDefaultInstance()) return this;
            if (!getItems(other).isEmpty()) {
                // An empty builder adopts the other message's list without copying it, clearing
                // bit 0 so a later add copies first.
                if (items.isEmpty()) {
                    items = getItems(other);
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    // Otherwise copies, then appends. For example, a builder holding [a] merged
                    // with [b, c] ends up with [a, b, c].
                    ensureItemsMutable();
                    items.addAll(getItems(other));
                }

            }
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                {
            try {
                ItemListMessage parsedMessage = null;
                try {
                    parsedMessage = ItemListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is kept so the finally block merges it before the
                    // exception is rethrown.
                    parsedMessage = (ItemListMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Merges whatever was read, whether parsing finished or failed part way.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Copies the list at most once. It copies again only after buildPartial, clear or
         * mergeFrom clears bit 0.
         */
        public final void ensureItemsMutable() {
            if (!((bitField0 & 0x00000001)
                    == 0x00000001)) {
                this.items = new ArrayList<Item3>(items);
                bitField0 |= 0x00000001;
            }
        }

        // Rethrows checked exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

}
