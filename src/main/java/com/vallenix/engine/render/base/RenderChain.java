/*
 * Adds a fan-out list of targets to the on/off switch, mapping each target to its input index.
 * newFrameReady runs renderFrame when active and otherwise forwards the input unchanged;
 * deliverFrame then fans the result out. Target edits synchronize on the map, and delivery works
 * on a copy.
 */
package com.vallenix.engine.render.base;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A step of the render graph. A frame arriving through newFrameReady carries one lock for this
 * step: renderFrame takes it over and returns the output frame (with its own lock), and
 * deliverFrame passes that on to every target with a lock each, then gives back the step's lock.
 * All GL work runs on the render thread of the source, whose handler targets inherit.
 */
public abstract class RenderChain extends AbsRender implements IRenderTarget {
    protected Handler handler;
    protected final Map<IRenderTarget, Integer> mTargetMap = new LinkedHashMap<>();
    private int inputCount;

    public Handler getHandler() {
        return handler;
    }

    public void executeOnRenderThread(Runnable runnable) {
        Handler h = handler;
        // Runs inline when there is no handler or the caller is already on its looper, so nested
        // calls are not posted and reordered.
        if (h == null || h.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            h.post(runnable);
        }
    }

    /** The target gets frames under the input index it asks for now. */
    public void addTarget(IRenderTarget target) {
        if (target == null) {
            return;
        }
        // A target chain without a handler adopts this one and so runs on the same thread; a
        // handler it already has is kept.
        if (target instanceof RenderChain && ((RenderChain) target).handler == null) {
            ((RenderChain) target).handler = handler;
        }
        synchronized (mTargetMap) {
            // Adding a target twice keeps its first index and does not use up another one.
            if (!mTargetMap.containsKey(target)) {
                mTargetMap.put(target, target.nextAvailableFrameIndex());
            }
        }
    }

    public void removeTarget(IRenderTarget target) {
        synchronized (mTargetMap) {
            mTargetMap.remove(target);
        }
    }

    public void removeAllTarget() {
        synchronized (mTargetMap) {
            mTargetMap.clear();
        }
    }

    @Override
    public int nextAvailableFrameIndex() {
        return inputCount++;
    }

    @Override
    public void newFrameReady(Frame frame, int index) {
        Frame out = isActive() ? renderFrame(frame) : frame;
        if (out != null) {
            deliverFrame(out);
        }
    }

    /** Hands the frame to every target, then gives back the caller's lock on it. */
    public void deliverFrame(Frame frame) {
        Map<IRenderTarget, Integer> targets;
        synchronized (mTargetMap) {
            // The snapshot lets targets change the target list during delivery without concurrent
            // modification, and without holding the lock while they work.
            targets = new LinkedHashMap<>(mTargetMap);
        }
        for (Map.Entry<IRenderTarget, Integer> e : targets.entrySet()) {
            // Each target gets its lock before its call, and the final unLock gives back the
            // step's own. With no targets, that final unLock frees the frame at once.
            frame.lock();
            e.getKey().newFrameReady(frame, e.getValue());
        }
        frame.unLock();
    }

    /** Takes over the lock on the input; returns the frame to pass on, or null for none. */
    public abstract Frame renderFrame(Frame frame);

    public void release() {
        removeAllTarget();
    }
}
