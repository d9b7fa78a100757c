/*
 * Names the pipeline variants, each bound to a fixed integer code read through getValue. NONE uses
 * -1 and the rest run from 0 to 7 in declaration order. So for every constant, ordinal() equals
 * getValue() plus one: for example, MIC_3A has ordinal 8 and value 7.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public enum PipelineType {
    NONE(-1),                                       // 无pipeline
    MIC_RAW_AND_AAC_ENCODE(0),                      // 麦克风原始数据+aac编码
    MIC_3A_AND_AAC_ENCODE(1),                       // 麦克风原始数据3a+aac编码
    MIC_AEC_WITH_BEEP_ERASE_AND_AAC_ENCODE(2),      // 麦克风原始数据3a+回声消除mic上下课铃声+aac编码
    MIC_AEC_AND_WRITE_FILE(3),                      // 麦克风原始数据回声消除+降噪+保持录音文件+立即取回声消除数据
    MIC_AND_SPEAKER_STEREO_AAC_ENCODE(4),           // 麦克风和speaker双路aac编码,编码合成在一个包里面
    MIC_MIX_ASYNC_AND_STEREO_AAC_ENCODE(5),         // 麦克风和speaker以一定的系数异步混音 + 写文件 + 麦克风和speaker异步混音的双路aac编码分别输出到两路
    MIC_MIX_ASYNC_AND_STEREO_AAC_ENCODE_WITHOUT_PREPROCESS(6),// 音频播放、麦克风双路采集+异步混音+双路AAC编码(不包含带过pipeline声音预处理)，支持多个发送端
    MIC_3A(7);                                      // 麦克风原始数据仅仅3A

    private final int value;

    public int getValue() {
        return value;
    }

    PipelineType(int v) {
        value = v;
    }
}
