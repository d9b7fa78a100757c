/*
 * Downloads a live-room replay for offline use on an AsyncTask. doInBackground fetches replay info
 * when none is set, checks disk space, deletes chunks that differ from the stored meta and writes
 * new meta. It then starts the resource download through ResourceDownloader and downloads each
 * chunk from CDN or OSS, checking every file with verifyChv. Chunk bytes go into downloadedBytes
 * and resource bytes into cachedBytes, and both are published to the listener as downloaded/total
 * pairs. saveDataVersion writes the version file only when both userdataReady (set by onSuccess)
 * and chunksReady (set by onDataReady, or directly when resourcesOnly is false) are true.
 */
package unnamed;

import android.os.AsyncTask;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.bramenia.android.common.helper.GsonHelper;
import com.vallenix.zebra.live.network.api.ReplayApis;
import com.vallenix.zebra.live.network.api.ResourceInfoVO;
import com.vallenix.zebra.live.replay.CDNHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

/**
 * Background task to download and verify data needed by a replay.
 */
public class ReplayOfflineDownloadTask extends AsyncTask<Object, Long, Boolean> {

    public static ReplayLogger LOG = RateLimitedLogger.forTag("repalyOfflineDownloadTask");

    public BundleStore context;
    public int liveRoomId;
    public EpisodeReplayInfo replayInfo;
    public BundleStore roomInfo;
    public AppContextHolder.Listener listener;
    public QueryBuilder failureTracker = FrogLoggerProvider.createLogger("replayFailed");

    public FileStorage fileStorage = FileStorage.getInstance();

    /**
     * Counts chunk bytes, seeded with the bytes already on disk and raised as each response body
     * finishes; cachedBytes holds the resource bytes that the downloader reports.
     */
    public AtomicLong downloadedBytes = new AtomicLong(0);
    public AtomicLong cachedBytes = new AtomicLong(0);

    public DownloadError error;
    /**
     * Together with resourcesOnly, selects which counters getTotalSize and getDownloadedSize
     * combine; the constructor overwrites it unless the context is null.
     */
    public boolean onlyUserdata = true;
    public boolean userdataReady = false;
    public boolean chunksReady = false;
    public boolean resourcesOnly = true;
    public long lastSampleTime = 0L;
    public long lastSampleBytes = 0L;
    public long speed = 0L;

    /**
     * Only the done callback counts, so a chunk's whole size is added once when its body finishes.
     * Speed is sampled before each publish, on the worker thread.
     */
    public final DownloadProgressListener progressCallback = new ProgressCountingListener(51200L) {
        @Override
        @WorkerThread
        public void onProgress(long total, long current, boolean done) {
            if (done) {
                downloadedBytes.addAndGet(current);
                updateSpeed();
                publishProgress(new Long[]{getDownloadedSize(), getTotalSize()});
            }
        }
    };

    public ResourceDownloader downloader;
    public OssUrlHelper ossClient;
    public CDNHelper cdnHelper;
    public final ResourceDownloader.Listener downloadCallback = new ResourceDownloader.Listener() {
        @Override
        public void onProgress(long downloadedBytes, long totalBytes) {
            // The listener's own downloadedBytes parameter shadows the field and is stored into
            // cachedBytes. Passing a speed of 0 keeps the last computed speed.
            ReplayOfflineDownloadTask.this.onProgress(downloadedBytes, cachedBytes, 0L);
        }

        @Override
        public void onFailure(AppContextHolder.ErrorType code, FileResource fileResource) {
            // A resource failure cancels the task, stops the downloader and reports the code under
            // the "pdfError" tracking tag.
            onTaskFailed(code, "pdfError", new Runnable() {
                @Override
                public void run() {
                    releaseResources();
                }
            });
        }

        @Override
        public void onFinish(long elapsed) {
            // Resources are done, so the chunks flag is set and the version file is written if
            // user data is also ready.
            onDataReady();
        }

        @Override
        public void onComplete(int index, FileResource resource, String target, boolean success) {

        }
    };

    /**
     * A null context returns early: listener stays null, liveRoomId stays 0 and onlyUserdata keeps
     * its default true.
     */
    public ReplayOfflineDownloadTask(BundleStore context, AppContextHolder.Listener listener, boolean onlyUserdata) {
        if (context == null) {
            return;
        }
        this.context = context;
        this.roomInfo = context;
        this.liveRoomId = context.getRoomId();
        this.listener = listener;
        this.onlyUserdata = onlyUserdata;
    }

