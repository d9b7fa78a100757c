package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Helper for accessing features in {@link android.graphics.Paint} in a backwards compatible
 * fashion.
 */
public final class PaintCompat {

  public static final ThreadLocal<ValuePair<Rect, Rect>> rectPool =
      new ThreadLocal<ValuePair<Rect, Rect>>();

  /**
   * Sets the blend mode on the paint. Before API 29 a PorterDuff xfermode is used instead;
   * returns false when the mode has no PorterDuff equivalent there.
   */
  public static boolean applyColorFilter(@NonNull Paint paint, @Nullable BlendModeValue colorFilter) {
    // From API 29 the blend mode is set directly and the result is always true; a null filter
    // clears any blend mode.
    if (Build.VERSION.SDK_INT >= 29) {
      Api29Impl.setBlendMode(
            paint, (colorFilter != null) ? BlendModeMapper.Api29Mapper.toBlendMode(colorFilter) : null);
    } else {
        PorterDuff.Mode mode = null;

        if (colorFilter != null) {
          mode = BlendModeMapper.toPorterDuffMode(colorFilter);
          // A mode with no PorterDuff mapping still clears the xfermode, so the paint never keeps
          // an older mode; the false result reports the gap.
          paint.setXfermode(mode != null ? new PorterDuffXfermode(mode) : null);
        }
        else {
          paint.setXfermode(null);
          // Clearing with null always counts as success.
          return true;
        }

        return (mode != null);
    }
    return true;
  }

  /**
   * Compat method for {@link Paint#hasGlyph(String)}.
   */
  public static boolean hasGlyph(@NonNull Paint paint, @NonNull String string) {
    return Api23Impl.hasGlyph(paint, string);
  }

  @RequiresApi
  public static class Api29Impl {
    @DoNotInline
    public static void setBlendMode(Paint paint, @Nullable Object blendMode) {
      // The cast throws ClassCastException unless the mapper hands back a BlendMode or null.
      paint.setBlendMode((BlendMode) blendMode);
    }
  }

  @RequiresApi
  public static class Api23Impl {
    @DoNotInline
    public static boolean hasGlyph(Paint paint, String string) {
      return paint.hasGlyph(string);
    }
  }

}
