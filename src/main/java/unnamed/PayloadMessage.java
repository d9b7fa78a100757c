package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Protobuf lite message with one optional int field, number 1, plus extensions; bit 1 of
 * bitField0_ records whether the field is present.
 */
public final class PayloadMessage extends GeneratedMessageLite.ExtendableMessage<PayloadMessage> {
   @NotNull
   public static Parser<PayloadMessage> PARSER = new AbstractParser<PayloadMessage>() {
      @Override
      @Nullable
      public PayloadMessage d(@Nullable CodedInputStream input, @Nullable ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new PayloadMessage(input, extensionRegistry);
      }
   };
   @NotNull
   public static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage(true);
   @NotNull
   public ByteString unknownFields;
   public int bitField0_;
   public int value_;
   public byte memoizedIsInitialized;
   public int memoizedSerializedSize;

   public PayloadMessage(@Nullable GeneratedMessageLite.ExtendableBuilder<PayloadMessage, ?> builder) {
      super(builder);
      // A value of -1 marks cached values as not yet computed; isInitialized and getSerializedSize
      // fill them in on first use.
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.e();
   }

   public PayloadMessage(boolean dummy) {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = ByteString.a;
   }

   public static PayloadMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public PayloadMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      ByteString.Output unknownFieldsOutput = ByteString.w();
      CodedOutputStream codedOutput = CodedOutputStream.J(unknownFieldsOutput, 1);

      try {
         boolean done = false;
         while (!done) {
            try {
               // Tag 0 means end of input. Tag 8 is field 1 with varint wire type, since (1 << 3)
               // | 0 = 8.
               int tag = input.K();
               switch (tag) {
                  case 0:
                     done = true;
                     continue;
                  case 8:
                     this.bitField0_ |= 1;
                     this.value_ = input.s();
                     continue;
                  default:
                     // Unknown tags and extensions are kept in unknownFields; a false result means
                     // an end-group tag, so parsing stops.
                     boolean handled = this.k(input, codedOutput, extensionRegistry, tag);
                     if (!handled) {
                        done = true;
                     }
                     continue;
               }
            } catch (InvalidProtocolBufferException e) {
               // The partly parsed message is attached so callers can still get at the fields read
               // before the error.
               throw e.j(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e.getMessage())).j(this);
            }
         }
      } catch (Throwable e) {
         // Unknown fields are flushed and saved even on failure, so the attached partial message
         // keeps them before the rethrow.
         try {
            codedOutput.I();
         } catch (IOException ignore) {
         } finally {
            this.unknownFields = unknownFieldsOutput.f();
         }
         this.h();
         throw e;
      }
      try {
         codedOutput.I();
      } catch (IOException ignore) {
      } finally {
         this.unknownFields = unknownFieldsOutput.f();
      }
      this.h();
   }

   public final void initFields() {
      this.value_ = 0;
   }

   public boolean hasValue() {
      return (this.bitField0_ & 1) == 1;
   }

   public int getValue() {
      return this.value_;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.n()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   @Override
   public void writeTo(@NotNull CodedOutputStream output) {

      // Called for its side effect: it fills the cached sizes that the write below relies on.
      this.getSerializedSize();
      GeneratedMessageLite.ExtendableMessage.ExtensionWriter extensionWriter = this.u();
      if ((bitField0_ & 0x00000001) == 0x00000001) {
         output.a0(1, value_);
      }
      // Extensions with field numbers below 200 are written here, between the known field and the
      // unknown bytes.
      extensionWriter.a(200, output);
      output.i0(unknownFields);
   }

   @Override
   public int getSerializedSize() {
      int debugSerializedSize = 0;

      // 检查是否已计算过序列化大小
      int memoized = this.memoizedSerializedSize;
      // The size is cached once computed; since the message does not change, the cache stays
      // valid.
      if (memoized != -1) {
         return memoized;
      }

      // 计算主字段序列化大小
      if ((bitField0_ & 0x00000001) == 0x00000001) {
         debugSerializedSize += CodedOutputStream.o(1, value_);
      }

      // 计算扩展字段序列化大小
      debugSerializedSize += this.p();

      // 计算未知字段序列化大小
      debugSerializedSize += unknownFields.size();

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
      return newBuilder().f(prototype);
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
      // The default instance is built with the dummy constructor, which skips initFields, so
      // value_ is set here.
      DEFAULT_INSTANCE.initFields();
   }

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

      @Override
      public Builder E(@Nullable CodedInputStream input, @NotNull ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         PayloadMessage parsed = null;

         try {
            parsed = (PayloadMessage) PayloadMessage.PARSER.d(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // The partial message from the exception is still merged in the finally block before
            // the error goes up.
            parsed = (PayloadMessage) e.b();
            throw e;
         } finally {
            if (parsed != null) {
               this.f(parsed);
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
         if (!result.isInitialized()) {
            throw AbstractMessageLite.Builder.c(result);
         }
         return result;
      }

      @NotNull
      public PayloadMessage buildPartial() {
         PayloadMessage result = new PayloadMessage(this);
         int resultBits = 0;
          // Only the presence bit is copied; value_ is copied anyway, so a cleared bit means the
          // field is absent even when value_ is not 0.
          if ((bitField0_ & 0x00000001) == 0x00000001) {
            resultBits |= 1;
         }
         result.value_ = value_;
         result.bitField0_ = resultBits;
         return result;
      }

      @Override
      @NotNull
      public Builder f(@NotNull PayloadMessage other) {
         // Merging the default instance changes nothing, so it returns early as a cheap shortcut.
         if (other == PayloadMessage.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasValue()) {
               this.setValue(other.getValue());
            }


             // Extensions and unknown fields from other are added after the known field, so the
             // merged builder holds all three.
             this.k(other);
             this.g(this.e().f(other.unknownFields));
             return this;
         }
      }

      @NotNull
      public static Builder newBuilder() {
         return createBuilder();
      }

      @Override
      @NotNull
      public Builder clone() {
         // The clone copies this builder's state through a built snapshot, so the two builders do
         // not share state.
         return createBuilder().f(this.buildPartial());
      }
   }
}
