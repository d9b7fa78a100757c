package unnamed;

/**
 * Protobuf enum of the TrackingEvent platform field (tag 4), protoc 2.5 lite style.
 * IPHONE is the first value, so it is the proto2 default that TrackingEvent falls back to.
 */
public enum Platform implements com.google.protobuf.Internal.EnumLite {
  IPHONE(0, 1),
  UNKNOWN(1, 0),
  ;

  public static final int IPHONE_VALUE = 1;
  public static final int UNKNOWN_VALUE = 0;

  public final int getNumber() { return value; }

  public static Platform forNumber(int value) {
    switch (value) {
      case 1: return IPHONE;
      case 0: return UNKNOWN;
      default: return null;
    }
  }

  public static Platform valueOf(int value) {
    return forNumber(value);
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Platform>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static com.google.protobuf.Internal.EnumLiteMap<Platform>
      internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
          public Platform findValueByNumber(int number) {
            return Platform.valueOf(number);
          }
        };

  private final int value;

  private Platform(int index, int value) {
    this.value = value;
  }
}
