package unnamed

/** A GL requirement that was not met (a failed GL call, shader or buffer), as reported on the stroke route. */
class GlRequirementError(val message: String)
