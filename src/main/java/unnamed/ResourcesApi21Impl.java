/*
 * Static forwarder to Resources.getValueForDensity, which fills the caller's outValue for the
 * resource id at the given density and follows references when resolveRefs is true.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi
public class ResourcesApi21Impl {

    @DoNotInline
    public static void getValueForDensity(@NonNull Resources res, int id, int density,
                                   @NonNull TypedValue outValue, boolean resolveRefs) {
        res.getValueForDensity(id, density, outValue, resolveRefs);
    }
}
