package com.vallenix.engine.camera;

public class CameraEventWrapper {

}
