package com.vallenix.engine.sdk.impl.audiotool;

public interface TutorAudioStream {

}
