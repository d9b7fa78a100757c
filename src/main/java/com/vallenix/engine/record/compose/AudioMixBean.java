package com.vallenix.engine.record.compose;

public class AudioMixBean {

}
