package unnamed

// Stateless singleton marker.
internal object Holder
