/*
 * Defines immutable message types and two enums whose fields describe cameras (a name and a
 * CameraType), a preview rectangle with corner radius, a capture size with a mirroring flag, and
 * boolean, text or status results. Each message is read through its static PARSER, whose parsing
 * constructor walks wire tags and records one presence bit per field in bitField0_. It is written
 * through writeTo, which first fills the memoized size. Each message has a Builder that keeps its
 * own presence bits, copies them into a new message in buildPartial, and through build refuses a
 * result whose isInitialized is false. A static block in each message creates the default instance
 * that the mergeFrom shortcuts and the clear methods compare against or copy from.
 */
package com.vallenix.tutor.live.jsinterface.proto.java;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

/**
 * Holder class with a private constructor; it groups the nested enums, read interfaces and message
 * classes so they can be referred to as WebCameraProto.X.
 */
public final class WebCameraProto {
  /**
   * Private so the outer class is never instantiated; only its nested types are used.
   */
  private WebCameraProto() {}
  /**
   * Empty because no message here declares extensions; passing any registry to it has no effect.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Maps three camera kinds to the wire numbers 0, 1 and 2; FRONT, number 0, is what an unset type
   * field reads as in CameraInfo and WEngineStartCapture, so the matching has method must be
   * checked to tell an explicit FRONT from an absent one.
   */
  public enum CameraType
      implements Internal.EnumLite {
    FRONT(0, 0),
    BACK(1, 1),
    COMMON(2, 2),
    ;

    /**
     * Int copies of the wire numbers, for code that compares raw integers read elsewhere with the
     * constants.
     */
    public static final int FRONT_VALUE = 0;
    public static final int BACK_VALUE = 1;
    public static final int COMMON_VALUE = 2;


    /**
     * Returns the number passed as the second constructor argument; this is the value writeEnum
     * and computeEnumSize put on the wire, e.g. BACK writes 1.
     */
    public final int getNumber() { return value; }

    /**
     * Reverse of getNumber; any number outside 0..2 yields null instead of an exception, e.g.
     * valueOf(3) is null, which the parsing constructors rely on to drop values they do not know.
     */
    public static CameraType valueOf(int value) {
      switch (value) {
        case 0: return FRONT;
        case 1: return BACK;
        case 2: return COMMON;
        // The null return is the signal callers test for; no exception is thrown for unknown
        // numbers.
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup in the map form the protobuf runtime accepts for enum
     * fields.
     */
    public static Internal.EnumLiteMap<CameraType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Created once per enum class; it just forwards to valueOf, so unknown numbers map to null
     * here too.
     */
    private static Internal.EnumLiteMap<CameraType>
        internalValueMap =
          new Internal.EnumLiteMap<CameraType>() {
            public CameraType findValueByNumber(int number) {
              return CameraType.valueOf(number);
            }
          };

    /**
     * Wire number of this constant, fixed at construction and returned by getNumber.
     */
    private final int value;

    private CameraType(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Two upload outcomes with wire numbers 0 and 1; SUCCESS, number 0, is what getUploadStatus
   * returns when no status was sent, so an absent status and an explicit SUCCESS look the same
   * unless hasUploadStatus is checked.
   */
  public enum ImageUploadStatus
      implements Internal.EnumLite {
    SUCCESS(0, 0),
    FAIL(1, 1),
    ;

    public static final int SUCCESS_VALUE = 0;
    public static final int FAIL_VALUE = 1;


    /**
     * Returns the wire number given at construction: SUCCESS writes 0, FAIL writes 1.
     */
    public final int getNumber() { return value; }

    /**
     * Any number other than 0 or 1, for instance 2, yields null so a parser can skip it without
     * failing.
     */
    public static ImageUploadStatus valueOf(int value) {
      switch (value) {
        case 0: return SUCCESS;
        case 1: return FAIL;
        default: return null;
      }
    }

    /**
     * Same lookup as valueOf, in the map form the protobuf runtime accepts.
     */
    public static Internal.EnumLiteMap<ImageUploadStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static Internal.EnumLiteMap<ImageUploadStatus>
        internalValueMap =
          new Internal.EnumLiteMap<ImageUploadStatus>() {
            public ImageUploadStatus findValueByNumber(int number) {
              return ImageUploadStatus.valueOf(number);
            }
          };

    private final int value;

    private ImageUploadStatus(int index, int value) {
      this.value = value;
    }
  }

  /**
   * Read side shared by WGetCameraInfo and its Builder; the message has no fields, so only the
   * default-instance accessor and the initialization check are declared.
   */
  public interface WGetCameraInfoOrBuilder
      extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  
  /**
   * Message without fields: it always serializes to zero bytes and parses from any well-formed
   * input by skipping every field it meets, so an instance carries no data beyond its type.
   */
  public static final class WGetCameraInfo extends GeneratedMessageLite
      implements WGetCameraInfoOrBuilder {
    
    /**
     * Used by Builder.buildPartial; with no fields there is nothing to copy from the builder.
     */
    private WGetCameraInfo(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Used only by the static block so the default instance is created without reading any input.
     */
    private WGetCameraInfo(boolean noInit) {}

    /**
     * Shared empty instance; Builder.mergeFrom compares against it by identity to return early.
     */
    private static final WGetCameraInfo defaultInstance;
    public static WGetCameraInfo getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WGetCameraInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Parsing constructor: reads tags until the input ends or parseUnknownField reports false;
     * since this type has no fields, every tag goes to the default branch and its value is
     * skipped.
     */
    private WGetCameraInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets field defaults before reading, which keeps the call order the same as in the messages
      // that do have fields.
      initFields();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which is what normally ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField skips the value according to the wire type in the low three bits
              // of the tag; a false result, as for an end-group tag, ends this message.
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly read object to the exception so Builder.mergeFrom can still merge
        // what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are rewrapped so callers only ever see
        // InvalidProtocolBufferException, again carrying the unfinished object.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so the object is finalized before it is returned or
        // handed out through an exception.
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Entry point for all parseFrom and parseDelimitedFrom overloads: parsePartialFrom only runs
     * the parsing constructor, and the AbstractParser wrappers add the isInitialized check, which
     * for this type always passes.
     */
    public static Parser<WGetCameraInfo> PARSER =
        new com.google.protobuf.AbstractParser<WGetCameraInfo>() {
      public WGetCameraInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WGetCameraInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WGetCameraInfo> getParserForType() {
      return PARSER;
    }

    /**
     * No fields to reset, so a parsed instance and the default instance differ only in identity.
     */
    private void initFields() {
    }
    /**
     * Cache for isInitialized: -1 means not computed yet, 0 false, 1 true; caching holds because
     * the message does not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Nothing to check for a message without fields, so the cached answer is always true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes no bytes; the size call only fills the cache, matching the order the other messages
     * use.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }

    /**
     * Cache for getSerializedSize; -1 can never be a real size, so it marks the value as not yet
     * computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Always 0 for this type; the sentinel makes this run only once.
      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization is delegated to the base class implementation.
     */
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload forwards to PARSER, so all share the parsing constructor and the
     * parser's initialization check; the overloads taking a registry pass it through to
     * parseUnknownField.
     */
    public static WGetCameraInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WGetCameraInfo parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WGetCameraInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WGetCameraInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WGetCameraInfo parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WGetCameraInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read in turn from the same stream; at end of stream it returns null instead
     * of throwing.
     */
    public static WGetCameraInfo parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WGetCameraInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WGetCameraInfo parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WGetCameraInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder; newBuilder(prototype) and toBuilder start from a copy of an
     * existing message through mergeFrom.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WGetCameraInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with no state of its own; build and buildPartial each return a new empty
     * message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo, Builder>
        implements WGetCameraInfoOrBuilder {
      
      /**
       * The force-initialization hook is empty, so construction does nothing beyond the base
       * class.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Only the base class state is reset, since there are no fields.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      /**
       * Copies through an intermediate message: buildPartial snapshots this builder and mergeFrom
       * loads the snapshot into a new one.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo.getDefaultInstance();
      }

      /**
       * Would throw through newUninitializedMessageException when the result fails isInitialized,
       * which for this type never happens.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates a new message each call; no checks are made.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo(this);
        return result;
      }

      /**
       * Nothing to copy; the default-instance shortcut and the normal path both return this
       * unchanged.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses one whole message and merges it; if parsing fails, the partly read message taken
       * from the exception is merged in the finally block before the exception continues to the
       * caller.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // getUnfinishedMessage returns the object the parsing constructor attached, so partial
          // data is not lost.
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfo) e.getUnfinishedMessage();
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
      // Creates the default instance through the constructor that reads no input and then sets its
      // field defaults; this runs once, when the class is initialized.
      defaultInstance = new WGetCameraInfo(true);
      defaultInstance.initFields();
    }
    
  }

  /**
   * Read access to a camera's name and type, shared by CameraInfo and its Builder; each has method
   * reports presence separately from the getter, which returns a default when the field is absent.
   */
  public interface CameraInfoOrBuilder
      extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();

    
    boolean hasName();
    
    /**
     * Name decoded as UTF-8 text; getNameBytes gives the raw bytes that are written to the wire.
     */
    String getName();
    
    com.google.protobuf.ByteString
        getNameBytes();

    
    boolean hasType();
    
    /**
     * Returns FRONT when no type was set, so hasType is needed to tell the two cases apart.
     */
    CameraType getType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Pairs a camera name (field 1, length-delimited) with a CameraType (field 2, varint);
   * isInitialized requires both, so build and the parseFrom overloads reject a camera missing
   * either. Example: name "ab" with type BACK encodes as tag 10, length 2, the two name bytes,
   * then tag 16 and value 1, six bytes in all.
   */
  public static final class CameraInfo extends GeneratedMessageLite
      implements CameraInfoOrBuilder {
    
    /**
     * Used by Builder.buildPartial, which then sets name_, type_ and bitField0_ directly on the
     * new object.
     */
    private CameraInfo(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Used only by the static block to make the default instance without reading input.
     */
    private CameraInfo(boolean noInit) {}

    /**
     * Shared instance with no presence bits set: empty name, FRONT type; Builder.mergeFrom skips
     * it by identity.
     */
    private static final CameraInfo defaultInstance;
    public static CameraInfo getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public CameraInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Starts from the initFields defaults, then dispatches on the full tag, which is field number
     * times eight plus wire type; if a field appears twice the later value overwrites the earlier
     * one.
     */
    private CameraInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      try {
        boolean done = false;
        // Loops one field per iteration until the end of input or an unknown field that ends the
        // message.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 is what readTag returns at the end of the input; it ends the message normally.
            case 0:
              done = true;
              break;
            // This label comes before the numbered cases, but a Java switch matches by value, so
            // tags 10 and 16 still reach their own cases below.
            default: {
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2: the name is kept as a raw ByteString and only
            // turned into a String on the first getName, so bad UTF-8 is not rejected while
            // parsing.
            case 10: {
              bitField0_ |= 0x00000001;
              name_ = input.readBytes();
              break;
            }
            // Tag 16 is field 2 as a varint; a value of 1 becomes BACK and sets bit 0x2, while an
            // unknown value leaves hasType false.
            case 16: {
              // numbers outside the enum are skipped
              CameraType value = CameraType.valueOf(input.readEnum());
              if (value != null) {
                bitField0_ |= 0x00000002;
                type_ = value;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this lets Builder.mergeFrom keep a name or type read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on every exit from parsing so the object is finalized before it escapes.
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind every static parseFrom; its parseFrom methods reject input that lacks name or
     * type because of the initialization check, while parsePartialFrom does not check.
     */
    public static Parser<CameraInfo> PARSER =
        new com.google.protobuf.AbstractParser<CameraInfo>() {
      public CameraInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CameraInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<CameraInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 for name, 0x2 for type; an unset bit means the getter returns the
     * initFields default.
     */
    private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters below convert between the forms and
     * cache the form last requested.
     */
    private Object name_;
    
    @Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    /**
     * Decodes stored bytes into a String on demand and caches the String only if the bytes are
     * valid UTF-8; with invalid bytes the field keeps the original ByteString, so writeTo still
     * sends the bytes that were received rather than the lossy decoded text.
     */
    @Override
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // The validity check decides whether the cached form may change; without it the original
        // bytes could be replaced by a lossy decoding.
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a String name as UTF-8 once and caches the ByteString, which getSerializedSize and
     * writeTo then reuse without encoding again.
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

            public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Camera type read or built; FRONT when absent.
     */
    private CameraType type_;
    
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    @Override
    public CameraType getType() {
      return type_;
    }

    /**
     * Defaults used before parsing and for the default instance: an empty name and FRONT.
     */
    private void initFields() {
      name_ = "";
      type_ = CameraType.FRONT;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // A missing name fails first; the type is not checked in that case.
      if (!hasName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fills the size cache first, then writes only fields whose presence bit is set, in
     * field-number order; an unset type writes nothing even though getType returns FRONT.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      // Writes through getNameBytes so a name set as a String is encoded as UTF-8 once and the
      // bytes are cached.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, type_.getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeEnumSize(2, type_.getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwards to PARSER, whose initialization check turns input lacking name or type into an
     * InvalidProtocolBufferException instead of a partial CameraInfo.
     */
    public static CameraInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CameraInfo parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CameraInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CameraInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CameraInfo parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static CameraInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed form, suited to reading several CameraInfo records from one stream; returns
     * null at end of stream.
     */
    public static CameraInfo parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CameraInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CameraInfo parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static CameraInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with no presence bits set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the present fields of prototype into a new builder.
     */
    public static Builder newBuilder(CameraInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable CameraInfo holding its own presence bits and values; buildPartial copies them into a
     * new message and build also demands that name and type are set.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo, Builder>
        implements CameraInfoOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its bit, so hasName and hasType turn false
       * again.
       */
      @Override
      public Builder clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = CameraType.FRONT;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * A snapshot of this builder is merged into a new builder, so the copy does not share later
       * changes.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo.getDefaultInstance();
      }

      /**
       * Throws through newUninitializedMessageException when name or type is missing; buildPartial
       * would return the incomplete message instead.
       */
      @Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value unconditionally but each presence bit only if set, so an unset name
       * still carries the empty default while hasName stays false on the result.
       */
      @Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The name is passed in its current form, String or ByteString; the message getters handle
        // both.
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        // Written last, after both values, so the result's bits match exactly what was set on this
        // builder.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies only the fields other has set and leaves the rest of this builder alone; the name
       * is copied in whatever form other holds, so no UTF-8 conversion happens here.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
        }
        // Goes through setType, which also sets the presence bit.
        if (other.hasType()) {
          setType(other.getType());
        }
        return this;
      }

      /**
       * Same rule as the message, recomputed each call because the builder can still change.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasName()) {
          
          return false;
        }
        if (!hasType()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception continues, so the builder
       * may hold part of the input afterwards.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.CameraInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits of the builder: 0x1 name, 0x2 type.
       */
      private int bitField0_;

      /**
       * String or ByteString, like the message field; starts as an empty String.
       */
      private Object name_ = "";
      
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      /**
       * Unlike the message getter, this caches the decoded String even when the bytes are not
       * valid UTF-8, so a later buildPartial hands on the decoded text instead of the received
       * bytes.
       */
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes and caches a String name as UTF-8; a stored ByteString is returned as is.
       */
      public com.google.protobuf.ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      
      /**
       * Null is rejected with NullPointerException so buildPartial never copies a null into the
       * message.
       */
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        return this;
      }
      
      /**
       * Restores the default instance's name, the initFields value, and clears the bit.
       */
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = getDefaultInstance().getName();
        return this;
      }
      
      /**
       * Stores raw bytes without a UTF-8 check; writeTo sends them unchanged.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        return this;
      }

      /**
       * FRONT until set, matching the message default.
       */
      private CameraType type_ = CameraType.FRONT;
      
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public CameraType getType() {
        return type_;
      }
      
      /**
       * Null is rejected; any non-null constant sets the bit.
       */
      public Builder setType(CameraType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        type_ = value;
        return this;
      }
      
      /**
       * Clears presence and restores FRONT, so getType alone cannot show that the type was
       * cleared.
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = CameraType.FRONT;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization, without reading input.
      defaultInstance = new CameraInfo(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of the repeated CameraInfo list, shared by the message and its Builder;
   * getCameraInfos(index) throws for an index outside 0..count-1, as the underlying list does.
   */
  public interface WGetCameraInfoCallbackOrBuilder
      extends MessageLiteOrBuilder {
    
    
    java.util.List<CameraInfo> 
        getCameraInfosList();
    
    CameraInfo getCameraInfos(int index);
    
    int getCameraInfosCount();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Carries zero or more CameraInfo entries as repeated field 1, each a nested length-delimited
   * record; the whole message is initialized only if every entry is.
   */
  public static final class WGetCameraInfoCallback extends GeneratedMessageLite
      implements WGetCameraInfoCallbackOrBuilder {
    
    /**
     * Used by Builder.buildPartial, which then assigns the list directly.
     */
    private WGetCameraInfoCallback(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WGetCameraInfoCallback(boolean noInit) {}

    /**
     * Shared instance with an empty list; Builder.mergeFrom returns early when given it.
     */
    private static final WGetCameraInfoCallback defaultInstance;
    public static WGetCameraInfoCallback getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WGetCameraInfoCallback getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Creates the ArrayList lazily on the first field-1 record and tracks that in the local
     * mutable_bitField0_, so a message without entries keeps the shared empty list from
     * initFields.
     */
    private WGetCameraInfoCallback(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local rather than a field because it only matters while parsing, to decide whether a list
      // was created and must be wrapped.
      int mutable_bitField0_ = 0;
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
            // Each tag 10 record appends one CameraInfo; entries stay in wire order and duplicates
            // are kept.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                cameraInfos_ = new java.util.ArrayList<CameraInfo>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage parses the nested bytes with CameraInfo.PARSER without an
              // initialization check; incomplete entries are caught by this message's
              // isInitialized when the outer parseFrom checks it.
              cameraInfos_.add(
                  input.readMessage(CameraInfo.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wraps the list read-only whether or not parsing succeeded, so neither the result nor the
        // unfinished message attached to an exception can be modified.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          cameraInfos_ = java.util.Collections.unmodifiableList(cameraInfos_);
        }
        makeExtensionsImmutable();
      }
    }
    
    public static Parser<WGetCameraInfoCallback> PARSER =
        new com.google.protobuf.AbstractParser<WGetCameraInfoCallback>() {
      public WGetCameraInfoCallback parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WGetCameraInfoCallback(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WGetCameraInfoCallback> getParserForType() {
      return PARSER;
    }

        public static final int CAMERAINFOS_FIELD_NUMBER = 1;
    /**
     * Either the shared empty list or a read-only wrapper, never a list a builder can still change
     * directly.
     */
    private java.util.List<CameraInfo> cameraInfos_;
    
    /**
     * Returns the internal list itself; callers cannot modify it because of the read-only
     * wrapping, and attempts throw UnsupportedOperationException.
     */
    public java.util.List<CameraInfo> getCameraInfosList() {
      return cameraInfos_;
    }
    
    /**
     * Same list typed as the read interface.
     */
    public java.util.List<? extends CameraInfoOrBuilder>
        getCameraInfosOrBuilderList() {
      return cameraInfos_;
    }
    
    /**
     * Zero for a message with no entries, including the default instance.
     */
    public int getCameraInfosCount() {
      return cameraInfos_.size();
    }
    
    public CameraInfo getCameraInfos(int index) {
      return cameraInfos_.get(index);
    }
    
    public CameraInfoOrBuilder getCameraInfosOrBuilder(
        int index) {
      return cameraInfos_.get(index);
    }

    /**
     * The shared empty list avoids allocating a list for messages without entries.
     */
    private void initFields() {
      cameraInfos_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks each entry in order and stops at the first incomplete one, caching false; an empty
     * list counts as initialized.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getCameraInfosCount(); i++) {
        if (!getCameraInfos(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes one tag 10 record per entry in list order; each record's length prefix comes from the
     * entry's own cached size.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the total first also fills each entry's size cache, which writeMessage then
      // reads for the length prefixes.
      getSerializedSize();
      for (int i = 0; i < cameraInfos_.size(); i++) {
        output.writeMessage(1, cameraInfos_.get(i));
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums computeMessageSize for each entry; two entries of 6 bytes each take 1+1+6 apiece, 16
     * bytes in total, and an empty list gives 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < cameraInfos_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, cameraInfos_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; parsing fails when any entry lacks its name or type, because of the
     * parser's initialization check.
     */
    public static WGetCameraInfoCallback parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WGetCameraInfoCallback parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WGetCameraInfoCallback parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WGetCameraInfoCallback parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WGetCameraInfoCallback parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WGetCameraInfoCallback parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed form; returns null at end of stream.
     */
    public static WGetCameraInfoCallback parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WGetCameraInfoCallback parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WGetCameraInfoCallback parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WGetCameraInfoCallback parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder whose list is the shared empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of prototype; the builder adopts prototype's read-only list and copies it
     * on the first edit.
     */
    public static Builder newBuilder(WGetCameraInfoCallback prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder whose list is copy-on-write: bit 0x1 of bitField0_ means cameraInfos_ is a private
     * ArrayList this builder may change; with the bit clear the list may be shared with a message
     * and must be copied first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback, Builder>
        implements WGetCameraInfoCallbackOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Switches back to the shared empty list instead of clearing in place, so a list a built
       * message holds is left untouched.
       */
      public Builder clear() {
        super.clear();
        cameraInfos_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * The snapshot from buildPartial shares the list read-only and the new builder copies it on
       * its first change, so the two builders do not affect each other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback.getDefaultInstance();
      }

      /**
       * Throws if any entry is incomplete; an empty list passes.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezes the current list for the result and clears the mutable bit, so the next add or set
       * copies into a new ArrayList rather than changing the list the result holds.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback(this);
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          cameraInfos_ = java.util.Collections.unmodifiableList(cameraInfos_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.cameraInfos_ = cameraInfos_;
        return result;
      }

      /**
       * Adopts other's list when this one is empty, without copying, and clears the mutable bit so
       * a later edit copies; otherwise appends other's entries after the existing ones. Example:
       * merging [c] into [a, b] gives [a, b, c].
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback.getDefaultInstance()) return this;
        // Merging a message with no entries leaves this builder unchanged.
        if (!other.cameraInfos_.isEmpty()) {
          if (cameraInfos_.isEmpty()) {
            cameraInfos_ = other.cameraInfos_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // The existing list may be shared, so it is made private before appending.
            ensureCameraInfosIsMutable();
            cameraInfos_.addAll(other.cameraInfos_);
          }
        }
        return this;
      }

      /**
       * Checks each current entry; an empty list passes.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getCameraInfosCount(); i++) {
          if (!getCameraInfos(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Entries parsed from the stream are appended through mergeFrom, not used to replace the
       * existing ones.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WGetCameraInfoCallback) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 marks cameraInfos_ as a private, changeable ArrayList.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list with the mutable bit clear.
       */
      private java.util.List<CameraInfo> cameraInfos_ =
        java.util.Collections.emptyList();
      /**
       * Copies the current list into a new ArrayList the first time an edit needs it and sets the
       * bit; later edits reuse that copy until buildPartial or a clear resets it.
       */
      private void ensureCameraInfosIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          cameraInfos_ = new java.util.ArrayList<CameraInfo>(cameraInfos_);
          bitField0_ |= 0x00000001;
         }
      }

      
      /**
       * Read-only view of the current list; it shows later edits only until the builder swaps in a
       * new copy.
       */
      public java.util.List<CameraInfo> getCameraInfosList() {
        return java.util.Collections.unmodifiableList(cameraInfos_);
      }
      
      public int getCameraInfosCount() {
        return cameraInfos_.size();
      }
      
      public CameraInfo getCameraInfos(int index) {
        return cameraInfos_.get(index);
      }
      
      /**
       * Replaces the entry at index, which must be within 0..count-1 or the list throws
       * IndexOutOfBoundsException; null is rejected before any copy is made.
       */
      public Builder setCameraInfos(
          int index, CameraInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraInfosIsMutable();
        cameraInfos_.set(index, value);
        return this;
      }
      
      /**
       * Calls build on the nested builder, so an entry missing name or type throws here and
       * nothing is stored.
       */
      public Builder setCameraInfos(
          int index, CameraInfo.Builder builderForValue) {
        ensureCameraInfosIsMutable();
        cameraInfos_.set(index, builderForValue.build());
        return this;
      }
      
      /**
       * Null is rejected before the list is copied; the entry is appended at the end.
       */
      public Builder addCameraInfos(CameraInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraInfosIsMutable();
        cameraInfos_.add(value);
        return this;
      }
      
      /**
       * Inserts at index and shifts later entries; index may equal the count to append.
       */
      public Builder addCameraInfos(
          int index, CameraInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraInfosIsMutable();
        cameraInfos_.add(index, value);
        return this;
      }
      
      /**
       * Builds the entry first; an incomplete nested builder throws and leaves the list unchanged
       * apart from the private copy.
       */
      public Builder addCameraInfos(
          CameraInfo.Builder builderForValue) {
        ensureCameraInfosIsMutable();
        cameraInfos_.add(builderForValue.build());
        return this;
      }
      
      /**
       * Indexed insert of a built entry, with the same index range as the list allows.
       */
      public Builder addCameraInfos(
          int index, CameraInfo.Builder builderForValue) {
        ensureCameraInfosIsMutable();
        cameraInfos_.add(index, builderForValue.build());
        return this;
      }
      
      /**
       * Makes the list private, then copies each element of values into it through the library
       * helper.
       */
      public Builder addAllCameraInfos(
          Iterable<? extends CameraInfo> values) {
        ensureCameraInfosIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, cameraInfos_);
        return this;
      }
      
      /**
       * Resets to the shared empty list and clears the bit, without touching a list a built
       * message may hold.
       */
      public Builder clearCameraInfos() {
        cameraInfos_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      
      /**
       * Removes the entry at index after making the list private, so messages built earlier keep
       * all their entries.
       */
      public Builder removeCameraInfos(int index) {
        ensureCameraInfosIsMutable();
        cameraInfos_.remove(index);
        return this;
      }
    }

    static {
      // Builds the empty default instance once, when the class is initialized.
      defaultInstance = new WGetCameraInfoCallback(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of the preview request: camera info, preview rectangle and corner radius, each with
   * its own has method.
   */
  public interface WStartAndPreviewCameraOrBuilder
      extends MessageLiteOrBuilder {

    
    boolean hasCameraInfo();
    
    CameraInfo getCameraInfo();

    
    boolean hasCameraPreviewRect();
    
    WebCommonProto.WebViewRect getCameraPreviewRect();

    
    boolean hasCornerRadius();
    
    float getCornerRadius();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Request carrying a CameraInfo (field 1, which must be present and itself initialized), an
   * optional WebCommonProto.WebViewRect (field 2) and an optional float corner radius (field 3).
   */
  public static final class WStartAndPreviewCamera extends GeneratedMessageLite
      implements WStartAndPreviewCameraOrBuilder {
    
    private WStartAndPreviewCamera(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WStartAndPreviewCamera(boolean noInit) {}

    private static final WStartAndPreviewCamera defaultInstance;
    public static WStartAndPreviewCamera getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WStartAndPreviewCamera getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Nested fields repeated in the input are merged rather than replaced, as the cases below
     * show; the radius is overwritten by each occurrence.
     */
    private WStartAndPreviewCamera(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
            // A second field 1 does not replace the first: the earlier CameraInfo becomes a
            // builder and the new one is merged into it, so fields set only in the first copy
            // survive.
            case 10: {
              CameraInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = cameraInfo_.toBuilder();
              }
              // readMessage parses the nested bytes without an initialization check; isInitialized
              // on this message covers the nested camera info.
              cameraInfo_ = input.readMessage(CameraInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(cameraInfo_);
                // buildPartial is used because the merged camera info may still lack name or type
                // at this point.
                cameraInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2, the preview rectangle, with the same merge rule for repeated
            // occurrences.
            case 18: {
              WebCommonProto.WebViewRect.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = cameraPreviewRect_.toBuilder();
              }
              cameraPreviewRect_ = input.readMessage(WebCommonProto.WebViewRect.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(cameraPreviewRect_);
                cameraPreviewRect_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 29 is field 3 with wire type 5, a fixed four-byte little-endian float.
            case 29: {
              bitField0_ |= 0x00000004;
              cornerRadius_ = input.readFloat();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; their initialization check rejects input without
     * a complete camera info.
     */
    public static Parser<WStartAndPreviewCamera> PARSER =
        new com.google.protobuf.AbstractParser<WStartAndPreviewCamera>() {
      public WStartAndPreviewCamera parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WStartAndPreviewCamera(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WStartAndPreviewCamera> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 camera info, 0x2 preview rectangle, 0x4 corner radius.
     */
    private int bitField0_;
        public static final int CAMERAINFO_FIELD_NUMBER = 1;
    /**
     * Holds CameraInfo's default instance when no camera info was parsed, so getCameraInfo returns
     * an empty camera rather than null in that case.
     */
    private CameraInfo cameraInfo_;
    
    @Override
    public boolean hasCameraInfo() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    @Override
    public CameraInfo getCameraInfo() {
      return cameraInfo_;
    }

            public static final int CAMERAPREVIEWRECT_FIELD_NUMBER = 2;
    /**
     * Holds the rectangle type's default instance when absent.
     */
    private WebCommonProto.WebViewRect cameraPreviewRect_;
    
    @Override
    public boolean hasCameraPreviewRect() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    @Override
    public WebCommonProto.WebViewRect getCameraPreviewRect() {
      return cameraPreviewRect_;
    }

            public static final int CORNERRADIUS_FIELD_NUMBER = 3;
    /**
     * 0 until read; hasCornerRadius tells an explicit 0 from an absent value.
     */
    private float cornerRadius_;
    
    @Override
    public boolean hasCornerRadius() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    @Override
    public float getCornerRadius() {
      return cornerRadius_;
    }

    /**
     * Nested fields start at their types' default instances and the radius at 0.
     */
    private void initFields() {
      cameraInfo_ = CameraInfo.getDefaultInstance();
      cameraPreviewRect_ = WebCommonProto.WebViewRect.getDefaultInstance();
      cornerRadius_ = 0F;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Fails if the camera info is absent or incomplete; the rectangle is checked only when
     * present, and the radius is not checked at all.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasCameraInfo()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // A present camera info must still have its own name and type.
      if (!getCameraInfo().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // An absent rectangle is allowed; a present one must pass its own check.
      if (hasCameraPreviewRect()) {
        if (!getCameraPreviewRect().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in field-number order; nested messages are written with length
     * prefixes taken from their cached sizes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the size first fills the nested messages' size caches that writeMessage relies
      // on.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, cameraInfo_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, cameraPreviewRect_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFloat(3, cornerRadius_);
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * For a camera info of 6 bytes and a radius with no rectangle: 1+1+6 plus 1+4, 13 bytes in
     * all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeMessageSize(1, cameraInfo_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeMessageSize(2, cameraPreviewRect_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeFloatSize(3, cornerRadius_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; parsing fails unless a complete camera info is present.
     */
    public static WStartAndPreviewCamera parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WStartAndPreviewCamera parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WStartAndPreviewCamera parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WStartAndPreviewCamera parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WStartAndPreviewCamera parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WStartAndPreviewCamera parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at end of stream.
     */
    public static WStartAndPreviewCamera parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WStartAndPreviewCamera parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WStartAndPreviewCamera parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WStartAndPreviewCamera parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts with default nested messages and no presence bits.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WStartAndPreviewCamera prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable form of the request; nested fields can be replaced with set methods or combined
     * field by field with merge methods.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera, Builder>
        implements WStartAndPreviewCameraOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Restores default nested instances and a zero radius, and clears all three bits.
       */
      public Builder clear() {
        super.clear();
        cameraInfo_ = CameraInfo.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        cameraPreviewRect_ = WebCommonProto.WebViewRect.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        cornerRadius_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * The copy shares the immutable nested messages with this builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera.getDefaultInstance();
      }

      /**
       * Throws if the camera info is missing or lacks name or type, or if a rectangle is set but
       * incomplete.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Nested messages are passed by reference; they cannot change after being built.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied even when absent; only the bit decides presence on the result.
        result.cameraInfo_ = cameraInfo_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.cameraPreviewRect_ = cameraPreviewRect_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.cornerRadius_ = cornerRadius_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Nested fields are merged field by field through mergeCameraInfo and
       * mergeCameraPreviewRect, while the radius from other overwrites this one.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera.getDefaultInstance()) return this;
        if (other.hasCameraInfo()) {
          mergeCameraInfo(other.getCameraInfo());
        }
        if (other.hasCameraPreviewRect()) {
          mergeCameraPreviewRect(other.getCameraPreviewRect());
        }
        // Copies the radius only when other has one, so an absent radius in other keeps this
        // builder's value.
        if (other.hasCornerRadius()) {
          setCornerRadius(other.getCornerRadius());
        }
        return this;
      }

      /**
       * Same rules as the message, recomputed each call.
       */
      public final boolean isInitialized() {
        if (!hasCameraInfo()) {
          
          return false;
        }
        if (!getCameraInfo().isInitialized()) {
          
          return false;
        }
        if (hasCameraPreviewRect()) {
          if (!getCameraPreviewRect().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * A parse error still merges the fields read before it, then the exception continues to the
       * caller.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCamera) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Starts as CameraInfo's default instance, which mergeCameraInfo treats like an absent
       * value.
       */
      private CameraInfo cameraInfo_ = CameraInfo.getDefaultInstance();
      
      public boolean hasCameraInfo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public CameraInfo getCameraInfo() {
        return cameraInfo_;
      }
      
      /**
       * Replaces any earlier camera info outright, unlike mergeCameraInfo; null is rejected.
       */
      public Builder setCameraInfo(CameraInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        cameraInfo_ = value;
        bitField0_ |= 0x00000001;
        return this;
      }
      
      /**
       * build on the nested builder throws if its name or type is missing, leaving this builder
       * unchanged.
       */
      public Builder setCameraInfo(
          CameraInfo.Builder builderForValue) {
        cameraInfo_ = builderForValue.build();
        bitField0_ |= 0x00000001;
        return this;
      }
      
      /**
       * When a non-default camera info is already set, combines it with value field by field,
       * value winning where both have a field; otherwise just stores value. Example: an existing
       * name "a" with type FRONT merged with a value holding only type BACK gives name "a" and
       * type BACK.
       */
      public Builder mergeCameraInfo(CameraInfo value) {
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            cameraInfo_ != CameraInfo.getDefaultInstance()) {
          cameraInfo_ =
            CameraInfo.newBuilder(cameraInfo_).mergeFrom(value).buildPartial();
        } else {
          // With nothing set yet, value is stored as is without any copying.
          cameraInfo_ = value;
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      
      /**
       * Restores the default instance and clears the bit, so build then fails until a camera info
       * is set again.
       */
      public Builder clearCameraInfo() {
        cameraInfo_ = CameraInfo.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      private WebCommonProto.WebViewRect cameraPreviewRect_ = WebCommonProto.WebViewRect.getDefaultInstance();
      
      public boolean hasCameraPreviewRect() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      public WebCommonProto.WebViewRect getCameraPreviewRect() {
        return cameraPreviewRect_;
      }
      
      /**
       * Replaces any earlier rectangle outright; null is rejected.
       */
      public Builder setCameraPreviewRect(WebCommonProto.WebViewRect value) {
        if (value == null) {
          throw new NullPointerException();
        }
        cameraPreviewRect_ = value;
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * build on the nested builder throws if the rectangle is incomplete.
       */
      public Builder setCameraPreviewRect(
          WebCommonProto.WebViewRect.Builder builderForValue) {
        cameraPreviewRect_ = builderForValue.build();
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * Merges into an existing non-default rectangle field by field; otherwise stores value
       * directly.
       */
      public Builder mergeCameraPreviewRect(WebCommonProto.WebViewRect value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            cameraPreviewRect_ != WebCommonProto.WebViewRect.getDefaultInstance()) {
          cameraPreviewRect_ =
            WebCommonProto.WebViewRect.newBuilder(cameraPreviewRect_).mergeFrom(value).buildPartial();
        } else {
          cameraPreviewRect_ = value;
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      
      /**
       * Restores the default rectangle and clears the bit; an absent rectangle does not affect
       * isInitialized.
       */
      public Builder clearCameraPreviewRect() {
        cameraPreviewRect_ = WebCommonProto.WebViewRect.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      private float cornerRadius_ ;
      
      public boolean hasCornerRadius() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      public float getCornerRadius() {
        return cornerRadius_;
      }
      
      /**
       * Sets the bit even for 0, so an explicit zero is written as five bytes while a cleared
       * radius writes none.
       */
      public Builder setCornerRadius(float value) {
        bitField0_ |= 0x00000004;
        cornerRadius_ = value;
        return this;
      }
      
      /**
       * Clears presence and resets the value to 0.
       */
      public Builder clearCornerRadius() {
        bitField0_ = (bitField0_ & ~0x00000004);
        cornerRadius_ = 0F;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization.
      defaultInstance = new WStartAndPreviewCamera(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of the preview result: a single boolean with its presence flag.
   */
  public interface WStartAndPreviewCameraCallbackOrBuilder
      extends MessageLiteOrBuilder {

    
    boolean hasResult();
    
    boolean getResult();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Result message with a single boolean, field 1 as a varint, which must be present for
   * isInitialized to pass.
   */
  public static final class WStartAndPreviewCameraCallback extends GeneratedMessageLite
      implements WStartAndPreviewCameraCallbackOrBuilder {
    
    private WStartAndPreviewCameraCallback(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WStartAndPreviewCameraCallback(boolean noInit) {}

    private static final WStartAndPreviewCameraCallback defaultInstance;
    public static WStartAndPreviewCameraCallback getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WStartAndPreviewCameraCallback getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the result field and skips any other tag.
     */
    private WStartAndPreviewCameraCallback(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
            // Tag 8 is field 1 as a varint; readBool treats any nonzero value as true.
            case 8: {
              bitField0_ |= 0x00000001;
              result_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; input without the result field is rejected by
     * their initialization check.
     */
    public static Parser<WStartAndPreviewCameraCallback> PARSER =
        new com.google.protobuf.AbstractParser<WStartAndPreviewCameraCallback>() {
      public WStartAndPreviewCameraCallback parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WStartAndPreviewCameraCallback(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WStartAndPreviewCameraCallback> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 records that result was set, so false and absent can be told apart.
     */
    private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
    private boolean result_;
    
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public boolean getResult() {
      return result_;
    }

    /**
     * Result defaults to false before parsing and on the default instance.
     */
    private void initFields() {
      result_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only presence matters: a result of false passes as long as it was set.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the boolean only when set; an unset result produces no bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, result_);
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * 2 bytes when result is set, one for the tag and one for the value, otherwise 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBoolSize(1, result_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; parsing fails when the result is absent.
     */
    public static WStartAndPreviewCameraCallback parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WStartAndPreviewCameraCallback parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WStartAndPreviewCameraCallback parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WStartAndPreviewCameraCallback parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WStartAndPreviewCameraCallback parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WStartAndPreviewCameraCallback parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at end of stream.
     */
    public static WStartAndPreviewCameraCallback parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WStartAndPreviewCameraCallback parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WStartAndPreviewCameraCallback parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WStartAndPreviewCameraCallback parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with result unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WStartAndPreviewCameraCallback prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable form holding one boolean and its presence bit.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback, Builder>
        implements WStartAndPreviewCameraCallbackOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears the value and the bit, so build then fails until setResult is called.
       */
      public Builder clear() {
        super.clear();
        result_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Copies through a message snapshot into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback.getDefaultInstance();
      }

      /**
       * Throws when result was never set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the value always and the bit only when set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies result only when other has it, so merging a message without a result keeps this
       * builder's value.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback.getDefaultInstance()) return this;
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        return this;
      }

      /**
       * Presence is the only condition.
       */
      public final boolean isInitialized() {
        if (!hasResult()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStartAndPreviewCameraCallback) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private boolean result_ ;
      
      public boolean hasResult() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public boolean getResult() {
        return result_;
      }
      
      /**
       * Setting false still marks the field present, which is what isInitialized checks.
       */
      public Builder setResult(boolean value) {
        bitField0_ |= 0x00000001;
        result_ = value;
        return this;
      }
      
      /**
       * Clears presence and resets the value to false.
       */
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000001);
        result_ = false;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization.
      defaultInstance = new WStartAndPreviewCameraCallback(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of a message without fields.
   */
  public interface WCaptureCameraOrBuilder
      extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Message without fields: zero bytes on the wire, and every tag met while parsing is skipped.
   */
  public static final class WCaptureCamera extends GeneratedMessageLite
      implements WCaptureCameraOrBuilder {
    
    private WCaptureCamera(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WCaptureCamera(boolean noInit) {}

    private static final WCaptureCamera defaultInstance;
    public static WCaptureCamera getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WCaptureCamera getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Every tag goes to the default branch and is skipped until the input ends.
     */
    private WCaptureCamera(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; its initialization check always passes for this
     * type.
     */
    public static Parser<WCaptureCamera> PARSER =
        new com.google.protobuf.AbstractParser<WCaptureCamera>() {
      public WCaptureCamera parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WCaptureCamera(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WCaptureCamera> getParserForType() {
      return PARSER;
    }

    /**
     * No fields to reset.
     */
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true once computed, because there are no fields to check.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes no bytes; the size call only fills the cache.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }

    private int memoizedSerializedSize = -1;
    /**
     * Always 0 for this type.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads sharing the parsing constructor.
     */
    public static WCaptureCamera parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WCaptureCamera parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WCaptureCamera parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WCaptureCamera parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WCaptureCamera parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WCaptureCamera parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WCaptureCamera parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WCaptureCamera parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WCaptureCamera parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WCaptureCamera parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builders for this type carry no field state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WCaptureCamera prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with nothing to set; build always succeeds.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera, Builder>
        implements WCaptureCameraOrBuilder {
      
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

      /**
       * Copies through a message snapshot into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera.getDefaultInstance();
      }

      /**
       * isInitialized is always true here, so this never throws.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Each call returns a new empty message.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera(this);
        return result;
      }

      /**
       * Nothing to copy from other.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges whatever was read, even on a parse error, then the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCamera) e.getUnfinishedMessage();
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
      // Builds the default instance once at class initialization.
      defaultInstance = new WCaptureCamera(true);
      defaultInstance.initFields();
    }
    
  }

  /**
   * Read side of the capture result: a boolean result and an image content text field.
   */
  public interface WCaptureCameraCallbackOrBuilder
      extends MessageLiteOrBuilder {

    
    boolean hasResult();
    
    boolean getResult();

    
    /**
     * Presence of the image text is independent of result.
     */
    boolean hasImageContent();
    
    String getImageContent();
    
    com.google.protobuf.ByteString
        getImageContentBytes();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Capture outcome: a boolean result (field 1), which must be set, and optional image content
   * text (field 2, length-delimited).
   */
  public static final class WCaptureCameraCallback extends GeneratedMessageLite
      implements WCaptureCameraCallbackOrBuilder {
    
    private WCaptureCameraCallback(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WCaptureCameraCallback(boolean noInit) {}

    private static final WCaptureCameraCallback defaultInstance;
    public static WCaptureCameraCallback getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WCaptureCameraCallback getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the two fields, skipping any other tag; a repeated field keeps its last value.
     */
    private WCaptureCameraCallback(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
            // Tag 8 is field 1 as a varint; any nonzero value reads as true.
            case 8: {
              bitField0_ |= 0x00000001;
              result_ = input.readBool();
              break;
            }
            // Tag 18 is field 2 with wire type 2; the content stays a ByteString until first read
            // as text.
            case 18: {
              bitField0_ |= 0x00000002;
              imageContent_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; input without result is rejected by their
     * initialization check.
     */
    public static Parser<WCaptureCameraCallback> PARSER =
        new com.google.protobuf.AbstractParser<WCaptureCameraCallback>() {
      public WCaptureCameraCallback parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WCaptureCameraCallback(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WCaptureCameraCallback> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 result, 0x2 image content.
     */
    private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
    private boolean result_;
    
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public boolean getResult() {
      return result_;
    }

            public static final int IMAGECONTENT_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString, converted and cached by the two getters below.
     */
    private Object imageContent_;
    
    public boolean hasImageContent() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid, so
     * invalid content keeps its original bytes for writeTo.
     */
    public String getImageContent() {
      Object ref = imageContent_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imageContent_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a String once as UTF-8 and caches the bytes for size computation and writing.
     */
    public com.google.protobuf.ByteString
        getImageContentBytes() {
      Object ref = imageContent_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        imageContent_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Defaults: result false and empty image content.
     */
    private void initFields() {
      result_ = false;
      imageContent_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only result is checked; image content may be absent.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes result, then image content, each only when its bit is set.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, result_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getImageContentBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * For result true and 100 bytes of content: 2 plus 1+1+100, 104 bytes; a length under 128
     * takes one varint byte.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBoolSize(1, result_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, getImageContentBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; parsing fails when result is absent.
     */
    public static WCaptureCameraCallback parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WCaptureCameraCallback parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WCaptureCameraCallback parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WCaptureCameraCallback parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WCaptureCameraCallback parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WCaptureCameraCallback parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at end of stream.
     */
    public static WCaptureCameraCallback parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WCaptureCameraCallback parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WCaptureCameraCallback parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WCaptureCameraCallback parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with both fields unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WCaptureCameraCallback prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable form with the result boolean and the image content in String or ByteString form.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback, Builder>
        implements WCaptureCameraCallbackOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields and clears both bits.
       */
      public Builder clear() {
        super.clear();
        result_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        imageContent_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Copies through a message snapshot into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback.getDefaultInstance();
      }

      /**
       * Throws when result was never set; missing image content does not matter.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied always and bits only when set; the content is passed in its current
       * form.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.result_ = result_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.imageContent_ = imageContent_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies result through setResult and image content in its stored form, each only when other
       * has it.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback.getDefaultInstance()) return this;
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        if (other.hasImageContent()) {
          bitField0_ |= 0x00000002;
          imageContent_ = other.imageContent_;
        }
        return this;
      }

      /**
       * Presence of result is the only condition.
       */
      public final boolean isInitialized() {
        if (!hasResult()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WCaptureCameraCallback) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private boolean result_ ;
      
      public boolean hasResult() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public boolean getResult() {
        return result_;
      }
      
      /**
       * Marks result present even when false.
       */
      public Builder setResult(boolean value) {
        bitField0_ |= 0x00000001;
        result_ = value;
        return this;
      }
      
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000001);
        result_ = false;
        return this;
      }

      /**
       * Starts as an empty String.
       */
      private Object imageContent_ = "";
      
      public boolean hasImageContent() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      /**
       * Unlike the message getter, caches the decoded String even when the bytes are not valid
       * UTF-8.
       */
      public String getImageContent() {
        Object ref = imageContent_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imageContent_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes and caches a String as UTF-8; stored bytes are returned as they are.
       */
      public com.google.protobuf.ByteString
          getImageContentBytes() {
        Object ref = imageContent_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          imageContent_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      
      /**
       * Rejects null before setting the bit, so a built message never holds null content.
       */
      public Builder setImageContent(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        imageContent_ = value;
        return this;
      }
      
      /**
       * Restores the default instance's content and clears the bit.
       */
      public Builder clearImageContent() {
        bitField0_ = (bitField0_ & ~0x00000002);
        imageContent_ = getDefaultInstance().getImageContent();
        return this;
      }
      
      /**
       * Stores raw bytes without a UTF-8 check; writeTo sends them unchanged.
       */
      public Builder setImageContentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        imageContent_ = value;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization.
      defaultInstance = new WCaptureCameraCallback(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of a message without fields.
   */
  public interface WStopCameraOrBuilder
      extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Message without fields: it serializes to zero bytes and skips every tag while parsing.
   */
  public static final class WStopCamera extends GeneratedMessageLite
      implements WStopCameraOrBuilder {
    
    private WStopCamera(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WStopCamera(boolean noInit) {}

    private static final WStopCamera defaultInstance;
    public static WStopCamera getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WStopCamera getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Skips all tags until the end of input or an unknown field that ends the message.
     */
    private WStopCamera(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; the initialization check always passes here.
     */
    public static Parser<WStopCamera> PARSER =
        new com.google.protobuf.AbstractParser<WStopCamera>() {
      public WStopCamera parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WStopCamera(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WStopCamera> getParserForType() {
      return PARSER;
    }

    /**
     * Nothing to reset.
     */
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No fields to check, so the cached answer is always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes no bytes; the size call only fills the cache.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }

    private int memoizedSerializedSize = -1;
    /**
     * Always 0 for this type.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads sharing the parsing constructor.
     */
    public static WStopCamera parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WStopCamera parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WStopCamera parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WStopCamera parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WStopCamera parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WStopCamera parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WStopCamera parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WStopCamera parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WStopCamera parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WStopCamera parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builders for this type carry no field state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WStopCamera prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with nothing to set.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera, Builder>
        implements WStopCameraOrBuilder {
      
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

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera.getDefaultInstance();
      }

      /**
       * isInitialized is always true, so this returns without throwing.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Each call returns a new empty message.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera(this);
        return result;
      }

      /**
       * Nothing to copy from other.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges whatever was read, even on a parse error, then the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WStopCamera) e.getUnfinishedMessage();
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
      // Builds the default instance once at class initialization.
      defaultInstance = new WStopCamera(true);
      defaultInstance.initFields();
    }
    
  }

  /**
   * Read side of the capture-start request: camera type, mirror flag, width and height, each with
   * its presence flag.
   */
  public interface WEngineStartCaptureOrBuilder
      extends MessageLiteOrBuilder {

    
    /**
     * Needed because getCameraType returns FRONT when the type is absent.
     */
    boolean hasCameraType();
    
    CameraType getCameraType();

    
    boolean hasFrontMirror();
    
    boolean getFrontMirror();

    
    /**
     * Width and height are plain floats with no unit or range enforced here.
     */
    boolean hasWidth();
    
    float getWidth();

    
    boolean hasHeight();
    
    float getHeight();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Four fields that must all be present: camera type (1, varint enum), front-mirror flag (2,
   * varint bool), width (3) and height (4) as fixed 32-bit floats; build and parseFrom fail unless
   * every one is set.
   */
  public static final class WEngineStartCapture extends GeneratedMessageLite
      implements WEngineStartCaptureOrBuilder {
    
    private WEngineStartCapture(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WEngineStartCapture(boolean noInit) {}

    private static final WEngineStartCapture defaultInstance;
    public static WEngineStartCapture getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WEngineStartCapture getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the four fields in any order, a repeated field keeping its last value, and skips other
     * tags.
     */
    private WEngineStartCapture(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
            // Tag 8 is field 1 as a varint; an unknown type number leaves hasCameraType false, so
            // the message then fails isInitialized.
            case 8: {
              // numbers outside the enum are skipped
              CameraType value = CameraType.valueOf(input.readEnum());
              if (value != null) {
                bitField0_ |= 0x00000001;
                cameraType_ = value;
              }
              break;
            }
            // Tag 16 is field 2 as a varint; any nonzero value reads as true.
            case 16: {
              bitField0_ |= 0x00000002;
              frontMirror_ = input.readBool();
              break;
            }
            // Tag 29 is field 3 with wire type 5, a four-byte little-endian float.
            case 29: {
              bitField0_ |= 0x00000004;
              width_ = input.readFloat();
              break;
            }
            // Tag 37 is field 4 with wire type 5, read the same way as width.
            case 37: {
              bitField0_ |= 0x00000008;
              height_ = input.readFloat();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; input missing any of the four fields is rejected
     * by their initialization check.
     */
    public static Parser<WEngineStartCapture> PARSER =
        new com.google.protobuf.AbstractParser<WEngineStartCapture>() {
      public WEngineStartCapture parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WEngineStartCapture(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WEngineStartCapture> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 type, 0x2 mirror, 0x4 width, 0x8 height.
     */
    private int bitField0_;
        public static final int CAMERATYPE_FIELD_NUMBER = 1;
    /**
     * FRONT until a known type number is read.
     */
    private CameraType cameraType_;
    
    @Override
    public boolean hasCameraType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    @Override
    public CameraType getCameraType() {
      return cameraType_;
    }

            public static final int FRONTMIRROR_FIELD_NUMBER = 2;
    /**
     * false until read; presence is tracked separately.
     */
    private boolean frontMirror_;
    
    @Override
    public boolean hasFrontMirror() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    @Override
    public boolean getFrontMirror() {
      return frontMirror_;
    }

        public static final int WIDTH_FIELD_NUMBER = 3;
    private float width_;
    
    @Override
    public boolean hasWidth() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    
    @Override
    public float getWidth() {
      return width_;
    }

        public static final int HEIGHT_FIELD_NUMBER = 4;
    private float height_;
    
    @Override
    public boolean hasHeight() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    
    @Override
    public float getHeight() {
      return height_;
    }

    /**
     * Defaults: FRONT, no mirroring, zero width and height.
     */
    private void initFields() {
      cameraType_ = CameraType.FRONT;
      frontMirror_ = false;
      width_ = 0F;
      height_ = 0F;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the fields in number order and stops at the first missing one, caching false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasCameraType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFrontMirror()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWidth()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Height is checked last; with all four bits set the answer is cached as true.
      if (!hasHeight()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each present field in number order; when isInitialized holds, all four are written.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, cameraType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, frontMirror_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFloat(3, width_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeFloat(4, height_);
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * With all four set: 2 for the enum, 2 for the bool, 5 and 5 for the floats, 14 bytes; a float
     * always takes five bytes whatever its value.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeEnumSize(1, cameraType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBoolSize(2, frontMirror_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeFloatSize(3, width_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeFloatSize(4, height_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; parsing fails unless all four fields are present.
     */
    public static WEngineStartCapture parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WEngineStartCapture parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WEngineStartCapture parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WEngineStartCapture parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WEngineStartCapture parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WEngineStartCapture parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at end of stream.
     */
    public static WEngineStartCapture parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WEngineStartCapture parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WEngineStartCapture parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WEngineStartCapture parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with all four fields unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WEngineStartCapture prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable form of the capture-start request; each setter marks its field present.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture, Builder>
        implements WEngineStartCaptureOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets the four values to their defaults and clears all four bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        cameraType_ = CameraType.FRONT;
        bitField0_ = (bitField0_ & ~0x00000001);
        frontMirror_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        width_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000004);
        height_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Copies through a message snapshot into a new builder.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture.getDefaultInstance();
      }

      /**
       * Throws unless all four fields have been set.
       */
      @Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and only the bits that are set.
       */
      @Override
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.cameraType_ = cameraType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.frontMirror_ = frontMirror_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.width_ = width_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.height_ = height_;
        // Bits are assigned last so the result reflects exactly what was set here.
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Each present field of other overwrites this builder's value through its setter, which also
       * sets the bit.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture.getDefaultInstance()) return this;
        if (other.hasCameraType()) {
          setCameraType(other.getCameraType());
        }
        if (other.hasFrontMirror()) {
          setFrontMirror(other.getFrontMirror());
        }
        if (other.hasWidth()) {
          setWidth(other.getWidth());
        }
        if (other.hasHeight()) {
          setHeight(other.getHeight());
        }
        return this;
      }

      /**
       * Same four presence checks as the message, recomputed each call.
       */
      public final boolean isInitialized() {
        if (!hasCameraType()) {
          
          return false;
        }
        if (!hasFrontMirror()) {
          
          return false;
        }
        if (!hasWidth()) {
          
          return false;
        }
        if (!hasHeight()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception continues.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCapture) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits of the builder, same layout as the message.
       */
      private int bitField0_;

      /**
       * FRONT until set.
       */
      private CameraType cameraType_ = CameraType.FRONT;
      
      @Override
      public boolean hasCameraType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      @Override
      public CameraType getCameraType() {
        return cameraType_;
      }
      
      /**
       * Null is rejected; any known constant sets the bit.
       */
      public Builder setCameraType(CameraType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        cameraType_ = value;
        return this;
      }
      
      /**
       * Clears presence and restores FRONT.
       */
      public Builder clearCameraType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        cameraType_ = CameraType.FRONT;
        return this;
      }

      private boolean frontMirror_ ;
      
      @Override
      public boolean hasFrontMirror() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      @Override
      public boolean getFrontMirror() {
        return frontMirror_;
      }
      
      /**
       * Setting false still marks the field present, which isInitialized requires.
       */
      public Builder setFrontMirror(boolean value) {
        bitField0_ |= 0x00000002;
        frontMirror_ = value;
        return this;
      }
      
      public Builder clearFrontMirror() {
        bitField0_ = (bitField0_ & ~0x00000002);
        frontMirror_ = false;
        return this;
      }

      private float width_ ;
      
      @Override
      public boolean hasWidth() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      
      @Override
      public float getWidth() {
        return width_;
      }
      
      /**
       * No range check: any float, including NaN or a negative value, is stored and written.
       */
      public Builder setWidth(float value) {
        bitField0_ |= 0x00000004;
        width_ = value;
        return this;
      }
      
      public Builder clearWidth() {
        bitField0_ = (bitField0_ & ~0x00000004);
        width_ = 0F;
        return this;
      }

      /**
       * Zero until set.
       */
      private float height_ ;
      
      @Override
      public boolean hasHeight() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      
      @Override
      public float getHeight() {
        return height_;
      }
      
      /**
       * No range check, as with width.
       */
      public Builder setHeight(float value) {
        bitField0_ |= 0x00000008;
        height_ = value;
        return this;
      }
      
      /**
       * Clears presence and resets to 0.
       */
      public Builder clearHeight() {
        bitField0_ = (bitField0_ & ~0x00000008);
        height_ = 0F;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization.
      defaultInstance = new WEngineStartCapture(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of a message without fields.
   */
  public interface AEngineCloseCaptureOrBuilder
      extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Message without fields: zero bytes on the wire, and every tag is skipped while parsing.
   */
  public static final class AEngineCloseCapture extends GeneratedMessageLite
      implements AEngineCloseCaptureOrBuilder {
    
    private AEngineCloseCapture(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private AEngineCloseCapture(boolean noInit) {}

    private static final AEngineCloseCapture defaultInstance;
    public static AEngineCloseCapture getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public AEngineCloseCapture getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Skips every tag until the end of input or an unknown field that ends the message.
     */
    private AEngineCloseCapture(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; the initialization check always passes here.
     */
    public static Parser<AEngineCloseCapture> PARSER =
        new com.google.protobuf.AbstractParser<AEngineCloseCapture>() {
      public AEngineCloseCapture parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AEngineCloseCapture(input, extensionRegistry);
      }
    };

    @Override
    public Parser<AEngineCloseCapture> getParserForType() {
      return PARSER;
    }

    /**
     * Nothing to reset.
     */
    private void initFields() {
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No fields, so the cached answer is always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes no bytes; the size call only fills the cache.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
    }

    private int memoizedSerializedSize = -1;
    /**
     * Always 0 for this type.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads sharing the parsing constructor.
     */
    public static AEngineCloseCapture parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AEngineCloseCapture parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AEngineCloseCapture parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AEngineCloseCapture parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AEngineCloseCapture parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static AEngineCloseCapture parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AEngineCloseCapture parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AEngineCloseCapture parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AEngineCloseCapture parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static AEngineCloseCapture parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builders for this type carry no field state.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AEngineCloseCapture prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable counterpart with nothing to set.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture, Builder>
        implements AEngineCloseCaptureOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Only base class state is reset.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture.getDefaultInstance();
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Each call returns a new empty message.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture(this);
        return result;
      }

      /**
       * Nothing to copy from other.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture.getDefaultInstance()) return this;
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges whatever was read, even on a parse error, then the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCloseCapture) e.getUnfinishedMessage();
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
      // Builds the default instance once at class initialization.
      defaultInstance = new AEngineCloseCapture(true);
      defaultInstance.initFields();
    }
    
  }

  /**
   * Read side of a message with a single image content text field.
   */
  public interface AEngineCaptureFinishOrBuilder
      extends MessageLiteOrBuilder {

    
    boolean hasImageContent();
    
    String getImageContent();
    
    com.google.protobuf.ByteString
        getImageContentBytes();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Single text field, image content (field 1, length-delimited), which must be present; build and
   * parseFrom reject a message without it, though an empty string set explicitly passes.
   */
  public static final class AEngineCaptureFinish extends GeneratedMessageLite
      implements AEngineCaptureFinishOrBuilder {
    
    private AEngineCaptureFinish(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private AEngineCaptureFinish(boolean noInit) {}

    private static final AEngineCaptureFinish defaultInstance;
    public static AEngineCaptureFinish getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public AEngineCaptureFinish getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads field 1 and skips any other tag; a repeated field 1 keeps its last value.
     */
    private AEngineCaptureFinish(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
            // Tag 10 is field 1 with wire type 2; the bytes are kept as a ByteString until first
            // read as text.
            case 10: {
              bitField0_ |= 0x00000001;
              imageContent_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    public static Parser<AEngineCaptureFinish> PARSER =
        new com.google.protobuf.AbstractParser<AEngineCaptureFinish>() {
      public AEngineCaptureFinish parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AEngineCaptureFinish(input, extensionRegistry);
      }
    };

    @Override
    public Parser<AEngineCaptureFinish> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 records whether image content was set.
     */
    private int bitField0_;
        public static final int IMAGECONTENT_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString, converted and cached by the getters.
     */
    private Object imageContent_;
    
    public boolean hasImageContent() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    /**
     * Decodes stored bytes as UTF-8 and keeps the String only if the bytes are valid.
     */
    public String getImageContent() {
      Object ref = imageContent_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // With invalid UTF-8 the bytes stay in place, so writeTo sends what was received.
        if (bs.isValidUtf8()) {
          imageContent_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a String once and caches the bytes for sizing and writing.
     */
    public com.google.protobuf.ByteString
        getImageContentBytes() {
      Object ref = imageContent_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        imageContent_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Image content starts empty and absent.
     */
    private void initFields() {
      imageContent_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Presence is the only condition.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasImageContent()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the content only when set; a missing value produces no bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getImageContentBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * For 200 bytes of content: tag 1, a two-byte varint length because 200 exceeds 127, and 200
     * bytes, 203 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getImageContentBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; parsing fails when image content is absent.
     */
    public static AEngineCaptureFinish parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AEngineCaptureFinish parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AEngineCaptureFinish parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AEngineCaptureFinish parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AEngineCaptureFinish parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static AEngineCaptureFinish parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at end of stream.
     */
    public static AEngineCaptureFinish parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AEngineCaptureFinish parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static AEngineCaptureFinish parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static AEngineCaptureFinish parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with image content unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AEngineCaptureFinish prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable form holding the image content as String or ByteString.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish, Builder>
        implements AEngineCaptureFinishOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets content to empty and clears its bit.
       */
      public Builder clear() {
        super.clear();
        imageContent_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      /**
       * Copies through a message snapshot into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish.getDefaultInstance();
      }

      /**
       * Throws when image content was never set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the content in its current form and its bit only when set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imageContent_ = imageContent_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies the content in its stored form when other has it, with no UTF-8 conversion.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish.getDefaultInstance()) return this;
        if (other.hasImageContent()) {
          bitField0_ |= 0x00000001;
          imageContent_ = other.imageContent_;
        }
        return this;
      }

      /**
       * Presence is the only condition.
       */
      public final boolean isInitialized() {
        if (!hasImageContent()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.AEngineCaptureFinish) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Starts as an empty String.
       */
      private Object imageContent_ = "";
      
      public boolean hasImageContent() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      /**
       * Caches the decoded String even when the bytes are not valid UTF-8, unlike the message
       * getter.
       */
      public String getImageContent() {
        Object ref = imageContent_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          imageContent_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes and caches a String as UTF-8; stored bytes are returned unchanged.
       */
      public com.google.protobuf.ByteString
          getImageContentBytes() {
        Object ref = imageContent_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          imageContent_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      
      /**
       * Rejects null before setting the bit.
       */
      public Builder setImageContent(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        imageContent_ = value;
        return this;
      }
      
      /**
       * Restores the default instance's content and clears the bit, so build then fails.
       */
      public Builder clearImageContent() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imageContent_ = getDefaultInstance().getImageContent();
        return this;
      }
      
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setImageContentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        imageContent_ = value;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization.
      defaultInstance = new AEngineCaptureFinish(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of the capture-start result: one boolean with its presence flag.
   */
  public interface WEngineStartCaptureCallbackOrBuilder
      extends MessageLiteOrBuilder {

    
    boolean hasResult();
    
    boolean getResult();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Single boolean result, field 1 as a varint, which must be present for isInitialized to pass.
   */
  public static final class WEngineStartCaptureCallback extends GeneratedMessageLite
      implements WEngineStartCaptureCallbackOrBuilder {
    
    private WEngineStartCaptureCallback(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WEngineStartCaptureCallback(boolean noInit) {}

    private static final WEngineStartCaptureCallback defaultInstance;
    public static WEngineStartCaptureCallback getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WEngineStartCaptureCallback getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the result and skips any other tag.
     */
    private WEngineStartCaptureCallback(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
            // Tag 8 is field 1 as a varint; any nonzero value reads as true.
            case 8: {
              bitField0_ |= 0x00000001;
              result_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; input without a result is rejected by their
     * initialization check.
     */
    public static Parser<WEngineStartCaptureCallback> PARSER =
        new com.google.protobuf.AbstractParser<WEngineStartCaptureCallback>() {
      public WEngineStartCaptureCallback parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WEngineStartCaptureCallback(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WEngineStartCaptureCallback> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 tells an explicit false from an absent result.
     */
    private int bitField0_;
        public static final int RESULT_FIELD_NUMBER = 1;
    private boolean result_;
    
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public boolean getResult() {
      return result_;
    }

    /**
     * Result defaults to false.
     */
    private void initFields() {
      result_ = false;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * A result of false passes as long as it was set.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasResult()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the boolean only when set.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, result_);
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * 2 bytes when set, otherwise 0.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBoolSize(1, result_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; parsing fails when the result is absent.
     */
    public static WEngineStartCaptureCallback parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WEngineStartCaptureCallback parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WEngineStartCaptureCallback parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WEngineStartCaptureCallback parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WEngineStartCaptureCallback parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WEngineStartCaptureCallback parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at end of stream.
     */
    public static WEngineStartCaptureCallback parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WEngineStartCaptureCallback parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WEngineStartCaptureCallback parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WEngineStartCaptureCallback parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with result unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WEngineStartCaptureCallback prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable form holding one boolean and its presence bit.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback, Builder>
        implements WEngineStartCaptureCallbackOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears the value and the bit, so build fails until setResult is called again.
       */
      public Builder clear() {
        super.clear();
        result_ = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback.getDefaultInstance();
      }

      /**
       * Throws when result was never set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the value always and the bit only when set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.result_ = result_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies result only when other has it.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback.getDefaultInstance()) return this;
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        return this;
      }

      /**
       * Presence is the only condition.
       */
      public final boolean isInitialized() {
        if (!hasResult()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineStartCaptureCallback) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * false until set.
       */
      private boolean result_ ;
      
      public boolean hasResult() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public boolean getResult() {
        return result_;
      }
      
      /**
       * Marks result present even when false.
       */
      public Builder setResult(boolean value) {
        bitField0_ |= 0x00000001;
        result_ = value;
        return this;
      }
      
      /**
       * Clears presence and resets to false.
       */
      public Builder clearResult() {
        bitField0_ = (bitField0_ & ~0x00000001);
        result_ = false;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization.
      defaultInstance = new WEngineStartCaptureCallback(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of a message with one optional text field.
   */
  public interface WEngineCloseCaptureOrBuilder
      extends MessageLiteOrBuilder {

    
    boolean hasMessage();
    
    String getMessage();
    
    com.google.protobuf.ByteString
        getMessageBytes();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * One optional text field, message (field 1, length-delimited); isInitialized is always true, so
   * an instance without the field builds and parses.
   */
  public static final class WEngineCloseCapture extends GeneratedMessageLite
      implements WEngineCloseCaptureOrBuilder {
    
    private WEngineCloseCapture(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WEngineCloseCapture(boolean noInit) {}

    private static final WEngineCloseCapture defaultInstance;
    public static WEngineCloseCapture getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WEngineCloseCapture getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads field 1 and skips other tags; a repeated field keeps its last value.
     */
    private WEngineCloseCapture(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
            // Tag 10 is field 1 with wire type 2; the text stays as bytes until first read.
            case 10: {
              bitField0_ |= 0x00000001;
              message_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; input without the field is accepted.
     */
    public static Parser<WEngineCloseCapture> PARSER =
        new com.google.protobuf.AbstractParser<WEngineCloseCapture>() {
      public WEngineCloseCapture parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WEngineCloseCapture(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WEngineCloseCapture> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 records whether the text was set.
     */
    private int bitField0_;
    public static final int MESSAGE_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString, converted and cached by the getters.
     */
    private Object message_;
    
    public boolean hasMessage() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    /**
     * Decodes stored bytes as UTF-8 and caches the String only if the bytes are valid.
     */
    public String getMessage() {
      Object ref = message_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          message_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a String once as UTF-8 and caches the bytes.
     */
    public com.google.protobuf.ByteString
        getMessageBytes() {
      Object ref = message_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        message_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * The text starts empty and absent.
     */
    private void initFields() {
      message_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No field is checked, so the cached answer is always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the text only when set.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getMessageBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * For a 5-byte text: 1+1+5, 7 bytes; 0 when unset.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getMessageBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; they accept input with or without the text.
     */
    public static WEngineCloseCapture parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WEngineCloseCapture parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WEngineCloseCapture parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WEngineCloseCapture parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WEngineCloseCapture parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WEngineCloseCapture parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at end of stream.
     */
    public static WEngineCloseCapture parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WEngineCloseCapture parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WEngineCloseCapture parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WEngineCloseCapture parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with the text unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WEngineCloseCapture prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable form holding the text as String or ByteString.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture, Builder>
        implements WEngineCloseCaptureOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets the text to empty and clears its bit.
       */
      public Builder clear() {
        super.clear();
        message_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture.getDefaultInstance();
      }

      /**
       * Always succeeds, since isInitialized is always true for this type.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the text in its current form and its bit only when set.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.message_ = message_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies the text in its stored form when other has it.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture.getDefaultInstance()) return this;
        if (other.hasMessage()) {
          bitField0_ |= 0x00000001;
          message_ = other.message_;
        }
        return this;
      }

      /**
       * No requirements for this type.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineCloseCapture) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Starts as an empty String.
       */
      private Object message_ = "";
      
      public boolean hasMessage() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      /**
       * Caches the decoded String even for invalid UTF-8, unlike the message getter.
       */
      public String getMessage() {
        Object ref = message_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          message_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes and caches a String as UTF-8; stored bytes are returned unchanged.
       */
      public com.google.protobuf.ByteString
          getMessageBytes() {
        Object ref = message_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          message_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      
      /**
       * Rejects null before setting the bit.
       */
      public Builder setMessage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        message_ = value;
        return this;
      }
      
      /**
       * Restores the default instance's text and clears the bit.
       */
      public Builder clearMessage() {
        bitField0_ = (bitField0_ & ~0x00000001);
        message_ = getDefaultInstance().getMessage();
        return this;
      }
      
      /**
       * Stores raw bytes without a UTF-8 check.
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        message_ = value;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization.
      defaultInstance = new WEngineCloseCapture(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read side of the upload result: a status and an optional text message.
   */
  public interface WEngineUploadFinishOrBuilder
      extends MessageLiteOrBuilder {

    
    boolean hasUploadStatus();
    
    /**
     * Returns SUCCESS when no status was set, so hasUploadStatus is needed to tell the two apart.
     */
    ImageUploadStatus getUploadStatus();

    
    boolean hasMessage();
    
    String getMessage();
    
    com.google.protobuf.ByteString
        getMessageBytes();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  
  /**
   * Upload outcome: an ImageUploadStatus (field 1, varint enum), which must be present, and an
   * optional text message (field 2, length-delimited).
   */
  public static final class WEngineUploadFinish extends GeneratedMessageLite
      implements WEngineUploadFinishOrBuilder {
    
    private WEngineUploadFinish(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WEngineUploadFinish(boolean noInit) {}

    private static final WEngineUploadFinish defaultInstance;
    public static WEngineUploadFinish getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WEngineUploadFinish getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads both fields and skips other tags; a repeated field keeps its last value.
     */
    private WEngineUploadFinish(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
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
            // Tag 8 is field 1 as a varint; an unknown status number leaves hasUploadStatus false,
            // so the message then fails isInitialized.
            case 8: {
              // numbers outside the enum are skipped
              ImageUploadStatus value = ImageUploadStatus.valueOf(input.readEnum());
              if (value != null) {
                bitField0_ |= 0x00000001;
                uploadStatus_ = value;
              }
              break;
            }
            // Tag 18 is field 2 with wire type 2; the text stays as bytes until first read.
            case 18: {
              bitField0_ |= 0x00000002;
              message_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind the static parseFrom methods; input without a known status is rejected by
     * their initialization check.
     */
    public static Parser<WEngineUploadFinish> PARSER =
        new com.google.protobuf.AbstractParser<WEngineUploadFinish>() {
      public WEngineUploadFinish parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WEngineUploadFinish(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WEngineUploadFinish> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 status, 0x2 message.
     */
    private int bitField0_;
        public static final int UPLOADSTATUS_FIELD_NUMBER = 1;
    /**
     * SUCCESS until a known status number is read.
     */
    private ImageUploadStatus uploadStatus_;
    
    public boolean hasUploadStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    
    public ImageUploadStatus getUploadStatus() {
      return uploadStatus_;
    }

            public static final int MESSAGE_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString, converted and cached by the getters.
     */
    private Object message_;
    
    public boolean hasMessage() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    
    /**
     * Decodes stored bytes and caches the String only if they are valid UTF-8.
     */
    public String getMessage() {
      Object ref = message_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          message_ = s;
        }
        return s;
      }
    }
    
    /**
     * Encodes a String once as UTF-8 and caches the bytes.
     */
    public com.google.protobuf.ByteString
        getMessageBytes() {
      Object ref = message_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        message_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Defaults: SUCCESS and empty text, both absent.
     */
    private void initFields() {
      uploadStatus_ = ImageUploadStatus.SUCCESS;
      message_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Only the status is checked; the text may be absent.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasUploadStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes status, then text, each only when its bit is set.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, uploadStatus_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMessageBytes());
      }
    }

    private int memoizedSerializedSize = -1;
    /**
     * For FAIL with a 5-byte text: 2 for the enum plus 1+1+5, 9 bytes in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeEnumSize(1, uploadStatus_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, getMessageBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Forwarding overloads; parsing fails when the status is absent.
     */
    public static WEngineUploadFinish parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WEngineUploadFinish parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WEngineUploadFinish parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WEngineUploadFinish parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WEngineUploadFinish parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WEngineUploadFinish parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at end of stream.
     */
    public static WEngineUploadFinish parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WEngineUploadFinish parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WEngineUploadFinish parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WEngineUploadFinish parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with both fields unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WEngineUploadFinish prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Mutable form of the upload result.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish, Builder>
        implements WEngineUploadFinishOrBuilder {
      
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets status to SUCCESS and text to empty, clearing both bits.
       */
      public Builder clear() {
        super.clear();
        uploadStatus_ = ImageUploadStatus.SUCCESS;
        bitField0_ = (bitField0_ & ~0x00000001);
        message_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Copies through a message snapshot into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish getDefaultInstanceForType() {
        return com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish.getDefaultInstance();
      }

      /**
       * Throws when the status was never set; a missing text does not matter.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish build() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values and only the bits that are set; the text is passed in its current form.
       */
      public com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish buildPartial() {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish result = new com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.uploadStatus_ = uploadStatus_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.message_ = message_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Copies status through its setter and text in its stored form, each only when other has it.
       */
      public Builder mergeFrom(com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish other) {
        if (other == com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish.getDefaultInstance()) return this;
        if (other.hasUploadStatus()) {
          setUploadStatus(other.getUploadStatus());
        }
        // The text is copied without UTF-8 conversion.
        if (other.hasMessage()) {
          bitField0_ |= 0x00000002;
          message_ = other.message_;
        }
        return this;
      }

      /**
       * Presence of the status is the only condition.
       */
      public final boolean isInitialized() {
        if (!hasUploadStatus()) {
          
          return false;
        }
        return true;
      }

      /**
       * Fields read before a parse error are merged before the exception continues.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.vallenix.tutor.live.jsinterface.proto.java.WebCameraProto.WEngineUploadFinish) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * SUCCESS until set.
       */
      private ImageUploadStatus uploadStatus_ = ImageUploadStatus.SUCCESS;
      
      public boolean hasUploadStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      
      public ImageUploadStatus getUploadStatus() {
        return uploadStatus_;
      }
      
      /**
       * Null is rejected; any constant, SUCCESS included, marks the status present.
       */
      public Builder setUploadStatus(ImageUploadStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        uploadStatus_ = value;
        return this;
      }
      
      /**
       * Clears presence and restores SUCCESS, so build then fails until a status is set.
       */
      public Builder clearUploadStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        uploadStatus_ = ImageUploadStatus.SUCCESS;
        return this;
      }

      /**
       * Starts as an empty String.
       */
      private Object message_ = "";
      
      public boolean hasMessage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      
      /**
       * Caches the decoded String even for invalid UTF-8, unlike the message getter.
       */
      public String getMessage() {
        Object ref = message_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          message_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      
      /**
       * Encodes and caches a String as UTF-8; stored bytes are returned unchanged.
       */
      public com.google.protobuf.ByteString
          getMessageBytes() {
        Object ref = message_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          message_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      
      /**
       * Rejects null before setting the bit.
       */
      public Builder setMessage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        message_ = value;
        return this;
      }
      
      /**
       * Restores the default instance's text and clears the bit.
       */
      public Builder clearMessage() {
        bitField0_ = (bitField0_ & ~0x00000002);
        message_ = getDefaultInstance().getMessage();
        return this;
      }
      
      /**
       * Stores raw bytes without a UTF-8 check; writeTo sends them unchanged.
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        message_ = value;
        return this;
      }
    }

    static {
      // Builds the default instance once at class initialization.
      defaultInstance = new WEngineUploadFinish(true);
      defaultInstance.initFields();
    }

  }
}
