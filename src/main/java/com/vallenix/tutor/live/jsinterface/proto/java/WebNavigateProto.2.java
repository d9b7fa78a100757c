package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class WebNavigateProto {

  
  public static final class WCloseAlbum extends
      com.google.protobuf.GeneratedMessageLite
      implements WCloseAlbumOrBuilder {
    // Use WCloseAlbum.newBuilder() to construct.
    private WCloseAlbum(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WCloseAlbum(boolean noInit) {}
    
    private static final WCloseAlbum defaultInstance;
    public static WCloseAlbum getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public WCloseAlbum getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    
    private WCloseAlbum(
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
            // Reads the next tag; a tag of 0 marks the end of the input, so that case ends the
            // loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Fields this message does not declare are kept as unknown fields. Parsing stops
                // only when parseUnknownField returns false, which happens on an end-group tag.
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly parsed message is attached to the exception so that Builder.mergeFrom can
          // still merge whatever was read before the failure.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          // I/O failures are wrapped in the parse exception type, so callers only have to handle
          // one exception type.
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Runs on success and on failure, so even a half-built message never keeps mutable
          // extension state.
          makeExtensionsImmutable();
        }
      } catch (Throwable undeclared) {
        // Rethrows checked exceptions unchanged and unwrapped, even though the constructor
        // declares none.
        throw rethrow$(undeclared);
      }
    }
    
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
    
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // The result is cached in a byte: -1 means not yet computed, 1 means initialized, 0 means
      // not. This message has no required fields, so the cached value is always 1.
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException
                        {
      // Computes the size first so the memoized size is filled in before writing. This message has
      // no fields, so nothing else is written.
      getSerializedSize();
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 means the size has not been computed yet. A computed size is never negative, so -1
      // cannot collide with a real value.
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
    public static Builder newBuilder(WCloseAlbum prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
    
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
      
      public Builder clear() {
        super.clear();
        return this;
      }
      
      @Override
      public Builder clone() {
        // Clones by building a snapshot of the current state and merging it into a fresh builder,
        // so the clone shares no state with this builder.
        return create().mergeFrom(buildPartial());
      }
      
      public WCloseAlbum getDefaultInstanceForType() {
        return WCloseAlbum.getDefaultInstance();
      }
      
      public WCloseAlbum build() {
        WCloseAlbum result = buildPartial();
        if (!result.isInitialized()) {
          // build() refuses messages whose required fields are missing; use buildPartial() to skip
          // that check.
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      public WCloseAlbum buildPartial() {
        WCloseAlbum result = new WCloseAlbum(this);
        return result;
      }
      
      public Builder mergeFrom(WCloseAlbum other) {
        // Merging the shared default instance adds nothing, so it returns early.
        if (other == WCloseAlbum.getDefaultInstance()) return this;
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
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
            // Keeps whatever was parsed before the error, so the finally block still merges it
            // into this builder before the exception propagates.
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
      // The default instance uses the constructor that does no parsing, then gets its field
      // defaults. getDefaultInstance and the identity checks in mergeFrom rely on this single
      // shared object.
      defaultInstance = new WCloseAlbum(true);
      defaultInstance.initFields();
    }
  }
  
  public interface WCloseAlbumOrBuilder
      extends 
      MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  public static final class WOpenAlbumCallback extends
      com.google.protobuf.GeneratedMessageLite
      implements WOpenAlbumCallbackOrBuilder {
    // Use WOpenAlbumCallback.newBuilder() to construct.
    private WOpenAlbumCallback(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WOpenAlbumCallback(boolean noInit) {}
    
    private static final WOpenAlbumCallback defaultInstance;
    public static WOpenAlbumCallback getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public WOpenAlbumCallback getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    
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
              default: {
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 sent as a varint, computed as (1 << 3) | 0. Bit 0x1 of bitField0_
              // records that result was present, so a value of false can be told apart from an
              // absent field.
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
     * Bit 0x1 is set only when result was explicitly set or parsed.
     */
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private boolean result_;
    public boolean hasResult() {
      // Checks the presence bit, not the value, so false reads as present when it was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getResult() {
      return result_;
    }
    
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
    
    private void initFields() {
      result_ = false;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // result is a required field: a message without it is not initialized, and build() throws.
      // The outcome is memoized after the first check.
      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException
                        {
      getSerializedSize();
      // An absent result is written as nothing at all, not as false. Only fields whose presence
      // bit is set are serialized.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, result_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Counts result only when its presence bit is set, matching exactly what writeTo emits.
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
      
      public Builder clear() {
        super.clear();
        result_ = false;
        // Clears both the value and its presence bit, so hasResult() returns false afterward.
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
      
      public WOpenAlbumCallback build() {
        WOpenAlbumCallback result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }
      
      public WOpenAlbumCallback buildPartial() {
        WOpenAlbumCallback result = new WOpenAlbumCallback(this);
        // Copies the presence bit separately from the value, so the built message reports
        // hasResult() exactly as this builder did.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied even when it is unset. In that case it holds the default, false, and
        // the cleared presence bit marks it as absent.
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      public Builder mergeFrom(WOpenAlbumCallback other) {
        if (other == WOpenAlbumCallback.getDefaultInstance()) return this;
        // Only a present result overwrites this builder's value. An absent one leaves the existing
        // value and presence bit unchanged.
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        return this;
      }
      
      public final boolean isInitialized() {
        // Matches the message's own check: the builder is not ready to build() until result has
        // been set.
        if (!hasResult()) {
          
          return false;
        }
        return true;
      }
      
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
        // Sets the presence bit along with the value, so setResult(false) still counts as set for
        // hasResult() and isInitialized().
        bitField0_ |= 0x00000001;
        result_ = value;
        
        return this;
      }
      /**
       * 是否成功
       */
      public Builder clearResult() {
        // Clears the presence bit, which makes the builder uninitialized again until setResult is
        // called.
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
      // Built the same way as the other default instance: no parsing, then initFields sets result
      // to false with no presence bit. This means the default instance itself reports
      // isInitialized() as false.
      defaultInstance = new WOpenAlbumCallback(true);
      defaultInstance.initFields();
    }
  }
  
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
}
