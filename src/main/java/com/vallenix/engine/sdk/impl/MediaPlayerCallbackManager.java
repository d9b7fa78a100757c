/*
 * Fans media player events out to listeners under a read-write lock. Two registration modes
 * exclude each other: registerCallback installs one strongly held callback and clears the list,
 * while registerCallbackToList drops that single callback and appends a weakly held listener. Each
 * event method takes the read lock, calls the single callback if set, then each list entry whose
 * referent is still alive, so several events can be dispatched at once while registration changes
 * wait for the write lock.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerCallbackAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MediaPlayerCallbackManager implements MediaPlayerCallbackAdapter {
    private final String TAG = "MediaPlayerCallbackManager";

    /**
     * Strong reference, so this listener stays reachable as long as the manager holds it.
     */
    private MediaPlayerCallback callback = null;
    /**
     * Weak references: a listener reclaimed by the garbage collector leaves a cleared entry that
     * stays in the list and that dispatch skips.
     */
    private ArrayList<WeakReference<MediaPlayerCallback>> callbackList = new ArrayList<>();
    /**
     * Events hold the read lock while calling listeners, so a listener that registers or
     * unregisters from inside an event would block on the write lock, which ReentrantReadWriteLock
     * does not grant to a thread holding the read lock.
     */
    private final ReadWriteLock rwlock = new ReentrantReadWriteLock();

    public MediaPlayerCallbackManager()
    {
    }

    // Expects the caller to hold the write lock; releases it when done.
    private void unRegisterAllCallbackFromList()
    {
        try {
            callbackList.clear();
        } finally {
            rwlock.writeLock().unlock();
        }
    }

    /**
     * Replaces the single callback and empties the list in one write-locked step, so afterwards
     * only playerCallback receives events. Returns 0.
     */
    public int registerCallback(MediaPlayerCallback playerCallback)
    {
        Logger.i(TAG, "registerCallback");

        rwlock.writeLock().lock();

        callback = playerCallback;

        // The write lock taken above is released inside this call, after callback is set.
        unRegisterAllCallbackFromList();

        return 0;
    }

    public int registerCallbackToList(MediaPlayerCallback playerCallback)
    {
        Logger.i(TAG, "registerCallbackToList");

        rwlock.writeLock().lock();

        // Switching to list mode drops any single callback, so a single callback and list entries
        // are not active together.
        if(callback != null)
            callback = null;

        boolean alreadyExists = false;

        try {
            // Identity comparison, so adding the same object twice leaves one entry. Example:
            // registering listener A, then A again, then B gives a list of A and B.
            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback == playerCallback){
                    alreadyExists = true;

                    Logger.i(TAG, "registerCallbackToList, already in list, do not need to register!");
                    break;

                }
            }

            if(!alreadyExists){
                WeakReference<MediaPlayerCallback> cbRef = new WeakReference<MediaPlayerCallback>(playerCallback);
                callbackList.add(cbRef);
            }
        } catch (Throwable e) {
        } finally {
            rwlock.writeLock().unlock();
        }

        return 0;
    }

    public int unregisterCallbackFromList(MediaPlayerCallback playerCallback)
    {
        Logger.i(TAG, "unregisterCallbackFromList");

        rwlock.writeLock().lock();

        try {
            // Removing inside the for-each works only because the loop breaks right after, before
            // the iterator could detect the change; an unknown listener leaves the list untouched
            // and still returns 0.
            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback == playerCallback){
                    callbackList.remove(callbackRef);
                    break;
                }
            }
        } catch (Throwable e) {
        } finally {
            rwlock.writeLock().unlock();
        }

        return 0;
    }

    @Override
    public void onBellEnd(int id) {
        // Delivery order is the single callback first, then list entries in registration order;
        // the finally releases the read lock even if a listener throws, and the exception then
        // reaches the caller.
        rwlock.readLock().lock();
        try {
            if (this.callback != null){
                this.callback.onBellEnd(id);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null)
                    callback.onBellEnd(id);
            }
        } finally {
            rwlock.readLock().unlock();
        }
    }

    /**
     * The events below follow the same read-locked order; arguments pass through unchanged, with
     * no filtering by id.
     */
    @Override
    public void onCompletion(int id) {
        rwlock.readLock().lock();
        try {
            if (this.callback != null){
                this.callback.onCompletion(id);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null)
                    callback.onCompletion(id);
            }
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public void onDecodingOneFrameElapsed(int id, int frame) {
        rwlock.readLock().lock();
        try {
            if (this.callback != null){
                this.callback.onDecodingOneFrameElapsed(id, frame);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null)
                    callback.onDecodingOneFrameElapsed(id, frame);
            }
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public void onError(int id, int error, int extra) {
        rwlock.readLock().lock();
        try {
            if (this.callback != null){
                this.callback.onError(id, error, extra);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null)
                    callback.onError(id, error, extra);
            }
        } finally {
            rwlock.readLock().unlock();
        }

    }

    @Override
    public void onInfo(int id, int info, int extra) {
        rwlock.readLock().lock();
        try {
            if (this.callback != null){
                this.callback.onInfo(id, info, extra);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null)
                    callback.onInfo(id, info, extra);
            }
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public void onOpenFileFailed(int id, String filePath) {
        rwlock.readLock().lock();
        try {
            if (this.callback != null){
                this.callback.onOpenFileFailed(id, filePath);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null)
                    callback.onOpenFileFailed(id, filePath);
            }
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public void onPrepared(int id) {
        rwlock.readLock().lock();
        try {
            if (this.callback != null){
                this.callback.onPrepared(id);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null)
                    callback.onPrepared(id);
            }
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public void onSeekComplete(int id, int position) {
        rwlock.readLock().lock();
        try {
            if (this.callback != null){
                this.callback.onSeekComplete(id, position);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null)
                    callback.onSeekComplete(id, position);
            }
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public void onVideoFrameReceived(int id, int time) {
        rwlock.readLock().lock();
        try {
            // Only listeners that also implement MediaPlayerCallbackAdapter get this event; plain
            // MediaPlayerCallback instances are skipped.
            if (this.callback != null && this.callback instanceof MediaPlayerCallbackAdapter) {
                ((MediaPlayerCallbackAdapter) this.callback).onVideoFrameReceived(id, time);
            }

            for (WeakReference<MediaPlayerCallback> callbackRef : callbackList) {
                MediaPlayerCallback callback = callbackRef.get();
                if (callback != null && callback instanceof MediaPlayerCallbackAdapter)
                    ((MediaPlayerCallbackAdapter) callback).onVideoFrameReceived(id, time);
            }
        }finally {
            rwlock.readLock().unlock();
        }
    }
}
