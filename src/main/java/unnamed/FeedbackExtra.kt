package unnamed

/** Free-form extra data of a feedback, passed on as the JSON object FeedbackConfig takes. */
typealias FeedbackExtra = com.google.gson.JsonObject
