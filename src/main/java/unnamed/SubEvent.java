/*
 * Holds an optional string at field 1 and an optional int64 at field 2, with one presence bit for
 * each in bitField0_. The parsing constructor reads tags into key_ and value_ and sets the bits.
 * hasKey, hasValue, writeTo and getSerializedSize test the same bits, so an unset field is never
 * written. Builder keeps its own bits and values, and buildPartial copies them into a new message.
 * PARSER and Builder.mergeFrom both go through the parsing constructor, and the shared default
 * instance is made in the static block with an empty key and 0.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Protobuf message of the TrackingEvent events field (tag 39): a named session and its id
 * (optional string key = 1; optional int64 value = 2), protoc 2.5 lite style.
 */
public final class SubEvent extends GeneratedMessageLite
    implements SubEventOrBuilder {

  /**
   * Called only from Builder.buildPartial, which sets the fields afterwards.
   */
  private SubEvent(GeneratedMessageLite.Builder builder) {
    super(builder);
  }

  /**
   * Used only for the default instance; initFields runs on it in the static block.
   */
  private SubEvent(boolean noInit) {
  }

  private static final SubEvent defaultInstance;

  public static SubEvent getDefaultInstance() {
    return defaultInstance;
  }

  public SubEvent getDefaultInstanceForType() {
    return defaultInstance;
  }

  private SubEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits plus the wire type: 10 is field 1
        // length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0), and case 0 means end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // False means an end-group tag was read, which ends this message; the superclass call
            // skips other unknown fields.
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            bitField0_ |= 0x00000001;
            // Stored as raw bytes; getKey turns them into a String on first use.
            key_ = input.readBytes();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            value_ = input.readInt64();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly read message rides on the exception, so Builder.mergeFrom can still merge the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }

  public static Parser<SubEvent> PARSER = new AbstractParser<SubEvent>() {
    public SubEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new SubEvent(input, extensionRegistry);
    }
  };

  @Override
  public Parser<SubEvent> getParserForType() {
    return PARSER;
  }

  private int bitField0_;

  private Object key_;

  public boolean hasKey() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  /**
   * Decodes UTF-8 and caches the String only when the bytes are valid UTF-8. Invalid bytes are
   * therefore decoded again on each call and stay intact for getKeyBytes.
   */
  public String getKey() {
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        key_ = s;
      }
      return s;
    }
  }

  /**
   * The reverse cache: a String is encoded once and replaced by its ByteString, so key_ may switch
   * form between calls but its content never changes.
   */
  public ByteString getKeyBytes() {
    Object ref = key_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      key_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private long value_;

  public boolean hasValue() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public long getValue() {
    return value_;
  }

  private void initFields() {
    key_ = "";
    value_ = 0L;
  }

  private byte memoizedIsInitialized = -1;

  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    // There are no required fields, so the answer is always true and is memoised as 1.
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getKeyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt64(2, value_);
    }
  }

  private int memoizedSerializedSize = -1;

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Cached after the first call. Example: key "ab" and value 1 give 1 tag + 1 length + 2 bytes,
    // plus 1 tag + 1 varint, for 6 bytes.
    if (size != -1) return size;
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeInt64Size(2, value_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Takes only the fields whose presence bits are set in prototype.
   */
  public static Builder newBuilder(SubEvent prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }

  public static final class Builder extends GeneratedMessageLite.Builder<SubEvent, Builder>
      implements SubEventOrBuilder {

    private Builder() {
    }

    private static Builder create() {
      return new Builder();
    }

    public Builder clear() {
      super.clear();
      key_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      value_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public SubEvent getDefaultInstanceForType() {
      return SubEvent.getDefaultInstance();
    }

    public SubEvent build() {
      SubEvent result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public SubEvent buildPartial() {
      SubEvent result = new SubEvent(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      // Values are copied even when unset; only the bits decide what the has methods and writeTo
      // see.
      result.key_ = key_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.value_ = value_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public Builder mergeFrom(SubEvent other) {
      // Merging the default instance changes nothing; otherwise each field set in other overwrites
      // this builder's.
      if (other == SubEvent.getDefaultInstance()) return this;
      if (other.hasKey()) {
        bitField0_ |= 0x00000001;
        key_ = other.key_;
      }
      if (other.hasValue()) {
        setValue(other.getValue());
      }
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SubEvent parsedMessage = null;
      try {
        // On a parse error, the finally block still merges the fields read so far before the
        // exception propagates.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (SubEvent) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private int bitField0_;

    private Object key_ = "";

    public Builder setKey(String value) {
      // Null is refused because getKey casts any non-String key_ to ByteString.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      key_ = value;
      return this;
    }

    private long value_;

    public Builder setValue(long value) {
      bitField0_ |= 0x00000002;
      value_ = value;
      return this;
    }
  }

  static {
    defaultInstance = new SubEvent(true);
    defaultInstance.initFields();
  }
}
