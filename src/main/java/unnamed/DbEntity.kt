package unnamed

import java.io.Serializable

/** An entity a screen is launched with (LaunchDataHolder carries it in an Intent). */
interface DbEntity : Serializable {
    /** The key the entity is stored under (e.g. its saved replay progress). */
    val dbId: String
}
