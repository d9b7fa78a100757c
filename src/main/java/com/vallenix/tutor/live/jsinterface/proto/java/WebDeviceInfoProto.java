/*
 * Defines two protocol-buffer lite message types: an empty message, and one that carries a single
 * required int32 count in field 1. Each type is parsed through its static PARSER, whose
 * parsePartialFrom calls a private constructor that reads tags from a CodedInputStream. A Builder
 * collects values, and buildPartial copies them into a new message; build also rejects a result
 * that lacks a required field. Whether the count has been set is tracked in bit 0 of bitField0_,
 * in the message and separately in its builder. Each message computes its serialized size and
 * initialization check once and caches them.
 */
package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class WebDeviceInfoProto {
  /**
   * Private so the class only serves as a holder for the nested message types and is never
   * instantiated.
   */
  private WebDeviceInfoProto() {}
  /**
   * The body is empty, so calling this leaves the registry unchanged; no extensions are declared
   * here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by WGetMicCount and its Builder, so code can accept either one.
   */
  public interface WGetMicCountOrBuilder extends
      MessageLiteOrBuilder {

    com.google.protobuf.MessageLite getDefaultInstanceForType();

    @java.lang.Override
    boolean isInitialized();
  }
  /**
   * A message with no fields: any well-formed input parses into an instance, and it always
   * serializes to zero bytes.
   */
  public static final class WGetMicCount extends
      com.google.protobuf.GeneratedMessageLite
      implements WGetMicCountOrBuilder {
    /**
     * Used by Builder.buildPartial; the superclass takes what it needs from the builder.
     */
    private WGetMicCount(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Used only by the static initializer to create the default instance without reading any
     * input.
     */
    private WGetMicCount(boolean noInit) {}

    /**
     * Assigned once in the static block at the end of the class; Builder.mergeFrom compares
     * against it by identity.
     */
    private static final WGetMicCount defaultInstance;
    public static WGetMicCount getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public WGetMicCount getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Parsing constructor: reads tags until readTag returns 0, which marks the end of input. There
     * are no known fields, so every nonzero tag goes to parseUnknownField, and a false return from
     * it also ends the loop.
     */
    private WGetMicCount(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this partly read message lets Builder.mergeFrom recover it through
        // getUnfinishedMessage before the exception propagates.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message is left in its finished state.
        makeExtensionsImmutable();
      }
    }

    /**
     * Every static parseFrom and parseDelimitedFrom overload delegates here; AbstractParser's
     * parse methods call parsePartialFrom and then check isInitialized.
     */
    public static Parser<WGetMicCount> PARSER =
        new com.google.protobuf.AbstractParser<WGetMicCount>() {
      @java.lang.Override
      public WGetMicCount parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WGetMicCount(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<WGetMicCount> getParserForType() {
      return PARSER;
    }

    private void initFields() {
    }
    /**
     * Three-state cache: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A cached 0 or 1 returns at once, so the check below runs at most once per instance.
      if (isInitialized != -1) return isInitialized == 1;

      // With no required fields this message is always initialized.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing, as the other message does; there are no fields to
      // write, so nothing reaches the output.
      getSerializedSize();
    }

    /**
     * -1 means the size has not been computed yet; for this empty message it becomes 0 on the
     * first call.
     */
    private int memoizedSerializedSize = -1;
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Delegates Java serialization to the superclass replacement object.
      return super.writeReplace();
    }

    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      // The ByteString, byte[], InputStream and CodedInputStream overloads below differ only in
      // their input source and in whether an extension registry is passed.
      return PARSER.parseFrom(data);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      // The delimited variants first read a varint length prefix, then parse exactly that many
      // bytes, so several messages can share one stream.
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount prototype) {
      // Copies the prototype into a fresh builder through mergeFrom.
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable builder; it holds no state of its own because the message has no fields.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount, Builder>
       implements com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountOrBuilder {
      private Builder() {
        // The method it calls has an empty body, so construction does nothing beyond the
        // superclass constructor.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      @java.lang.Override
      public Builder clear() {
        super.clear();
        return this;
      }

      @java.lang.Override
      public Builder clone() {
        // Snapshots the current state with buildPartial and merges it into a new builder, so the
        // clone and the original share no mutable state.
        return create().mergeFrom(buildPartial());
      }

      @java.lang.Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount.getDefaultInstance();
      }

      @java.lang.Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount result = buildPartial();
        // For this type isInitialized is always true, so build never throws here.
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount buildPartial() {
        // Constructs through the builder-based constructor; there are no fields to copy.
        com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount result = new com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount(this);
        return result;
      }

      @java.lang.Override
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount other) {
        // Identity check against the default instance is a shortcut; both paths return this
        // unchanged because there is nothing to merge.
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount.getDefaultInstance()) return this;
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Parses into a separate message and then merges it, so fields that were read before a
        // failure still reach this builder.
        com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Recovers the partial message attached by the parsing constructor; the finally block
          // merges it before the exception continues.
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCount) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

    }

    static {
      // Built with the noInit constructor, then initFields runs; the default instance is shared by
      // getDefaultInstance and getDefaultInstanceForType.
      defaultInstance = new WGetMicCount(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read view shared by WGetMicCountCallback and its Builder, exposing the count and whether it
   * was set.
   */
  public interface WGetMicCountCallbackOrBuilder extends
      MessageLiteOrBuilder {

    int getCount();

    com.google.protobuf.MessageLite getDefaultInstanceForType();

    boolean hasCount();

    @java.lang.Override
    boolean isInitialized();
  }

    /**
     * Message carrying one int32 count in field 1; isInitialized requires that field, so build and
     * parseFrom fail when it is absent.
     */
    public static final class WGetMicCountCallback extends
      com.google.protobuf.GeneratedMessageLite
      implements WGetMicCountCallbackOrBuilder {
    private WGetMicCountCallback(com.google.protobuf.GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WGetMicCountCallback(boolean noInit) {}

    private static final WGetMicCountCallback defaultInstance;
    public static WGetMicCountCallback getDefaultInstance() {
      return defaultInstance;
    }

    @java.lang.Override
    public WGetMicCountCallback getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Parsing constructor: Java matches case labels by value and not by their order, so tag 8 is
     * handled even though default comes first. Tag 8 is (field 1 << 3) | wire type 0 (varint).
     * Field 1 sent with another wire type, such as tag 13 for fixed32, falls to parseUnknownField
     * and leaves count_ unset.
     */
    private WGetMicCountCallback(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // The presence bit is set before reading, and a repeated field 1 overwrites count_,
              // so the last value read wins.
              bitField0_ |= 0x00000001;
              count_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are rewrapped so callers only ever see InvalidProtocolBufferException, still
        // carrying the partial message.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs whether parsing finished or failed.
        makeExtensionsImmutable();
      }
    }

    /**
     * Shared by all the static parse overloads; their parseFrom calls reject a message without a
     * count after parsePartialFrom returns.
     */
    public static Parser<WGetMicCountCallback> PARSER =
        new com.google.protobuf.AbstractParser<WGetMicCountCallback>() {
      @java.lang.Override
      public WGetMicCountCallback parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WGetMicCountCallback(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<WGetMicCountCallback> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 records whether count was set, which separates an unset count from one explicitly
     * set to 0.
     */
    private int bitField0_;
    /**
     * Field number used in the tag when writing and in the size computation.
     */
    public static final int COUNT_FIELD_NUMBER = 1;
    private int count_;
    @java.lang.Override
    public boolean hasCount() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @java.lang.Override
    public int getCount() {
      return count_;
    }

    /**
     * Gives getCount the value 0 when the field was never read.
     */
    private void initFields() {
      count_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A cached 0 or 1 returns at once; the instance does not change after construction, so the
      // cache stays correct.
      if (isInitialized != -1) return isInitialized == 1;

      // A missing count caches 0, so build throws an uninitialized-message exception and parseFrom
      // fails.
      if (!hasCount()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing.
      getSerializedSize();
      // Writes only when the presence bit is set; for example, a count of 5 is written as the
      // bytes 0x08 0x05.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, count_);
      }
    }

    /**
     * -1 means not yet computed; the first call stores the result.
     */
    private int memoizedSerializedSize = -1;
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Adds one tag byte plus the varint length of the value: 5 gives 2, 300 gives 3, and a
        // negative value gives 11, because negative int32 values are sign-extended to a ten-byte
        // varint.
        size += CodedOutputStream
          .computeInt32Size(1, count_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // Delegates Java serialization to the superclass replacement object.
      return super.writeReplace();
    }

    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      // Parse overloads differing only in input source and optional extension registry.
      return PARSER.parseFrom(data);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      // Reads a varint length prefix first, then exactly that many bytes of message.
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback prototype) {
      // Copies the prototype's count, if it has one, into a fresh builder.
      return newBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable builder whose own bitField0_ and count_ are copied into the message by buildPartial.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback, Builder>
       implements com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallbackOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      @java.lang.Override
      public Builder clear() {
        super.clear();
        // The value and its presence bit are reset together, so hasCount is false and getCount is
        // 0 afterwards.
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @java.lang.Override
      public Builder clone() {
        // A buildPartial snapshot merged into a new builder; the copy carries the same count and
        // presence.
        return create().mergeFrom(buildPartial());
      }

      @java.lang.Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback.getDefaultInstance();
      }

      @java.lang.Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback result = buildPartial();
        // Throws when setCount was never called, or when clearCount was called after it.
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback buildPartial() {
        // Copies the presence bit bit by bit and copies count_ unconditionally; a value left while
        // the bit is unset stays hidden because hasCount reads the bit.
        com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback result = new com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.count_ = count_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @java.lang.Override
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback.getDefaultInstance()) return this;
        // Only a present count is copied, and it replaces any count this builder already holds; an
        // unset count in other leaves this builder's value alone.
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Mirrors the message check, so callers can test before build whether it would throw.
        if (!hasCount()) {
          
          return false;
        }
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // On a parse failure, the partial message is merged in the finally block before the
        // exception is rethrown, so count_ is kept if it was read before the error.
        com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebDeviceInfoProto.WGetMicCountCallback) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Presence bits for the builder, separate from the message's own bitField0_.
       */
      private int bitField0_;

      /**
       * Value held until buildPartial copies it into the message.
       */
      private int count_ ;
      @java.lang.Override
      public boolean hasCount() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @java.lang.Override
      public int getCount() {
        return count_;
      }
      public Builder setCount(int value) {
        // Setting even 0 marks the field present, so setCount(0) serializes as 0x08 0x00 and
        // passes isInitialized.
        bitField0_ |= 0x00000001;
        count_ = value;
        return this;
      }
      public Builder clearCount() {
        // Clearing the bit makes the builder fail isInitialized again until setCount is called.
        bitField0_ = (bitField0_ & ~0x00000001);
        count_ = 0;
        return this;
      }

    }

    static {
      // Default instance with count_ 0 and no presence bit, so isInitialized is false for it.
      defaultInstance = new WGetMicCountCallback(true);
      defaultInstance.initFields();
    }

  }
}
