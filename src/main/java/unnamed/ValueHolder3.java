/*
 * AutoValue immutable holder for one value; the generated subclass rejects null and compares
 * holders by value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.auto.value.AutoValue;

@AutoValue
@RequiresApi
public abstract class ValueHolder3 {
  public abstract @NonNull Object getValue();

  public static @NonNull ValueHolder3 of(@NonNull Object value) {
    return new AutoValue_ValueHolder3(value);
  }
}
