/*
 * Colors the status and navigation bars of a window and picks light or dark icons for them. The
 * bar colors come from the theme, or are transparent for a light theme; the colors passed in, or
 * the theme background when one is missing, only decide the icons when a bar ends up transparent.
 * A light theme also lets content draw behind the system bars.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import com.google.android.material.color.MaterialColors;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SystemBarUtils {

  public static void setSystemBarColors(
      @NonNull Window window,
      boolean isLightTheme,
      @ColorInt @Nullable Integer statusBarColor,
      @ColorInt @Nullable Integer navigationBarColor) {
    // Fallback used if the theme gives no colorBackground.
    int background = -16777216;
    // A null or 0 color counts as not given.
    boolean hasStatusBar = statusBarColor != null && statusBarColor != 0;
    boolean hasNavBar = navigationBarColor != null && navigationBarColor != 0;
    if (!hasStatusBar || !hasNavBar) {
      background = MaterialColors.getColor(
              window.getContext(), android.R.attr.colorBackground, background);
      if (!hasStatusBar) {
        statusBarColor = background;
      }
      if (!hasNavBar) {
        navigationBarColor = background;
      }
    }
    // Light themes draw edge to edge under the bars; dark themes keep content inside them.
    WindowCompat.setDecorFitsSystemWindows(window, !isLightTheme);
    int finalStatusBarColor = getStatusBarColor(window.getContext(), isLightTheme);
    int finalNavigationBarColor = getNavigationBarColor(window.getContext(), isLightTheme);
    window.setStatusBarColor(finalStatusBarColor);
    window.setNavigationBarColor(finalNavigationBarColor);
    // For a light theme the status bar is transparent, so dark icons follow only if the given or
    // background color is light.
    setStatusBarLight(window, shouldUseDarkIcons(finalStatusBarColor, MaterialColors.isColorLight(statusBarColor)));
    setNavigationBarLight(
        window, shouldUseDarkIcons(finalNavigationBarColor, MaterialColors.isColorLight(navigationBarColor)));
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static int getStatusBarColor(Context context, boolean isLightTheme) {
    if (isLightTheme) {
      return Color.TRANSPARENT;
    }

    return MaterialColors.getColor(
        context,
        android.R.attr.statusBarColor,
        Color.BLACK);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static int getNavigationBarColor(Context context, boolean isLightTheme) {
    if (isLightTheme && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
      // For devices before API 27, return a color with some transparency.
      int translucentColor =
          MaterialColors.getColor(
              context, android.R.attr.navigationBarColor, Color.BLACK);
      // Alpha 128 out of 255 leaves the theme color about half opaque.
      return ColorUtils.setAlphaComponent(translucentColor, 128);
    } else if (isLightTheme) {
      // Return transparent on API 27+
      return Color.TRANSPARENT;
    } else {
      return MaterialColors.getColor(
          context,
          android.R.attr.navigationBarColor,
          Color.BLACK);
    }
  }

  public static void setNavigationBarLight(@NonNull Window window, boolean isLight) {
    // true asks the platform for dark navigation bar icons, suited to a light bar.
    WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(isLight);
  }

  public static void setStatusBarLight(@NonNull Window window, boolean isLight) {
    WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(isLight);
  }

  public static boolean shouldUseDarkIcons(int barColor, boolean barColorIsLight) {
    if (MaterialColors.isColorLight(barColor)) {
      // If the color is light, then dark icons should be used.
      return true;
    } else {
      // Color.TRANSPARENT is 0 and so never light by itself, which leaves the color behind it to
      // decide: a transparent bar over a light color gets dark icons.
      return barColor == Color.TRANSPARENT && barColorIsLight;
    }
  }
}
