package com.vallenix.engine.record.audio;

public class AudioFrame {

}
