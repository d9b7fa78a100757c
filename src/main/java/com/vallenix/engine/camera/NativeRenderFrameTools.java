package com.vallenix.engine.camera;

public class NativeRenderFrameTools {

}
