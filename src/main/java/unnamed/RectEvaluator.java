/*
 * Interpolates each Rect edge linearly between a start rect and an end rect. The result is written
 * into the one Rect given at construction, and that same object is returned each time, so callers
 * must copy it to keep a value.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class RectEvaluator
  implements TypeEvaluator<Rect>
{
  public final Rect result;
  
  public RectEvaluator(@NonNull Rect result)
  {
    this.result = result;
  }
  
  @Override
  public Rect evaluate(float fraction, @NonNull Rect startValue, @NonNull Rect endValue)
  {
    int deltaLeft = (int)(endValue.left - startValue.left);
    int deltaTop = (int)(endValue.top - startValue.top);
    int deltaRight = (int)(endValue.right - startValue.right);
    int deltaBottom = (int)(endValue.bottom - startValue.bottom);
    // Each offset is truncated toward zero: a left edge going from 0 to 100 at fraction 0.25 gives
    // 25, and a delta of -3 at fraction 0.5 gives -1.
    this.result.set(startValue.left + (int)(deltaLeft * fraction), startValue.top + (int)(deltaTop * fraction), startValue.right + (int)(deltaRight * fraction), startValue.bottom + (int)(deltaBottom * fraction));
    return this.result;
  }
}
