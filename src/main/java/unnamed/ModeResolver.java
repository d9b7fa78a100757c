/*
 * Maps mode 2 to 1 when a ModeOverride is registered and passes every other value through
 * unchanged.
 */
package unnamed;

import androidx.annotation.RequiresApi;

@RequiresApi
public class ModeResolver {
    public int resolveMode(int i) {
        return FeatureRegistry.get(ModeOverride.class) != null && i == 2 ? 1 : i;
    }
}
