package com.vallenix.engine.sdk.impl.audiotool;

public class AudioFileSourceStream {

}
