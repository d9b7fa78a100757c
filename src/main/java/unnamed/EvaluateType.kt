package unnamed

/** How a composition is evaluated; RATING gives a grade instead of a score. */
enum class EvaluateType { RATING }
