/*
 * A single-value enum. getNumber returns the stored wire number, and forNumber, valueOf(int) and
 * the value map all resolve numbers through one switch. The value map is what protobuf parsing
 * uses to turn a wire number into a constant.
 */
package unnamed;

/**
 * Protobuf enum of the TrackingEvent networkType field (tag 31), protoc 2.5 lite style.
 * NET_UNKNOWN is the first value and the proto2 default.
 */
public enum NetworkType3 implements com.google.protobuf.Internal.EnumLite {
  NET_UNKNOWN(0, 0),
  ;

  public static final int NET_UNKNOWN_VALUE = 0;

  public final int getNumber() { return value; }

  public static NetworkType3 forNumber(int value) {
    switch (value) {
      case 0: return NET_UNKNOWN;
      // Every number other than 0 resolves to null, so callers must handle an unknown value.
      default: return null;
    }
  }

  public static NetworkType3 valueOf(int value) {
    return forNumber(value);
  }

  public static com.google.protobuf.Internal.EnumLiteMap<NetworkType3>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<NetworkType3>
      internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<NetworkType3>() {
          public NetworkType3 findValueByNumber(int number) {
            return NetworkType3.valueOf(number);
          }
        };

  private final int value;

  private NetworkType3(int index, int value) {
    this.value = value;
  }
}
