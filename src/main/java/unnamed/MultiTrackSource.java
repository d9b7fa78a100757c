/*
 * Gathers samples from one extractor into per-track queues and serves them as a sample source.
 * prepare stores the callback and hands this object to the extractor, which registers queues
 * through createTrack and later calls markPrepared; extract then pulls data into those queues.
 * Formats are built lazily, and most accessors fail a state check until they exist. Track numbers
 * given to accessors are positions in the key-sorted SparseArray, not the keys passed to
 * createTrack.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer.MediaFormat;

import java.io.EOFException;

public final class MultiTrackSource implements SampleSource {

  public final int streamIndex;
  public final Format format;
  public final long durationUs;
  public final Extractor extractor;
  public final boolean allowMerge;
  public final SparseArray<SampleQueue> tracks;

  public MediaFormat[] trackFormats;

  public Callback callback;

  /**
   * Volatile so the flag written by markPrepared is seen by a thread that later calls
   * buildFormats.
   */
  public volatile boolean prepared;

  public final int maxWidth;
  public final int maxHeight;

  public boolean tracksBuilt;
  public boolean merged;

  public MultiTrackSource(int streamIndex, Format format, long durationUs, Extractor extractor,
      boolean allowMerge, int maxWidth, int maxHeight) {
    this.streamIndex = streamIndex;
    this.format = format;
    this.durationUs = durationUs;
    this.extractor = extractor;
    this.allowMerge = allowMerge;
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    tracks = new SparseArray<SampleQueue>();
  }

  public void releaseAll() {
    for (int i = 0; i < tracks.size(); i++) {
      tracks.valueAt(i).release();
    }
  }

  /**
   * Pairs queues by position and merges only after both sides have built formats, other allows
   * merging and no earlier merge fully succeeded; merged becomes true only if every pair merged.
   */
  public final void mergeFrom(MultiTrackSource other) {
    Assertions.checkState(buildFormats());
    if (!merged && other.allowMerge && other.buildFormats()) {
      int trackCount = getTrackCount();
      boolean merged = true;
      for (int i = 0; i < trackCount; i++) {
        merged &= tracks.valueAt(i).mergeFrom(other.tracks.valueAt(i));
      }
      this.merged = merged;
    }
  }

  public void seekTrack(int track, long timeUs) {
     Assertions.checkState(buildFormats());
     tracks.valueAt(track).seekTo(timeUs);
  }

  /**
   * Largest queued timestamp across all queues, or Long.MIN_VALUE when there are no tracks.
   */
  public long getBufferedPositionUs() {
     long largestQueuedTimestampUs = Long.MIN_VALUE;
     for (int i = 0; i < tracks.size(); i++) {
       largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs,
               tracks.valueAt(i).getLargestQueuedTimestampUs());
     }
     return largestQueuedTimestampUs;
  }

  public long getNextLoadPositionUs() {
    long largestQueuedTimestampUs = Long.MIN_VALUE;
    for (int i = 0; i < tracks.size(); i++) {
      largestQueuedTimestampUs = Math.max(largestQueuedTimestampUs,
              tracks.valueAt(i).getLargestQueuedTimestampUs());
    }
    return largestQueuedTimestampUs;
  }

  public MediaFormat getTrackFormat(int track) {
    Assertions.checkState(buildFormats());
    return trackFormats[track];
  }

  public boolean readData(int track, SampleHolder holder) {
    Assertions.checkState(buildFormats());
    return tracks.valueAt(track).readSample(holder);
  }

  public int getTrackCount() {
    Assertions.checkState(buildFormats());
    return tracks.size();
  }

  /**
   * A second call with the same key replaces the earlier queue; each new queue takes the callback
   * set by prepare, which is why prepare stores it before starting the extractor.
   */
  @Override
  public TrackOutput createTrack(int track) {
    SampleQueue sampleQueue = new SampleQueue(callback);
    tracks.put(track, sampleQueue);
    return sampleQueue;
  }

  public boolean hasNextSample(int track) {
    Assertions.checkState(buildFormats());
    return !tracks.valueAt(track).isEmpty();
  }

  public void prepare(Callback callback) {
    this.callback = callback;
    extractor.prepare(this);
  }

  @Override
  public void onSeekMap(SeekMap seekMap) {
    // Not used.
  }

  @Override
  public void onDiscontinuity(Discontinuity discontinuity) {
    // Not used.
  }

  @Override
  public void markPrepared() {
    this.prepared = true;
  }

  /**
   * Returns false while preparation is unreported or any queue is unprepared; after the first
   * success the formats stay fixed. Video formats are capped unless both limits are -1, so
   * maxWidth 1280 with maxHeight -1 still copies the format.
   */
  public boolean buildFormats() {
    if (!tracksBuilt && prepared) {
      for (int i = 0; i < tracks.size(); i++) {
        if (!tracks.valueAt(i).isPrepared()) {
          return false;
        }
      }
      tracksBuilt = true;
      trackFormats = new MediaFormat[tracks.size()];
      for (int i = 0; i < trackFormats.length; i++) {
        MediaFormat format = tracks.valueAt(i).getFormat();
        if (MimeTypes.isVideo(format.mimeType) && (maxWidth != -1 || maxHeight != -1)) {
          format = format.copyWithMaxVideoDimensions(maxWidth, maxHeight);
        }
        trackFormats[i] = format;
      }
    }
    return tracksBuilt;
  }

  /**
   * The state check rejects a result of 1; any other result is returned unchanged.
   */
  public int extract(DataReader dataReader) throws EOFException, DecodeException {
    int extractResult = extractor.read(dataReader, null);
    Assertions.checkState(extractResult != 1);
    return extractResult;
  }

}
