package unnamed;

/**
 * Accessor interface of the FrogBatch message, as protoc 2.5 lite emits it.
 */
public interface FrogBatchOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
