package unnamed;

import androidx.annotation.RequiresApi;

/**
 * An empty DeviceQuirk implementation that declares no members of its own.
 */
@RequiresApi
public class ApiLevelMarker implements DeviceQuirk {}
