package com.vallenix.engine.render.executor;

public class BaseRenderConfig {

}