    /**
     * Both flags false gives 1, matching getDownloadedSize so progress reads 1/1. Otherwise the
     * result is the resource size, the offline size, or their sum; for example, offline 300 plus
     * resource 100 gives 400 when both flags are true.
     */
    public final long getTotalSize() {
        if (!resourcesOnly && !onlyUserdata) {
            return 1;
        }
        if (!onlyUserdata) {
            return replayInfo.getResourceSize();
        }
        if (!resourcesOnly) {
            return replayInfo.getOfflineSize();
        }

        return replayInfo.getOfflineSize() + replayInfo.getResourceSize();
    }

    public final long getDownloadedSize() {
        if (!resourcesOnly && !onlyUserdata) {
            return 1;
        }
        if (!onlyUserdata) {
            return cachedBytes.get();
        }
        if (!resourcesOnly) {
            return downloadedBytes.get();
        }
        return downloadedBytes.get() + cachedBytes.get();
    }

    /**
     * cdnHelper stays null when the replay does not ask for CDN, and downloadChunks then tries
     * OSS.
     */
    public final void initCdn() {
        if (replayInfo.shouldDownloadChunkFromCDN()) {
            cdnHelper = new CDNHelper(replayInfo.getUrl());
        }
    }

    public boolean ossReady = false;

    /**
     * A failure here is logged, not thrown, and leaves ossReady false.
     */
    public final void initOss() {
        OssToken token = replayInfo.getOSSToken();


        try {
            ossClient = new OssUrlHelper(token);
            ossReady = true;
        } catch (Exception ex) {
            ossReady = false;
            LOG.error("Init OSS failed: " + ex.toString());
        }
    }

    /**
     * prepare must run first because it loads replayInfo, which every later step reads. When
     * resourcesOnly is false, no resource download will call onDataReady, so chunksReady is set
     * here. In the mode with both flags false, the version is saved here directly.
     */
    @Override
    public final Boolean doInBackground(Object... objects) {
        try {
            prepare(getRetryCount());
            initOss();
            initCdn();
            initDownload();
            if (resourcesOnly) {
                startResourceDownload();
            } else {
                chunksReady = true;
            }
            downloadChunks();
            if (!resourcesOnly && !onlyUserdata) {
                saveDataVersion();
            }
            return true;
        } catch (ReplayDownloadException ex) {
            error = ReplayDownloadException.getError(ex);
            LiveLog.log(ex.getMessage());
        } catch (IOException ex) {
            error = new DownloadError(AppContextHolder.ErrorType.networkError, ex.getMessage());
            LiveLog.log(ex.getMessage());
        } catch (Exception ex) {
            error = new DownloadError(AppContextHolder.ErrorType.unknown, ex.getMessage());
            LiveLog.log(ex.getMessage());
            if (AppContextHolder.getInstance().isDebug()) {
                throw new RuntimeException("replayOffineDownloadFail", ex);
            }
        }
        return false;
    }

    /**
     * Passed into prepare and on to fetchReplayInfo, whose shown API call takes only the room id.
     */
    public final int getRetryCount() {
        return 6;
    }

    /**
     * Volatile because onTaskFailed can run from a downloader callback while onCancelled reads the
     * flag on the main thread.
     */
    private volatile boolean failureReported = false;

    /**
     * The flag is set before cancel(false) so the resulting onCancelled skips its own
     * taskCancelled report. cancel(false) does not interrupt the worker, which stops at the next
     * checkCancelled. Tracking skips taskCancelled codes.
     */
    public final void onTaskFailed(AppContextHolder.ErrorType code, String tag, Runnable runnable) {
        failureReported = true;
        cancel(false);
        runnable.run();
        if (listener != null) {
            listener.onFailed(liveRoomId, code);
        }
        if (code != AppContextHolder.ErrorType.taskCancelled) {
            failureTracker.putParam("episodeId", liveRoomId).withAnyValues(tag);
        }
    }

    public final void onProgress(long chunkBytes, AtomicLong downloadedLength, long newSpeed) {
        // After cancellation this calls onPostExecute(false) directly, which releases the
        // downloader and reports taskCancelled to the listener.
        if (isCancelled()) {
            error = new DownloadError(AppContextHolder.ErrorType.taskCancelled, "");
            onPostExecute(false);
            return;
        }
        // The stored count only rises: with 500 stored, a report of 400 keeps 500.
        if (chunkBytes > downloadedLength.get()) {
            downloadedLength.set(chunkBytes);
        }
        if (newSpeed > 0) {
            speed = newSpeed;
        }
        publishProgress(new Long[]{getDownloadedSize(), getTotalSize()});
    }

