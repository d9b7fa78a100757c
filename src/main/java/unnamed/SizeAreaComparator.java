/*
 * Orders sizes by pixel area, smallest first unless descending is set, which flips the sign.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Comparator;

@RequiresApi
public final class SizeAreaComparator implements Comparator<Size> {
    public boolean descending;

    public SizeAreaComparator(boolean descending) {
        this.descending = descending;
    }

    public SizeAreaComparator() {
        this(false);
    }

    @Override
    public int compare(@NonNull Size a, @NonNull Size b) {
        // Multiplying as long avoids int overflow. Comparing 1920x1080 (2073600) with 1280x720
        // (921600) gives 1.
        int diff = Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
        return (descending ? -1 : 1) * diff;
    }
}
