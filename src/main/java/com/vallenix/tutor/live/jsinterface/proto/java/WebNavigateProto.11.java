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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class WebNavigateProto {
  public interface WLoadH5WebAppOrBuilder extends
      MessageLiteOrBuilder {

    MessageLite getDefaultInstanceForType();

    boolean hasUrl();
    String getUrl();
    ByteString
        getUrlBytes();

    List<WebCommonProto.KeyValueProto> 
        getQueryList();
    WebCommonProto.KeyValueProto getQuery(int index);
    int getQueryCount();

    boolean hasClearWebView();
    boolean getClearWebView();

    boolean hasRewardAnimationParameter();
    String getRewardAnimationParameter();
    ByteString
        getRewardAnimationParameterBytes();

    @Override
    boolean isInitialized();
  }
  public  static final class WLoadH5WebApp extends
      GeneratedMessageLite implements
      WLoadH5WebAppOrBuilder {
    // Use WLoadH5WebApp.newBuilder() to construct.
    private WLoadH5WebApp(GeneratedMessageLite.Builder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance; its fields are set by initFields in the static block
     * below.
     */
    private WLoadH5WebApp(boolean noInit) {}

    private static final WLoadH5WebApp defaultInstance = new WLoadH5WebApp(true);
    static {
      defaultInstance.initFields();
    }
    public static WLoadH5WebApp getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public WLoadH5WebApp getDefaultInstanceForType() {
      return defaultInstance;
    }

    private WLoadH5WebApp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          // Tag = field number << 3 | wire type, so 10 = field 1 length-delimited, 18 = field 2
          // length-delimited, 24 = field 3 varint, 34 = field 4 length-delimited. Tag 0 means end
          // of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are kept as unknown fields. A false return, such as an end-group
              // tag, stops the loop the same way as tag 0.
              if (!parseUnknownField(input,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              // The raw bytes are stored unconverted, and getUrl decodes them lazily on first
              // call.
              url_ = input.readBytes();
              break;
            }
            case 18: {
              // In the parser, bit 0x2 of mutable_bitField0_ means query_ was swapped from the
              // shared empty list to a private ArrayList. The first repeated entry allocates it,
              // and later ones append in wire order.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                query_ = new ArrayList<WebCommonProto.KeyValueProto>();
                mutable_bitField0_ |= 0x00000002;
              }
              query_.add(input.readMessage(WebCommonProto.KeyValueProto.PARSER, extensionRegistry));
              break;
            }
            case 24: {
              bitField0_ |= 0x00000002;
              clearWebView_ = input.readBool();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000004;
              rewardAnimationParameter_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception so Builder.mergeFrom can still
        // merge what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs in finally, so even a partially parsed message handed out through
        // setUnfinishedMessage carries an unmodifiable query list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          query_ = Collections.unmodifiableList(query_);
        }
        makeExtensionsImmutable();
      }
    }

    /**
     * Every parseFrom overload below goes through this parser, which constructs the message
     * straight from the stream.
     */
    public static Parser<WLoadH5WebApp> PARSER =
        new AbstractParser<WLoadH5WebApp>() {
      @Override
      public WLoadH5WebApp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new WLoadH5WebApp(input, extensionRegistry);
      }
    };

    @Override
    public Parser<WLoadH5WebApp> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int URL_FIELD_NUMBER = 1;
    private Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * The field holds either a String or a ByteString. The decoded String replaces the bytes only
     * when they are valid UTF-8, so invalid bytes are decoded again on every call and still
     * round-trip exactly through getUrlBytes.
     */
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      }
    }
    /**
     * The UTF-8 encoding is cached in place of the String, so repeated serialization does not
     * re-encode.
     */
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int QUERY_FIELD_NUMBER = 2;
    private List<WebCommonProto.KeyValueProto> query_;
    public List<WebCommonProto.KeyValueProto> getQueryList() {
      return query_;
    }
    public List<? extends WebCommonProto.KeyValueProtoOrBuilder> 
        getQueryOrBuilderList() {
      return query_;
    }
    public int getQueryCount() {
      return query_.size();
    }
    public WebCommonProto.KeyValueProto getQuery(int index) {
      return query_.get(index);
    }
    public WebCommonProto.KeyValueProtoOrBuilder getQueryOrBuilder(
        int index) {
      return query_.get(index);
    }

    public static final int CLEARWEBVIEW_FIELD_NUMBER = 3;
    private boolean clearWebView_;
    public boolean hasClearWebView() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getClearWebView() {
      return clearWebView_;
    }

    public static final int REWARDANIMATIONPARAMETER_FIELD_NUMBER = 4;
    private Object rewardAnimationParameter_;
    public boolean hasRewardAnimationParameter() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same lazy String/ByteString caching as getUrl: the decoded value is kept only for valid
     * UTF-8.
     */
    public String getRewardAnimationParameter() {
      Object ref = rewardAnimationParameter_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rewardAnimationParameter_ = s;
        }
        return s;
      }
    }
    public ByteString
        getRewardAnimationParameterBytes() {
      Object ref = rewardAnimationParameter_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        rewardAnimationParameter_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Proto defaults: empty strings, the shared immutable empty list and false. The has-bits stay
     * clear.
     */
    private void initFields() {
      url_ = "";
      query_ = Collections.emptyList();
      clearWebView_ = false;
      rewardAnimationParameter_ = "";
    }
    /**
     * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true. The result can
     * be cached because the message is immutable after construction.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // The only required-field checks here come from the nested query entries. An empty list is
      // always initialized.
      for (int i = 0; i < getQueryCount(); i++) {
        if (!getQuery(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called for its side effect: it fills memoizedSerializedSize, and through the bytes getters
      // it caches the UTF-8 encodings that the writes below reuse.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getUrlBytes());
      }
      // Each entry is written as its own field-2 record, in list order. An empty list writes
      // nothing.
      for (int i = 0; i < query_.size(); i++) {
        output.writeMessage(2, query_.get(i));
      }
      // Presence is controlled by the bit, not by the value, so an explicitly set false is still
      // written.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(3, clearWebView_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(4, getRewardAnimationParameterBytes());
      }
    }

    /**
     * Memoized on first call. This is valid only because the message never changes after it is
     * built.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getUrlBytes());
      }
      for (int i = 0; i < query_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, query_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBoolSize(3, clearWebView_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(4, getRewardAnimationParameterBytes());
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

    public static WLoadH5WebApp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoadH5WebApp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoadH5WebApp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static WLoadH5WebApp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static WLoadH5WebApp parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoadH5WebApp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static WLoadH5WebApp parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static WLoadH5WebApp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static WLoadH5WebApp parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static WLoadH5WebApp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WLoadH5WebApp prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<WLoadH5WebApp, Builder>
       implements
        WLoadH5WebAppOrBuilder {
      // Construct using WebNavigateProto.WLoadH5WebApp.newBuilder()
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
        url_ = "";
        // Each field is reset together with its has-bit. The query bit (0x2) also returns the list
        // to the shared immutable empty list.
        bitField0_ = (bitField0_ & ~0x00000001);
        query_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        clearWebView_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        rewardAnimationParameter_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      @Override
      public Builder clone() {
        // The copy goes through buildPartial, so it skips the initialization check, and the clone
        // starts with the frozen list shared until its first edit.
        return create().mergeFrom(buildPartial());
      }

      @Override
      public WLoadH5WebApp getDefaultInstanceForType() {
        return WLoadH5WebApp.getDefaultInstance();
      }

      @Override
      public WLoadH5WebApp build() {
        // buildPartial skips the check, and build throws if any nested query entry is
        // uninitialized.
        WLoadH5WebApp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      // Builder bits 1/4/8 (url, clearWebView, rewardAnimationParameter) become
      // message bits 1/2/4; builder bit 2 only marks the query list as mutable.
      @Override
      public WLoadH5WebApp buildPartial() {
        WLoadH5WebApp result = new WLoadH5WebApp(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.url_ = url_;
        // Freezing the list and dropping the mutable bit lets the message and builder share one
        // list. A later builder edit then copies it through ensureQueryIsMutable instead of
        // changing the built message.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          query_ = Collections.unmodifiableList(query_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.query_ = query_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.clearWebView_ = clearWebView_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.rewardAnimationParameter_ = rewardAnimationParameter_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      @Override
      public Builder mergeFrom(WLoadH5WebApp other) {
        // Merging the shared default instance changes nothing, so it returns early without
        // touching any field or bit.
        if (other == WLoadH5WebApp.getDefaultInstance()) return this;
        if (other.hasUrl()) {
          bitField0_ |= 0x00000001;
          url_ = other.url_;
        }
        // When this builder has no entries, the other message's list is adopted as is and the
        // mutable bit is cleared. That is only sound because message lists are unmodifiable, and
        // the next add will copy it first.
        if (!other.query_.isEmpty()) {
          if (query_.isEmpty()) {
            query_ = other.query_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureQueryIsMutable();
            query_.addAll(other.query_);
          }
        }
        if (other.hasClearWebView()) {
          setClearWebView(other.getClearWebView());
        }
        if (other.hasRewardAnimationParameter()) {
          bitField0_ |= 0x00000008;
          rewardAnimationParameter_ = other.rewardAnimationParameter_;
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        for (int i = 0; i < getQueryCount(); i++) {
          if (!getQuery(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        WLoadH5WebApp parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Even on a parse failure, the fields read so far are merged in the finally block before
          // the exception propagates. A caller that catches it sees a builder holding the partial
          // data.
          parsedMessage = (WLoadH5WebApp) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this caches the decoded String without a UTF-8 validity check.
       * Invalid bytes are then re-encoded from the decoded text on the next getUrlBytes.
       */
      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          url_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected, because an absent field is shown by the cleared bit rather than by a
       * null value.
       */
      public Builder setUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        url_ = value;
        return this;
      }
      /**
       * Resets to the default value taken from the default instance, which is the empty string.
       */
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        url_ = getDefaultInstance().getUrl();
        return this;
      }
      public Builder setUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        url_ = value;
        return this;
      }

      private List<WebCommonProto.KeyValueProto> query_ = Collections.emptyList();
      /**
       * Copy-on-write: the list is copied only when it is not yet privately owned. That covers the
       * shared empty list and any list shared with a built message or adopted by mergeFrom.
       */
      private void ensureQueryIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          query_ = new ArrayList<WebCommonProto.KeyValueProto>(query_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * The returned view is read-only, so all changes must go through the mutators, which keep
       * the ownership bit correct.
       */
      public List<WebCommonProto.KeyValueProto> getQueryList() {
        return Collections.unmodifiableList(query_);
      }
      public int getQueryCount() {
        return query_.size();
      }
      public WebCommonProto.KeyValueProto getQuery(int index) {
        return query_.get(index);
      }
      /**
       * The index must already exist, otherwise the list throws IndexOutOfBoundsException. A null
       * value throws NullPointerException before the list is copied.
       */
      public Builder setQuery(
          int index, WebCommonProto.KeyValueProto value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQueryIsMutable();
        query_.set(index, value);
        return this;
      }
      /**
       * The nested builder is built immediately, so later changes to it do not affect this entry.
       * Building can throw if the entry is uninitialized.
       */
      public Builder setQuery(
          int index, WebCommonProto.KeyValueProto.Builder builderForValue) {
        ensureQueryIsMutable();
        query_.set(index, builderForValue.build());
        return this;
      }
      public Builder addQuery(WebCommonProto.KeyValueProto value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQueryIsMutable();
        query_.add(value);
        return this;
      }
      /**
       * The index may range from 0 to the current size, and inserting shifts later entries.
       */
      public Builder addQuery(
          int index, WebCommonProto.KeyValueProto value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureQueryIsMutable();
        query_.add(index, value);
        return this;
      }
      public Builder addQuery(
          WebCommonProto.KeyValueProto.Builder builderForValue) {
        ensureQueryIsMutable();
        query_.add(builderForValue.build());
        return this;
      }
      public Builder addQuery(
          int index, WebCommonProto.KeyValueProto.Builder builderForValue) {
        ensureQueryIsMutable();
        query_.add(index, builderForValue.build());
        return this;
      }
      /**
       * The elements are added through the library helper, which rejects null elements.
       */
      public Builder addAllQuery(
          Iterable<? extends WebCommonProto.KeyValueProto> values) {
        ensureQueryIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, query_);
        return this;
      }
      /**
       * The shared empty list is restored instead of clearing in place, because the current list
       * may be shared with a built message.
       */
      public Builder clearQuery() {
        query_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      public Builder removeQuery(int index) {
        ensureQueryIsMutable();
        query_.remove(index);
        return this;
      }

      private boolean clearWebView_ ;
      public boolean hasClearWebView() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getClearWebView() {
        return clearWebView_;
      }
      /**
       * Setting false still marks the field present, so it will be serialized.
       */
      public Builder setClearWebView(boolean value) {
        bitField0_ |= 0x00000004;
        clearWebView_ = value;
        return this;
      }
      public Builder clearClearWebView() {
        bitField0_ = (bitField0_ & ~0x00000004);
        clearWebView_ = false;
        return this;
      }

      private Object rewardAnimationParameter_ = "";
      public boolean hasRewardAnimationParameter() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * Like getUrl, this caches the decoded String without checking UTF-8 validity.
       */
      public String getRewardAnimationParameter() {
        Object ref = rewardAnimationParameter_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          rewardAnimationParameter_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getRewardAnimationParameterBytes() {
        Object ref = rewardAnimationParameter_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          rewardAnimationParameter_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setRewardAnimationParameter(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        rewardAnimationParameter_ = value;
        return this;
      }
      public Builder clearRewardAnimationParameter() {
        bitField0_ = (bitField0_ & ~0x00000008);
        rewardAnimationParameter_ = getDefaultInstance().getRewardAnimationParameter();
        return this;
      }
      public Builder setRewardAnimationParameterBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        rewardAnimationParameter_ = value;
        return this;
      }
    }
  }
}
