/*
 * Holds the outcome of checking one microphone recording: timings, sample counts, peak energy,
 * interruption flags, a single error code and a bitmask of warnings. All values arrive together
 * through setProperties and are read back through plain getters. The class does not derive the
 * error code or the flags from the raw numbers, so they are only as consistent as what the caller
 * passes in.
 */
package com.vallenix.engine.sdk.api;

public class RecordingMicrophoneInfo {

    private int encodedRecordedMs;         // 编码录制的时长
    private int encodedVoiceActivityMs;    // 编码有效声音的时长
    private int encodedNonZeroSampleCount; // 编码后的非0的采样点个数
    private int pcmRecordingSampleCount;   // 录制pcm的采样点的个数
    private int pcmRecordingSampleMax;     // 录制pcm的能量最大值
    private int recordingStartTimeMs;                    // 开始后麦克风初始化的时长
    private boolean startDurationInterruption;           // 麦克风初始化的时候是否有中断
    private boolean interruptionAfterStart;                   // 麦克风初始化后到结束之前，是否有中断
    /**
     * Holds one of the RECORDING_ERROR_* values below, a single code rather than a combination; 0
     * means normal.
     */
    private int recordingErrorCode;
    /**
     * A bitmask of the RECORDING_INFO_* flags below; several may be set at once.
     */
    private int recordingInfo;

    //  RecordingErrorCode 常量
    public static final int RECORDING_ERROR_NORMAL = 0;       // 正常
    public static final int RECORDING_ERROR_PCM_DURATION_ZERO = 1;      // pcm录制的采样点个数为0
    public static final int RECORDING_ERROR_ENCODED_ENERGY_ZERO = 2;    // 编码后的能量等于0
    public static final int RECORDING_ERROR_ENCODED_VAD_ZERO = 3;    // 编码有效时长等于0
    public static final int RECORDING_ERROR_ENCODED_DURATION_LESS_THAN_128MS = 4;    // 编码时长少于128ms

    // RecordingInfo 位标志
    public static final int RECORDING_INfO_ENCODED_DURATION_LESS_THAN_512MS = 0x0001;    // 编码时长小于512ms
    /**
     * Each flag uses its own bit, so flags combine with OR and are tested with AND. For example, a
     * recordingInfo of 0x0009 is 0x0001 | 0x0008: encoded duration under 512ms and a start time
     * over 3s. In that value (info & 0x0002) == 0, so the PCM energy flag is clear.
     */
    public static final int RECORDING_INFO_PCM_ENEGY_LESS_THAN_1000 = 0x0002;   // pcm能量小于1000
    public static final int RECORDING_INFO_ENCODED_VAD_DURATION_LESS_THAN_512MS = 0x004;    // 有效声音时长小于512ms
    public static final int RECORDING_INFO_STARTTIME_MORE_THAN_3S = 0x0008;           // 启动时长超过3s
    public static final int RECORDING_INFO_INTERRUPTION = 0x0010;             // 麦克风初始化后到结束之前有中断


    /**
     * Overwrites all ten fields in one call with no validation. Until it is called, every getter
     * returns 0 or false, which reads as RECORDING_ERROR_NORMAL with no info flags set.
     */
    public void setProperties(int encodedRecordedMs,              // 编码录制的时长
                       int encodedVoiceActivityMs,         // 编码有效声音的时长
                       int encodedNonZeroSampleCount,      // 编码后的非0的采样点个数
                       int pcmRecordingSampleCount,        // 录制pcm的采样点的个数
                       int pcmRecordingSampleMax,          // 录制pcm的能量最大值
                       int recordingStartTimeMs,           // 开始后麦克风初始化的时长
                       boolean startDurationInterruption,  // 麦克风初始化的时候是否有中断
                       boolean interruptionAfterStart,     // 麦克风初始化后到结束之前，是否有中断
                       int recordingErrorCode,             // 麦克风错误码
                       int recordingInfo) {

        this.encodedRecordedMs = encodedRecordedMs;
        this.encodedVoiceActivityMs = encodedVoiceActivityMs;
        this.encodedNonZeroSampleCount = encodedNonZeroSampleCount;
        this.pcmRecordingSampleCount = pcmRecordingSampleCount;
        this.pcmRecordingSampleMax = pcmRecordingSampleMax;
        this.recordingStartTimeMs = recordingStartTimeMs;
        this.startDurationInterruption = startDurationInterruption;
        this.interruptionAfterStart = interruptionAfterStart;
        this.recordingErrorCode = recordingErrorCode;
        this.recordingInfo = recordingInfo;
    }

    // 下面是所有验证结果
    public int getEncodedNonZeroSampleCount() {
        return encodedNonZeroSampleCount;
    }

    public int getEncodedRecordedMs() {
        return encodedRecordedMs;
    }

    public int getEncodedVoiceActivityMs() {
        return encodedVoiceActivityMs;
    }

    public boolean getInterruptionAfterStart() {
        return interruptionAfterStart;
    }

    public int getPcmRecordingSampleCount() {
        return pcmRecordingSampleCount;
    }

    public int getPcmRecordingSampleMax() {
        return pcmRecordingSampleMax;
    }

    public int getRecordingErrorCode() {
        return recordingErrorCode;
    }

    public int getRecordingInfo() {
        return recordingInfo;
    }

    public int getRecordingStartTimeMs() {
        return recordingStartTimeMs;
    }

    public boolean getStartDurationInterruption() {
        return startDurationInterruption;
    }
}
