package unnamed

import java.io.Serializable

/** An entity a screen is launched with (LaunchDataHolder carries it in an Intent). */
interface DbEntity : Serializable
