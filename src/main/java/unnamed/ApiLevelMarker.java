package unnamed;

import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.Quirk;

/**
 * An empty Quirk implementation that declares no members of its own.
 */
@RequiresApi
public class ApiLevelMarker implements Quirk {}
