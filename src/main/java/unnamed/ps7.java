package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Gives access to a root View, which must never be null.
 */
public interface ps7 {
  @NonNull
  public abstract View getRoot();
}
