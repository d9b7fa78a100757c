package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.InputStream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class WebNavigateProto {

  /**
   * This declares read access to pageRatio, bannerRatio and iconGradient, each with a presence
   * check. The message class that implements it is not in this file.
   */
  public interface WSetTopBarTransitionOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * The _2 suffix gives a second name for the default-instance getter, so both forms resolve to
     * the same instance in the implementations here.
     */
    MessageLite getDefaultInstanceForType();

    boolean hasPageRatio();
    double getPageRatio();

    boolean hasBannerRatio();
    double getBannerRatio();

    boolean hasIconGradient();
    WSetTopBarTransition.IconGradient getIconGradient();

    @Override
    boolean isInitialized();
  }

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

    private static final WNavigateNative defaultInstance;
    public static WNavigateNative getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
	public WNavigateNative getDefaultInstanceForType() {
      return defaultInstance;
    }

    private WNavigateNative(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      try {
        // Defaults are set before reading, so an absent field reads as "" rather than null.
        initFields();
        try {
          boolean done = false;
          while (!done) {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            int tag = input.readTag();
            switch (tag) {
              // A tag of 0 means the input has ended, which stops the loop without error.
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2), so nativeUrl
              // is read as raw bytes and decoded lazily by the getters.
              case 10: {
                bitField0_ |= 0x00000001;
                nativeUrl_ = input.readBytes();
                break;
              }
              default: {
                // Unknown fields are skipped so that senders with newer fields still parse. A
                // false return means an end-group tag was hit, and parsing stops there.
                if (!parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partially filled message is attached to the exception, so Builder.mergeFrom can
          // recover the fields read before the failure.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // This runs on success and on failure, so even a partially parsed message leaves the
          // constructor with its extensions frozen.
          makeExtensionsImmutable();
        }
      } catch (Throwable thrown) {
        // rethrow$ lets checked exceptions pass through a constructor that declares none, so
        // callers must not assume only unchecked exceptions come out of parsing.
        throw rethrow$(thrown);
      }
    }

    @Override
    public Parser<WNavigateNative> getParserForType() {
      return PARSER;
    }
    
    /**
     * Bit 0x1 records whether nativeUrl was explicitly present. The field value alone cannot tell
     * an explicit "" from an absent field.
     */
    private int bitField0_;
    public static final int NATIVEURL_FIELD_NUMBER = 1;
    /**
     * This holds either a String or a ByteString. The getters convert between the two and cache
     * the result, so it must never be set to null.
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
      Object ref = nativeUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        // The encoded form is cached, so writeTo and getSerializedSize do not re-encode on every
        // call.
        nativeUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    private void initFields() {
      nativeUrl_ = "";
    }
    /**
     * -1 means not yet computed, 1 means true. This message has no required fields, so it always
     * settles at 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
	public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
	public void writeTo(CodedOutputStream output) throws IOException {
      // This is called first so the memoized size is filled before anything is written.
      // Length-prefixed nesting relies on that cached value.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNativeUrlBytes());
      }
    }
    
    /**
     * -1 marks the size as not yet computed. The cache is safe because a built message is never
     * mutated, apart from the nativeUrl representation swap, which keeps the same bytes.
     */
    private int memoizedSerializedSize = -1;
    @Override
	public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Only fields whose presence bit is set contribute, so a message with nothing set serializes
      // to 0 bytes.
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

      @Override
      public Builder clear() {
        super.clear();
        nativeUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Builder clone() {
        // The clone goes through buildPartial, so it carries only the presence bit and value, not
        // the builder's cached state.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WNavigateNative getDefaultInstanceForType() {
        return WNavigateNative.getDefaultInstance();
      }

      @Override
      public WNavigateNative build() {
        WNavigateNative result = buildPartial();
        // Never true here because isInitialized always returns true. The check only matters if
        // required fields are ever added.
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public WNavigateNative buildPartial() {
        WNavigateNative result = new WNavigateNative(this);
        // Only presence bits that are actually set are carried into the message. The value is
        // copied regardless, so a cleared field carries its default "".
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The String or ByteString reference is shared with the message, which is fine because
        // both types are immutable.
        result.nativeUrl_ = nativeUrl_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public Builder mergeFrom(WNavigateNative other) {
        // Merging the shared default instance would change nothing, so it returns early.
        if (other == WNavigateNative.getDefaultInstance()) return this;
        if (other.hasNativeUrl()) {
          bitField0_ |= 0x00000001;
          // The raw field is copied rather than calling getNativeUrl(), so the other message's
          // cached representation is reused without decoding.
          nativeUrl_ = other.nativeUrl_;
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          WNavigateNative parsedMessage = null;
          try {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = WNavigateNative.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // On failure, the fields read before the error are recovered from the exception. The
            // finally block merges them, and then the exception still propagates.
            parsedMessage = (WNavigateNative) e.getUnfinishedMessage();
            throw e;
          } finally {
            // parsedMessage stays null if the failure carried no partial message, and in that case
            // the builder is left unchanged.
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
        // Null would break the String-or-ByteString invariant of nativeUrl_, so it is rejected up
        // front.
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
        // This restores the default "" so the getters never see null after a clear.
        nativeUrl_ = getDefaultInstance().getNativeUrl();
        return this;
      }
      /**
       * <code>optional string nativeUrl = 1;</code>
       */
      public Builder setNativeUrlBytes(
          ByteString value) {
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
      // The noInit constructor skips the builder path. initFields then gives the shared default
      // instance "" for nativeUrl and no presence bits.
      defaultInstance = new WNavigateNative(true);
      defaultInstance.initFields();
    }
  }
  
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
              // Tag 8 is field 1 with the varint wire type ((1 << 3) | 0), which carries the bool.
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
    
    private int bitField0_;
    public static final int ENABLE_FIELD_NUMBER = 1;
    /**
     * This defaults to false. hasEnable tells an explicit false apart from an unset field.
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
    @Override
	public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    @Override
	public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // The bool is written only when its presence bit is set, so an explicit false is sent but
        // an unset field is omitted.
        output.writeBool(1, enable_);
      }
    }
    
    private int memoizedSerializedSize = -1;
    @Override
	public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // For field 1 this comes to 2 bytes: one for the tag and one for the bool.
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

      @Override
      public Builder mergeFrom(WSetSwipeToClose other) {
        // Merging the shared default instance would change nothing, so it returns early.
        if (other == WSetSwipeToClose.getDefaultInstance()) return this;
        if (other.hasEnable()) {
          // setEnable is used here, so the presence bit is set even when the merged value is
          // false.
          setEnable(other.getEnable());
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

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
            // As in WNavigateNative, fields parsed before a failure are merged and then the
            // exception is rethrown.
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
      public Builder setEnable(boolean value) {
        bitField0_ |= 0x00000001;
        enable_ = value;
        return this;
      }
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
      // The shared default has enable false and no presence bit, so hasEnable() is false on it.
      defaultInstance = new WSetSwipeToClose(true);
      defaultInstance.initFields();
    }
  }
  
  public interface WSetSwipeToCloseOrBuilder
      extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();
    
    // optional bool enable = 1;
    boolean hasEnable();
    boolean getEnable();

    @Override
    boolean isInitialized();
  }
}
