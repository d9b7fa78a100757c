/*
 * Adds a stop callback and an extended nested-scroll callback with a consumed array to
 * NestedScrollingParent2.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;

public interface NestedScrollDispatcher extends NestedScrollingParent2 {

	@Override
	void onStopNestedScroll(@NonNull View target);

	void onNestedScrollExtended(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int axis, @NonNull int[] consumed);

}
