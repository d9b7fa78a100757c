/*
 * Writes raw PCM bytes to a new file in a given folder and keeps its path, so the data can be read
 * back after the file is closed.
 */
package com.vallenix.engine.record.audio;

import com.vallenix.engine.common.Logger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioFileWriter {

    private static final String TAG = "AudioFileWriter";
    private String mFolder;
    private String mAudioFilePath;
    private FileOutputStream mFileOutputStream;

    /**
     * Path is folder + "/rec_" + prefix + "_" + current millis, e.g. dir/rec_mic_<millis>; the
     * open throws FileNotFoundException if it fails.
     */
    public AudioFileWriter(String audioFilePath, String preString) throws FileNotFoundException {
        mFolder = audioFilePath;
        long curtime = System.currentTimeMillis();
        mAudioFilePath = mFolder + "/rec_" + preString + "_" + curtime;
        Logger.i(TAG, "rec_audio mixer path :" + mAudioFilePath);
        mFileOutputStream = new FileOutputStream(mAudioFilePath);
    }

    /**
     * Safe to call more than once; a close error is only printed.
     */
    public synchronized void stopAudioStream() {
        if (mFileOutputStream != null) {
            try {
                mFileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mFileOutputStream = null;
        }
    }

    /**
     * Synchronized with stopAudioStream; after a stop, frames are dropped and their size logged.
     */
    public synchronized void writeAudioFrame(byte[] pcmData) throws IOException {
        if (mFileOutputStream != null) {
            mFileOutputStream.write(pcmData);
        } else {
            Logger.i(TAG,"Lost audio frame , size:"+pcmData.length);
        }
    }

    public String getAudioFilePath() {
        return mAudioFilePath;
    }
}
