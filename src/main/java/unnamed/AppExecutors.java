/*
 * Keeps one shared set of executors in INSTANCE, built when the class loads and read through the
 * static getters: a general thread pool chosen by runtime, a single-thread scheduler for serial or
 * delayed work, and an executor that runs tasks directly on the caller's thread. That inline
 * executor counts nesting per thread and passes a task to the general pool once nesting goes past
 * 15, so deep chains of nested calls leave the caller's stack.
 */
package unnamed;

import com.bramenia.android.method.call.record.lib.MethodRecordSDK;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 线程池管理
 */

public final class AppExecutors {

    public static final AppExecutors INSTANCE = new AppExecutors();

    // 线程池
    public final ExecutorService executorService;

    // 单个线程异步串行执行
    public final ScheduledExecutorService scheduler;

    // 在当前线程直接执行，嵌套层数过深时转交线程池执行
    public final Executor serialExecutor;

    public AppExecutors() {
        // Android runtimes get their pool from ExecutorFactory; any other JVM gets a cached thread
        // pool.
        this.executorService = isAndroid() ? ExecutorFactory.newExecutorService() : Executors.newCachedThreadPool();
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.serialExecutor = new NestedCallExecutor();
    }

    public static boolean isAndroid() {
        final String runtime = MethodRecordSDK.getSystemProperty("java.runtime.name");
        if (runtime == null) {
            return false;
        }
        // A missing property means not Android, and Locale.US keeps the lowercasing independent of
        // the device locale.
        return runtime.toLowerCase(Locale.US).contains("android");
    }

    public static ExecutorService getExecutorService() {
        return INSTANCE.executorService;
    }

    public static Executor getSerialExecutor() {
        return INSTANCE.serialExecutor;
    }

    public static class NestedCallExecutor implements Executor {

        /**
         * Per-thread nesting count, where a missing value counts as 0.
         */
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        public NestedCallExecutor() {
        }

        public final int increment() {
            Integer saveDepth = depth.get();
            saveDepth = saveDepth == null ? 0 : saveDepth;
            saveDepth++;

            depth.set(saveDepth);

            return saveDepth;
        }

        public final int decrement() {
            Integer saveDepth = depth.get();
            saveDepth = saveDepth == null ? 0 : saveDepth;
            saveDepth--;

            // Back at zero the entry is removed, so the thread keeps no value after its outermost
            // call ends.
            if (saveDepth == 0) {
                depth.remove();
            } else {
                depth.set(saveDepth);
            }

            return saveDepth;
        }

        @Override
        public void execute(final Runnable command) {
            final int nestedLevel = increment();

            try {
                // The first call on a thread is level 1, so nested levels 1 to 15 run inline and
                // the 16th goes to the pool; the finally block lowers the count even if the
                // command throws.
                if (nestedLevel <= 15) {
                    command.run();
                } else {
                    getExecutorService().execute(command);
                }
            } finally {
                decrement();
            }
        }
    }
}