    @Override
    public final void onPostExecute(Boolean result) {
        if (result != null && result) {
            onSuccess();
        } else {
            releaseResources();
            if (listener != null) {
                error = error == null ? new DownloadError(AppContextHolder.ErrorType.unknown, "") : error;
                LOG.log("downloadFail", "episodeId", liveRoomId, "errorType", error.getErrorType(), "errorMsg", error.getErrorMsg());
                listener.onFailed(liveRoomId, error.getErrorType());
            }
        }
    }

    @Override
    public final void onProgressUpdate(Long... values) {
        if (listener != null) {
            listener.onProgress(liveRoomId, values[0], values[1], speed);
        }
    }

    /**
     * Both counters are reset and then downloadedBytes is seeded with the size of chunk files
     * already on disk, so a resumed download starts above zero.
     */
    public final void initDownload() throws ReplayDownloadException {
        checkCancelled();
        cachedBytes.set(0);
        downloadedBytes.set(0);
        // chunks
        downloadedBytes.addAndGet(calculateLocalSize());
        publishProgress(new Long[]{getDownloadedSize(), this.getTotalSize(), 0L});
    }

    public final void downloadChunks() throws IOException, ReplayDownloadException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // onlyUserdata selects the user-data-only chunk list; otherwise all chunks are iterated.
        Iterable<EpisodeReplayInfo.ReplayChunkFetchInfo> chunks = onlyUserdata ? replayInfo.toChunkIterableOnlyUserdata() : replayInfo.toChunkIterable();

