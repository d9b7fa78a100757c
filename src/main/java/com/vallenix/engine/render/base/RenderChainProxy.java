/*
 * Contract for assembling the filters between a source chain and a final target; release undoes
 * what the build created.
 */
package com.vallenix.engine.render.base;

import android.content.Context;

/**
 * Builds the filters between a source and a target, and releases them afterwards.
 */
public interface RenderChainProxy {
    void buildRenderChain(Context context, RenderChain source, IRenderTarget target);
    void release();
}
