/*
 * Single-method callback that takes a ContentInfoCompat payload and may return another one or
 * null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;

public interface OnReceiveContentListener {
   @Nullable
   ContentInfoCompat onReceiveContent(@NonNull ContentInfoCompat payload);
}
