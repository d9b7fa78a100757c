/*
 * Declares an immutable rectangle of float edges whose value class AutoValue generates, with
 * copyOf turning any FloatRectLike into such a value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.auto.value.AutoValue;

@RequiresApi
@AutoValue
public abstract class FloatRect implements FloatRectLike {
    @NonNull
    public static FloatRectLike copyOf(@NonNull FloatRectLike floatRectLike) {
        // AutoValue's constructor takes properties in the order the abstract getters are declared
        // (top, bottom, right, left), so the arguments must follow that same order.
        return new AutoValue_FloatRect(
                floatRectLike.getTop(),
                floatRectLike.getBottom(),
                floatRectLike.getRight(),
                floatRectLike.getLeft()
        );
    }

    @Override
    public abstract float getTop();

    @Override
    public abstract float getBottom();

    @Override
    public abstract float getRight();

    @Override
    public abstract float getLeft();
}
