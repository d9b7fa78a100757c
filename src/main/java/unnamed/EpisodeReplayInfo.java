/*
 * Describes one recorded episode's replay data as eight kinds of chunks: user data, audio
 * RTP/RTCP, video RTP/RTCP, slim video RTP/RTCP and radio. Each kind comes from one of three
 * metadata objects: control, media or radio. Per-type chunk lists, hash strings, hash flags and
 * encryption info are gathered once into a cached array of ChunkGroupInfo, which lookups, seeks,
 * diffs and iterators all read. ChunkIterator walks the non-empty groups in a fixed type order and
 * yields ReplayChunkFetchInfo records, each naming one chunk and able to check a downloaded stream
 * against its expected MD5 hash.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.zebra.live.network.api.ResourceInfoVO;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class EpisodeReplayInfo extends BaseReplayInfo {
   /**
    * Shared by all instances; records empty or mismatched chunk hashes found by verifyChv.
    */
   private static ReplayLogger debugLog = RateLimitedLogger.forTag("episodeReplayInfo");
   /**
    * Parsed by ChunkSource.fromValue to decide whether chunks come from the CDN.
    */
   private String chunkSource;
   private List<String> url;
   private OssToken ossToken;
   private RadioMeta radioMeta;
   private ControlMeta controlMeta;
   private MediaMeta mediaMeta;
   /**
    * Built on the first lookup and then reused, so it reflects the metadata as it was at that
    * moment; volatile so other threads see the finished array.
    */
   private volatile EpisodeReplayInfo.ChunkGroupInfo[] cacheGroupInfoSet;
   /**
    * Starts as an empty list, so getResourceSize returns 0 until setResourceInfo is called.
    */
   private List<ResourceInfoVO> resourceInfoVOs = new ArrayList();
   /** Bytes of the replay's chunks, downloaded for offline play. */
   private long offlineSize;

   /**
    * Two copies agree on a type when their chunk counts match and, if both sides carry hashes,
    * every hash matches position by position; if either side lacks hashes, equal counts are
    * enough.
    */
   private boolean equalsOnChunk(EpisodeReplayInfo other, ChunkType type) {
      EpisodeReplayInfo.ChunkGroupInfo group = this.getChunkGroupInfo(type);
      EpisodeReplayInfo.ChunkGroupInfo otherGroup = other.getChunkGroupInfo(type);
      if (group.chunkCount != otherGroup.chunkCount) {
         return false;
      } else {
         if (group.useMD5 && otherGroup.useMD5) {
            for (int i = 0; i < group.chunkCount; ++i) {
               if (!group.chunkCHV[i].equals(otherGroup.chunkCHV[i])) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Builds all eight groups on the first call, then finds the requested type by linear scan. Each
    * group takes its owning meta's chunk list, hash list, hash flag and encryption info: control
    * for user data, radio for radio data, media for the rest. A type outside these eight gives
    * null.
    */
   private EpisodeReplayInfo.ChunkGroupInfo getChunkGroupInfo(ChunkType type) {
      if (this.cacheGroupInfoSet == null) {
         this.cacheGroupInfoSet = new EpisodeReplayInfo.ChunkGroupInfo[]{new EpisodeReplayInfo.ChunkGroupInfo(ChunkType.USER_DATA, this.getUserDataChunks().length, this.getUserDataChunkCHV(), this.isControlChunkWithMD5(), this.getControlEncryptInfo()), new EpisodeReplayInfo.ChunkGroupInfo(ChunkType.AUDIO_RTCP, this.getAudioRtcpChunks().length, this.getAudioRtcpChunkCHV(), this.isMediaChunkWithMD5(), this.getMediaEncryptInfo()), new EpisodeReplayInfo.ChunkGroupInfo(ChunkType.AUDIO_RTP, this.getAudioRtpChunks().length, this.getAudioRtpChunkCHV(), this.isMediaChunkWithMD5(), this.getMediaEncryptInfo()), new EpisodeReplayInfo.ChunkGroupInfo(ChunkType.VIDEO_RTCP, this.getVideoRtcpChunks().length, this.getVideoRtcpChunkCHV(), this.isMediaChunkWithMD5(), this.getMediaEncryptInfo()), new EpisodeReplayInfo.ChunkGroupInfo(ChunkType.VIDEO_RTP, this.getVideoRtpChunks().length, this.getVideoRtpChunkCHV(), this.isMediaChunkWithMD5(), this.getMediaEncryptInfo()), new EpisodeReplayInfo.ChunkGroupInfo(ChunkType.VIDEO_SLIM_RTCP, this.getVideoSlimRtcpChunks().length, this.getVideoSlimRtcpChunkCHV(), this.isMediaChunkWithMD5(), this.getMediaEncryptInfo()), new EpisodeReplayInfo.ChunkGroupInfo(ChunkType.VIDEO_SLIM_RTP, this.getVideoSlimRtpChunks().length, this.getVideoSlimRtpChunkCHV(), this.isMediaChunkWithMD5(), this.getMediaEncryptInfo()), new EpisodeReplayInfo.ChunkGroupInfo(ChunkType.RADIO_DATA, this.getRadioChunks().length, this.getRadioChunkCHV(), this.isRadioChunkWithMD5(), this.getRadioEncryptInfo())};
      }

      EpisodeReplayInfo.ChunkGroupInfo[] groups = this.cacheGroupInfoSet;
      int length = groups.length;
      int i = 0;

      while(i < length) {
         EpisodeReplayInfo.ChunkGroupInfo group = groups[i];
         if (group.type == type) {
            return group;
         }

         ++i;
      }

      return null;
   }

   /**
    * Maps a type to its array of chunk time values from the matching getter; any type outside the
    * eight handled ones gives null.
    */
   private long[] getChunks(ChunkType type) {
      long[] chunks;
      switch (type) {
         case USER_DATA:
            chunks = this.getUserDataChunks();
            break;
         case AUDIO_RTP:
            chunks = this.getAudioRtpChunks();
            break;
         case AUDIO_RTCP:
            chunks = this.getAudioRtcpChunks();
            break;
         case VIDEO_RTP:
            chunks = this.getVideoRtpChunks();
            break;
         case VIDEO_RTCP:
            chunks = this.getVideoRtcpChunks();
            break;
         case VIDEO_SLIM_RTP:
            chunks = this.getVideoSlimRtpChunks();
            break;
         case VIDEO_SLIM_RTCP:
            chunks = this.getVideoSlimRtcpChunks();
            break;
         case RADIO_DATA:
            chunks = this.getRadioChunks();
            break;
         default:
            chunks = null;
      }

      return chunks;
   }

   /**
    * Unboxes in iteration order and writes 0 for null elements, so [5, null, 9] becomes {5, 0, 9};
    * an empty collection gives a new zero-length array.
    */
   public static long[] toLongArray(Collection<Long> collection) {
      if (CollectionUtils3.isEmpty(collection)) {
         return new long[0];
      }

      long[] result = new long[collection.size()];
      int i = 0;
      for (Long value : collection) {
         result[i++] = value == null ? 0L : value.longValue();
      }

      return result;
   }

   /**
    * Lists the chunk types that must be fetched again compared with an earlier copy, as an
    * Iterable whose iterators yield every chunk of those types in the order below.
    */
   public Iterable<EpisodeReplayInfo.ReplayChunkFetchInfo> checkOutDirtyChunksByDiff(EpisodeReplayInfo other) {
      ChunkType[] types = new ChunkType[8];
      types[0] = ChunkType.USER_DATA;
      types[1] = ChunkType.AUDIO_RTCP;
      types[2] = ChunkType.AUDIO_RTP;
      types[3] = ChunkType.VIDEO_RTCP;
      types[4] = ChunkType.VIDEO_RTP;
      types[5] = ChunkType.VIDEO_SLIM_RTCP;
      types[6] = ChunkType.VIDEO_SLIM_RTP;
      types[7] = ChunkType.RADIO_DATA;
      int dirtyCount = 8;
      // Without an earlier copy, or when the data versions differ, all eight types count as dirty;
      // only equal versions allow a per-type comparison.
      if (other != null && this.getDataVersion() == other.getDataVersion()) {
         dirtyCount = 0;

         for(int i = 0; i < 8; ++i) {
            ChunkType type = types[i];
            if (!this.equalsOnChunk(other, type)) {
               // Compacts dirty types into the front of the same array; dirtyCount never passes i,
               // so no unread slot is overwritten. If only AUDIO_RTP and RADIO_DATA differ, the
               // result is [AUDIO_RTP, RADIO_DATA].
               types[dirtyCount++] = type;
            }
         }
      }

      ChunkType[] dirtyTypes = Arrays.copyOf(types, dirtyCount);
      // Each call to iterator() starts a fresh ChunkIterator, so the result can be looped over
      // more than once.
      return () -> {
         return new EpisodeReplayInfo.ChunkIterator(dirtyTypes);
      };
   }

   /**
    * Gives 0 for a type that getChunks does not map.
    */
   public int getChunkCount(ChunkType type) {
      long[] chunks = this.getChunks(type);
      int count;
      if (chunks != null) {
         count = chunks.length;
      } else {
         count = 0;
      }

      return count;
   }

   /**
    * Picks the meta that owns the type: control for user data, radio for radio data, media for all
    * others. An absent meta or prefix gives the empty string rather than null.
    */
   @NonNull
   public String getPathPrefix(ChunkType type) {
      String prefix = "";
      if (type == ChunkType.USER_DATA) {
         if (this.controlMeta != null && this.controlMeta.getPathPrefix() != null) {
            return this.controlMeta.getPathPrefix();
         }
      } else if (type == ChunkType.RADIO_DATA) {
         if (this.radioMeta != null && this.radioMeta.getPathPrefix() != null) {
            return this.radioMeta.getPathPrefix();
         }
      } else if (this.mediaMeta != null && this.mediaMeta.getPathPrefix() != null) {
         return this.mediaMeta.getPathPrefix();
      }

      return prefix;
   }

   public long getOfflineSize() {
      return this.offlineSize;
   }

   /**
    * Sums getFileSize over the resource list; an empty list gives 0.
    */
   public long getResourceSize() {
      Iterator iterator = this.resourceInfoVOs.iterator();

      long size;
      ResourceInfoVO info;
      for(size = 0L; iterator.hasNext(); size += info.getFileSize()) {
         info = (ResourceInfoVO)iterator.next();
      }

      return size;
   }

   /**
    * Builds the fetch record for one chunk by position, or returns null for an unknown type or an
    * index at or past the chunk count. The hash is filled only when the group uses MD5; without
    * it, verifyChv accepts any stream.
    */
   public EpisodeReplayInfo.ReplayChunkFetchInfo seekChunk(ChunkType type, int index) {
      EpisodeReplayInfo.ChunkGroupInfo group = this.getChunkGroupInfo(type);
      if (group != null) {
         if (index >= group.chunkCount) {
            return null;
         } else {
            String chv;
            if (group.useMD5) {
               chv = group.chunkCHV[index];
            } else {
               chv = null;
            }

            return new EpisodeReplayInfo.ReplayChunkFetchInfo(type, group.chunkCount, index, chv, group.encryptInfo);
         }
      } else {
         return null;
      }
   }

   /**
    * Returns -1 when the time lies beyond the duration or the type has no chunk array.
    */
   public int seekChunkIndex(ChunkType type, long time) {
      if (time > this.getDuration()) {
         return -1;
      } else {
         long[] chunks = this.getChunks(type);
         if (chunks == null) {
            return -1;
         } else {
            int high = chunks.length - 1;
            int low = 0;

            // Binary search for the last chunk starting at or before the given time.
            while(low < high) {
               // Rounding mid up keeps the loop moving when low = mid, since mid is then always
               // above low. With chunks {0, 1000, 2000, 3000} and time 2500: mid 2 sets low to 2,
               // mid 3 sets high to 2, result 2. A time before the first value still returns 0.
               int mid = (low + high + 1) / 2;
               if (chunks[mid] > time) {
                  high = mid - 1;
               } else {
                  low = mid;
               }
            }

            return low;
         }
      }
   }

   /**
    * Copies the list element by element; an empty list gives a zero-length array.
    */
   public String[] toStringArray(List<String> list) {
      if (CollectionUtils3.isEmpty(list)) {
         return new String[0];
      } else {
         String[] result = new String[list.size()];

         for(int i = 0; i < result.length; ++i) {
            result[i] = (String)list.get(i);
         }

         return result;
      }
   }

   /**
    * Encryption info comes from the meta owning each chunk family, or null when that meta is
    * absent.
    */
   @Nullable
   private EncryptInfo getControlEncryptInfo() {
      return this.controlMeta != null ? this.controlMeta.getEncryptInfo() : null;
   }

   @Nullable
   private EncryptInfo getMediaEncryptInfo() {
      return this.mediaMeta != null ? this.mediaMeta.getEncryptInfo() : null;
   }

   @Nullable
   private EncryptInfo getRadioEncryptInfo() {
      return this.radioMeta != null ? this.radioMeta.getEncryptInfo() : null;
   }

   /**
    * Each hash getter and chunk getter below reads from its owning meta and returns an empty array
    * when that meta is absent, so callers never receive null from them.
    */
   @NonNull
   public String[] getAudioRtcpChunkCHV() {
      return this.mediaMeta != null ? this.toStringArray(this.mediaMeta.getAudioRtcpChunkCHV()) : new String[0];
   }

   @NonNull
   public long[] getAudioRtcpChunks() {
      return this.mediaMeta != null ? toLongArray(this.mediaMeta.getAudioRtcpChunks()) : new long[0];
   }

   @NonNull
   public String[] getAudioRtpChunkCHV() {
      return this.mediaMeta != null ? this.toStringArray(this.mediaMeta.getAudioRtpChunkCHV()) : new String[0];
   }

   @NonNull
   public long[] getAudioRtpChunks() {
      return this.mediaMeta != null ? toLongArray(this.mediaMeta.getAudioRtpChunks()) : new long[0];
   }

   public OssToken getOSSToken() {
      return this.ossToken;
   }

   @NonNull
   public String[] getRadioChunkCHV() {
      return this.radioMeta != null ? this.toStringArray(this.radioMeta.getRadioChunkCHV()) : new String[0];
   }

   @NonNull
   public long[] getRadioChunks() {
      return this.radioMeta != null ? toLongArray(this.radioMeta.getRadioChunks()) : new long[0];
   }

   /**
    * Returns a new empty list on every call.
    */
   @NonNull
   public ArrayList<Integer> getRequiredFeatures() {
      return new ArrayList();
   }

   public List<ResourceInfoVO> getResourceInfoVOs() {
      return this.resourceInfoVOs;
   }

   @Nullable
   public byte[] getStreamInfo() {
      return this.mediaMeta != null ? this.mediaMeta.getDecodedStreamInfo() : null;
   }

   @Nullable
   public List<String> getUrl() {
      return this.url;
   }

   @NonNull
   public String[] getUserDataChunkCHV() {
      return this.controlMeta != null ? this.toStringArray(this.controlMeta.getUserDataChunkCHV()) : new String[0];
   }

   @NonNull
   public long[] getUserDataChunks() {
      return this.controlMeta != null ? toLongArray(this.controlMeta.getUserDataChunks()) : new long[0];
   }

   @NonNull
   public String[] getVideoRtcpChunkCHV() {
      return this.mediaMeta != null ? this.toStringArray(this.mediaMeta.getVideoRtcpChunkCHV()) : new String[0];
   }

   @NonNull
   public long[] getVideoRtcpChunks() {
      return this.mediaMeta != null ? toLongArray(this.mediaMeta.getVideoRtcpChunks()) : new long[0];
   }

   @NonNull
   public String[] getVideoRtpChunkCHV() {
      return this.mediaMeta != null ? this.toStringArray(this.mediaMeta.getVideoRtpChunkCHV()) : new String[0];
   }

   @NonNull
   public long[] getVideoRtpChunks() {
      return this.mediaMeta != null ? toLongArray(this.mediaMeta.getVideoRtpChunks()) : new long[0];
   }

   @NonNull
   public String[] getVideoSlimRtcpChunkCHV() {
      return this.mediaMeta != null ? this.toStringArray(this.mediaMeta.getVideoSlimRtcpChunkCHV()) : new String[0];
   }

   @NonNull
   public long[] getVideoSlimRtcpChunks() {
      return this.mediaMeta != null ? toLongArray(this.mediaMeta.getVideoSlimRtcpChunks()) : new long[0];
   }

   @NonNull
   public String[] getVideoSlimRtpChunkCHV() {
      return this.mediaMeta != null ? this.toStringArray(this.mediaMeta.getVideoSlimRtpChunkCHV()) : new String[0];
   }

   @NonNull
   public long[] getVideoSlimRtpChunks() {
      return this.mediaMeta != null ? toLongArray(this.mediaMeta.getVideoSlimRtpChunks()) : new long[0];
   }

   /**
    * A meta's chf above 0 turns on per-chunk hash checks for that family; a missing meta turns
    * them off.
    */
   public boolean isControlChunkWithMD5() {
      return this.controlMeta != null && this.controlMeta.getChf() > 0;
   }

   public boolean isMediaChunkWithMD5() {
      return this.mediaMeta != null && this.mediaMeta.getChf() > 0;
   }

   public boolean isRadioChunkWithMD5() {
      return this.radioMeta != null && this.radioMeta.getChf() > 0;
   }

   /**
    * Replaces the list read by getResourceSize and getResourceInfoVOs; the caller's list itself is
    * kept.
    */
   public void setResourceInfo(List<ResourceInfoVO> resourceInfoVOs) {
      this.resourceInfoVOs = resourceInfoVOs;
   }

   public boolean shouldDownloadChunkFromCDN() {
      // True only when the stored source string parses to CDN.
      return ChunkSource.fromValue(this.chunkSource) == ChunkSource.CDN;
   }

   /**
    * Iterates every chunk of these six types in this order; unlike checkOutDirtyChunksByDiff, it
    * leaves out the slim video types.
    */
   public Iterable<EpisodeReplayInfo.ReplayChunkFetchInfo> toChunkIterable() {
      return () -> {
         return new EpisodeReplayInfo.ChunkIterator(new ChunkType[]{ChunkType.USER_DATA, ChunkType.AUDIO_RTCP, ChunkType.AUDIO_RTP, ChunkType.VIDEO_RTCP, ChunkType.VIDEO_RTP, ChunkType.RADIO_DATA});
      };
   }

   public Iterable<EpisodeReplayInfo.ReplayChunkFetchInfo> toChunkIterableOnlyUserdata() {
      return () -> {
         return new EpisodeReplayInfo.ChunkIterator(new ChunkType[]{ChunkType.USER_DATA});
      };
   }

   /**
    * Per-type summary read by lookups, diffs and iterators; chunkCHV[i] is the expected hash of
    * chunk i and is read only when useMD5 is true.
    */
   public static class ChunkGroupInfo extends CheckableItem {
      public final EncryptInfo encryptInfo;
      public final String[] chunkCHV;
      public final boolean useMD5;
      public final ChunkType type;
      public final int chunkCount;

      public ChunkGroupInfo(ChunkType type, int chunkCount, String[] chunkCHV, boolean useMD5, EncryptInfo encryptInfo) {
         this.type = type;
         this.chunkCount = chunkCount;
         this.chunkCHV = chunkCHV;
         this.useMD5 = useMD5;
         this.encryptInfo = encryptInfo;
      }
   }

   /**
    * Walks chunk by chunk through the non-empty groups of the given types; groupIndex and
    * chunkIndex point at the last chunk returned.
    */
   public class ChunkIterator implements Iterator<EpisodeReplayInfo.ReplayChunkFetchInfo> {
      public EpisodeReplayInfo.ChunkGroupInfo[] groups;
      public int groupIndex;
      public final int groupCount;
      public int chunkIndex;

      public ChunkIterator(ChunkType... types) {
         this.groups = new EpisodeReplayInfo.ChunkGroupInfo[types.length];
         int filled = 0;
         for (ChunkType type : types) {
            this.groups[filled] = EpisodeReplayInfo.this.getChunkGroupInfo(type);
            ++filled;
         }

         // Move the groups that have chunks to the front.
         int nonEmpty = 0;
         for (int i = 0; i < filled; ++i) {
            EpisodeReplayInfo.ChunkGroupInfo group = this.groups[i];
            if (group.chunkCount > 0) {
               this.groups[nonEmpty] = group;
               ++nonEmpty;
            }
         }

         // Entries past groupCount are never read again.
         this.groupCount = nonEmpty;
         this.groupIndex = 0;
         // -1 marks that nothing has been returned yet, so the first next() steps to chunk 0 of
         // group 0.
         this.chunkIndex = -1;
      }

      @Override
      public boolean hasNext() {
         // More remains while any non-empty group exists and the cursor is not on the last chunk
         // of the last group. With group counts 2 and 1, next() yields (0,0), (0,1), (1,0), then
         // hasNext is false.
         return this.groupCount > 0 && (this.groupIndex != this.groupCount - 1 || this.chunkIndex != this.groups[this.groupIndex].chunkCount - 1);
      }

      @Override
      public EpisodeReplayInfo.ReplayChunkFetchInfo next() {
         if (!this.hasNext()) {
            throw new NoSuchElementException();
         } else {
            int index = this.chunkIndex;
            EpisodeReplayInfo.ChunkGroupInfo[] groups = this.groups;
            int group = this.groupIndex;
            // Steps within the current group, or else moves to chunk 0 of the next one; that group
            // has at least one chunk because the constructor dropped empty groups.
            if (index < groups[group].chunkCount - 1) {
               this.chunkIndex = index + 1;
            } else {
               this.groupIndex = group + 1;
               this.chunkIndex = 0;
            }

            groups = this.groups;
            group = this.groupIndex;
            EpisodeReplayInfo.ChunkGroupInfo info = groups[group];
            index = this.chunkIndex;
            String chv;
            if (info.useMD5) {
               chv = info.chunkCHV[index];
            } else {
               chv = null;
            }

            return EpisodeReplayInfo.this.new ReplayChunkFetchInfo(info.type, info.chunkCount, index, chv, info.encryptInfo);
         }
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException("ReplayChunkFetchIterator doesn't support remove operation");
      }
   }

   /**
    * One chunk to fetch: its type, the group's chunk count, its position, expected hash and
    * encryption info, plus the owning replay's room id and path prefix.
    */
   public class ReplayChunkFetchInfo {
      public final int count;
      public final EncryptInfo encryptInfo;
      public final int index;
      public final String chv;
      public final ChunkType type;

      public ReplayChunkFetchInfo(ChunkType type, int count, int index, String chv, EncryptInfo encryptInfo) {
         this.type = type;
         this.count = count;
         this.index = index;
         // Stored in lower case, though verifyChv still compares ignoring case.
         if (!TextUtils.isEmpty(chv)) {
            chv = chv.toLowerCase();
         }

         this.chv = chv;
         this.encryptInfo = encryptInfo;
      }

      /**
       * A null or empty expected hash passes without reading the stream, and only the empty case
       * is logged. Otherwise the stream's MD5 must match; a mismatch is logged with type, index
       * and both hashes.
       */
      public boolean verifyChv(InputStream stream) {
         if (TextUtils.isEmpty(this.chv)) {
            if (this.chv != null) {
               EpisodeReplayInfo.debugLog.logEvent("chvEmpty");
            }

            return true;
         } else {
            String actual = HashUtils.md5Stream(stream);
            boolean matches = this.chv.equalsIgnoreCase(actual);
            if (!matches) {
               EpisodeReplayInfo.debugLog.logEvent("chvNotMatch", "type", this.type, "index", this.index, this.chv, actual);
            }

            return matches;
         }
      }

      public String getChv() {
         return this.chv;
      }

      public EncryptInfo getEncryptInfo() {
         return this.encryptInfo;
      }

      public int getIndex() {
         return this.index;
      }

      public int getRoomId() {
         return EpisodeReplayInfo.this.getRoomId();
      }

      public String getPathPrefix2() {
         return EpisodeReplayInfo.this.getPathPrefix(this.type);
      }

      public ChunkType getType() {
         return this.type;
      }

      @Override
      public String toString() {
         return "ReplayChunkFetchInfo{type=" + this.type + ", count=" + this.count + ", index=" + this.index + ", chv='" + this.chv + '\'' + '}';
      }
   }
}
