/*
 * Wraps one non-null object as a Glide Resource with a fixed size and nothing to free when
 * recycled.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

public class SimpleResource<T> implements Resource<T> {
    public final T data;

    public SimpleResource(@NonNull T t) {
        // Null is rejected at construction, so get never returns null.
        this.data = Preconditions.checkNotNull(t);
    }

    @Override // unnamed.Resource
    @NonNull
    public final T get() {
        return this.data;
    }

    @Override // unnamed.Resource
    @NonNull
    public Class<T> getResourceClass() {
        // Reports the runtime class of the held object, which can be a subclass of the type it was
        // declared with.
        return (Class<T>) this.data.getClass();
    }

    @Override // unnamed.Resource
    public final int getSize() {
        // The size is fixed at 1 whatever the object holds.
        return 1;
    }

    @Override // unnamed.Resource
    public void recycle() {
    }
}
