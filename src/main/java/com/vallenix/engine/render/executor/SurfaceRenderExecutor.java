package com.vallenix.engine.render.executor;

public class SurfaceRenderExecutor extends GLRenderExecutor {

}
