package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holder for two lite protobuf messages: WSetBackKey carries one optional string (field 1) and
 * WClosePage one optional bool (field 1); each keeps a presence bit so an unset field is told
 * apart from a default value.
 */
public final class WebNavigateProto {

  public static final class WSetBackKey extends
      com.google.protobuf.GeneratedMessageLite
      implements WSetBackKeyOrBuilder {
    // Use WSetBackKey.newBuilder() to construct.
    private WSetBackKey(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WSetBackKey(boolean noInit) {}

    private WSetBackKey(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      initFields();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means end of input; readTag returns it when no bytes remain, so empty
            // input yields a message with nothing set.
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. The raw
            // bytes are stored undecoded; UTF-8 decoding is deferred to getOnBackPressed.
            case 10: {
              bitField0_ |= 0x00000001;
              onBackPressed_ = input.readBytes();
              break;
            }
            // Unknown fields are skipped rather than rejected, so data from a newer schema still
            // parses; a false return means an end-group tag was read and the message ends there.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message rides on the exception so a caller can still merge whatever
        // fields were read before the failure.
        throw rethrow(e.setUnfinishedMessage(this));
      } catch (java.io.IOException e) {
        // Plain I/O errors are wrapped in InvalidProtocolBufferException so every failure path carries the
        // unfinished message the same way.
        throw rethrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
      } finally {
        // Runs on success and on failure alike, so even a half-parsed message leaves with its
        // extensions frozen.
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
     * Holds either a String or a ByteString; the getters swap between the two forms and cache the
     * result, so the field's type changes over the object's life.
     */
    private java.lang.Object onBackPressed_;
    public boolean hasOnBackPressed() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Bytes that are not valid UTF-8 are decoded on every call and never cached, so the original
     * bytes survive for getOnBackPressedBytes and re-serialization.
     */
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
     * Once converted, the String is replaced by its UTF-8 bytes, so a later getOnBackPressed
     * decodes again; the two getters trade one cached form for the other.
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

    private void initFields() {
      // Unset fields read as the empty string, so getOnBackPressed never returns null; use
      // hasOnBackPressed to tell "absent" from "empty".
      onBackPressed_ = "";
    }
    /**
     * -1 means not yet computed, 1 true, 0 false. With no required fields this always ends as
     * true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      // Called first so the size is memoized before writing; nested length prefixes depend on this
      // cached value.
      getSerializedSize();
      // Only a set field is written; a cleared or never-set field produces no bytes at all, even
      // if its value equals the default.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getOnBackPressedBytes());
      }
    }

    /**
     * Cached after first computation. This is sound only because the built message is not mutated
     * afterwards; changing fields in place would leave a stale size.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: an empty string still costs 2 bytes (1 tag byte + 1 length byte of 0) when the
        // field is marked present.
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
      throw (T) thrown;
    }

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

      public Builder clear() {
        super.clear();
        onBackPressed_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        // Cloning goes through buildPartial so the copy holds its own presence bits; the field
        // value itself is shared, which is fine since String and ByteString are immutable.
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey.getDefaultInstance();
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey result = buildPartial();
        // Never throws here since isInitialized is always true, but kept so build and buildPartial
        // keep their usual contract.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey result = new com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Only the presence bit is copied; the value is copied unconditionally, so an unset field
        // carries the builder's default.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.onBackPressed_ = onBackPressed_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey other) {
        // The shared default instance has nothing set, so merging it is a no-op and is skipped by
        // identity check.
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WSetBackKey.getDefaultInstance()) return this;
        if (other.hasOnBackPressed()) {
          bitField0_ |= 0x00000001;
          // Copies the raw stored object, String or ByteString, without decoding, so invalid UTF-8
          // bytes pass through unchanged.
          onBackPressed_ = other.onBackPressed_;
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error the fields read so far are still merged into this builder in the finally
       * block before the exception propagates, so the builder may be left partly updated.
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
      public java.lang.String getOnBackPressed() {
        java.lang.Object ref = onBackPressed_;
        // Unlike the message getter, the builder caches the decoded string even when the bytes are
        // not valid UTF-8, so invalid sequences are replaced and the original bytes are lost.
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
      public Builder setOnBackPressed(
          java.lang.String value) {
        // Null is refused because an absent value is modeled by the presence bit, not by null; use
        // clearOnBackPressed instead.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        onBackPressed_ = value;

        return this;
      }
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
        // Resets to the default instance's value, the empty string, so the getter stays non-null
        // after clearing.
        onBackPressed_ = getDefaultInstance().getOnBackPressed();
        return this;
      }

      // Throws the given throwable without declaring it as a checked exception.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    static {
      // The default instance is built with the no-init constructor, then given defaults here; it
      // must exist before any getDefaultInstance call, including the identity check in mergeFrom.
      defaultInstance = new WSetBackKey(true);
      defaultInstance.initFields();
    }
  }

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
  public static final class WClosePage extends
      com.google.protobuf.GeneratedMessageLite
      implements WClosePageOrBuilder {
    // Use WClosePage.newBuilder() to construct.
    private WClosePage(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WClosePage(boolean noInit) {}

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
            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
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

    private int bitField0_;
    public static final int CLOSEALL_FIELD_NUMBER = 1;
    /**
     * Defaults to false when unset; hasCloseAll is the only way to tell an explicit false from an
     * absent field.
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
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // An explicit false is still written when the presence bit is set, taking 2 bytes (1 tag
        // byte + 1 value byte).
        output.writeBool(1, closeAll_);
      }
    }

    private int memoizedSerializedSize = -1;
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
      throw (T) thrown;
    }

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

      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebNavigateProto.WClosePage.getDefaultInstance()) return this;
        if (other.hasCloseAll()) {
          // Goes through the setter, so the presence bit is set even when the merged value is
          // false.
          setCloseAll(other.getCloseAll());
        }
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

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
      public Builder setCloseAll(boolean value) {
        bitField0_ |= 0x00000001;
        closeAll_ = value;

        return this;
      }
      public Builder clearCloseAll() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Clearing both the bit and the value keeps a later buildPartial from carrying a stale
        // true.
        closeAll_ = false;
        return this;
      }

      // Throws the given throwable without declaring it as a checked exception.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }

    static {
      defaultInstance = new WClosePage(true);
      defaultInstance.initFields();
    }
  }

  public interface WClosePageOrBuilder extends
      MessageLiteOrBuilder {

    boolean getCloseAll();

    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean hasCloseAll();

    @Override
    boolean isInitialized();
  }
}
