package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache {
    interface Builder {
        @Nullable
        DiskCache build();
    }

    /**
     * May return null, so callers must handle a key with no file.
     */
    @Nullable
    File get(af3 key);

    void put(af3 key, FileFilter filter);

    interface FileFilter {
        boolean accept(@NonNull File file);
    }
}
