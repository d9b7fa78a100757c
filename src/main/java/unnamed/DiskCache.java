/*
 * Disk cache contract keyed by Glide keys: get returns a cached File or null, and put hands over a
 * FileFilter whose accept judges each File.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface DiskCache {
    interface Builder {
        @Nullable
        DiskCache build();
    }

    @Nullable
    File get(Key key);

    void put(Key key, FileFilter filter);

    interface FileFilter {
        boolean accept(@NonNull File file);
    }
}
