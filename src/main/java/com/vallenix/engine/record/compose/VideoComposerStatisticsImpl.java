package com.vallenix.engine.record.compose;

public class VideoComposerStatisticsImpl {

}
