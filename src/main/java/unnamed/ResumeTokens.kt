/*
 * Holds one shared ResumeToken, exposed to Java as a static field.
 */
package unnamed

object ResumeTokens {

    @JvmField
    val RESUME_TOKEN = ResumeToken("RESUME_TOKEN")

}
