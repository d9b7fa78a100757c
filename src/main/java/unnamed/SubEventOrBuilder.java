package unnamed;

/**
 * Accessor interface of the SubEvent message, as protoc 2.5 lite emits it.
 */
public interface SubEventOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
