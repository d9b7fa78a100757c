package unnamed

/**
 * Base of a screen's state classes.
 */
abstract class BaseState : CheckableItem()
