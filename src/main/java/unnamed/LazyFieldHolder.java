package unnamed;

import java.io.IOException;

public class LazyFieldHolder {

  // Used to lazily parse value field.
  public ByteSequence bytes;
  public ExtensionLookup extensionRegistry;

  public volatile SerializableMessage value;

  public volatile boolean hasValue;

  public LazyFieldHolder() {
  }

  /**
   * Double-checked locking on the volatile value. A failed parse leaves value null, so the next
   * call parses again.
   */
  public void ensureParsed(SerializableMessage defaultInstance) {
    if (value != null) {
      return;
    }
    synchronized (this) {
      if (value != null) {
        return;
      }
      try {
        if (bytes != null) {
          value =
              (SerializableMessage) defaultInstance.getParserForType().parse(bytes, extensionRegistry);
        } else {
          value = defaultInstance;
        }
      } catch (IOException e) {
        // value stays unset when parsing fails
      }
    }
  }

  /**
   * Only setValue sets hasValue. A value filled in by ensureParsed still reports bytes.size().
   */
  public int getSerializedSize() {
    if (hasValue) {
      return value.getSerializedSize();
    }
    return bytes.size();
  }

  public SerializableMessage getValueOrParse(SerializableMessage defaultInstance) {
    ensureParsed(defaultInstance);
    return value;
  }

  public SerializableMessage setValue(SerializableMessage newValue) {
    SerializableMessage originalValue = value;
    value = newValue;
    bytes = null;
    hasValue = true;
    return originalValue;
  }

}
