package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieComposition;

/** @hide */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LottieCompositionCache {
  public final LruCache<String, LottieComposition> cache = new LruCache<>(20);
  /**
   * A shared instance; the public constructor is there so tests can create separate caches.
   */
  public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();

  @VisibleForTesting
  public LottieCompositionCache() {
  }

  public static LottieCompositionCache getInstance() {
    return INSTANCE;
  }

  @Nullable
  public LottieComposition get(@Nullable String cacheKey) {
    // A null key is neither looked up nor stored, so loading without a key always builds a new
    // composition.
    if (cacheKey == null) {
      // We don't track composition without keys so we don't cache them.
      return null;
    }
    return cache.get(cacheKey);
  }

  public void put(@Nullable String cacheKey, LottieComposition composition) {
    if (cacheKey == null) {
      // We don't track composition without keys so we don't cache them.
      return;
    }
    cache.put(cacheKey, composition);
  }
}
