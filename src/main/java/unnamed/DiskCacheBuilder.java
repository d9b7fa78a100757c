/*
 * Builds Glide's disk LRU cache in a directory fetched on demand from a DirectoryProvider. It
 * creates the directory when it is missing and returns null when no usable directory exists.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class DiskCacheBuilder implements DiskCache.Factory {
    public final long maxSize;
    public final DirectoryProvider directoryProvider;

    public DiskCacheBuilder(DirectoryProvider directoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public DiskCache build() {
        File directory = directoryProvider.getDirectory();

        if (directory == null) {
            return null;
        }

        // The isDirectory test runs first, so mkdirs is tried only for a path that is not already
        // a directory. If mkdirs returns false, the cache is not built.
        if (directory.isDirectory() || directory.mkdirs()) {
            return DiskLruCacheWrapper.create(directory, maxSize);
        }

        return null;
    }

    public interface DirectoryProvider {
        File getDirectory();
    }
}
