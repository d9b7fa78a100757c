/*
 * Looks up an EpisodeIdProvider from ServiceRegistry once, when the class initializes, and returns
 * that same reference on every call.
 */
package unnamed;

public class EpisodeIdHolder {

   public static EpisodeIdProvider episodeIdProvider = ServiceRegistry.get(EpisodeIdProvider.class);

   public static EpisodeIdProvider getEpisodeIdProvider() {
      return episodeIdProvider;
   }

   public interface EpisodeIdProvider {
      int getEpisodeId();
   }
}
