/*
 * Defines a protobuf-lite message with int32 orgId (field 1), int32 bizTypeCode (field 2) and
 * bytes payload (field 3). The first two must be set for the message to count as initialized.
 * Decoding goes through PARSER, which runs the stream constructor. Building goes through Builder,
 * whose build rejects a message missing either required field. Presence is tracked with one bit
 * per field in bitField0_, and writeTo and getSerializedSize emit only fields whose bit is set. A
 * returned message is not changed afterwards, which lets isInitialized and the serialized size be
 * cached.
 */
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class PassThroughProto {
  private PassThroughProto() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read side shared by the message and its Builder, so callers can read either one through this
   * type.
   */
  public interface PassThroughOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasOrgId();
    int getOrgId();

    boolean hasBizTypeCode();
    int getBizTypeCode();

    boolean hasPayload();
    ByteString getPayload();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public static final class PassThrough extends
      GeneratedMessageLite implements
      PassThroughOrBuilder {
    private PassThrough(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private PassThrough(boolean noInit) {}

    /**
     * Reads tags until readTag returns 0 at the end of input. A tag is the field number shifted
     * left by three, or'd with the wire type. 8 is field 1 as a varint, 16 is field 2 as a varint,
     * and 26 (3<<3|2) is field 3 as length-delimited bytes. A field that appears twice overwrites
     * its earlier value.
     */
    private PassThrough(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      try {
        initFields();
        boolean done = false;
        while (!done) {
          try {
            try {
              // keeps the checked catch clauses below reachable
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              int tag = input.readTag();
              if (tag != 0) {
                if (tag == 8) {
                  bitField0_ |= 0x00000001;
                  orgId_ = input.readInt32();
                  continue;
                }
                if (tag == 16) {
                  bitField0_ |= 0x00000002;
                  bizTypeCode_ = input.readInt32();
                  continue;
                }
                if (tag == 26) {
                  bitField0_ |= 0x00000004;
                  payload_ = input.readBytes();
                  continue;
                }
                // Any other tag goes to parseUnknownField; when that returns false, parsing stops
                // as it would at the end of input.
                if (parseUnknownField(input, extensionRegistry, tag)) {
                  continue;
                }
              }
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached to the exception, so a caller can recover
              // the fields read before the failure. A plain IOException is wrapped and gets the
              // message attached the same way.
              throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
              throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
          } catch (Throwable e) {
            makeExtensionsImmutable();
            throw e;
          }
        }
        makeExtensionsImmutable();
      } catch (Throwable thrown) {
        // parsePartialFrom below declares no exceptions, so a parse failure leaves this
        // constructor through sneakyThrow with its type unchanged.
        throw sneakyThrow(thrown);
      }
    }

    /**
     * parsePartialFrom does not check required fields. The parseFrom methods below go through
     * AbstractParser, which checks them and throws when orgId or bizTypeCode is missing.
     */
    public static Parser<PassThrough> PARSER =
        new AbstractParser<PassThrough>() {
      public PassThrough parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return new PassThrough(input, extensionRegistry);
      }
    };

    /**
     * Built by the constructor that skips initFields. Its payload_ stays null until the static
     * block at the end of the class gives it defaults.
     */
    private static final PassThrough defaultInstance =
      new PassThrough(true);
    public static PassThrough getDefaultInstance() {
      return defaultInstance;
    }

    public PassThrough getDefaultInstanceForType() {
      return defaultInstance;
    }

    public Parser<PassThrough> getParserForType() {
      return PARSER;
    }

    /**
     * One presence bit per field: 0x1 for orgId, 0x2 for bizTypeCode, 0x4 for payload.
     */
    private int bitField0_;
    public static final int ORGID_FIELD_NUMBER = 1;
    private int orgId_;
    public boolean hasOrgId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getOrgId() {
      return orgId_;
    }

    public static final int BIZTYPECODE_FIELD_NUMBER = 2;
    private int bizTypeCode_;
    public boolean hasBizTypeCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getBizTypeCode() {
      return bizTypeCode_;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 3;
    private ByteString payload_;
    public boolean hasPayload() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public ByteString getPayload() {
      return payload_;
    }

    private void initFields() {
      orgId_ = 0;
      bizTypeCode_ = 0;
      payload_ = ByteString.EMPTY;
    }
    /**
     * -1 means not computed yet, 0 means false and 1 means true. Caching is sound because a
     * returned message's fields never change.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasOrgId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBizTypeCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fills the size cache first, then writes the set fields in ascending field-number order. An
     * unset field produces no bytes even if it holds a value.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, orgId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, bizTypeCode_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, payload_);
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag bytes plus value bytes for each set field and caches the total. Example: orgId 5
     * alone costs 2 bytes (tag 8, varint 5). A 3-byte payload adds 5 (tag 26, length 3, then the
     * bytes). A negative int32 is written as a ten-byte varint, so that field costs 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt32Size(1, orgId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(2, bizTypeCode_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, payload_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static PassThrough parseFrom(
        ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PassThrough parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PassThrough parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PassThrough parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PassThrough parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static PassThrough parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PassThrough parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PassThrough parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PassThrough parseFrom(
        CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static PassThrough parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * toBuilder copies only the fields whose presence bit is set, through mergeFrom.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PassThrough prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final
        class Builder extends
        GeneratedMessageLite.Builder<
          PassThrough, Builder> implements
        PassThroughOrBuilder {
      /**
       * The builder keeps its own presence bits and values, separate from any message it produces.
       */
      private int bitField0_;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and drops its bit, so a cleared builder matches a fresh
       * one.
       */
      public Builder clear() {
        super.clear();
        orgId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        bizTypeCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        payload_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies through buildPartial, so a builder that is still missing required fields can be
       * cloned.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public PassThrough getDefaultInstanceForType() {
        return PassThrough.getDefaultInstance();
      }

      /**
       * Throws an uninitialized-message exception when orgId or bizTypeCode is unset; buildPartial
       * skips this check.
       */
      public PassThrough build() {
        PassThrough result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied unconditionally, but only the set bits carry over. An unset field keeps
       * the builder's default value and reads as absent.
       */
      public PassThrough buildPartial() {
        PassThrough result = new PassThrough(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.orgId_ = orgId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.bizTypeCode_ = bizTypeCode_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.payload_ = payload_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Returns at once for the default instance, compared by identity. Otherwise only fields set
       * in other replace this builder's values; unset ones leave them alone.
       */
      public Builder mergeFrom(PassThrough other) {
        if (other == PassThrough.getDefaultInstance()) return this;
        if (other.hasOrgId()) {
          setOrgId(other.getOrgId());
        }
        if (other.hasBizTypeCode()) {
          setBizTypeCode(other.getBizTypeCode());
        }
        if (other.hasPayload()) {
          setPayload(other.getPayload());
        }
        return this;
      }

      /**
       * Recomputed on every call rather than cached, since a builder's fields can still change.
       */
      public final boolean isInitialized() {
        if (!hasOrgId()) {
          return false;
        }
        if (!hasBizTypeCode()) {
          return false;
        }
        return true;
      }

      /**
       * Parses a whole message and then merges it in. On a parse error, the finally block still
       * merges the partial message carried by the exception before rethrowing, so fields read
       * before the failure stay in the builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          PassThrough parsedMessage = null;
          try {
            // keeps the checked catch clause below reachable
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PassThrough) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // rethrows a checked exception without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

      private int orgId_ ;
      public boolean hasOrgId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getOrgId() {
        return orgId_;
      }
      public Builder setOrgId(int value) {
        bitField0_ |= 0x00000001;
        orgId_ = value;
        return this;
      }
      public Builder clearOrgId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        orgId_ = 0;
        return this;
      }

      private int bizTypeCode_ ;
      public boolean hasBizTypeCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getBizTypeCode() {
        return bizTypeCode_;
      }
      public Builder setBizTypeCode(int value) {
        bitField0_ |= 0x00000002;
        bizTypeCode_ = value;
        return this;
      }
      public Builder clearBizTypeCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        bizTypeCode_ = 0;
        return this;
      }

      private ByteString payload_ = ByteString.EMPTY;
      public boolean hasPayload() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ByteString getPayload() {
        return payload_;
      }
      /**
       * Null is refused with a NullPointerException, so a builder's payload_ is never null;
       * clearPayload is the way to unset it.
       */
      public Builder setPayload(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        payload_ = value;
        return this;
      }
      public Builder clearPayload() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets to the default instance's payload, which is the empty ByteString once the static
        // block has run.
        payload_ = getDefaultInstance().getPayload();
        return this;
      }
    }

    static {
      // Gives the default instance its field defaults, including the empty payload, because its
      // constructor skips initFields. Static initializers run in textual order, so defaultInstance
      // is already assigned here.
      defaultInstance.initFields();
    }
  }

}
