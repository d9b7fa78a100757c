/*
 * An EntryCache that stores nothing: put and release do nothing and get always returns null, so
 * every lookup misses.
 */
package unnamed;

public class NoOpCache implements EntryCache {
    @Override // unnamed.EntryCache
    public void put(String str, CacheEntry entry) {
    }

    @Override // unnamed.EntryCache
    public CacheEntry get(String str) {
        return null;
    }

    @Override // unnamed.EntryCache
    public void release() {
    }
}
