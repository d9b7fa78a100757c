/*
 * A single getter contract for a collection of android.util.Size values.
 */
package unnamed;

import android.util.Size;

import java.util.Collection;

/**
 * A source of sizes; SupportedSizes keeps the ones it gives.
 */
public interface SizeSource {
    Collection<Size> getSizes();
}
