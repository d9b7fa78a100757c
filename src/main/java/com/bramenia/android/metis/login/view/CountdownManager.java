/*
 * Keeps one process-wide countdown on a background thread, plus the phone number stored with it.
 * start() stops any earlier thread and starts a fresh CountdownThread wired to the current
 * callback. bindCallback lets a screen reattach to a running count. release detaches the listener
 * but leaves the count running. Ticks are delivered on the worker thread, not the main thread.
 */
package com.bramenia.android.metis.login.view;

import android.os.SystemClock;

public class CountdownManager {
    public static CountdownManager instance;
    public CountdownThread thread = null;
    public CountdownThread.CountdownListener callback = null;

    public String phoneNumber;

    public static CountdownManager getInstance() {
        if (instance == null) {
            synchronized (CountdownManager.class) {
                if (instance == null) {
                    instance = new CountdownManager();
                }
            }
        }
        return instance;
    }

    public void cancel() {
        if (thread != null) {
            thread.cancel();
        }
    }

    public void release() {
        callback = null;
        if (thread != null) {
            thread.clearListener();
        }
    }

    public void bindCallback(CountdownThread.CountdownListener callback) {
        this.callback = callback;
        // A running thread takes the new listener and keeps ticking; otherwise the callback gets
        // -1 at once, the same value the thread reports last, so the caller sees a finished state.
        if (isRunning()) {
            thread.setListener(callback);
        } else if (callback != null) {
            callback.onTick(-1);
        }
    }

    public void start() {
        // Stopping the old thread first keeps two threads from ticking one listener; the cancelled
        // thread exits within about 100 ms and clears its own listener.
        cancel();
        thread = new CountdownThread();
        if (callback != null) {
            thread.setListener(callback);
        }
        thread.start();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isRunning() {
        return thread != null && thread.isAlive() && !CountdownThread.isCancelled(thread);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public static class CountdownThread extends Thread {
        // 当前剩余时间
        public int remainingSeconds = 60;
        // 当前回调
        public CountdownListener listener = null;
        // 是否提前取消
        public volatile boolean cancelled = false;

        @Override
        public void run() {
            // Starting from 60, each pass decrements first, so ticks report 59 down to -1, each
            // value ten times at 100 ms intervals; the loop ends after the -1 pass, about 61
            // seconds in all.
            while (remainingSeconds >= 0) {
                remainingSeconds--;
                // 每秒分10次检查取消状态并回调
                for (int i = 0; i < 10; i++) {
                    if (cancelled) {
                        clearListener();
                        return;
                    }
                    CountdownListener current = listener;
                    if (current != null) {
                        current.onTick(remainingSeconds);
                    }
                    SystemClock.sleep(100);
                }
            }
            clearListener();
        }

        public static boolean isCancelled(CountdownThread thread) {
            return thread.cancelled;
        }

        public void cancel() {
            cancelled = true;
        }

        public void clearListener() {
            listener = null;
        }

        public void setListener(CountdownListener listener) {
            this.listener = listener;
        }

        public interface CountdownListener {
            void onTick(int secondLeft);
        }
    }
}
