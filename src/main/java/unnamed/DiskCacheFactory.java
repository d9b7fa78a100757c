/*
 * Builds the Fresco FileCache to use for a given ImageRequest.
 */
package unnamed;

public interface DiskCacheFactory {
  com.facebook.cache.disk.FileCache createCache(com.facebook.imagepipeline.request.ImageRequest request);
}
