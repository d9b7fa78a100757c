/*
 * Implements a protobuf-lite message whose only field, number 1, is a repeated list of Item2
 * messages, together with its parser and builder. Parsing runs through PARSER into the stream
 * constructor, which reads tags until input ends and then freezes the list. The Builder copies its
 * list before the first mutation and hands it over frozen on buildPartial, so a builder and its
 * messages can share one unmodifiable list. Serialized size and initialization status are computed
 * once per message and memoized in fields that start at -1.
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

/**
 * Message holding one repeated field 1 of Item2 (key/value) values; every instance starts from an
 * immutable list and the parse constructor leaves one behind as well.
 */
public final class RecordList extends GeneratedMessageLite implements RecordListOrBuilder {
   /**
    * Every parse, partial or not, goes through the stream constructor; failures surface as
    * InvalidProtocolBufferException carrying the partly read message.
    */
   public static Parser<RecordList> PARSER = new AbstractParser<RecordList>() {
      @Override
      public RecordList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
         return new RecordList(input, registry, null);
      }
   };
   /**
    * Built with the no-init constructor and then given an empty list; Builder.mergeFrom compares
    * against this exact object to skip work.
    */
   public static final RecordList DEFAULT_INSTANCE;
   private static final long serialVersionUID = 0L;
   public List<Item2> items;
   /**
    * -1 means not computed yet, 0 means false and 1 means true; written by isInitialized.
    */
   public byte memoizedIsInitialized;
   /**
    * -1 until getSerializedSize first runs, then the byte count of all items.
    */
   public int memoizedSerializedSize;

   static {
      DEFAULT_INSTANCE = new RecordList(true);
      RecordList.DEFAULT_INSTANCE.initFields();
   }

   /**
    * items stays null after this; Builder.buildPartial fills it through setItems.
    */
   public RecordList(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * The marker only selects this overload and is ignored.
    */
   public RecordList(GeneratedMessageLite.Builder builder, RecordListMarker marker) {
      this(builder);
   }

   /**
    * items stays null here, which is why the static initializer follows this with initFields.
    */
   public RecordList(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public RecordList(CodedInputStream input, ExtensionRegistryLite registry, RecordListMarker marker) {
      this(input, registry);
   }

   public RecordList(CodedInputStream input, ExtensionRegistryLite registry) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      try {
         this.initFields();
         boolean done = false;
         // Bit 1 records that items was replaced by a private ArrayList, so that list is created
         // once and wrapped as unmodifiable only if it exists.
         int mutableBits = 0;
         while (!done) {
            try {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     // field 1, length-delimited: one list entry
                     if (tag == 10) {
                        // Tag 10 is field 1 shifted left three bits (8) plus wire type 2; the
                        // first such tag swaps the shared empty list for a new ArrayList and later
                        // ones reuse it.
                        if ((mutableBits & 1) != 1) {
                           this.items = new ArrayList<>();
                           mutableBits |= 1;
                        }
                        // readMessage parses one nested Item2 from a length-prefixed slice; a
                        // malformed entry throws out of the loop.
                        this.items.add(input.readMessage(Item2.PARSER, registry));
                        continue;
                     }
                     // Any other tag goes to the base class; a true return means it was consumed
                     // and reading continues.
                     if (this.parseUnknownField(input, registry, tag)) {
                        continue;
                     }
                  }
                  // Reached on tag 0 or a tag parseUnknownField declined, ending the loop.
                  done = true;
               } catch (InvalidProtocolBufferException parseError) {
                  // Attaching the partly filled message lets callers such as Builder.mergeFrom
                  // keep what was read.
                  throw parseError.setUnfinishedMessage(this);
               } catch (IOException ioError) {
                  // Plain I/O errors are rewrapped so every failure has the protobuf type and
                  // carries the partial message.
                  throw new InvalidProtocolBufferException(ioError.getMessage()).setUnfinishedMessage(this);
               }
            } catch (Throwable failure) {
               // Even on failure the list is frozen and extensions made immutable before
               // rethrowing, so the attached partial message is left in the same state as a
               // finished one.
               if ((mutableBits & 1) == 1) {
                  this.items = Collections.unmodifiableList(this.items);
               }
               this.makeExtensionsImmutable();
               throw failure;
            }
         }
         // If no entry was read, items is still the empty list from initFields and needs no
         // wrapping.
         if ((mutableBits & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
         }
         this.makeExtensionsImmutable();
      } catch (Throwable undeclared) {
         // Lets checked exceptions escape a constructor that declares none.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Static accessors that Builder uses to read and replace the list directly, with no copy.
    */
   public static List getItems(RecordList list) {
      return list.items;
   }

   /**
    * Returns the list it stored so the call can serve as an expression.
    */
   public static List setItems(RecordList list, List items) {
      list.items = items;
      return items;
   }

   public static RecordList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public RecordList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public static Builder newBuilder() {
      return Builder.newInstance();
   }

   /**
    * Merging into a new empty builder makes the builder adopt the prototype's list until its first
    * mutation.
    */
   public static Builder newBuilder(RecordList prototype) {
      return newBuilder().mergeFrom(prototype);
   }

   public final void initFields() {
      this.items = Collections.emptyList();
   }

   /**
    * Throws IndexOutOfBoundsException for an index outside 0 to getItemCount() - 1.
    */
   public Item2 getItem(int index) {
      return this.items.get(index);
   }

   public int getItemCount() {
      return this.items.size();
   }

   public Parser<RecordList> getParserForType() {
      return PARSER;
   }

   public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         // Each item costs a one-byte field-1 tag, a length varint and its own bytes, so an item
         // of 5 bytes adds 1 + 1 + 5 = 7; an empty list gives 0.
         int total = 0;

         for(int i = 0; i < this.items.size(); ++i) {
            total += CodedOutputStream.computeMessageSize(1, this.items.get(i));
         }

         this.memoizedSerializedSize = total;
         return total;
      }
   }

   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         if (isInitialized == 1) {
            return true;
         } else {
            return false;
         }
      } else {
         // Stops at the first uninitialized item and memoizes false; an empty list is memoized as
         // true.
         for(int i = 0; i < this.getItemCount(); ++i) {
            if (!this.getItem(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public Builder toBuilder() {
      return newBuilder(this);
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // Called only for its side effect of memoizing this message's size before the items are
      // written.
      this.getSerializedSize();

      for(int i = 0; i < this.items.size(); ++i) {
         // Items are written as field 1 in list order, so parsing restores the same order.
         output.writeMessage(1, this.items.get(i));
      }

   }

   public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
      // return type only lets callers write throw before the call.
      throw (T) thrown;
   }

   /**
    * Collects items and produces RecordList messages, sharing its list with them instead of
    * copying it at build time.
    */
   public static final class Builder extends GeneratedMessageLite.Builder<RecordList, Builder> implements RecordListOrBuilder {
      /**
       * Bit 1 is set while items is an ArrayList owned by this builder, and cleared while the list
       * is shared or is the empty list.
       */
      public int bitField;
      public List<Item2> items;

      public Builder() {
         this.items = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      public static Builder newInstance() {
         return create();
      }

      public static Builder create() {
         return new Builder();
      }

      /**
       * Copy on write: a shared list is copied before the first mutation, so lists taken from
       * messages are not changed in place.
       */
      public final void ensureItemsMutable() {
         if ((this.bitField & 1) != 1) {
            this.items = new ArrayList(this.items);
            this.bitField |= 1;
         }

      }

      public final void maybeForceBuilderInitialization() {
      }

      public Builder addAllItems(Iterable<? extends Item2> values) {
         this.ensureItemsMutable();
         // Appends the values in iteration order after any existing items.
         AbstractMessageLite.Builder.addAll(values, this.items);
         return this;
      }

      public Builder clear() {
         super.clear();
         this.items = Collections.emptyList();
         // -2 is all ones except the lowest bit, so this clears bit 1 and marks the fresh empty
         // list as not owned.
         this.bitField &= -2;
         return this;
      }

      public Builder clone() {
         // buildPartial freezes this builder's list and the new builder adopts it, so both share
         // one unmodifiable list until either mutates and copies it.
         return create().mergeFrom(this.buildPartial());
      }

      public RecordList build() {
         RecordList result = this.buildPartial();
         if (result.isInitialized()) {
            return result;
         } else {
            // buildPartial has already run and frozen the list, so the builder stays usable after
            // this unchecked exception.
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
         }
      }

      public RecordList buildPartial() {
         // This constructor leaves items null until setItems below.
         RecordList result = new RecordList(this, null);
         // Freezing the builder's own list and clearing the bit hands it to the message without a
         // copy; a later add on this builder copies it first.
         if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
         }

         RecordList.setItems(result, this.items);
         return result;
      }

      public RecordList getDefaultInstanceForType() {
         return RecordList.getDefaultInstance();
      }

      /** Initialized when every item added so far is. */
      @Override
      public final boolean isInitialized() {
         // Nothing is memoized here, as the builder's list can still change; an empty builder
         // counts as initialized.
         for (Item2 item : this.items) {
            if (!item.isInitialized()) {
               return false;
            }
         }
         return true;
      }

      public Builder mergeFrom(RecordList other) {
         // An identity check against the shared default; any other empty message also changes
         // nothing below.
         if (other == RecordList.getDefaultInstance()) {
            return this;
         } else {
            if (!RecordList.getItems(other).isEmpty()) {
               // With no items of its own the builder adopts the other list as is and marks it
               // shared, so merging a 2-item message into an empty builder leaves 2 items with no
               // copy.
               if (this.items.isEmpty()) {
                  this.items = RecordList.getItems(other);
                  this.bitField &= -2;
               } else {
                  // Otherwise a shared list is copied first and the other items go after the
                  // existing ones, so 1 existing plus 2 merged gives 3 in that order.
                  this.ensureItemsMutable();
                  this.items.addAll(RecordList.getItems(other));
               }
            }

            return this;
         }
      }

      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
         try {
            RecordList unfinished = null;
            RecordList parsed;
            try {
               try {
                  // Reads the whole remaining input as a separate message, then merges it into
                  // this builder.
                  parsed = RecordList.PARSER.parsePartialFrom(input, registry);
               } catch (InvalidProtocolBufferException parseError) {
                  // Items read before the error are merged into this builder before the exception
                  // is rethrown, so partial input is not lost.
                  unfinished = (RecordList)parseError.getUnfinishedMessage();
                  throw parseError;
               }
            } catch (Throwable failure) {
               if (unfinished != null) {
                  this.mergeFrom(unfinished);
               }
               throw failure;
            }
            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         } catch (Throwable undeclared) {
            // Lets InvalidProtocolBufferException escape although the method declares no checked
            // exception.
            throw sneakyThrow(undeclared);
         }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
