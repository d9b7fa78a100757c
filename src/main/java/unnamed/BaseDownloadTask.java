/*
 * Describes one download job around a resource and a listener. The file is fetched from
 * getDownloadUrl to getTargetPath and checked with verifyFile, and the outcome goes to
 * handleResult or handleError. isDownloaded tells whether a local file can stand in for a fetch.
 * Subclasses decide verification and reporting; the base fixes the local path from useFileName and
 * enables logging and the CDN fallback by default.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * One file for the download queue (DownloadProgressCallback) to fetch with DownloadTask: the
 * resource, where it comes from (getDownloadUrl), where it goes (getTargetPath, the local file
 * named after useFileName), how the downloaded file is checked (verifyFile) and how the outcome is
 * reported to the listener (handleResult on success, handleError on failure).
 */
public abstract class BaseDownloadTask<T extends FileResource> {
    private final T resource;
    /**
     * The listener is held for the task's whole life and reaches the queue through getListener.
     */
    private final DownloadProgressCallback.DownloadListener listener;
    /** An existing file counts as downloaded only when its size is the resource's size. */
    private final boolean mustCheckFileSize;
    /** An existing file is downloaded again, to pick up an updated resource. */
    private final boolean checkUpdate;
    private final String useFileName;

    public BaseDownloadTask(T resource, DownloadProgressCallback.DownloadListener listener,
                            boolean mustCheckFileSize, boolean checkUpdate, String useFileName) {
        this.resource = resource;
        this.listener = listener;
        this.mustCheckFileSize = mustCheckFileSize;
        this.checkUpdate = checkUpdate;
        this.useFileName = useFileName;
    }

    /** The id the download logs name this task by: the resource's download URL. */
    public String getResId() {
        // The id and the download URL are the same string, so two tasks for one URL share an id.
        return resource.getDownloadUrl();
    }

    public String getDownloadUrl() {
        return resource.getDownloadUrl();
    }

    public DownloadProgressCallback.DownloadListener getListener() {
        return listener;
    }

    /** The name the task reports its file by: by default its local file. */
    public String getFileName() {
        return UrlUtils.toFileName(useFileName);
    }

    public String getTargetPath() {
        // The local file is named from useFileName, not from the resource's URL.
        return UrlUtils.toFileName(useFileName);
    }

    /** Downloads are written to the download log (DownloadLogger). */
    public boolean isLogEnabled() {
        return true;
    }

    /** The queue's CDN fallback may be used for this task. */
    public boolean isCdnAvailable() {
        return true;
    }

    public boolean isDownloaded() {
        // A task that checks for updates always downloads again, whatever is on disk.
        if (checkUpdate) {
            return false;
        }
        File file = new File(getTargetPath());
        if (!file.exists()) {
            return false;
        }
        // Without the size check any existing file counts as downloaded; with it, e.g. a
        // 1,024-byte file for a resource of size 2,048 is fetched again.
        return !mustCheckFileSize || file.length() == resource.getSize();
    }

    /** Checks the downloaded file (still at its temporary path) against the response headers. */
    public abstract boolean verifyFile(File file, Map<String, List<String>> responseHeaders);

    /** The file is in place; fileExisted tells whether it was already there before the task. */
    public abstract void handleResult(boolean fileExisted);

    public abstract void handleError(ErrorTypeException error);
}
