package unnamed

/**
 * Parameter identified by name alone.
 */
class NamedParam(name: String) : NamedBase(name)
