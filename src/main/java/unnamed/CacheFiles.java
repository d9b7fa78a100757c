/*
 * Decides whether a cache path is usable and builds a CachedSendTask that, when run, passes that
 * directory to a DirectoryProcessor.
 */
package unnamed;

import io.sentry.SentryLevel;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheFiles {
   /**
    * Returns true for any non-null, non-empty path, even one naming no existing directory;
    * otherwise logs at INFO and returns false.
    */
   public static boolean isCacheDirValid(CacheSenderFactory factory, @Nullable String cacheDirPath, @NotNull Logger logger) {
      if (cacheDirPath != null && !cacheDirPath.isEmpty()) {
         return true;
      } else {
         logger.log(SentryLevel.INFO, "No cached dir path is defined in options.");
         return false;
      }
   }

   @NotNull
   public static CachedSendTask processCachedFiles(CacheSenderFactory factory, @NotNull final DirectoryProcessor processor, @NotNull final String dirPath, @NotNull final Logger logger) {
      final File dir = new File(dirPath);
      // Nothing is processed yet; each run of the returned lambda makes one directory pass between
      // two DEBUG logs.
      return () -> {
         logger.log(SentryLevel.DEBUG, "Started processing cached files from %s", new Object[]{dirPath});
         processor.processDirectory(dir);
         logger.log(SentryLevel.DEBUG, "Finished processing cached files from %s", new Object[]{dirPath});
      };
   }
}
