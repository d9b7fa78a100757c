/*
 * Supplies string-to-string maps through getUuids; EMPTY always returns the immutable empty map,
 * and DEFAULT comes from a builder.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface ProguardUuidProvider {

  @Deprecated
  ProguardUuidProvider EMPTY = new ProguardUuidProvider() {
    @Override public Map<String, String> getUuids() {
      return Collections.emptyMap();
    }
  };

  ProguardUuidProvider DEFAULT = new UuidProviderFactory.UuidProviderBuilder().build();

  Map<String, String> getUuids();
}
