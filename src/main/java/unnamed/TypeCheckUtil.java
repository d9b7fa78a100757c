/*
 * Kotlin-style singleton whose static isSupportedType rejects a null type through Kotlin's
 * parameter check and otherwise defers to ImageTypeChecker.isSupported.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class TypeCheckUtil {
  @NotNull
  public static final TypeCheckUtil INSTANCE = new TypeCheckUtil();

  @JvmStatic
  public static final boolean isSupportedType(@NotNull ImageType type) {
    Intrinsics.checkNotNullParameter(type, "type");
    return ImageTypeChecker.isSupported(type);
  }

}
