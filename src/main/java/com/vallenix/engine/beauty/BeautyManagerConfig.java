package com.vallenix.engine.beauty;

public class BeautyManagerConfig {

}
