package unnamed

/**
 * EventBus event: the screen's orientation lock changed (the full-width input page closes on it).
 */
class OrientationLockChangeEvent
