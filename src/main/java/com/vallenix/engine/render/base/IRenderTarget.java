/*
 * Receiving side of the graph: newFrameReady gets a locked frame on an input slot that the target
 * handed out earlier.
 */
package com.vallenix.engine.render.base;

public interface IRenderTarget {
    void newFrameReady(Frame frame, int index);
    int nextAvailableFrameIndex();
}
