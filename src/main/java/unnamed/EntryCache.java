/*
 * Store keyed by string, with an explicit release of what it holds.
 */
package unnamed;

/**
 * A cache of entries by key (NoOpCache keeps none).
 */
public interface EntryCache {
    void put(String key, CacheEntry entry);

    CacheEntry get(String key);

    void release();
}
