/*
 * Holds an int behind a dedicated lock object, so get and set calls from different threads see
 * each other's writes. The config passed in is stored but not read by the methods shown.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;

@RequiresApi
public class SynchronizedIntHolder {
    @GuardedBy("lock")
    public int value;

    public final Object lock = new Object();

    public final c50 config;

    public SynchronizedIntHolder(c50 config, int initialValue) {
        this.config = config;
        this.value = initialValue;
    }

    public int get() {
        synchronized (lock) {
            return value;
        }
    }

    public void set(int newValue) {
        synchronized (lock) {
            value = newValue;
        }
    }
}
