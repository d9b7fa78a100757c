package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Default is enabled, and applyOptions leaves the builder unchanged.
 */
public abstract class AppGlideConfig extends BaseGlideModule implements OptionsApplier {
   public boolean isEnabled() {
      return true;
   }

   @Override
   public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
   }
}
