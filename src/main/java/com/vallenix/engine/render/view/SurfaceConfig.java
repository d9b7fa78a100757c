package com.vallenix.engine.render.view;

public class SurfaceConfig {

}
