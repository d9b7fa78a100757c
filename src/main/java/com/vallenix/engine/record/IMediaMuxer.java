package com.vallenix.engine.record;

import androidx.annotation.NonNull;

import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;

import java.nio.ByteBuffer;

public interface IMediaMuxer {
    /**
     * 添加音视频或者字幕轨道，必须首先调用该方法，然后调用{@link #start()}
     *
     * @param format 音视频或者字幕数据的格式
     * @return 这个轨道的编号将在调用 {@link #writeSampleData(int, ByteBuffer, AVCodecBufferInfo)} 使用
     */
    int addTrack(@NonNull AVMediaFormat format);

    /**
     * 释放资源
     */
    void release();

    /**
     * 开始录制，将轨道格式和mp4 headers 写入文件
     */
    void start();

    /**
     * 结束录制
     */
    void stop();

    /**
     * 如果编码器在输出数据时设置了格式改变标记，将会调用这个方法，保持最新的轨道的音视频格式与
     * mp4 headers 一致.
     *
     * @param format 音视频或者字幕数据的格式
     */
    void updateTrack(@NonNull AVMediaFormat format);

    /**
     * 将编码数据写入指定轨道
     *
     * @param trackIndex {@link #addTrack(AVMediaFormat)} 返回值
     * @param byteBuf    编码器的编码后的数据
     * @param bufferInfo 表示编码后的buffer数据的大小和位置
     */
    void writeSampleData(int trackIndex, @NonNull ByteBuffer byteBuf, @NonNull AVCodecBufferInfo bufferInfo);
}
