/*
 * Lets holders of any binding reach its top-level view without knowing the binding's type.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Gives access to a root View, which must never be null.
 */
public interface ViewBinding {
  @NonNull
  public abstract View getRoot();
}
