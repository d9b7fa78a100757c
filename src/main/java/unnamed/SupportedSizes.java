/*
 * Pairs a size source with the set of sizes it reports, copied once at construction.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RequiresApi
public class SupportedSizes {
    public final SizeSource source;
    public final Set<Size> sizes;

    public SupportedSizes(@Nullable SizeSource sizeSource) {
        source = sizeSource;
        // Copying into a HashSet drops duplicate sizes; a null source gives an empty set that
        // cannot be modified.
        sizes =
                sizeSource != null ? new HashSet<>(sizeSource.getSizes()) : Collections.<Size>emptySet();
    }
}
