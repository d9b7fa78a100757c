package unnamed

/**
 * Parameter identified by name alone; the second base argument is always null.
 */
class NamedParam(name: String) : NamedBase(name, null)
