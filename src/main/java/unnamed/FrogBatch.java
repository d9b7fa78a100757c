/*
 * Parsing reads a CodedInputStream tag by tag, collects each field-1 record into a list of
 * TrackingEvent and skips any other field, then freezes the list so the message never changes.
 * Writing emits every event back as field 1, with the total size memoized. The nested Builder
 * assembles a batch, sharing lists until its first change and copying them then, and build rejects
 * a batch holding an uninitialized event.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf message of an upload batch (repeated TrackingEvent frogs = 1), protoc 2.5 lite style.
 * The cache holds TrackingSerializer output, each event already framed as field 1, so the cached
 * bytes parse as one FrogBatch.
 */
public final class FrogBatch extends GeneratedMessageLite
    implements FrogBatchOrBuilder {

  private FrogBatch(GeneratedMessageLite.Builder builder) {
    super(builder);
  }

  /**
   * Used only for the default instance; frogs_ stays null until initFields runs in the static
   * block.
   */
  private FrogBatch(boolean noInit) {
  }

  private static final FrogBatch defaultInstance;

  public static FrogBatch getDefaultInstance() {
    return defaultInstance;
  }

  public FrogBatch getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Throws on malformed input, but first attaches the fields read so far as the unfinished
   * message, which Builder.mergeFrom recovers.
   */
  private FrogBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Bit 0 records that frogs_ has been replaced by a fresh mutable list during this parse.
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
            // Unknown fields are skipped; false means an end-group tag, which also stops the loop.
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 10 is field 1 with wire type 2, (1 << 3) | 2, a length-delimited embedded
          // TrackingEvent.
          case 10: {
            // The first occurrence replaces the shared empty list, which cannot be added to.
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              frogs_ = new ArrayList<TrackingEvent>();
              mutable_bitField0_ |= 0x00000001;
            }
            frogs_.add(input.readMessage(TrackingEvent.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs even on failure, so a partial message also holds an unmodifiable list.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        frogs_ = Collections.unmodifiableList(frogs_);
      }
      makeExtensionsImmutable();
    }
  }

  public static Parser<FrogBatch> PARSER = new AbstractParser<FrogBatch>() {
    public FrogBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new FrogBatch(input, extensionRegistry);
    }
  };

  @Override
  public Parser<FrogBatch> getParserForType() {
    return PARSER;
  }

  private List<TrackingEvent> frogs_;

  public List<TrackingEvent> getFrogsList() {
    return frogs_;
  }

  public int getFrogsCount() {
    return frogs_.size();
  }

  private void initFields() {
    frogs_ = Collections.emptyList();
  }

  /**
   * -1 means not yet computed, 0 false, 1 true; caching holds because the list is frozen after
   * construction.
   */
  private byte memoizedIsInitialized = -1;

  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    for (int i = 0; i < frogs_.size(); i++) {
      if (!frogs_.get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    for (int i = 0; i < frogs_.size(); i++) {
      output.writeMessage(1, frogs_.get(i));
    }
  }

  private int memoizedSerializedSize = -1;

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    for (int i = 0; i < frogs_.size(); i++) {
      // Each event costs a one-byte tag, its length as a varint and its bytes: an event of 20
      // bytes adds 1 + 1 + 20 = 22.
      size += CodedOutputStream.computeMessageSize(1, frogs_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;

  @Override
  protected Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  public static FrogBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(FrogBatch prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }

  public static final class Builder extends GeneratedMessageLite.Builder<FrogBatch, Builder>
      implements FrogBatchOrBuilder {

    private Builder() {
    }

    private static Builder create() {
      return new Builder();
    }

    public Builder clear() {
      super.clear();
      frogs_ = Collections.emptyList();
      // Clearing bit 0 marks frogs_ as shared again, so the next mutation copies it.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    /**
     * Goes through buildPartial, so the clone and this builder share one frozen list until either
     * copies it.
     */
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public FrogBatch getDefaultInstanceForType() {
      return FrogBatch.getDefaultInstance();
    }

    public FrogBatch build() {
      FrogBatch result = buildPartial();
      // Only an event that reports itself uninitialized makes build throw; buildPartial skips the
      // check.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public FrogBatch buildPartial() {
      FrogBatch result = new FrogBatch(this);
      // Freezes the list and hands it to the message; the builder keeps the same reference but
      // must copy before adding again.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        frogs_ = Collections.unmodifiableList(frogs_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.frogs_ = frogs_;
      return result;
    }

    public Builder mergeFrom(FrogBatch other) {
      if (other == FrogBatch.getDefaultInstance()) return this;
      if (!other.frogs_.isEmpty()) {
        if (frogs_.isEmpty()) {
          // An empty builder adopts the other list without copying; that list is unmodifiable, so
          // bit 0 is cleared to force a copy before any add.
          frogs_ = other.frogs_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          // Otherwise copy once, then append: two events merged into three give five, in order.
          ensureFrogsIsMutable();
          frogs_.addAll(other.frogs_);
        }
      }
      return this;
    }

    public final boolean isInitialized() {
      for (int i = 0; i < frogs_.size(); i++) {
        if (!frogs_.get(i).isInitialized()) {
          return false;
        }
      }
      return true;
    }

    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      FrogBatch parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the events read before it are still merged before the exception
        // propagates.
        parsedMessage = (FrogBatch) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Bit 0 set means frogs_ is this builder's own mutable ArrayList.
     */
    private int bitField0_;

    private List<TrackingEvent> frogs_ = Collections.emptyList();

    private void ensureFrogsIsMutable() {
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        frogs_ = new ArrayList<TrackingEvent>(frogs_);
        bitField0_ |= 0x00000001;
      }
    }
  }

  static {
    // The default instance has an empty list and backs getDefaultInstance and the mergeFrom
    // shortcut.
    defaultInstance = new FrogBatch(true);
    defaultInstance.initFields();
  }
}
