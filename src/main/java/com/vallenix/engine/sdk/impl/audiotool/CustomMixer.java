/*
 * Owns a native mixer through mMixHandle, which createNativePtr creates and destroyNativePtr
 * releases. addAudioSource registers each source under an integer id, with a StreamMixParam giving
 * its mode, volume and delay. startCustomMix then mixes into a writeable stream in the given
 * target format, and stopCustomMix halts the mixing. setMixerParam passes a status byte array
 * wrapped in a CustomMixerParam. Each operation returns -1 while mMixHandle is 0.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class CustomMixer implements NativeBase.NativePtr {

    public static final int NOMALMIXER = 0; //普通混音
    public static final int PIPELINEMIXER = 1; //pipeline混音

    private long mMixHandle;

    /**
     * Per-source settings handed to native by addAudioSource. Its fields have no Java accessors.
     */
    public static class StreamMixParam {

        public final static int NORMALSOURCE = 0;

        public final static int DRIVERSOURCE = 50;

        public final static int MICDRIVERSOURCE = 100;

        public final static int SPEAKERDRIVERSOURCE = 101;

        private  final static int STATUSBUFFERLEN = 100;

        private float mVolume;
        private int mDelayTimeMs;
        private int mMode;

        /**
         * Values are stored as given, with no range check on mode, volume or delay.
         */
        public StreamMixParam(int mode, float v, int delayTimeMs){
            mMode = mode;
            mVolume = v;
            mDelayTimeMs = delayTimeMs;
        }
    }

    public static  class CustomMixerParam {
        private byte[] mStatus;
        /**
         * Copies status so later edits to the caller's array do not change this parameter. A null
         * array throws NullPointerException.
         */
        public CustomMixerParam(byte[] status){
            mStatus = new byte[status.length];
            System.arraycopy(status, 0, mStatus, 0, status.length);
        }
    }

    private static native long nativeCreateCustomMixer();
    private static native void nativeDestroyCustomMixer(long mixer);
    private static native int nativeAddAudioSource(long mixer, int id, long source, StreamMixParam param);
    private static native int nativeStartCustomMix(long mixer, AudioCommonParam targetAudioParam, long writeStream);
    private static native int nativeStopCustomMix(long mixer);
    private static native int nativeSetMixerParam(long mixer, CustomMixerParam param);

    public CustomMixer() {
        mMixHandle = 0;
    }

    @Override
    public void createNativePtr() {
        // Destroys an existing mixer first, so a repeat call swaps in a fresh one rather than
        // keeping the old one allocated.
        if(0 != mMixHandle)
            nativeDestroyCustomMixer(mMixHandle);

        mMixHandle = nativeCreateCustomMixer();
    }

    @Override
    public void destroyNativePtr() {
        if(0 !=  mMixHandle) {
            nativeDestroyCustomMixer(mMixHandle);
            mMixHandle = 0;
        }
    }

    public int addAudioSource(int id, TutorAudioStream.NativeAudioSourceStream source, StreamMixParam param){
        if(0 == mMixHandle)
            return -1;

        // source must be a NativeBase.NativeStreamImpl or the cast throws. An AUDIO|READ view of 0
        // rejects the source with -1 before anything reaches native.
        NativeBase.NativeStreamImpl streamImpl = (NativeBase.NativeStreamImpl)source;
        int attributes = AudioCommonParam.StreamAttributes.AUDIO.value() | AudioCommonParam.StreamAttributes.READ.value();
        long sourcePtr = streamImpl.getNativeStream(attributes);
        if(0 == sourcePtr)
            return -1;
        return nativeAddAudioSource(mMixHandle, id, streamImpl.getNativeStream(attributes), param);
    }

    public int startCustomMix(AudioCommonParam targetAudioParam, TutorAudioStream.NativeWriteableStream writeNativeStream){
        if(0 == mMixHandle)
            return -1;
        NativeBase.NativeStreamImpl streamImpl = (NativeBase.NativeStreamImpl)writeNativeStream;
        // Only the WRITE view of the output is used. If it is 0, the method returns -1 and the
        // mixer is not started.
        long writeStream = streamImpl.getNativeStream(AudioCommonParam.StreamAttributes.WRITE.value());
        if(0 == writeStream)
            return -1;
        return nativeStartCustomMix(mMixHandle, targetAudioParam, writeStream);
    }

    public int stopCustomMix(){
        if(0 == mMixHandle)
            return -1;
        return nativeStopCustomMix(mMixHandle);
    }

    public int setMixerParam(CustomMixerParam param){
        if(0 == mMixHandle)
            return -1;
        return nativeSetMixerParam(mMixHandle, param);
    }
}