        for (EpisodeReplayInfo.ReplayChunkFetchInfo chunkInfo : chunks) {

            File chunkFile = new File(
                    fileStorage.getChunkPath(chunkInfo.getRoomId(),
                            replayInfo.getPathPrefix(chunkInfo.getType()),
                            chunkInfo.getType(),
                            chunkInfo.getIndex()));

            // Check if the chunk exists and is verified
            if (chunkFile.exists()) {
                // An existing file that passes verifyChv is skipped, so reruns fetch only missing
                // or damaged chunks.
                FileInputStream fIn = new FileInputStream(chunkFile);
                boolean needDownload = !chunkInfo.verifyChv(fIn);
                fIn.close();
                if (!needDownload) {
                    continue;
                }
            }
            Response<ResponseBody> response;
            // CDN takes priority over OSS when both are set up.
            if (cdnHelper != null) {
                response = cdnHelper.fetchChunkData(chunkInfo).execute();
            } else if (ossReady) {
                response = ossClient.downloadWithRetry(liveRoomId, replayInfo.getPathPrefix(chunkInfo.getType()), chunkInfo.getType(), chunkInfo.getIndex());
            } else {
                response = null;
            }

            // Throws networkError for a non-successful response or a null body.
            ResponseBody body = checkResponse(response, "downloadChunkData");
            writeResponseBody(body, chunkFile, chunkInfo.getEncryptInfo());
            // The written file is checked again; on a mismatch it is deleted and the whole
            // download fails with fileVerifyError.
            if (chunkFile.exists()) {
                FileInputStream fIn = new FileInputStream(chunkFile);
                boolean failedToDecrypt = !chunkInfo.verifyChv(fIn);
                fIn.close();
                if (failedToDecrypt) {
                    LiveFileUtils.delete(chunkFile);
                    throw ReplayDownloadException.create(new DownloadError(AppContextHolder.ErrorType.fileVerifyError, "md5Fail"));
                }
            }
            // Cancellation is checked once per chunk, so a cancel takes effect at a chunk
            // boundary.
            checkCancelled();
        }
    }

    /**
     * The destination is deleted first, then the bytes are written to path plus ".offline.tmp" and
     * renamed onto it. A write or rename failure throws fileOpsError, and the old file is already
     * gone in either case.
     */
    public static void writeFileAtomically(String path, byte[] value) throws ReplayDownloadException {
        File dstFile = new File(path);
        dstFile.delete();

        File tmpFile = new File(path + ".offline.tmp");
        try {
            LiveFileUtils.writeBytes(tmpFile, value);
        } catch (IOException ex) {
            throw ReplayDownloadException.create(new DownloadError(AppContextHolder.ErrorType.fileOpsError, ex.getMessage()));
        }
        if (!tmpFile.renameTo(dstFile)) {
            throw ReplayDownloadException.create(new DownloadError(AppContextHolder.ErrorType.fileOpsError, "renameFail:" + path));
        }
    }

    /**
     * The body is written to the target path plus the current milliseconds and then renamed onto
     * the target. Wrapping it in ProgressResponseBody feeds progressCallback.
     */
    public final void writeResponseBody(ResponseBody body, File file, EncryptInfo encryptInfo) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Write to a temporary file first, then rename it onto the target
        File outputFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
        ResponseBody pogressBody = new ProgressResponseBody(body, progressCallback);
        BufferedSink sink = Okio.buffer(Okio.sink(outputFile));

        // Encrypt types 0 and 1 read the whole body into memory and decrypt it with ChunkDecryptor
        // before writing; any other type, or no EncryptInfo, streams the body straight to the
        // sink.
        if (encryptInfo != null && (encryptInfo.getEncryptType() == 0 || encryptInfo.getEncryptType() == 1)) {
            byte[] chunkData = pogressBody.source().readByteArray();
            if (chunkData == null) {
                return;
            }
            chunkData = ChunkDecryptor.decrypt(chunkData, encryptInfo);
            sink.write(chunkData);
        } else {
            sink.writeAll(pogressBody.source());
        }
        sink.flush();
        sink.close();
        // rename
        outputFile.renameTo(file);
    }

    /**
     * A blocking network call on the worker thread, so the listener's onReplayInfoLoaded also runs
     * off the main thread.
     */
    public final void fetchReplayInfo(int retryCount) {
        replayInfo = ReplayApis.INSTANCE.fetchLiveReplayInfo(liveRoomId);
        if (listener != null) {
            listener.onReplayInfoLoaded(replayInfo);
        }
    }

    /**
     * replayInfo must be loaded before the space check. cleanDirtyChunks must read the previous
     * meta before saveMeta overwrites it; reversing them would compare the new info with itself.
     */
    public final void prepare(int retryCount) throws ReplayDownloadException {
        checkCancelled();
        if (replayInfo == null) {
            fetchReplayInfo(retryCount);
        }
        checkDiskSpace();
        cleanDirtyChunks();
        saveMeta();
    }

    public final void saveMeta() throws ReplayDownloadException {
        writeFileAtomically(fileStorage.getMetaPath(replayInfo.getRoomId()), GsonHelper.toJson(replayInfo).getBytes());
    }

    /**
     * Samples at most once per second, and the first call only records a baseline. For example,
     * 1,000,000 more bytes after 2000 ms gives 1000*1000000/2001 = 499750 bytes per second; the +1
     * prevents division by zero.
     */
    public final void updateSpeed() {
        long now = System.currentTimeMillis();
        if (now - lastSampleTime < 1000 && lastSampleTime != 0) {
            return;
        }
        long byteSize = getDownloadedSize();
        if (lastSampleTime == 0) {
            lastSampleTime = System.currentTimeMillis();
            lastSampleBytes = byteSize;
            return;
        }
        now = System.currentTimeMillis();
        long elapsed = now - lastSampleTime;
        speed = 1000 * (byteSize - lastSampleBytes) / (elapsed + 1);
        lastSampleTime = now;
        lastSampleBytes = byteSize;
    }

    /**
     * Sums the lengths of chunk files already present for every chunk, whatever the onlyUserdata
     * setting.
     */
    public final long calculateLocalSize() {
        long localSize = 0;
        for (EpisodeReplayInfo.ReplayChunkFetchInfo chunkInfo : replayInfo.toChunkIterable()) {
            File chunkFile = new File(
                    fileStorage.getChunkPath(chunkInfo.getRoomId(),
                            replayInfo.getPathPrefix(chunkInfo.getType()),
                            chunkInfo.getType(),
                            chunkInfo.getIndex()));

            if (chunkFile.exists()) {
                localSize += chunkFile.length();
            }
        }
        return localSize;
    }

    /**
     * Requires the offline size plus a fixed margin of 10485760 bytes; otherwise it fails with
     * fullDiskError.
     */
    public final void checkDiskSpace() throws ReplayDownloadException {
        if (!fileStorage.hasFreeSpace(
                (long) replayInfo.getOfflineSize() + 10485760L)) {
            throw ReplayDownloadException.create(new DownloadError(AppContextHolder.ErrorType.fullDiskError, "notEnoughSpaceError"));
        }
    }

    public final void checkCancelled() throws ReplayDownloadException {
        if (isCancelled()) {
            throw ReplayDownloadException.create(new DownloadError(AppContextHolder.ErrorType.taskCancelled, "downloadTaskCancelled"));
        }
    }

    /**
     * With no previous meta file, null is passed as the old info, and checkOutDirtyChunksByDiff
     * decides which chunk files to delete; delete results are not checked.
     */
    public final void cleanDirtyChunks() {
        byte[] prevReplayData = fileStorage.readBytes(fileStorage.getMetaPath(replayInfo.getRoomId()));
        EpisodeReplayInfo oldReplayInfo = prevReplayData == null ? null : GsonHelper.fromJson(new String(prevReplayData), EpisodeReplayInfo.class);

        for (EpisodeReplayInfo.ReplayChunkFetchInfo chunk : replayInfo.checkOutDirtyChunksByDiff(oldReplayInfo)) {
            File file = new File(fileStorage.getChunkPath(chunk.getRoomId(),
                    replayInfo.getPathPrefix(chunk.getType()),
                    chunk.getType(),
                    chunk.getIndex()));
            file.delete();
        }
    }

    public final void startResourceDownload() {
        List<FileResource> fileResources = new ArrayList<>();
        for (ResourceInfoVO resourceVO : replayInfo.getResourceInfoVOs()) {
            fileResources.add(resourceVO.toDownloadResource());
        }

        // The byte total given to the downloader includes the current user's avatarSize on top of
        // the replay's resource size.
        long avatarSize = AppContextHolder.getUser().avatarSize;

        downloader = new ResourceDownloader(roomInfo.getId(), fileResources, replayInfo.getResourceSize() + avatarSize, downloadCallback);

        downloader.start();
    }

    /**
     * Does nothing if the resource download was never started.
     */
    public final void releaseResources() {
        if (downloader != null) {
            downloader.stop();
        }
    }

    @MainThread
    public final void onDataReady() {
        chunksReady = true;
        saveDataVersion();
    }

    /**
     * Does nothing until both flags are set. A failed write is only logged, and the listener still
     * gets onDataVersionSaved; speed sampling restarts from a fresh baseline.
     */
    public final void saveDataVersion() {
        if (chunksReady && userdataReady) {
            int newVersion = replayInfo.getDataVersion();
            try {
                writeFileAtomically(fileStorage.getDataVersionPath(liveRoomId), String.valueOf(newVersion).getBytes());
            } catch (ReplayDownloadException ex) {
                LOG.log("saveDataVersionFileFail", ex);
            }

            lastSampleTime = 0;
            lastSampleBytes = 0;
            speed = 0;

            if (listener != null) {
                listener.onDataVersionSaved(liveRoomId, newVersion);
            }
        }
    }

    @MainThread
    public final void onSuccess() {
        userdataReady = true;
        saveDataVersion();
    }

    /**
     * The id prefixes the error message, for example "downloadChunkData:ResponseCode:404".
     */
    public static <T> T checkResponse(Response<T> response, String id) throws ReplayDownloadException {
        if (!response.isSuccessful()) {
            throw ReplayDownloadException.create(new DownloadError(AppContextHolder.ErrorType.networkError, id + ":ResponseCode:" + response.code()));
        }
        T body = response.body();
        if (body == null) {
            throw ReplayDownloadException.create(new DownloadError(AppContextHolder.ErrorType.networkError, id + ":parseError"));
        }
        return body;
    }

    @Override
    public final void onCancelled() {
        // Stops the resource downloader and reports the task as taskCancelled unless a failure
        // was already reported.
        releaseResources();
        if (listener != null && !failureReported) {
            listener.onFailed(liveRoomId, AppContextHolder.ErrorType.taskCancelled);
        }
    }

    @Override
    public final void onPreExecute() {
        if (listener != null) {
            listener.onStarted(liveRoomId);
        }
    }

    public static ReplayOfflineDownloadTask create(BundleStore context, AppContextHolder.Listener listener, boolean onlyUserdata) {
        return new ReplayOfflineDownloadTask(context, listener, onlyUserdata);
    }

    public void setReplayInfo(EpisodeReplayInfo info) {
        replayInfo = info;
    }

    /**
     * Carries a DownloadError, whose message becomes the exception message.
     */
    public static class ReplayDownloadException extends Exception {
        public DownloadError error;

        public ReplayDownloadException(DownloadError downloadError) {
            super(downloadError.errorMsg);
            error = downloadError;
        }

        public static DownloadError getError(ReplayDownloadException ex) {
            return ex.error;
        }

        public static ReplayDownloadException create(DownloadError error) {
            return new ReplayDownloadException(error);
        }
    }

    /**
     * Pairs an error type with a message; neither can change after construction.
     */
    public static class DownloadError extends CheckableItem {
        private String errorMsg;
        private AppContextHolder.ErrorType errorType;

        public DownloadError(AppContextHolder.ErrorType errorType, String errorMsg) {
            this.errorType = errorType;
            this.errorMsg = errorMsg;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public AppContextHolder.ErrorType getErrorType() {
            return errorType;
        }
    }
}
