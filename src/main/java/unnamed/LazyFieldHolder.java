/*
 * Keeps a protobuf message either as serialized bytes or as a parsed MessageLite. getValueOrParse
 * parses on first use with the stored extension registry, or falls back to the given default
 * instance when no bytes are present. setValue installs a message, drops the bytes and sets
 * hasValue, returning the value it replaced.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public class LazyFieldHolder {

  // Used to lazily parse value field.
  public ByteString bytes;
  public ExtensionRegistryLite extensionRegistry;

  public volatile MessageLite value;

  public volatile boolean hasValue;

  public LazyFieldHolder() {
  }

  public void ensureParsed(MessageLite defaultInstance) {
    // This is double-checked locking. The volatile read skips the lock once a value exists, and
    // the second check inside the lock keeps two threads from both parsing.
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
              (MessageLite) defaultInstance.getParserForType().parseFrom(bytes, extensionRegistry);
        } else {
          value = defaultInstance;
        }
      } catch (IOException e) {
        // value stays unset when parsing fails
      }
    }
  }

  public int getSerializedSize() {
    // The size comes from the message only after setValue; a value reached only by parsing still
    // reports the stored byte count.
    if (hasValue) {
      return value.getSerializedSize();
    }
    return bytes.size();
  }

  public MessageLite getValueOrParse(MessageLite defaultInstance) {
    ensureParsed(defaultInstance);
    return value;
  }

  public MessageLite setValue(MessageLite newValue) {
    MessageLite originalValue = value;
    value = newValue;
    bytes = null;
    hasValue = true;
    return originalValue;
  }

}
