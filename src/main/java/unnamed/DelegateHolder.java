/*
 * Holds one Delegate reference, set at construction and public, so any code may replace it later.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public class DelegateHolder {

  public Delegate delegate;

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public DelegateHolder(@NonNull Delegate delegate) {
    this.delegate = delegate;
  }
}
