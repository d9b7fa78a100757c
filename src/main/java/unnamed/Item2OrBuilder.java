package unnamed;

/**
 * Accessor interface of the Item2 message (key/value string pair), as protoc 2.5 lite emits it.
 */
public interface Item2OrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
