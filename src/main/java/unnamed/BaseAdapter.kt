package unnamed

/** Base of the room's Moshi adapter objects (annotated @FromJson/@ToJson, given to JsonUtils.registerAdapter). */
abstract class BaseAdapter
