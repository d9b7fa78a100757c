/*
 * Loads one replay chunk for an episode, first from local file storage and then from the network.
 * Offline reads take the path prefix from episode metadata stored as JSON. Online reads fetch that
 * metadata from the replay API, check the BinaryCache, download from the CDN or OSS, decrypt,
 * verify the checksum and cache the bytes. replayInfo, cdnHelper and ossClient are filled lazily
 * and kept; once replayInfo is set, later calls reuse it whatever episodeId they pass.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bramenia.android.common.helper.GsonHelper;
import com.vallenix.zebra.live.network.api.ReplayApis;
import com.vallenix.zebra.live.replay.CDNHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReplayChunkLoader {
   public BinaryCache cache;
   /**
    * Used in the shown code only when logging a failed metadata fetch.
    */
   public int dataVersion;
   public EpisodeReplayInfo replayInfo;
   public final Set<Call> activeCalls = new HashSet<>();
   public CDNHelper cdnHelper;
   public OssUrlHelper ossClient;
   public final ReplayLogger logger = RateLimitedLogger.forTag("chunkFetcher");
   public FileStorage fileStorage;
   /**
    * Shared failure result: data is null and the source type is 0, so isOffline returns false for
    * it.
    */
   public static final FetchResult EMPTY = new FetchResult((byte[])null, 0);

   public ReplayChunkLoader(int dataVersion) {
      this.dataVersion = dataVersion;
      this.fileStorage = FileStorage.getInstance();
   }

   public void deleteCacheEntry(String entry) {
      if (this.cache != null) {
         this.cache.remove(entry);
      }

   }

   /**
    * Returns null when no metadata file is stored; the bytes are decoded with the platform default
    * charset before JSON parsing.
    */
   public final EpisodeReplayInfo loadReplayInfoFromCache(int episodeId) {
      String key = this.fileStorage.getMetaPath(episodeId);
      byte[] bytes = this.fileStorage.readBytes(key);
      if (bytes == null) {
         return null;
      } else {
         String responseString = new String(bytes);
         return GsonHelper.fromJson(responseString, EpisodeReplayInfo.class);
      }
   }

   /**
    * Builds the CDN helper from the metadata URL once; until replayInfo exists it stays null, and
    * CDN fetches then yield no response.
    */
   public final void ensureCdnHelper() {
      if (this.cdnHelper == null && this.replayInfo != null) {
         this.cdnHelper = new CDNHelper(this.replayInfo.getUrl());
      }

   }

   /**
    * Requires replayInfo to be set. A failed construction is logged and leaves ossClient null, so
    * the next call tries again.
    */
   public final void initOssClient() {
      if (this.ossClient == null) {
         OssToken info = this.replayInfo.getOSSToken();

         try {
            this.ossClient = new OssUrlHelper(info);
         } catch (Exception exception) {
            this.ossClient = null;
            this.logger.logInfo("Init OSS failed: " + exception.toString());
         }
      }

   }

   /**
    * Any Throwable from the API is logged together with the episode id and version and turned into
    * null.
    */
   public final EpisodeReplayInfo fetchEpisodeReplayInfo(int episodeId, int dataVersion) {
      try {
         return ReplayApis.INSTANCE.fetchLiveReplayInfo(episodeId);
      } catch (Throwable throwable) {
         this.logger.logEvent("getEpisodeReplayInfoError", "episodeId", episodeId, "dataVersion", dataVersion, throwable);
         return null;
      }
   }

   /**
    * If there is neither loaded nor stored metadata, the prefix is null and getChunkPath receives
    * null. The result always has source type 1, even when the file is missing and data is null, so
    * callers must test the data rather than isOffline.
    */
   @NonNull
   @WorkerThread
   public final FetchResult loadOfflineReplayData(int episodeId, ChunkType type, int index) {
      if (this.replayInfo == null) {
         this.replayInfo = this.loadReplayInfoFromCache(episodeId);
      }

      String prefixPath = this.replayInfo == null ? null : this.replayInfo.getPathPrefix(type);
      String filePath = this.fileStorage.getChunkPath(episodeId, prefixPath, type, index);
      byte[] data = this.fileStorage.readBytes(filePath);
      if (data == null) {
         this.logger.logInfo("syncOfflineReplayData: offline fail");
      }

      return new FetchResult(data, 1);
   }

   /**
    * Every failure returns EMPTY. Cached and downloaded chunks both carry source type 1, and a
    * verified download stores the checksum value in the sourcePath slot.
    */
   @WorkerThread
   public final FetchResult loadOnlineReplayData(int episodeId, ChunkType type, int index) {
      if (this.replayInfo == null) {
         this.replayInfo = this.fetchEpisodeReplayInfo(episodeId, this.dataVersion);
         if (this.replayInfo == null) {
            this.logger.logEvent("failToGetEpisodeReplayInfo:" + episodeId);
            return EMPTY;
         }
      }

      // Both download routes are prepared here; initOssClient relies on replayInfo having been set
      // just above.
      this.ensureCdnHelper();
      this.initOssClient();
      // The key is built from the path prefix, type and index, and the cache is checked before any
      // network work.
      String cacheKey = this.getCacheKey(type, index);
      byte[] cachedData = this.cache != null ? this.cache.load(cacheKey) : null;
      if (cachedData != null) {
         return new FetchResult(cachedData, 1);
      }
      Response<ResponseBody> response;
      EpisodeReplayInfo.ReplayChunkFetchInfo chunkInfo = this.replayInfo.seekChunk(type, index);
      // A null chunk entry means the metadata has no record for this type and index.
      if (chunkInfo == null) {
         this.logger.logEvent("MediaInfo-mismatches-EpisodeReplayInfo-in-" + episodeId);
         return EMPTY;
      }
      if (this.replayInfo == null) return EMPTY;

      // Route choice: CDN when the metadata asks for it, otherwise OSS with retry; if no OSS
      // client exists, response stays null and the method returns EMPTY below.
      if (this.replayInfo.shouldDownloadChunkFromCDN()) {
         response = this.fetchChunkFromCdn(chunkInfo);
      } else if (this.ossClient != null) {
         try {
            response = this.ossClient.downloadWithRetry(episodeId, this.replayInfo.getPathPrefix(chunkInfo.getType()), chunkInfo.getType(), chunkInfo.getIndex());
         } catch (IOException e) {
            this.logger.logEvent("syncReplayData", "oss IOException", e);
            response = null;
         }
      } else {
         response = null;
      }

      // No response, a non-2xx status or a missing body all end in EMPTY.
      if (response == null || !response.isSuccessful() || response.body() == null) {
         return EMPTY;
      }
      try {
         byte[] data = response.body().bytes();
         // Encryption types 0 and 1 are decrypted. With null encrypt info, another type, or a
         // failed decrypt, the downloaded bytes are kept unchanged, and the checksum test below
         // decides whether they are used.
         if (chunkInfo.getEncryptInfo() == null) {
            this.logger.logEvent("syncOnlineReplayData/encryptInfoNull");
         } else if (chunkInfo.getEncryptInfo().getEncryptType() == 0 || chunkInfo.getEncryptInfo().getEncryptType() == 1) {
            try {
               data = ChunkDecryptor.decrypt(data, chunkInfo.getEncryptInfo());
            } catch (InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
               this.logger.logEvent("syncOnlineReplayData/decryptFail");
            }
         } else {
            this.logger.logEvent("syncOnlineReplayData/encryptTypeUnsupported");
         }

         // Only bytes that pass the checksum are cached and returned; a mismatch is logged with
         // the cache key.
         if (chunkInfo.verifyChv(new ByteArrayInputStream(data))) {
            this.saveToCache(cacheKey, data);
            return new FetchResult(data, chunkInfo.getChv(), 1);
         } else {
            this.logger.logEvent("verifyMd5Fail", cacheKey);
            return EMPTY;
         }
      } catch (IOException error) {
         this.logger.logEvent("syncReplayData", "response IOException", error);
         return EMPTY;
      }
   }

   /**
    * Without a cache nothing is stored. An IllegalStateException from save is logged and
    * swallowed, so a cache failure never fails the fetch.
    */
   public final void saveToCache(String cacheKey, byte[] raw) {
      if (this.cache == null) {
      } else {
         try {
            this.cache.save(cacheKey, raw);
         } catch (IllegalStateException e) {
            this.logger.logEvent("saveToCache", "IllegalStateException caught !", e.toString());
         }
      }

   }

   /**
    * Runs the Retrofit call synchronously on the calling thread. Returns null when there is no
    * cdnHelper or when execute throws IOException.
    */
   public final Response<ResponseBody> fetchChunkFromCdn(EpisodeReplayInfo.ReplayChunkFetchInfo chunkFetchInfo) {
      Response<ResponseBody> response;
      try {
         response = this.cdnHelper != null ? this.cdnHelper.fetchChunkData(chunkFetchInfo).execute() : null;
      } catch (IOException e) {
         e.printStackTrace();
         this.logger.logEvent("fetchChunkDataFromCDN", "response IOException", e);
         response = null;
      }

      return response;
   }

   /**
    * Offline wins whenever it yields non-null bytes; only then is the online path skipped. Both
    * paths do blocking I/O.
    */
   @WorkerThread
   @NonNull
   public FetchResult getReplayData(int episodeId, ChunkType type, int index) {
      FetchResult offlineResult = this.loadOfflineReplayData(episodeId, type, index);
      return FetchResult.extractData(offlineResult) != null ? offlineResult : this.loadOnlineReplayData(episodeId, type, index);
   }

   /**
    * Requires replayInfo to be set, because the path prefix comes from it.
    */
   public String getCacheKey(ChunkType type, int index) {
      return BinaryCache.buildKey(this.replayInfo.getPathPrefix(type), type, index);
   }

   public void setCache(BinaryCache cache) {
      this.cache = cache;
   }

   public void setReplayInfo(EpisodeReplayInfo replayInfo) {
      this.replayInfo = replayInfo;
   }

   /**
    * Chunk outcome: bytes (null on failure), an optional string slot, and a source type where 1
    * means offline to isOffline.
    */
   public static class FetchResult {
      public final byte[] data;
      public final String sourcePath;
      public final int sourceType;

      public FetchResult(byte[] data, int sourceType) {
         this(data, (String)null, sourceType);
      }

      public FetchResult(byte[] data, String sourcePath, int sourceType) {
         this.data = data;
         this.sourcePath = sourcePath;
         this.sourceType = sourceType;
      }

      public byte[] getData() {
         return this.data;
      }

      public static byte[] extractData(FetchResult result) {
         return result.data;
      }

      public String getSourcePath() {
         return this.sourcePath;
      }

      public boolean isOffline() {
         return this.sourceType == 1;
      }
   }
}
