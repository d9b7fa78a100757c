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
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class WebNavigateProto {
  public interface WLoginOrBuilder
      extends MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
  }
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
    
    public static Parser<WLogin> PARSER = new AbstractParser<WLogin>() {
      public WLogin parsePartialFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new WLogin(input, extensionRegistry);
      }
    };
    
    /**
     * -1 means not computed yet. The size can be cached because a built message never changes. For
     * WLogin it is always 0, since the message has no fields.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * This is a three-state cache: -1 means unknown, 0 means false and 1 means true. WLogin has no
     * required fields, so the answer is always true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
    
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      // The size is computed only to fill the cache. WLogin writes no bytes, so an empty or
      // all-unknown input round-trips to an empty output.
      getSerializedSize();
    }
    
    private void initFields() {
    }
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
              // readTag returns 0 at end of input, which ends the loop. An ordinary end of message
              // is never treated as an error.
              case 0:
                done = true;
                break;
              default: {
                // parseUnknownField returns false on an end-group tag, which also ends this
                // message. Other unknown fields are consumed so that parsing can go on past them.
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception so that Builder.mergeFrom can
          // still merge whatever fields were read before the failure.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // This runs in finally, so the message is frozen even when parsing fails and the
          // unfinished message escapes through the exception.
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
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
    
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
        // WLogin has no required fields, so this check never fails here. It stays in line with
        // WLoginCallback.build, where a missing result does throw.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      public WLogin buildPartial() {
        WLogin result = new WLogin(this);
        return result;
      }
      
      public Builder mergeFrom(WLogin other) {
        // Merging the shared default instance is a no-op. This shortcut is taken by identity, not
        // by equality.
        if (other == WLogin.getDefaultInstance()) return this;
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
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
            // This merges whatever was parsed even when parsing failed part way, so the builder
            // keeps the fields read before the error. The exception still propagates afterwards.
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      }
      public Builder clone() {
        // The clone goes through buildPartial so that an incomplete builder can be copied without
        // the required-field check in build.
        return create().mergeFrom(buildPartial());
      }
      
      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    
    static {
      // The default instance is built with the no-parse constructor and then given field defaults.
      // getDefaultInstance returns it, and mergeFrom compares against it by identity.
      defaultInstance = new WLogin(true);
      defaultInstance.initFields();
    }
  }
  
  public interface WLoginCallbackOrBuilder
      extends MessageLiteOrBuilder {
    
    MessageLite getDefaultInstanceForType();
    boolean hasResult();
    WLoginCallback.LoginResult getResult();
    boolean isInitialized();
  }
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
     * Each constant carries its wire number, which getNumber returns. Changing a number changes
     * both the bytes written and how old data is read.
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
      public static LoginResult valueOf(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return SUCCESS;
          case 2: return FAILED;
          case 3: return CANCEL;
          // An unknown number maps to null rather than throwing. Callers have to check for null,
          // as the parser does.
          default: return null;
        }
      }
      public static Internal.EnumLiteMap<LoginResult>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<LoginResult>
          internalValueMap =
            new Internal.EnumLiteMap<LoginResult>() {
              public LoginResult findValueByNumber(int number) {
                return LoginResult.valueOf(number);
              }
            };
      private final int value;
      private LoginResult(int index, int value) {
        this.value = value;
      }
    }
    
    private int bitField0_;
    public static final int RESULT_FIELD_NUMBER = 1;
    private WLoginCallback.LoginResult result_;
    public boolean hasResult() {
      // Bit 0 of bitField0_ records whether result was set explicitly. result_ alone can't tell an
      // unset field from one set to UNKNOWN.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public WLoginCallback.LoginResult getResult() {
      return result_;
    }
    
    private void initFields() {
      // Default when the field is absent. hasResult still reports false, so a reader can tell this
      // apart from a sent UNKNOWN.
      result_ = WLoginCallback.LoginResult.UNKNOWN;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
    
      // result counts as required: a message without it is not initialized, and Builder.build
      // throws instead of returning it.
      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      // This fills the size cache before writing. The field is written only when its has-bit is
      // set, so an unset result adds no bytes.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, result_.getNumber());
      }
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Field 1 takes one tag byte plus the varint of the number. For example, SUCCESS (1) takes
        // 2 bytes.
        size += CodedOutputStream
          .computeEnumSize(1, result_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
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
              // Tag 8 is field 1 with wire type 0 (varint), because 1 << 3 | 0 = 8. An enum sent
              // packed or under another wire type falls to the default branch and is skipped as
              // unknown.
              case 8: {
                int rawValue = input.readEnum();
                WLoginCallback.LoginResult value = WLoginCallback.LoginResult.valueOf(rawValue);
                // A number outside 0..3 is dropped without error: the has-bit stays clear and
                // result_ keeps UNKNOWN from initFields, so a message whose only result is
                // unrecognised then fails isInitialized.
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
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
    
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
      
      public Builder clear() {
        super.clear();
        result_ = WLoginCallback.LoginResult.UNKNOWN;
        // Clearing resets both the value and the has-bit. Leaving the bit set would make an
        // UNKNOWN result look explicitly sent.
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
      
      public WLoginCallback buildPartial() {
        WLoginCallback result = new WLoginCallback(this);
        // Only the has-bits this message defines are copied into the result, so any other bits in
        // the builder never reach it.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      public Builder mergeFrom(WLoginCallback other) {
        // The default instance is matched by identity and skipped. A message that is equal to it
        // but a different object is still merged field by field.
        if (other == WLoginCallback.getDefaultInstance()) return this;
        // Only a set field overwrites the builder, so merging a message without result keeps the
        // builder's current value.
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
      public Builder setResult(WLoginCallback.LoginResult value) {
        // null is rejected so that result_ is never null for a message that reports hasResult.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        result_ = value;
        
        return this;
      }
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000001);
        result_ = WLoginCallback.LoginResult.UNKNOWN;
        return this;
      }
      
      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    
    static {
      defaultInstance = new WLoginCallback(true);
      defaultInstance.initFields();
    }
  }
}
