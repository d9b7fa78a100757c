/*
 * Defines a protobuf-lite message with two optional string fields: key as field 1 and value as
 * field 2. Bits 1 and 2 of bitField0 record whether each field is present. Each field is held as
 * an Object that is either a String or a ByteString, and the accessors convert between the two
 * forms and cache the result. Instances come from the parsing constructor through PARSER, or from
 * a Builder whose buildPartial copies its fields in through the static setters. The serialized
 * size is memoized on first use.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class Item2 extends GeneratedMessageLite
    implements Item2OrBuilder {

  /**
   * Presence bits: 1 means key was set or parsed, 2 means value was.
   */
  public int bitField0;
  /**
   * Holds either a String or a ByteString, depending on which accessor ran last.
   */
  public Object key_;
  public Object value_;
  /**
   * Tri-state cache: -1 means not computed yet, 1 means initialized, any other value means not
   * initialized.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * -1 means not computed yet; once stored, getSerializedSize returns the value without
   * recomputing it.
   */
  public int memoizedSerializedSize = -1;
  private static final long serialVersionUID = 0L;
  public static Parser<Item2> PARSER = new AbstractParser<Item2>() {
    @Override
    public Item2 parsePartialFrom(com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new Item2(input, extensionRegistry);
    }
  };
  /**
   * Built with the noInit constructor, so the static block must run initFields to replace the null
   * fields with empty strings. bitField0 stays 0, so hasKey and hasValue are false.
   */
  public static final Item2 DEFAULT_INSTANCE = new Item2(true);

  static {
    DEFAULT_INSTANCE.initFields();
  }

  public Item2(GeneratedMessageLite.Builder builder) {
    super(builder);
  }

  /**
   * A ByteString is decoded as UTF-8. The String replaces it only when the bytes are valid UTF-8,
   * so invalid bytes stay stored and getKeyBytes still returns them unchanged.
   */
  public String getKey() {
    Object string;
    Object obj = this.key_;
    if (obj instanceof String) {
      string = (String) obj;
    } else {
      ByteString byteString = (ByteString) obj;
      string = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        this.key_ = string;
      }
    }
    return (String) string;
  }

  /**
   * A String is encoded once and the ByteString replaces it, so repeated calls return the same
   * object.
   */
  public ByteString getKeyBytes() {
    Object obj = this.key_;
    if (obj instanceof String) {
      ByteString byteString = ByteString.copyFromUtf8((String) obj);
      this.key_ = byteString;
      return byteString;
    }
    return (ByteString) obj;
  }

  @Override
  public int getSerializedSize() {
    int i = this.memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    // Only fields with their presence bit are counted. For example, key "ab" alone gives 1 tag
    // byte + 1 length byte + 2 data bytes = 4.
    int computeBytesSize = ((bitField0 & 1) == 1) ? 0 + CodedOutputStream.computeBytesSize(1, getKeyBytes()) : 0;
    if ((bitField0 & 2) == 2) {
      computeBytesSize += CodedOutputStream.computeBytesSize(2, getValueBytes());
    }
    this.memoizedSerializedSize = computeBytesSize;
    return computeBytesSize;
  }

  public String getValue() {
    Object string;
    Object obj = this.value_;
    if (obj instanceof String) {
      string = (String) obj;
    } else {
      ByteString byteString = (ByteString) obj;
      string = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        this.value_ = string;
      }
    }
    return (String) string;
  }

  public ByteString getValueBytes() {
    Object obj = this.value_;
    if (obj instanceof String) {
      ByteString byteString = ByteString.copyFromUtf8((String) obj);
      this.value_ = byteString;
      return byteString;
    }
    return (ByteString) obj;
  }

  public final void initFields() {
    this.key_ = "";
    this.value_ = "";
  }

  /**
   * The message has no required fields, so the first call stores 1 and every call returns true.
   */
  @Override
  public final boolean isInitialized() {
    byte b = this.memoizedIsInitialized;
    boolean z = true;

    if (b == -1) {
      this.memoizedIsInitialized = 1;
      z = true;
    } else {
      if (b != 1) {
        z = false;
      }
    }
    return z;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Called first so the size memo is filled; the write itself emits only fields whose presence
    // bit is set.
    getSerializedSize();
    if ((bitField0 & 1) == 1) {
      output.writeBytes(1, getKeyBytes());
    }
    if ((bitField0 & 2) == 2) {
      output.writeBytes(2, getValueBytes());
    }
  }

  public Item2(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    initFields();
    boolean done = false;
    try {
      while (!done) {
        // Tag 10 is field 1 with length-delimited wire type (1<<3|2), and 18 is field 2. Tag 0
        // means end of input. For other tags, parsing stops when parseUnknownField returns false.
        int tag = input.readTag();
        if (tag == 0) {
          done = true;
        } else if (tag == 10) {
          this.bitField0 |= 1;
          this.key_ = input.readBytes();
        } else if (tag == 18) {
          this.bitField0 |= 2;
          this.value_ = input.readBytes();
        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partially filled message is attached, so Builder.mergeFrom can still merge the fields
      // read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e2) {
      throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
    } finally {
      makeExtensionsImmutable();
    }
  }

  /**
   * These static accessors give the Builder direct access to the raw fields, with no
   * String/ByteString conversion.
   */
  public static Object keyOf(Item2 item2) {
    return item2.key_;
  }

  public static Object setKeyField(Item2 item2, Object key) {
    item2.key_ = key;
    return key;
  }

  public static Object valueOf(Item2 item2) {
    return item2.value_;
  }

  public static Object setValueField(Item2 item2, Object value) {
    item2.value_ = value;
    return value;
  }

  public static int setBitField(Item2 item2, int bitField) {
    item2.bitField0 = bitField;
    return bitField;
  }

  public static Item2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Item2 getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return Builder.createBuilder();
  }

  public static Builder newBuilderFrom(Item2 item2) {
    return newBuilder().mergeFrom(item2);
  }

  @Override
  public Parser<Item2> getParserForType() {
    return PARSER;
  }

  public boolean hasKey() {
    return (this.bitField0 & 1) == 1;
  }

  public boolean hasValue() {
    return (this.bitField0 & 2) == 2;
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Builder toBuilder() {
    return newBuilderFrom(this);
  }

  @Override
  public Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  /**
   * Mirrors the message fields and presence bits, starting from empty strings with no bits set.
   */
  public static final class Builder extends GeneratedMessageLite.Builder<Item2, Builder>
      implements Item2OrBuilder {

    public int bitField0;
    public Object key_ = "";
    public Object value_ = "";

    public Builder() {
      maybeForceBuilderInitialization();
    }

    @Override
    public Item2 build() {
      Item2 buildPartial = buildPartial();
      if (buildPartial.isInitialized()) {
        return buildPartial;
      }
      throw com.google.protobuf.AbstractMessageLite.Builder.newUninitializedMessageException(buildPartial);
    }

    @Override
    public Item2 buildPartial() {
      // Both field objects are always copied, but only the presence bits travel with them. For
      // example, a builder bitField0 of 2 gives toBitField 2, so the result reports a value but no
      // key.
      Item2 result = new Item2(this);
      int fromBitField = this.bitField0;
      int toBitField = 1;
      if ((fromBitField & 1) != 1) {
        toBitField = 0;
      }
      Item2.setKeyField(result, this.key_);
      if ((fromBitField & 2) == 2) {
        toBitField |= 2;
      }
      Item2.setValueField(result, this.value_);
      Item2.setBitField(result, toBitField);
      return result;
    }

    @Override
    public Builder clear() {
      super.clear();
      this.key_ = "";
      // -2 clears bit 1 and -3 clears bit 2, leaving other bits untouched.
      this.bitField0 &= -2;
      this.value_ = "";
      this.bitField0 &= -3;
      return this;
    }

    public final void maybeForceBuilderInitialization() {
    }

    @Override
    public final boolean isInitialized() {
      return buildPartial().isInitialized();
    }

    @Override
    public Builder mergeFrom(Item2 item2) {
      // Merging the shared default instance is skipped by identity, because it has no presence
      // bits to copy.
      if (item2 == Item2.getDefaultInstance()) {
        return this;
      }
      if (item2.hasKey()) {
        this.bitField0 |= 1;
        this.key_ = Item2.keyOf(item2);
      }
      if (item2.hasValue()) {
        this.bitField0 |= 2;
        this.value_ = Item2.valueOf(item2);
      }
      return this;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      Item2 item2 = null;
      try {
        // The inner catch saves the partial message before rethrowing. The outer catch then merges
        // it, so fields read before a parse error still reach this builder.
        try {
          item2 = Item2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          item2 = (Item2) e.getUnfinishedMessage();
          throw e;
        }
      } catch (Throwable th) {
        if (item2 != null) {
          mergeFrom(item2);
        }
        throw th;
      }
      if (item2 != null) {
        mergeFrom(item2);
      }
      return this;
    }

    public Builder setKey(String str) {
      if (str != null) {
        this.bitField0 |= 1;
        this.key_ = str;
        return this;
      }
      // A null argument raises NullPointerException, and the builder is left unchanged.
      throw null;
    }

    public Builder setValue(String str) {
      if (str != null) {
        this.bitField0 |= 2;
        this.value_ = str;
        return this;
      }
      throw null;
    }

    @Override
    public Item2 getDefaultInstanceForType() {
      return Item2.getDefaultInstance();
    }

    public static Builder createBuilder() {
      return newInstance();
    }

    public static Builder newInstance() {
      return new Builder();
    }

    @Override
    public Builder clone() {
      // The snapshot is merged into a fresh builder, so only fields whose presence bits are set
      // are carried over.
      return newInstance().mergeFrom(buildPartial());
    }
  }

  /**
   * Leaves key_ and value_ null; callers must run initFields before use, as the static block does
   * for DEFAULT_INSTANCE.
   */
  public Item2(boolean noInit) {
  }
}
