package com.vallenix.engine.client;

public class MeasureConfig {

}
