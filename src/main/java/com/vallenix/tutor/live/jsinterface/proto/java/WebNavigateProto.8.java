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
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class WebNavigateProto {

  public interface WSetTopBarTransitionOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>optional double bannerRatio = 1;</code>
     */
    boolean hasBannerRatio();
    /**
     * <code>optional double bannerRatio = 1;</code>
     */
     double getBannerRatio();

    /**
     * <code>optional double pageRatio = 2;</code>
     */
    boolean hasPageRatio();
    /**
     * <code>optional double pageRatio = 2;</code>
     */
     double getPageRatio();

    boolean hasIconGradient();
     WebNavigateProto.WSetTopBarTransition.IconGradient getIconGradient();

    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }
  public  static final class WSetTopBarTransition extends
      GeneratedMessageLite
      implements WSetTopBarTransitionOrBuilder {
    // Use WSetTopBarTransition.newBuilder() to construct.
    private WSetTopBarTransition(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    private WSetTopBarTransition(boolean noInit) {}

    private static final WSetTopBarTransition defaultInstance;
    public static WSetTopBarTransition getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WSetTopBarTransition getDefaultInstanceForType() {
      return defaultInstance;
    }

    private WSetTopBarTransition(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      try {
        initFields();
        boolean done = false;
        try {
          // Lets the checked exception be caught below.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          while (!done) {
            // Tag is (field number << 3) | wire type. Tag 9 is field 1 with wire type 1 (fixed
            // 64-bit), matching a double; tag 17 is field 2 with the same wire type; tag 26 is
            // field 3 with wire type 2 (length-delimited), matching an embedded message. Tag 0 is
            // never a valid tag and marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 9: {
                bitField0_ |= 0x00000001;
                bannerRatio_ = input.readDouble();
                break;
              }
              case 17: {
                bitField0_ |= 0x00000002;
                pageRatio_ = input.readDouble();
                break;
              }
              // If the same field 3 occurs more than once on the wire, the later occurrence is
              // merged into the earlier one rather than replacing it, so fields set only in the
              // first copy survive. The has-bit check decides whether there is an earlier value to
              // merge into.
              case 26: {
                IconGradient.Builder subBuilder = null;
                if (((bitField0_ & 0x00000004) == 0x00000004)) {
                  subBuilder = iconGradient_.toBuilder();
                }
                iconGradient_ = input.readMessage(IconGradient.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(iconGradient_);
                  iconGradient_ = subBuilder.buildPartial();
                }
                // The has-bit is set only after the sub-message has been read and merged, so a
                // read that throws leaves the bit as it was for the unfinished message.
                bitField0_ |= 0x00000004;
                break;
              }
              default: {
                // Fields with tags this message does not know are kept or skipped by
                // parseUnknownField; a false return means an end-group tag was hit, which also
                // ends this message.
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
          // Runs on both success and failure, so the unfinished message attached to an exception
          // is in the same frozen state as a finished one.
          makeExtensionsImmutable();
        }
      } catch (Throwable thrown) {
        // The constructor declares no checked exceptions, so InvalidProtocolBufferException and IOException leave
        // it unchecked through sneakyThrow while keeping their real type for callers that catch
        // them.
        throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased at run time, so the original throwable is thrown unchanged;
      // the RuntimeException return type only lets callers write "throw sneakyThrow(...)" to
      // satisfy flow analysis.
      throw (T) thrown;
    }

    /**
     * Nested message holding two optional int fields, startColor (field 1) and endColor (field 2).
     * It has no required fields, so isInitialized is always true.
     */
    public  static final class IconGradient extends
        GeneratedMessageLite
        implements IconGradientOrBuilder {
      // Use IconGradient.newBuilder() to construct.
      private IconGradient(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private IconGradient(boolean noInit) {}

      private static final IconGradient defaultInstance;
      public static IconGradient getDefaultInstance() {
        return defaultInstance;
      }

      @Override
      public IconGradient getDefaultInstanceForType() {
        return defaultInstance;
      }

      private IconGradient(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          initFields();
          boolean done = false;
          try {
            // Lets the checked exception be caught below.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with wire type 0 (varint); tag 16 is field 2 with wire type 0.
                // Both are read as ints by the stream's own reader.
                case 8: {
                  bitField0_ |= 0x00000001;
                  startColor_ = input.readInt32();
                  break;
                }
                case 16: {
                  bitField0_ |= 0x00000002;
                  endColor_ = input.readInt32();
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
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
          } finally {
            makeExtensionsImmutable();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

      /**
       * Bit 0x1 records that startColor was present and bit 0x2 that endColor was present; a field
       * whose bit is clear reads as 0 and is not written.
       */
      private int bitField0_;
      public static final int STARTCOLOR_FIELD_NUMBER = 1;
      private int startColor_;
      @Override
      public boolean hasStartColor() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public int getStartColor() {
        return startColor_;
      }

      public static final int ENDCOLOR_FIELD_NUMBER = 2;
      private int endColor_;
      @Override
      public boolean hasEndColor() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public int getEndColor() {
        return endColor_;
      }

      private void initFields() {
        startColor_ = 0;
        endColor_ = 0;
      }
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // The result is cached in a byte: -1 means not yet computed, 1 means initialized. With no
        // required fields the computed answer is always 1.
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Called first so the cached size is filled in before writing; writers of nested messages
        // rely on that cached size for the length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, startColor_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, endColor_);
        }
      }

      private int memoizedSerializedSize = -1;
      @Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The size is cached after the first call because the message is immutable once built; -1
        // marks "not yet computed".
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeInt32Size(1, startColor_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeInt32Size(2, endColor_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static Parser<IconGradient> PARSER =
          new AbstractParser<IconGradient>() {
        @Override
        public IconGradient parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          return new IconGradient(input, extensionRegistry);
        }
      };

      @Override
      public Parser<IconGradient> getParserForType() {
        return PARSER;
      }

      private static final long serialVersionUID = 0L;
      @Override
      public Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      public static IconGradient parseFrom(
          ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static IconGradient parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static IconGradient parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static IconGradient parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static IconGradient parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static IconGradient parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static IconGradient parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static IconGradient parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static IconGradient parseFrom(
          CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static IconGradient parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() { return Builder.create(); }
      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(IconGradient prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() { return newBuilder(this); }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            IconGradient, Builder>
          implements IconGradientOrBuilder {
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
          super.clear();
          startColor_ = 0;
          bitField0_ = (bitField0_ & ~0x00000001);
          endColor_ = 0;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        @Override
        public Builder clone() {
          // Copies through buildPartial so the clone has the same has-bits and values but shares
          // no mutable state with this builder.
          return create().mergeFrom(buildPartial());
        }

        @Override
        public IconGradient getDefaultInstanceForType() {
          return IconGradient.getDefaultInstance();
        }

        @Override
        public IconGradient build() {
          IconGradient result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public IconGradient buildPartial() {
          // Has-bits are copied explicitly, while values are copied whatever the bits are; a value
          // whose bit is clear stays at its cleared default of 0.
          IconGradient result = new IconGradient(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.startColor_ = startColor_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.endColor_ = endColor_;
          result.bitField0_ = to_bitField0_;
          return result;
        }

        @Override
        public Builder mergeFrom(IconGradient other) {
          // Merging the shared default instance is a no-op because none of its has-bits are set,
          // so the field checks can be skipped.
          if (other == IconGradient.getDefaultInstance()) return this;
          if (other.hasStartColor()) {
            setStartColor(other.getStartColor());
          }
          if (other.hasEndColor()) {
            setEndColor(other.getEndColor());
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
            IconGradient parsedMessage = null;
            try {
              // Lets the checked exception be caught below.
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              // On success the whole parsed message is merged; on failure the unfinished message
              // from the exception is merged in the finally block before the exception is
              // rethrown, so partial input is not lost.
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (IconGradient) e.getUnfinishedMessage();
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

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }

        private int bitField0_;

        private int startColor_ ;
        @Override
        public boolean hasStartColor() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public int getStartColor() {
          return startColor_;
        }
        public Builder setStartColor(int value) {
          bitField0_ |= 0x00000001;
          startColor_ = value;
          
          return this;
        }
        public Builder clearStartColor() {
          bitField0_ = (bitField0_ & ~0x00000001);
          startColor_ = 0;
          
          return this;
        }

        private int endColor_ ;
        @Override
        public boolean hasEndColor() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public int getEndColor() {
          return endColor_;
        }
        public Builder setEndColor(int value) {
          bitField0_ |= 0x00000002;
          endColor_ = value;
          
          return this;
        }
        public Builder clearEndColor() {
          bitField0_ = (bitField0_ & ~0x00000002);
          endColor_ = 0;
          
          return this;
        }
      }

      static {
        // The default instance is built through the no-init constructor and has every has-bit
        // clear. Callers compare against it by identity, as in mergeFrom.
        defaultInstance = new IconGradient(true);
        defaultInstance.initFields();
      }
    }

    public interface IconGradientOrBuilder
        extends MessageLiteOrBuilder {

      MessageLite getDefaultInstanceForType();

      boolean hasStartColor();
      int getStartColor();

      boolean hasEndColor();
      int getEndColor();

      @Override
      boolean isInitialized();
    }

    /**
     * Bit 0x1 records bannerRatio, 0x2 pageRatio and 0x4 iconGradient. A clear bit means the field
     * was absent and is skipped when writing, even if the stored value is non-default.
     */
    private int bitField0_;
    public static final int BANNERRATIO_FIELD_NUMBER = 1;
    private double bannerRatio_;
    /**
     * <code>optional double bannerRatio = 1;</code>
     */
    @Override
    public boolean hasBannerRatio() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional double bannerRatio = 1;</code>
     */
    @Override
    public double getBannerRatio() {
      return bannerRatio_;
    }

    public static final int PAGERATIO_FIELD_NUMBER = 2;
    private double pageRatio_;
    /**
     * <code>optional double pageRatio = 2;</code>
     */
    @Override
    public boolean hasPageRatio() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional double pageRatio = 2;</code>
     */
    @Override
    public double getPageRatio() {
      return pageRatio_;
    }

    public static final int ICONGRADIENT_FIELD_NUMBER = 3;
    private IconGradient iconGradient_;
    @Override
    public boolean hasIconGradient() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public IconGradient getIconGradient() {
      return iconGradient_;
    }

    private void initFields() {
      bannerRatio_ = 0D;
      pageRatio_ = 0D;
      // iconGradient_ is never null; when the field is absent it points at the shared IconGradient
      // default instance.
      iconGradient_ = IconGradient.getDefaultInstance();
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
      // Fills the cached sizes of this message and, through z, of the nested iconGradient, which
      // the length prefix of field 3 needs.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeDouble(1, bannerRatio_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(2, pageRatio_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, iconGradient_);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Each double field costs one tag byte plus 8 fixed bytes, so for example with both ratios
        // set the two fields add 9 + 9 = 18 bytes.
        size += CodedOutputStream
          .computeDoubleSize(1, bannerRatio_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeDoubleSize(2, pageRatio_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeMessageSize(3, iconGradient_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Parser<WSetTopBarTransition> PARSER =
        new AbstractParser<WSetTopBarTransition>() {
      @Override
      public WSetTopBarTransition parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return new WSetTopBarTransition(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WSetTopBarTransition> getParserForType() {
      return PARSER;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static WSetTopBarTransition parseFrom(
        ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WSetTopBarTransition parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WSetTopBarTransition parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WSetTopBarTransition parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WSetTopBarTransition parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WSetTopBarTransition parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WSetTopBarTransition parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WSetTopBarTransition parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WSetTopBarTransition parseFrom(
        CodedInputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WSetTopBarTransition parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WSetTopBarTransition prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          WSetTopBarTransition, Builder>
        implements WSetTopBarTransitionOrBuilder {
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
        super.clear();
        bannerRatio_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000001);
        pageRatio_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000002);
        iconGradient_ = IconGradient.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WSetTopBarTransition getDefaultInstanceForType() {
        return WSetTopBarTransition.getDefaultInstance();
      }

      @Override
      public WSetTopBarTransition build() {
        WSetTopBarTransition result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public WSetTopBarTransition buildPartial() {
        // The nested iconGradient_ reference is shared with the result rather than copied, which
        // works because IconGradient instances are immutable.
        WSetTopBarTransition result = new WSetTopBarTransition(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.bannerRatio_ = bannerRatio_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.pageRatio_ = pageRatio_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.iconGradient_ = iconGradient_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public Builder mergeFrom(WSetTopBarTransition other) {
        // Doubles are overwritten when present in other, but iconGradient is merged field by
        // field, matching how a repeated field 3 is handled while parsing.
        if (other == WSetTopBarTransition.getDefaultInstance()) return this;
        if (other.hasBannerRatio()) {
          setBannerRatio(other.getBannerRatio());
        }
        if (other.hasPageRatio()) {
          setPageRatio(other.getPageRatio());
        }
        if (other.hasIconGradient()) {
          mergeIconGradient(other.getIconGradient());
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
          WSetTopBarTransition parsedMessage = null;
          try {
            // Lets the checked exception be caught below.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (WSetTopBarTransition) e.getUnfinishedMessage();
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

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

      private int bitField0_;

      private double bannerRatio_ ;
      /**
       * <code>optional double bannerRatio = 1;</code>
       */
      @Override
      public boolean hasBannerRatio() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional double bannerRatio = 1;</code>
       */
      @Override
      public double getBannerRatio() {
        return bannerRatio_;
      }
      /**
       * <code>optional double bannerRatio = 1;</code>
       */
      public Builder setBannerRatio(double value) {
        bitField0_ |= 0x00000001;
        bannerRatio_ = value;
        
        return this;
      }
      /**
       * <code>optional double bannerRatio = 1;</code>
       */
      public Builder clearBannerRatio() {
        bitField0_ = (bitField0_ & ~0x00000001);
        bannerRatio_ = 0D;
        
        return this;
      }

      private double pageRatio_ ;
      /**
       * <code>optional double pageRatio = 2;</code>
       */
      @Override
      public boolean hasPageRatio() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional double pageRatio = 2;</code>
       */
      @Override
      public double getPageRatio() {
        return pageRatio_;
      }
      /**
       * <code>optional double pageRatio = 2;</code>
       */
      public Builder setPageRatio(double value) {
        bitField0_ |= 0x00000002;
        pageRatio_ = value;
        
        return this;
      }
      /**
       * <code>optional double pageRatio = 2;</code>
       */
      public Builder clearPageRatio() {
        bitField0_ = (bitField0_ & ~0x00000002);
        pageRatio_ = 0D;
        
        return this;
      }

      private IconGradient iconGradient_ = IconGradient.getDefaultInstance();
      @Override
      public boolean hasIconGradient() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public IconGradient getIconGradient() {
        return iconGradient_;
      }
      public Builder setIconGradient(IconGradient value) {
        // A null is rejected here so iconGradient_ keeps its non-null invariant; mergeIconGradient
        // has no such check.
        if (value == null) {
          throw new NullPointerException();
        }
        iconGradient_ = value;
        
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setIconGradient(
          IconGradient.Builder builderForValue) {
        // build() throws if the nested message is not initialized, although with no required
        // fields it never is uninitialized.
        iconGradient_ = builderForValue.build();
        
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeIconGradient(IconGradient value) {
        // Merges only into a value that is both present and not the shared default instance;
        // otherwise the incoming value is taken as is, so the default instance is never passed
        // into a builder for modification.
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            iconGradient_ != IconGradient.getDefaultInstance()) {
          iconGradient_ =
            IconGradient.newBuilder(iconGradient_).mergeFrom(value).buildPartial();
        } else {
          iconGradient_ = value;
        }
        
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearIconGradient() {
        // Resets to the shared default instance instead of null, keeping getIconGradient non-null.
        iconGradient_ = IconGradient.getDefaultInstance();
        
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
    }

    static {
      // Built through the no-init constructor; initFields then sets iconGradient_ to
      // IconGradient's default, so the IconGradient class must be initialized first, which its own
      // static block does.
      defaultInstance = new WSetTopBarTransition(true);
      defaultInstance.initFields();
    }
  }

}
