/*
 * Returns the "mentorName" string read through AppContextHolder's single instance; LOGGER is
 * created for this class's tag.
 */
package unnamed;

public class LiveAppConfigHelper {
   public static final ReplayLogger LOGGER = RateLimitedLogger.forTag("LiveAppConfigHelper");

   public static String getMentorName() {
      return AppContextHolder.getInstance().getString("mentorName");
   }
}
