/*
 * Supplies the string under which an implementer's cached item is stored.
 */
package unnamed;

/** What a cached item is keyed by (BinaryCache.buildKey); a replay chunk's is its chunk type. */
public interface CacheKeyInfo {
    String getKey();
}
