/*
 * Glide module base that reports itself enabled and leaves the GlideBuilder untouched, so Glide
 * keeps its default options.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.module.AppGlideModule;

public abstract class AppGlideConfig extends AppGlideModule {
   public boolean isEnabled() {
      return true;
   }

   @Override
   public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
   }
}
