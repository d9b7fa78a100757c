package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches Glide LoadPaths by their data, resource and transcode classes. put stores a shared empty
 * sentinel for a null path, which separates "known to have no path" from "never looked up";
 * isEmptyPath tests for that sentinel. get reuses a single pooled MultiClassKey through keyRef
 * instead of allocating one per lookup.
 */
public class LoadPathCache {
  /**
   * The sentinel holds one DecodePath with no decoders and a UnitTranscoder.
   */
  public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH = new LoadPath<>(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathMap = new ArrayMap<>();
  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference();

  @Nullable
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    // getKey takes the pooled key exclusively, so concurrent lookups never share the same key
    // object.
    MultiClassKey key = this.getKey(dataClass, resourceClass, transcodeClass);
    LoadPath result;
    synchronized (this.loadPathMap) {
      result = this.loadPathMap.get(key);
    }

    // The key goes back to the pool only after the map lookup is done with it.
    this.keyRef.set(key);
    return result;
  }

  public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> loadPath) {
    synchronized (this.loadPathMap) {
      // A new key is built here because the map keeps it; storing the pooled key would let a later
      // set() change an entry already in the map.
      this.loadPathMap.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), loadPath == null ? EMPTY_LOAD_PATH : loadPath);
    }

  }

  public final MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) hands the pooled key to only one caller. Callers that find the pool empty
    // allocate a new key.
    MultiClassKey key = this.keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }

    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
    return EMPTY_LOAD_PATH.equals(path);
  }
}
