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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

// Holds the WLoadWebApp message, its builder and its accessor interface.
public final class WebNavigateProto {

  public interface WLoadWebAppOrBuilder extends MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();

    // optional string webAppBox = 1;
    boolean hasWebAppBox();
    String getWebAppBox();
    ByteString
        getWebAppBoxBytes();

    // optional WebViewRect rect = 2;
    boolean hasRect();
    WebCommonProto.WebViewRect getRect();

    // optional string preLoadWebAppBox = 3;
    boolean hasPreLoadWebAppBox();
    String getPreLoadWebAppBox();
    ByteString
        getPreLoadWebAppBoxBytes();

    @Override
    boolean isInitialized();
  }

  public static final class WLoadWebApp extends
      GeneratedMessageLite
      implements WLoadWebAppOrBuilder {
    // Use WLoadWebApp.newBuilder() to construct.
    private WLoadWebApp(GeneratedMessageLite.Builder builder) {
      super(builder);

    }
    /**
     * Used only for the default instance. It skips builder state, and the static block fills its
     * fields afterwards.
     */
    private WLoadWebApp(boolean noInit) {}

    private static final WLoadWebApp defaultInstance;
    public static WLoadWebApp getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WLoadWebApp getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Reads the message field by field from the wire.
    private WLoadWebApp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      try {
        initFields();
        boolean done = false;
        while (!done) {
          try {
            try {
              // Never runs; lets the checked parse exception be caught below.
              if (false) {
                // The dead throw makes the compiler accept the catch of the checked parse
                // exception below.
                throw (InvalidProtocolBufferException) null;
              }
              int tag = input.readTag();
              switch (tag) {
                // A tag of 0 means end of input, so the loop stops without error.
                case 0:
                  done = true;
                  break;
                // Tag is field number shifted left three bits plus wire type 2 (length-delimited):
                // field 1 gives 1*8+2 = 10, field 2 gives 18, field 3 gives 26.
                case 10: {
                  bitField0_ |= 0x00000001;
                  webAppBox_ = input.readBytes();
                  break;
                }
                case 18: {
                  WebCommonProto.WebViewRect.Builder subBuilder = null;
                  // If field 2 appears more than once in the stream, the later copy is merged into
                  // the earlier one rather than replacing it.
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = rect_.toBuilder();
                  }
                  rect_ = input.readMessage(WebCommonProto.WebViewRect.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(rect_);
                    rect_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  bitField0_ |= 0x00000004;
                  preLoadWebAppBox_ = input.readBytes();
                  break;
                }
                // Unrecognized tags are kept as unknown fields; parsing stops only when that call
                // returns false.
                default: {
                  if (!parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // The partly filled message is attached so callers can recover the fields read
              // before the failure.
              throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
              throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
          } catch (Throwable e) {
            // Extensions are frozen on both the failure path and the normal path, so a message
            // escaping by exception is in the same state as a completed one.
            makeExtensionsImmutable();
            throw e;
          }
        }
        makeExtensionsImmutable();
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }
    /**
     * Every static parseFrom and parseDelimitedFrom overload goes through this parser, so all of
     * them take the field-by-field path above.
     */
    public static Parser<WLoadWebApp> PARSER =
        new AbstractParser<WLoadWebApp>() {
      @Override
      public WLoadWebApp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return new WLoadWebApp(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WLoadWebApp> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 marks webAppBox as set, 0x2 marks rect and 0x4 marks preLoadWebAppBox. The
     * has-methods read only these bits, never the field values.
     */
    private int bitField0_;
    // optional string webAppBox = 1;
    public static final int WEBAPPBOX_FIELD_NUMBER = 1;
    private Object webAppBox_;
    public boolean hasWebAppBox() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * The field holds either a String or the raw ByteString read from the wire. The decoded String
     * is cached back only when the check on bs passes; otherwise every call decodes again.
     */
    public String getWebAppBox() {
      Object ref = webAppBox_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          webAppBox_ = s;
        }
        return s;
      }
    }
    public ByteString
        getWebAppBoxBytes() {
      // The reverse conversion: a String is encoded to UTF-8 once, and the bytes replace it so
      // later serialization reuses them.
      Object ref = webAppBox_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        webAppBox_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional WebViewRect rect = 2;
    public static final int RECT_FIELD_NUMBER = 2;
    private WebCommonProto.WebViewRect rect_;
    public boolean hasRect() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public WebCommonProto.WebViewRect getRect() {
      return rect_;
    }

    // optional string preLoadWebAppBox = 3;
    public static final int PRELOADWEBAPPBOX_FIELD_NUMBER = 3;
    private Object preLoadWebAppBox_;
    public boolean hasPreLoadWebAppBox() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getPreLoadWebAppBox() {
      Object ref = preLoadWebAppBox_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          preLoadWebAppBox_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPreLoadWebAppBoxBytes() {
      Object ref = preLoadWebAppBox_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        preLoadWebAppBox_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      webAppBox_ = "";
      rect_ = WebCommonProto.WebViewRect.getDefaultInstance();
      preLoadWebAppBox_ = "";
    }
    /**
     * The value -1 means not yet computed, 0 false and 1 true. The result is computed once and
     * cached, which relies on the message not changing after it is built.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Only rect can make the message uninitialized. The two string fields are optional and never
      // fail the check.
      if (hasRect()) {
        if (!getRect().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // The total size is computed and cached before any bytes are written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getWebAppBoxBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, rect_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPreLoadWebAppBoxBytes());
      }
    }

    /**
     * The value -1 means not yet computed. It is cached on the first call, so the fields must not
     * change after that.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getWebAppBoxBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeMessageSize(2, rect_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeBytesSize(3, getPreLoadWebAppBoxBytes());
      }
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static WLoadWebApp parseFrom(
        ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoadWebApp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoadWebApp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoadWebApp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoadWebApp parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoadWebApp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WLoadWebApp parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WLoadWebApp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WLoadWebApp parseFrom(
        CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoadWebApp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WLoadWebApp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of generic erasure, the cast is unchecked and the original throwable propagates
      // unchanged. The return type exists only so callers can write throw.
      throw (T) thrown;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<WLoadWebApp, Builder>
        implements WLoadWebAppOrBuilder {
      // Construct using WLoadWebApp.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      @Override
      public Builder clear() {
        // Each field returns to its default, and its presence bit is cleared with it.
        super.clear();
        webAppBox_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        rect_ = WebCommonProto.WebViewRect.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        preLoadWebAppBox_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Builder clone() {
        // A clone goes through buildPartial, so it works even when the builder is not initialized.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WLoadWebApp getDefaultInstanceForType() {
        return WLoadWebApp.getDefaultInstance();
      }

      @Override
      public WLoadWebApp build() {
        // Throws if rect is set but not initialized. buildPartial skips this check.
        WLoadWebApp result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public WLoadWebApp buildPartial() {
        // Field values are copied to the result as they are, set or not. Only the bits decide
        // which fields count as present, so an unset field keeps its default.
        WLoadWebApp result = new WLoadWebApp(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.webAppBox_ = webAppBox_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.rect_ = rect_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.preLoadWebAppBox_ = preLoadWebAppBox_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public Builder mergeFrom(WLoadWebApp other) {
        // Merging the shared default instance is a no-op, because it has no fields set.
        if (other == WLoadWebApp.getDefaultInstance()) return this;
        if (other.hasWebAppBox()) {
          bitField0_ |= 0x00000001;
          webAppBox_ = other.webAppBox_;

        }
        // Rect is merged field by field instead of replaced, matching how a repeated field 2 is
        // handled when parsing.
        if (other.hasRect()) {
          mergeRect(other.getRect());
        }
        if (other.hasPreLoadWebAppBox()) {
          bitField0_ |= 0x00000004;
          preLoadWebAppBox_ = other.preLoadWebAppBox_;

        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        if (hasRect()) {
          if (!getRect().isInitialized()) {

            return false;
          }
        }
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          WLoadWebApp parsedMessage = null;
          WLoadWebApp result;
          try {
            try {
              // Never runs; lets the checked parse exception be caught below.
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              result = WLoadWebApp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              // On a parse error, the fields read so far are merged into this builder before the
              // error is rethrown, so a failed merge still changes the builder.
              parsedMessage = (WLoadWebApp) e.getUnfinishedMessage();
              throw e;
            }
          } catch (Throwable e) {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
            throw e;
          }
          if (result != null) {
            mergeFrom(result);
          }
          return this;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }
      private int bitField0_;
      // optional string webAppBox = 1;
      private Object webAppBox_ = "";
      public boolean hasWebAppBox() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, the builder always caches the decoded String.
       */
      public String getWebAppBox() {
        Object ref = webAppBox_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          webAppBox_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getWebAppBoxBytes() {
        Object ref = webAppBox_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          webAppBox_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setWebAppBox(
          String value) {
        // A null value is rejected, so presence can never be paired with a null field.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        webAppBox_ = value;

        return this;
      }
      public Builder clearWebAppBox() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // The value is taken from the default instance, so it is the empty string set by
        // initFields.
        webAppBox_ = WLoadWebApp.getDefaultInstance().getWebAppBox();

        return this;
      }

      // optional WebViewRect rect = 2;
      private WebCommonProto.WebViewRect rect_ = WebCommonProto.WebViewRect.getDefaultInstance();
      public boolean hasRect() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public WebCommonProto.WebViewRect getRect() {
        return rect_;
      }
      public Builder setRect(WebCommonProto.WebViewRect.Builder builderForValue) {
        // The value comes from the given builder when this is called. Later changes to that
        // builder do not reach this message.
        rect_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeRect(WebCommonProto.WebViewRect value) {
        // An unset rect, or one still holding the shared default, is replaced outright, which
        // avoids building a copy of the default.
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            rect_ != WebCommonProto.WebViewRect.getDefaultInstance()) {
          rect_ =
            WebCommonProto.WebViewRect.newBuilder(rect_).mergeFrom(value).buildPartial();
        } else {
          rect_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearRect() {
        rect_ = WebCommonProto.WebViewRect.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // optional string preLoadWebAppBox = 3;
      private Object preLoadWebAppBox_ = "";
      public boolean hasPreLoadWebAppBox() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getPreLoadWebAppBox() {
        Object ref = preLoadWebAppBox_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          preLoadWebAppBox_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPreLoadWebAppBoxBytes() {
        Object ref = preLoadWebAppBox_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          preLoadWebAppBox_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setRect(WebCommonProto.WebViewRect value) {
        if (value == null) {
          throw new NullPointerException();
        }
        rect_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }

      public Builder setWebAppBoxBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        webAppBox_ = value;

        return this;
      }

      public Builder setPreLoadWebAppBox(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        preLoadWebAppBox_ = value;

        return this;
      }
      public Builder setPreLoadWebAppBoxBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        preLoadWebAppBox_ = value;

        return this;
      }
      public Builder clearPreLoadWebAppBox() {
        bitField0_ = (bitField0_ & ~0x00000004);
        preLoadWebAppBox_ = WLoadWebApp.getDefaultInstance().getPreLoadWebAppBox();

        return this;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

    }

    static {
      // The default instance gets empty strings and a default rect, with no presence bits set.
      defaultInstance = new WLoadWebApp(true);
      defaultInstance.initFields();
    }
  }
}
