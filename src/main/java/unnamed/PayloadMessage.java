/*
 * Defines a lite protocol buffer message with one optional int32 in field 1 plus extensions,
 * together with its parser and builder. Parsing goes through PARSER into the stream constructor,
 * which sets a presence bit for the field it reads. Serialising first computes and caches the
 * size, then writes the field and the extensions. The Builder keeps its own presence bit and
 * value, copies them into a new message in buildPartial, and can merge from another message or
 * from a stream. The size and the initialisation result are cached in the message on first use.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayloadMessage extends GeneratedMessageLite.ExtendableMessage<PayloadMessage> {
   /**
    * Every parse, including Builder.mergeFrom with a stream, runs the stream constructor; the
    * partial form applies no initialisation check.
    */
   @NotNull
   public static Parser<PayloadMessage> PARSER = new AbstractParser<PayloadMessage>() {
      @Override
      @Nullable
      public PayloadMessage parsePartialFrom(@Nullable CodedInputStream input, @Nullable ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new PayloadMessage(input, extensionRegistry);
      }
   };
   /**
    * Shared empty message built with the flag constructor, which takes no builder state; the
    * static block at the end sets its value to 0.
    */
   @NotNull
   public static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage(true);
   /**
    * Presence bits: bit 0 (value 1) is set once field 1 has been read or built, and hasValue tests
    * it.
    */
   public int bitField0_;
   public int value_;
   /**
    * -1 means not yet checked, 0 means false, 1 means true.
    */
   public byte memoizedIsInitialized;
   /**
    * -1 means the size has not been computed yet.
    */
   public int memoizedSerializedSize;

   public PayloadMessage(@Nullable GeneratedMessageLite.ExtendableBuilder<PayloadMessage, ?> builder) {
      super(builder);
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
   }

   public PayloadMessage(boolean dummy) {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
   }

   public static PayloadMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Reads tags until readTag returns 0 at end of input; if field 1 appears more than once in the
    * stream, the last value wins, since each read overwrites value_.
    */
   public PayloadMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
      this.initFields();

      try {
         boolean done = false;
         while (!done) {
            try {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     continue;
                  // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint.
                  case 8:
                     this.bitField0_ |= 1;
                     this.value_ = input.readInt32();
                     continue;
                  default:
                     // Extensions are read into the extension set and other tags are skipped; a false
                     // result means an end-group tag, so parsing stops.
                     boolean handled = this.parseUnknownField(input, extensionRegistry, tag);
                     if (!handled) {
                        done = true;
                     }
                     continue;
               }
            } catch (InvalidProtocolBufferException e) {
               // The error carries this partly filled message, so Builder.mergeFrom can still
               // merge what was read.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               // Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
               // partial message.
               throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            }
         }
      } catch (Throwable e) {
         // Extensions are made immutable even on failure, so the attached partial message keeps
         // them unchanged before the rethrow.
         this.makeExtensionsImmutable();
         throw e;
      }
      this.makeExtensionsImmutable();
   }

   public final void initFields() {
      this.value_ = 0;
   }

   /**
    * True only when bit 0 is set; when it is clear, getValue returns the 0 from initFields.
    */
   public boolean hasValue() {
      return (this.bitField0_ & 1) == 1;
   }

   public int getValue() {
      return this.value_;
   }

   @Override
   public final boolean isInitialized() {
      // Only extensions can make this false, as the single field is optional; the first result is
      // cached and returned on later calls.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.extensionsAreInitialized()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   @Override
   public void writeTo(@NotNull CodedOutputStream output) throws IOException {

      // Called only to fill the size cache before anything is written; its return value is not
      // needed here.
      this.getSerializedSize();
      GeneratedMessageLite.ExtendableMessage.ExtensionWriter extensionWriter = this.newExtensionWriter();
      if ((bitField0_ & 0x00000001) == 0x00000001) {
         output.writeInt32(1, value_);
      }
      // Extensions with field numbers below 200 are written here, after the known field.
      extensionWriter.writeUntil(200, output);
   }

   @Override
   public int getSerializedSize() {
      int debugSerializedSize = 0;

      // 检查是否已计算过序列化大小
      int memoized = this.memoizedSerializedSize;
      // The cache is only set below and never reset in this class, so the size is computed at most
      // once per message.
      if (memoized != -1) {
         return memoized;
      }

      // 计算主字段序列化大小
      if ((bitField0_ & 0x00000001) == 0x00000001) {
         // For example, value 5 costs 2 bytes (1 tag, 1 varint) and any negative value costs 11,
         // since a negative int32 is sign-extended to a 10-byte varint.
         debugSerializedSize += CodedOutputStream.computeInt32Size(1, value_);
      }

      // 计算扩展字段序列化大小
      debugSerializedSize += this.extensionsSerializedSize();

      // 缓存序列化大小
      this.memoizedSerializedSize = debugSerializedSize;

      return debugSerializedSize;
   }

   @NotNull
   public static Builder newBuilder() {
      return Builder.newBuilder();
   }

   @Override
   @NotNull
   public Builder newBuilderForType() {
      return newBuilder();
   }

   @NotNull
   public static Builder newBuilderFrom(@NotNull PayloadMessage prototype) {
      // Copies the field only if set on prototype, plus its extensions, into a fresh builder.
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   @NotNull
   public Builder toBuilder() {
      return newBuilderFrom(this);
   }

   @Override
   @NotNull
   public PayloadMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public Parser<PayloadMessage> getParserForType() {
      return PARSER;
   }

   static {
      // Runs after DEFAULT_INSTANCE is created and sets its value to 0.
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Mutable counterpart of the message that holds a presence bit and value until buildPartial
    * copies them into a new message.
    */
   public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<PayloadMessage, Builder> {
      public int bitField0_;
      public int value_;
      public static Builder createBuilder() {
         return new Builder();
      }

      public final void initFields() {
      }

      public Builder() {
         this.initFields();
      }

      /**
       * Parses a whole message from input and merges it; if parsing fails, the finally block still
       * merges the partial message carried by the exception before the exception propagates.
       */
      @Override
      public Builder mergeFrom(@Nullable CodedInputStream input, @NotNull ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         PayloadMessage parsed = null;

         try {
            parsed = (PayloadMessage) PayloadMessage.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsed = (PayloadMessage) e.getUnfinishedMessage();
            throw e;
         } finally {
            if (parsed != null) {
               this.mergeFrom(parsed);
            }

         }

         return this;
      }

      public Builder setValue(int value) {
         this.bitField0_ |= 1;
         this.value_ = value;
         return this;
      }

      @Override
      @NotNull
      public PayloadMessage build() {
         PayloadMessage result = this.buildPartial();
         // Only uninitialised extensions can fail this check, since the field itself is optional.
         if (!result.isInitialized()) {
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
         }
         return result;
      }

      @NotNull
      public PayloadMessage buildPartial() {
         PayloadMessage result = new PayloadMessage(this);
         int resultBits = 0;
          if ((bitField0_ & 0x00000001) == 0x00000001) {
            resultBits |= 1;
         }
         // value_ is copied whether or not it was set; with the bit clear, hasValue on the result
         // stays false.
         result.value_ = value_;
         result.bitField0_ = resultBits;
         return result;
      }

      @Override
      @NotNull
      public Builder mergeFrom(@NotNull PayloadMessage other) {
         // Identity check: merging the shared default adds nothing, so the builder is returned
         // unchanged.
         if (other == PayloadMessage.getDefaultInstance()) {
            return this;
         } else {
            // Only a set value overwrites this builder's; e.g. merging a message without field 1
            // keeps an earlier setValue(7).
            if (other.hasValue()) {
               this.setValue(other.getValue());
            }


             // Extensions from other are added after the known field, so the merged builder holds
             // both.
             this.mergeExtensionFields(other);
             return this;
         }
      }

      @NotNull
      public static Builder newBuilder() {
         return createBuilder();
      }

      @Override
      public PayloadMessage getDefaultInstanceForType() {
         return PayloadMessage.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
         return this.extensionsAreInitialized();
      }

      @Override
      @NotNull
      public Builder clone() {
         // Copies by building a partial message from this builder and merging it into a new
         // builder, which carries over the set field and the extensions.
         return createBuilder().mergeFrom(this.buildPartial());
      }
   }
}
