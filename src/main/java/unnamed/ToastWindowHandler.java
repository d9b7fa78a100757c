/*
 * Shows queued toast records one at a time, driven by messages to this handler. enqueue stores a
 * weak reference and calls showNext, which inspects the head and either posts MSG_SHOW or retries
 * later with MSG_NEXT. showWindow adds the view to the WindowManager and schedules MSG_CANCEL.
 * dismissWindow removes the head record and its view and schedules MSG_NEXT. When the window path
 * is disabled or addView throws, display is handed to ToastMaker instead.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ToastWindowHandler extends Handler {

    private static final int MSG_SHOW = 4281172;
    private static final int MSG_NEXT = 4477780;
    private static final int MSG_CANCEL = 5395284;

    /**
     * Starts true for one device brand on Android M, and is also switched on after any addView
     * failure.
     */
    public boolean xiaomiWorkaround =
        Build.BRAND.equalsIgnoreCase("xiaomi") && Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    /**
     * Once ToastMaker fails without the fallback window, every later toast asks for it.
     */
    public boolean useFallbackWindow = false;

    public static ToastWindowHandler instance;

    /**
     * Lazily created. The no-argument Handler constructor binds to the looper of the thread that
     * makes the first call.
     */
    public static synchronized ToastWindowHandler getInstance() {
        if (instance != null) return instance;
        return instance = new ToastWindowHandler();
    }

    /**
     * Weak references let a record that has been collected be skipped. The head is the record on
     * screen or the next one to show.
     */
    public final Queue<WeakReference<ToastRecord>> pending = new LinkedBlockingQueue<>();

    public void enqueue(ToastRecord record) {
        pending.add(new WeakReference<>(record));
        showNext();
    }

    public void cancelAll() {
        // Removes queued messages so that no show or dismiss runs against the cleared queue.
        removeMessages(MSG_SHOW);
        removeMessages(MSG_NEXT);
        removeMessages(MSG_CANCEL);
        for (Iterator<WeakReference<ToastRecord>> i = pending.iterator(); i.hasNext(); ) {
            WeakReference<ToastRecord> recordRef = i.next();
            final ToastRecord record = recordRef.get();
            // Only records that are showing have a view in the window manager to remove.
            if (record == null || !record.isShowing()) continue;
            record.getWindowManager().removeView(record.getView());
        }
        pending.clear();
    }

    public final void showWindow(ToastRecord record) {
        if (xiaomiWorkaround) {
            // Returns without scheduling MSG_CANCEL, so dismissWindow is not reached for this
            // record.
            ToastMaker.makeToast(record, useFallbackWindow).show();
            return;
        }

        if (record.isShowing()) return;

        final WindowManager windowManager = record.getWindowManager();
        final View toastView = record.getView();
        final WindowManager.LayoutParams lp = record.getLayoutParams();

        if (windowManager != null) {
            try {
                windowManager.addView(toastView, lp);
            } catch (Throwable throwable) {
                try {
                    xiaomiWorkaround = true;
                    windowManager.removeViewImmediate(toastView);
                    ToastMaker.makeToast(record, useFallbackWindow).show();
                } catch (Throwable th) {
                    useFallbackWindow = true;
                    ToastMaker.makeToast(record, true).show();
                }
                return;
            }
        }

        // For example, a duration of 2000 schedules the dismissal 2500 ms later.
        scheduleMessage(record, MSG_CANCEL, record.getDuration() + 500);
    }

    public void dismissWindow(ToastRecord record) {
        final ViewManager windowManager = record.getWindowManager();
        final View toastView = record.getView();

        if (windowManager != null) {
            pending.poll(); // Drop the shown record from the queue.
            windowManager.removeView(toastView);
            // Leaves a 500 ms gap before the next record is shown.
            scheduleMessage(record, MSG_NEXT, 500);
            if (record.getDismissListener() != null) {
                record.getDismissListener().onDismiss(record.getView());
            }
        }
    }

    public final void scheduleMessage(ToastRecord record, int msgCode, long delay) {
        final Message msg = obtainMessage(msgCode);
        msg.obj = record;
        sendMessageDelayed(msg, delay);
    }

    public final void showNext() {
        if (pending.isEmpty()) return;

        final WeakReference<ToastRecord> currentRecordRef;
        final ToastRecord currentRecord;

        currentRecordRef = pending.peek();
        // Can be null if another thread emptied the queue after the isEmpty check.
        if (currentRecordRef == null) return;

        currentRecord = currentRecordRef.get();
        if (currentRecord == null) {
            pending.poll(); // Drop the collected record.
            return;
        }

        if (!currentRecord.isShowing()) {
            final Message msg = obtainMessage(MSG_SHOW);
            msg.obj = currentRecord;
            sendMessage(msg);
        } else {
            // For example, a record with a duration of 2000 that is still showing is checked again
            // 3000 ms later.
            scheduleMessage(currentRecord, MSG_NEXT,
                getDisplayDuration(currentRecord));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message code that is sent carries its record in obj, although MSG_NEXT does not
        // use it.
        final ToastRecord record = (ToastRecord) msg.obj;
        switch (msg.what) {
            case MSG_SHOW:
                showWindow(record);
                break;
            case MSG_NEXT:
                showNext();
                break;
            case MSG_CANCEL:
                dismissWindow(record);
                break;
            default:
                super.handleMessage(msg);
        }
    }

    public final long getDisplayDuration(ToastRecord record) {
        return record.getDuration() + 1000;
    }

}
