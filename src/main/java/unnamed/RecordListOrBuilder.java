package unnamed;

/**
 * What RecordList and its Builder share: a message of Item2 records.
 */
public interface RecordListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
