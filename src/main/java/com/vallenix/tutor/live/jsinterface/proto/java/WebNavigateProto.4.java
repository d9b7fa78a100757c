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
    public final static class WControlNavibar extends
		GeneratedMessageLite implements WControlNavibarOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use WControlNavibar.newBuilder() to construct.
      private WControlNavibar(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      /**
       * Used only to build the shared default instance, without running field initialization in
       * the constructor.
       */
      private WControlNavibar(boolean noInit) {}
      
      private WControlNavibar(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          initFields();
          boolean done = false;
          try {
            while (!done) {
              // A tag of 0 means end of input; otherwise the low three bits are the wire type and
              // the rest is the field number.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
                case 8: {
                  bitField0_ |= 0x00000001;
                  isEnable_ = input.readBool();
                  break;
                }
                default: {
                  // Unknown fields are skipped so data from newer schemas still parses; a false
                  // return marks an end-group tag and stops the loop.
                  if (!parseUnknownField(input, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can recover the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            // Wraps plain I/O errors in the parse exception type so callers handle a single
            // exception kind, still carrying the partial message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
          } finally {
            // Runs whether parsing succeeds or fails, so even a partial message attached to an
            // exception is frozen.
            makeExtensionsImmutable();
          }
        } catch (Throwable t) {
          // Rethrows without wrapping, letting the checked parse exception escape a constructor
          // that declares none.
          throw sneakyThrow(t);
        }
      }
      
      /**
       * Shared parser for all static parseFrom overloads; parsePartialFrom does not check required
       * fields.
       */
      public static Parser<WControlNavibar> PARSER = new AbstractParser<WControlNavibar>() {
        @Override
        public WControlNavibar parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          return new WControlNavibar(input, extensionRegistry);
        }
      };
      
      public Parser<WControlNavibar> getParserForType() {
        return PARSER;
      }
      
      private static final WControlNavibar defaultInstance;
      public static WControlNavibar getDefaultInstance() {
        return defaultInstance;
      }
      
      public WControlNavibar getDefaultInstanceForType() {
        return defaultInstance;
      }
      
      private int bitField0_;
      // bool isEnable = 1;
      public static final int ISENABLE_FIELD_NUMBER = 1;
      private boolean isEnable_;
      public boolean hasIsEnable() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getIsEnable() {
        return isEnable_;
      }
      
      private void initFields() {
        isEnable_ = false;
      }
      /**
       * Tri-state cache of the required-field check: -1 means not yet computed, 0 means missing a
       * required field, 1 means complete.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        memoizedIsInitialized = 1;
        return true;
      }
      
    public void writeTo(CodedOutputStream output) throws IOException
                        {
        // Computes and memoizes the size before writing, as the length-prefixed output of nested
        // messages relies on the cached value.
        getSerializedSize();
        // A field is written only when its presence bit is set, so an explicitly set false is
        // sent, while an unset field is omitted.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBool(1, isEnable_);
        }
      }
      
      /**
       * Holds -1 until the first size computation; messages are never mutated after building, so
       * the cached size stays valid.
       */
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeBoolSize(1, isEnable_);
        }
        memoizedSerializedSize = size;
        return size;
      }
      
      @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
    public static WControlNavibar parseFrom(
          ByteString data) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data);
      }
      public static WControlNavibar parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static WControlNavibar parseFrom(byte[] data) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data);
      }
      public static WControlNavibar parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static WControlNavibar parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static WControlNavibar parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static WControlNavibar parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static WControlNavibar parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static WControlNavibar parseFrom(
          CodedInputStream input) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(input);
      }
      public static WControlNavibar parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      
      /**
       * Builders start empty; build() returns an immutable message and buildPartial() skips the
       * required-field check.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(WControlNavibar prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }
      
      // Rethrows any throwable without declaring it as checked.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
      
      public static final class Builder extends
          GeneratedMessageLite.Builder<WControlNavibar, Builder>
          implements WControlNavibarOrBuilder {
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
          isEnable_ = false;
          // Clearing the presence bit makes hasIsEnable() false again, so mergeFrom and writeTo
          // skip the field.
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }
        
        /**
         * Copies through a partial build, so a builder missing required fields can still be
         * cloned.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }
        
        public WControlNavibar getDefaultInstanceForType() {
          return WControlNavibar.getDefaultInstance();
        }
        
        public WControlNavibar build() {
          WControlNavibar result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        public WControlNavibar buildPartial() {
          WControlNavibar result = new WControlNavibar(this);
          // Copies only the presence bits that belong to declared fields into the built message.
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.isEnable_ = isEnable_;
          result.bitField0_ = to_bitField0_;
          return result;
        }
        
        public Builder mergeFrom(WControlNavibar other) {
          // The default instance has no fields set, so merging it would change nothing and is
          // skipped.
          if (other == WControlNavibar.getDefaultInstance()) return this;
          // Only fields marked present in the other message overwrite this builder; absent fields
          // leave current values untouched.
          if (other.hasIsEnable()) {
            setIsEnable(other.getIsEnable());
          }
          return this;
        }
        
        public final boolean isInitialized() {
          return true;
        }
        
      public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            {
          try {
            WControlNavibar parsedMessage = null;
            try {
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              // Keeps the fields decoded before the error; the finally block merges them into this
              // builder before the exception propagates.
              parsedMessage = (WControlNavibar) e.getUnfinishedMessage();
              throw e;
            } finally {
              // Null only if parsing threw before the constructor produced a message, so there is
              // nothing to merge.
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }
        private int bitField0_;
        
        // bool isEnable = 1;
        private boolean isEnable_ ;
        public boolean hasIsEnable() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public boolean getIsEnable() {
          return isEnable_;
        }
        public Builder setIsEnable(boolean value) {
          bitField0_ |= 0x00000001;
          isEnable_ = value;
          
          return this;
        }
        public Builder clearIsEnable() {
          bitField0_ = (bitField0_ & ~0x00000001);
          isEnable_ = false;
          
          return this;
        }
        
        // Rethrows any throwable without declaring it as checked.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
      
      static {
        // The no-init constructor skips parsing; initFields then sets the defaults that every
        // getter on an unset field returns.
        defaultInstance = new WControlNavibar(true);
        defaultInstance.initFields();
      }
    }
    
    public interface WControlNavibarOrBuilder extends
		MessageLiteOrBuilder {
      MessageLite getDefaultInstanceForType();
      
      // bool isEnable = 1;
      boolean hasIsEnable();
      boolean getIsEnable();
      
      @Override
      boolean isInitialized();
    }
    
    public final static class WGetWebAppURICallback extends GeneratedMessageLite implements WGetWebAppURICallbackOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use WGetWebAppURICallback.newBuilder() to construct.
      private WGetWebAppURICallback(GeneratedMessageLite.Builder builder) {
        super(builder);
      }
      private WGetWebAppURICallback(boolean noInit) {}
      
      private WGetWebAppURICallback(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          initFields();
          boolean done = false;
          try {
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10.
                case 10: {
                  bitField0_ |= 0x00000001;
                  // Stores the raw bytes; conversion to String is deferred until getIndex() is
                  // called.
                  index_ = input.readBytes();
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
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }
      
      public static Parser<WGetWebAppURICallback> PARSER = new AbstractParser<WGetWebAppURICallback>() {
        @Override
        public WGetWebAppURICallback parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          return new WGetWebAppURICallback(input, extensionRegistry);
        }
      };
      
      public Parser<WGetWebAppURICallback> getParserForType() {
        return PARSER;
      }
      
      private static final WGetWebAppURICallback defaultInstance;
      public static WGetWebAppURICallback getDefaultInstance() {
        return defaultInstance;
      }
      
      public WGetWebAppURICallback getDefaultInstanceForType() {
        return defaultInstance;
      }
      
      private int bitField0_;
      // required string index = 1;
      public static final int INDEX_FIELD_NUMBER = 1;
      private java.lang.Object index_;
      public boolean hasIndex() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getIndex() {
        java.lang.Object ref = index_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          // The decoded string is cached only when the bytes pass this check, so bytes that fail
          // it are decoded again on every call and the raw ByteString is kept for
          // re-serialization.
          if (bs.isValidUtf8()) {
            index_ = s;
          }
          return s;
        }
      }
      public ByteString
          getIndexBytes() {
        java.lang.Object ref = index_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          // Caches the encoded form in place of the String so repeated serialization does not
          // re-encode; index_ holds either a String or a ByteString, and both getters accept
          // either.
          index_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      
      private void initFields() {
        index_ = "";
      }
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        // Index is a required field, so a message without it fails build() even though parsing
        // with parsePartialFrom accepts it.
        if (!hasIndex()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }
      
    public void writeTo(CodedOutputStream output) throws IOException
                        {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getIndexBytes());
        }
      }
      
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeBytesSize(1, getIndexBytes());
        }
        memoizedSerializedSize = size;
        return size;
      }
      
      @Override
    public Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
      }
      
    public static WGetWebAppURICallback parseFrom(
          ByteString data) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data);
      }
      public static WGetWebAppURICallback parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static WGetWebAppURICallback parseFrom(byte[] data) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data);
      }
      public static WGetWebAppURICallback parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static WGetWebAppURICallback parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static WGetWebAppURICallback parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static WGetWebAppURICallback parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static WGetWebAppURICallback parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static WGetWebAppURICallback parseFrom(
          CodedInputStream input) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(input);
      }
      public static WGetWebAppURICallback parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
          {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(WGetWebAppURICallback prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }
      
      // Rethrows any throwable without declaring it as checked.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
      
      public static final class Builder extends
          GeneratedMessageLite.Builder<WGetWebAppURICallback, Builder>
          implements WGetWebAppURICallbackOrBuilder {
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
          index_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }
        
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }
        
        public WGetWebAppURICallback getDefaultInstanceForType() {
          return WGetWebAppURICallback.getDefaultInstance();
        }
        
        public WGetWebAppURICallback build() {
          WGetWebAppURICallback result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }
        
        public WGetWebAppURICallback buildPartial() {
          WGetWebAppURICallback result = new WGetWebAppURICallback(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.index_ = index_;
          result.bitField0_ = to_bitField0_;
          return result;
        }
        
        public Builder mergeFrom(WGetWebAppURICallback other) {
          if (other == WGetWebAppURICallback.getDefaultInstance()) return this;
          if (other.hasIndex()) {
            bitField0_ |= 0x00000001;
            // Shares the other message's stored value as is, whether String or ByteString, without
            // converting it.
            index_ = other.index_;
            
          }
          return this;
        }
        
        /**
         * Mirrors the message check, so build() throws when setIndex or setIndexBytes has never
         * been called, even with an empty string.
         */
        public final boolean isInitialized() {
          if (!hasIndex()) {
            
            return false;
          }
          return true;
        }
        
      public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            {
          try {
            WGetWebAppURICallback parsedMessage = null;
            try {
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              parsedMessage = (WGetWebAppURICallback) e.getUnfinishedMessage();
              throw e;
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }
        private int bitField0_;
        
        // required string index = 1;
        private java.lang.Object index_ = "";
        public boolean hasIndex() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getIndex() {
          java.lang.Object ref = index_;
          // Unlike the message getter, the builder caches the decoded String unconditionally, so
          // once it is read its original bytes are replaced by the UTF-8 form of the decoded text.
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            index_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public ByteString
            getIndexBytes() {
          java.lang.Object ref = index_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            index_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        public Builder setIndex(
            String value) {
          // Null is rejected up front; an unset field is expressed with clearIndex(), not a null
          // value.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          index_ = value;
          
          return this;
        }
        public Builder clearIndex() {
          bitField0_ = (bitField0_ & ~0x00000001);
          // Resets to the default instance's value, the empty string set by initFields, and clears
          // the presence bit.
          index_ = getDefaultInstance().getIndex();
          
          return this;
        }
        public Builder setIndexBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          index_ = value;
          
          return this;
        }
        
        // Rethrows any throwable without declaring it as checked.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
      
      static {
        defaultInstance = new WGetWebAppURICallback(true);
        defaultInstance.initFields();
      }
    }
    
    public interface WGetWebAppURICallbackOrBuilder extends
		MessageLiteOrBuilder {
      MessageLite getDefaultInstanceForType();
      
      // required string index = 1;
      boolean hasIndex();
      String getIndex();
      ByteString
          getIndexBytes();
      
      @Override
      boolean isInitialized();
    }
}
