package com.vallenix.engine.render.executor;

public class VideoRenderConfig extends BaseRenderConfig {

}
