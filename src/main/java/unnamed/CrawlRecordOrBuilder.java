package unnamed;

/**
 * Accessor interface of the CrawlRecord message, as protoc 2.5 lite emits it.
 */
public interface CrawlRecordOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
