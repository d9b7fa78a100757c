/*
 * Keeps static per-priority lists of task groups and starts downloads on a one-thread executor.
 * The synchronized entry points insert or remove groups and then call scheduleNextTask. That
 * method takes the head group of the first non-empty list, in UI, NORMAL, BACKGROUND order, whose
 * canStart is true. It wraps the group's task in a DownloadTask and records that as currentTask.
 * When the task finishes, it reschedules only if it is still currentTask. Each insert or remove
 * also calls reset on queueListener when that is set.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public class DownloadProgressCallback {

    // task queue
    public static final Executor taskExecutor;
    /**
     * A priority's list is created on the first insert for it and is not taken out of the map
     * later.
     */
    public static final Map<Priority, List<TaskGroup>> taskQueues;
    public static ReplayLogger logger;
    public static CdnConfig queueListener;
    /**
     * Replaced on each start; the finish callback compares against it by identity.
     */
    public static DownloadTask currentTask;

    static {
        taskQueues = new HashMap<>();
        logger = RateLimitedLogger.forTag("keynoteManager");
        // A pool of one thread, so work handed to it runs one piece at a time.
        taskExecutor = Executors.newFixedThreadPool(1);
        queueListener = new DefaultCdnConfig();
    }

    /**
     * Inserts in reverse because non-UI groups go to the head, so [A, B] of one priority ends up
     * as [A, B]; removals follow and one schedule runs at the end.
     */
    public static synchronized void updateTaskGroups(@NonNull List<TaskGroup> toInsert, @NonNull List<TaskGroup> toRemove) {
        for (int i = toInsert.size() - 1; i >= 0; i--) {
            insertTaskGroup(toInsert.get(i));
        }
        for (TaskGroup group : toRemove) {
            removeTaskGroup(group);
        }
        scheduleNextTask();
    }

    public static synchronized void addTaskAndSchedule(@NonNull TaskGroup taskGroup) {
        insertTaskGroup(taskGroup);
        scheduleNextTask();
    }

    /**
     * Not synchronized itself; the public synchronized methods call it while holding the class
     * lock.
     */
    public static void insertTaskGroup(@NonNull TaskGroup taskGroup) {
        LiveLog.e("addTaskGroup:" + taskGroup.getTaskId());
        List<TaskGroup> deque = taskQueues.get(TaskGroup.getPriority(taskGroup));
        if (deque == null) {
            deque = new ArrayList<>();
            taskQueues.put(TaskGroup.getPriority(taskGroup), deque);
        }

        // a UI group replaces its queue, other groups go to the head of theirs
        if (Priority.UI == TaskGroup.getPriority(taskGroup)) {
            // A UI group already present leaves the list unchanged; otherwise any other UI groups
            // are dropped.
            if (!deque.contains(taskGroup)) {
                deque.clear();
                deque.add(taskGroup);
            }
        } else {
            // A group already present is moved to the head rather than added twice.
            if (deque.contains(taskGroup)) {
                deque.remove(taskGroup);
                deque.add(0, taskGroup);
            } else {
                deque.add(0, taskGroup);
            }
        }
        if (queueListener != null) {
            queueListener.reset();
        }
    }

    public static void removeTaskGroup(@NonNull TaskGroup task) {
        LiveLog.e("removeTaskGroup:" + task.getTaskId());
        List<TaskGroup> deque =
                taskQueues.get(TaskGroup.getPriority(task));
        if (deque != null) {
            // Removing a group that is absent changes nothing, but reset is still called.
            deque.remove(task);
        }
        if (queueListener != null) {
            queueListener.reset();
        }
    }

    public static synchronized void scheduleNextTask() {
        LiveLog.e("reScheduleTask");
        TaskGroup toStart = null;

        // UI first, then NORMAL, then BACKGROUND
        for (Priority priority : new Priority[]{Priority.UI, Priority.NORMAL, Priority.BACKGROUND}) {
            // Only the head of each list is tested; a head that cannot start moves the search to
            // the next priority, not to the next group in the list.
            List<TaskGroup> deque = taskQueues.get(priority);
            if (deque != null && !deque.isEmpty()) {
                TaskGroup data = deque.get(0);
                if (data.canStart()) {
                    // The chosen group stays at the head of its list; only removeTaskGroup takes
                    // it out.
                    toStart = deque.get(0);
                    break;
                }
            }
        }

        if (toStart == null) {
            LiveLog.e("noTaskToStart");
            return;
        }

        BaseDownloadTask<?> task = toStart.createTask();
        // A null task ends scheduling without trying other groups and leaves currentTask as it
        // was.
        if (task == null) return;

        final DownloadTask downloadTask = new DownloadTask();
        downloadTask.setCdnSource(queueListener);
        downloadTask.setEventLoggerHolder(logger);
        // Identity check: a task that has since been replaced by a newer start finishes without
        // rescheduling.
        downloadTask.setOnFinished(new Function0<Object>() {
            @Override
            public Object invoke() {
                if (getCurrentTask() ==
                        downloadTask) {
                    rescheduleTask();
                }
                return null;
            }
        });
        // Set before execution so the finish callback's comparison sees this task; the previous
        // currentTask is not checked or stopped.
        currentTask = downloadTask;
        LiveLog.e("start:" + toStart.getTaskId());
        currentTask.executeOnExecutor(taskExecutor, task);
    }

    public static synchronized void removeTaskAndReschedule(@NonNull TaskGroup group) {
        removeTaskGroup(group);
        scheduleNextTask();
    }

    public enum Priority {
        /**
         * Declaration order is the reverse of the order scheduleNextTask searches.
         */
        BACKGROUND, NORMAL, UI;

        public static Priority[] getAllPriorities() {
            return new Priority[]{BACKGROUND, NORMAL, UI};
        }
    }

    /**
     * Listener whose callbacks all ignore their arguments.
     */
    public static class NoOpTaskCallback implements DownloadListener {

        @Override
        public void onProgress(long downloaded, long total, boolean downloadComplete) {

        }

        @Override
        public void onError(int requestType, FileResource fileResource, String md5, Boolean isProgressUpdated) {

        }

        @Override
        public void onComplete(int requestTypeValue, FileResource toDownload, String reason, AppContextHolder.ErrorType code) {
        }
    }

    public static abstract class TaskGroup {
        /**
         * Public and mutable, but the group's list is chosen by this value, so changing it after
         * insert makes removeTaskGroup search the wrong list.
         */
        public Priority priority;

        public TaskGroup(Priority priority) {
            this.priority = priority;
        }

        public static Priority getPriority(TaskGroup self) {
            return self.priority;
        }

        public abstract boolean canStart();

        public abstract BaseDownloadTask<?> createTask();

        public abstract int getTaskId();
    }

    public interface DownloadListener {
        void onProgress(long downloaded, long total, boolean downloadComplete);

        void onError(int requestTypeValue, FileResource toDownload, String reason, Boolean code);

        void onComplete(int requestTypeValue, FileResource toDownload, String reason, AppContextHolder.ErrorType code);
    }
    public static DownloadTask getCurrentTask() {
        return currentTask;
    }
    /**
     * Delegates to scheduleNextTask, which takes the class lock.
     */
    public static void rescheduleTask() {
        scheduleNextTask();
    }
}
