package unnamed

/**
 * Returns true when there is no previous state or a Loading state becomes Complete. Otherwise,
 * unless the change is Complete back to Loading, it returns true when the source id or version
 * changed or the previous state had a higher priority for loadType.
 */
inline fun LoadState<*, *>.shouldUpdate(previous: LoadState<*, *>?, loadType: LoadType): Boolean = 
    previous == null
        || (previous is Loading<*, *> && this is Complete<*, *>)
        || (this is Loading<*, *> && previous is Complete<*, *>).not()
        && (sourceId != previous.sourceId
        || sourceVersion != previous.sourceVersion
        || previous.priority(loadType) > priority(loadType))
