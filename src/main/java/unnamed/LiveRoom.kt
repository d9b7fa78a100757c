package unnamed

import com.vallenix.zebra.live.conan.BaseRoom

/**
 * The room of one class: BaseRoom's page, keynote and stage state, created empty with the activity.
 */
class LiveRoom : BaseRoom()
