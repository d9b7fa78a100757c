/*
 * Caches file-system statistics for the data directory and the external storage directory, behind
 * one process-wide instance. The first query records both directories and reads their StatFs
 * values under the lock. Later queries reuse the StatFs objects and refresh them through restat at
 * most once every two minutes. After initialization, a reader that finds the lock busy skips the
 * refresh and uses the values already stored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class StorageStatsCache {
  public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2L);
  public static StorageStatsCache instance;
  public volatile File dataDirectory;
  public volatile File externalDirectory;
  @Nullable
  public volatile StatFs internalStats = null;
  @Nullable
  public volatile StatFs externalStats = null;
  public volatile boolean initialized = false;
  @GuardedBy("lock")
  public long lastRefreshTime;
  public final Lock lock = new ReentrantLock();

  public static synchronized StorageStatsCache getInstance() {
    if (instance == null) {
      instance = new StorageStatsCache();
    }
    return instance;
  }

  @GuardedBy("lock")
  public final void refreshStats() {
    // A directory that is missing or cannot be queried here leaves its stats null, which
    // getAvailableBytes reports as 0 bytes.
    this.internalStats = this.updateStats(this.internalStats, this.dataDirectory);
    this.externalStats = this.updateStats(this.externalStats, this.externalDirectory);
    this.lastRefreshTime = SystemClock.uptimeMillis();
  }

  @Nullable
  public final StatFs updateStats(@Nullable StatFs stats, @Nullable File directory) {
    StatFs result = null;
    if (directory != null && directory.exists()) {
      try {
        if (stats == null) {
          // The first read creates a StatFs; later reads update the same object in place with
          // restat.
          stats = createStatFs(directory.getAbsolutePath());
        } else {
          stats.restat(directory.getAbsolutePath());
        }
        result = stats;
      } catch (IllegalArgumentException e) {
        // The path cannot be queried; report it as unavailable.
      } catch (Throwable e) {
        // Any failure other than IllegalArgumentException is rethrown rather than treated as
        // missing storage.
        throw com.facebook.common.internal.Throwables.propagate(e);
      }
    }
    return result;
  }

  public final void ensureInitialized() {
    // Double-checked: the volatile flag skips the lock once set, and the second check stops two
    // racing threads from initializing twice.
    if (!this.initialized) {
      this.lock.lock();

      try {
        if (!this.initialized) {
          this.dataDirectory = Environment.getDataDirectory();
          this.externalDirectory = Environment.getExternalStorageDirectory();
          this.refreshStats();
          // Set last, so a thread that reads the flag as true finds the directories and stats
          // already stored.
          this.initialized = true;
        }
      } finally {
        this.lock.unlock();
      }

    }
  }

  @SuppressLint({"DeprecatedMethod"})
  public long getAvailableBytes(StorageType storageType) {
    this.ensureInitialized();
    this.refreshIfStale();
    StatFs stats;
    if (storageType == StorageType.INTERNAL) {
      stats = this.internalStats;
    } else {
      stats = this.externalStats;
    }

    // Available bytes are block size times available blocks; for example 4096 × 1000 gives
    // 4,096,000. Null stats give 0.
    return stats != null ? stats.getBlockSizeLong() * stats.getAvailableBlocksLong() : 0L;
  }

  public final void refreshIfStale() {
    // tryLock lets a caller skip the refresh instead of blocking while another thread holds the
    // lock.
    if (this.lock.tryLock()) {
      try {
        if (SystemClock.uptimeMillis() - this.lastRefreshTime > REFRESH_INTERVAL_MS) {
          this.refreshStats();
        }
      } finally {
        this.lock.unlock();
      }
    }

  }

  // Returns true when the available space is unknown or below the threshold.
  public boolean hasEnoughSpace(StorageType storageType, long threshold) {
    this.ensureInitialized();
    long available = this.getAvailableBytes(storageType);
    // With 500 bytes available and a threshold of 1000 this returns true; with 0 bytes it returns
    // true whatever the threshold.
    return available <= 0L || available < threshold;
  }

  public static StatFs createStatFs(String path) {
    return new StatFs(path);
  }

  public enum StorageType {
    INTERNAL,
    EXTERNAL
  }
}
