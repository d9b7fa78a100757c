/*
 * Defines the contract for a media player that plays one data source or a playlist of segments. A
 * caller gives it a surface and options, loads sources, and then drives it with prepare, play,
 * pause, seek and destroy. It can then read position, duration and video properties. Events come
 * back through the nested listener interfaces, and each listener is registered by its own setter.
 * The integer constants name error, info, statistic and HUD codes, grouped by numeric range.
 */
package com.vallenix.engine.playerv2;

import android.view.Surface;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface YLPlayerInterface {

    /**
     * Deprecated; setDisplaySurface is the non-deprecated way to hand the player a render target,
     * and it takes a Surface plus display settings instead of a View.
     */
    @Deprecated
    void setView(View view);

    /**
     * 传入渲染用的surface和显示属性
     */
    void setDisplaySurface(Surface surface, DisplayConfig config);

    /**
     * 设置数据源，并初始化播放器
     */
    void setDataSource(YLPlayerDataSource datasource, boolean startOnPrepared);

    /**
     * 播放列表播放
     */
    void setDataSources(YLPlayerDataSource[] datasources, boolean startOnPrepared);

    /**
     * 设置数据源与播放参数
     */
    @Deprecated
    void setDataSourceAndOptions(YLPlayerDataSource datasource, YLPlayerOptions options);

    /**
     * 设置播放参数
     */
    void setOptions(YLPlayerOptions options);

    /**
     * 获取播放器id号
     */
    long getId();

    /**
     * 开始解码，等待启动
     */
    boolean prepare();

    /**
     * 开始播放
     */
    boolean play();

    /**
     * 暂停播放
     */
    boolean pause();

    /**
     * 销毁播放器
     */
    boolean destroy();

    /**
     * 定位到指定位置
     */
    boolean seekTo(long positionMs);

    /**
     * Two-position variant of seekTo; both arguments are in milliseconds.
     */
    boolean seekTo(long positionMs, long accuratePositionMs);

    /**
     * 定位到指定playlist的指定位置
     */
    boolean seekToSegment(int index, long positionMs);

    /**
     * Playlist form of the two-position seek: index picks the segment, and both positions are
     * milliseconds, as in seekTo.
     */
    boolean seekToSegment(int index, long positionMs, long accuratePositionMs);

    /**
     * 是否循环播放
     */
    boolean setLooping(boolean looping);

    /**
     * 设置播放速率
     */
    boolean setPlayRate(float playRate);

    /**
     * 设置左右声道音量
     */
    boolean setVolume(float leftVolume, float rightVolume);

    /**
     * 是否设置为静音播放
     */
    boolean setMute(boolean mute);

    /**
     * 无画面
     */
    boolean setBlind(boolean blind);

    /**
     * playlist触发时，是否自动播放下一个
     */
    boolean setSegmentAutoPlay(boolean autoPlay);

    /**
     * playlist是否懒加载
     */
    boolean setLazyLoad(boolean lazyLoad);

    /**
     * 获取当前播放位置
     */
    long getCurrentPosition();

    /**
     * 获取这个播放器的总时长
     */
    long getDuration();

    /**
     * 获取播放列表的当前index
     */
    int getCurrentIndex();

    /**
     * 播放列表的总段数
     */
    int getSegmentNum();

    /**
     * 获取播放列表某段的时长
     */
    long getDuration(int index);

    /**
     * 获取视频fps
     */
    int getVideoFPS();

    /**
     * 获取视频的宽度
     */
    int getVideoWidth();

    /**
     * 获取视频的高度
     */
    int getVideoHeight();

    /**
     * 获取视频的sar_num
     */
    int getVideoSarNum();

    /**
     * 获取视频的sar_den
     */
    int getVideoSarDen();

    /**
     * 获取视频渲染时的角度
     */
    int getVideoRotate();

    /**
     * only used inner
     */
    long getPlayablePosition();

    /**
     * only used inner
     */
    long getIOSpeedInBytesPerSecond();

    /**
     * 在当前播放位置，打入点
     */
    boolean markVideoPoint(YLPlayerVideoPoint videoPoint);

    /**
     * 插入播放列表段
     */
    boolean insertSegment(YLPlayerDataSource datasource, int index);

    /**
     * 删除播放列表某段
     */
    boolean deleteSegment(int index);

    /**
     * Marker annotation with SOURCE retention and no members, put on the reason parameter of
     * OnTotalDurationChanged to point at the three constants below. The compiler discards it, so
     * nothing checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface YLPlayerDurationChangedReason{
    }

    /**
     * Reason codes 0 to 2 for OnTotalDurationChanged. Like every field of an interface they are
     * implicitly public, static and final.
     */
    int YLPLAYER_PLAYLIST_RESET = 0;
    int YLPLAYER_DATA_SOURCE_DETECT = 1;
    int YLPLAYER_DATA_SOURCE_DELETE = 2;

    /**
     * 播放列表回调
     */
    interface OnSegmentChangedListener {
        /**
         * 总时长变化
         */
        void OnTotalDurationChanged(YLPlayerInterface player, long totalDuration, @YLPlayerDurationChangedReason int reason);

        /**
         * 当前播放索引变化
         */
        void OnCurrentSegmentChanged(YLPlayerInterface player, int index);

        /**
         * 某段完成
         */
        void OnSegmentCompleted(YLPlayerInterface player, int index);
    }

    /**
     * Registers the receiver of playlist events: total-duration changes with their reason, moves
     * of the current index, and completion of a single segment.
     */
    void setOnSegmentChangedListener(OnSegmentChangedListener listener);

    /**
     * 播放打击点
     */
    interface OnVideoPointHitListener {
        /**
         * 打击点触发
         */
        void OnVideoPointHit(YLPlayerInterface player, YLPlayerVideoPoint videoPoint);
    }

    /**
     * Registers the receiver told when a point marked through markVideoPoint is hit; the callback
     * gets the point object back.
     */
    void setOnVideoPointHitListener(OnVideoPointHitListener listener);

    /**
     * 视频分辨率回调
     */
    interface OnVideoSizeChangedListener {
        /**
         * 视频宽高变化
         */
        void OnVideoSizeChanged(YLPlayerInterface mp, int width, int height, int sarNum, int sarDen);
    }

    /**
     * The callback passes width, height and the sample aspect ratio as numerator and denominator,
     * the same four quantities the getVideoWidth, getVideoHeight, getVideoSarNum and
     * getVideoSarDen getters return.
     */
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    /**
     * 准备完成回调
     */
    interface OnPreparedListener {
        /**
         * 准备完成
         */
        void onPrepared(YLPlayerInterface mp);
    }

    /**
     * onPrepared is the only callback method in this interface whose name starts with a lowercase
     * letter, so implementations must use exactly that spelling to override it.
     */
    void setOnPreparedListener(OnPreparedListener listener);

    /**
     * 视频完成回调
     */
    interface OnCompletedListener {
        /**
         * 视频完成
         */
        void OnCompleted(YLPlayerInterface mp);
    }

    /**
     * Registers the receiver of whole-playback completion; the end of one playlist segment is
     * reported separately through OnSegmentCompleted.
     */
    void setOnCompletedListener(OnCompletedListener listener);

    /**
     * 错误回调
     */
    interface OnErrorListener {
        /**
         * error回调
         */
        void OnError(YLPlayerInterface mp, int what, int extra);
    }

    /**
     * 缓冲回调
     */
    interface OnBufferingListener {
        /**
         * 缓冲开始
         */
        void OnBufferingStart(YLPlayerInterface mp);

        /**
         * 缓冲结束
         */
        void OnBufferingEnd(YLPlayerInterface mp);

        /**
         * 缓冲进度更新
         */
        void OnBufferingUpdated(YLPlayerInterface mp, int percent);
    }

    /**
     * Buffering is reported as a start and end pair of calls, plus progress updates carrying an
     * int percent.
     */
    void setOnBufferingListener(OnBufferingListener listener);

    /**
     * seek完成回调
     */
    interface OnSeekCompletedListener {
        /**
         * seek完成
         */
        void OnSeekCompleted(long target_position_ms, long realPosition);
    }

    /**
     * Unlike every other callback here, OnSeekCompleted gets no player reference, only the
     * requested target and the position actually reached. A listener shared by several players
     * therefore cannot tell which one finished seeking.
     */
    void setOnSeekCompletedListener(OnSeekCompletedListener listener);

    /**
     * The error listener interface is declared further up, but its setter sits here. what and
     * extra are plain ints, and the PLAYERCORE_ERROR_ constants below name negative values in the
     * -1000 to -1999 range.
     */
    void setOnErrorListener(OnErrorListener listener);

    /**
     * info信息回调
     */
    interface OnInfoListener {
        /**
         * info信息
         */
        void OnInfo(YLPlayerInterface mp, int what, int extra, String jsoninfo);
    }

    /**
     * OnInfo adds a string named jsoninfo to the what and extra pair. The info, statistic and HUD
     * constants below are all positive, starting at 100.
     */
    void setOnInfoListener(OnInfoListener listener);

    /**
     * 第一帧视频渲染回调
     */
    interface OnFirstVideoFrameRenderedListener {
        /**
         * 第一帧视频渲染
         */
        void OnFirstVideoFrameRendered(YLPlayerInterface mp);
    }

    /**
     * Reports the first rendered video frame; the audio counterpart follows with the same shape.
     */
    void setOnFirstVideoFrameRenderedListener(OnFirstVideoFrameRenderedListener listener);

    /**
     * 第一帧音频渲染回调
     */
    interface OnFirstAudioFrameRenderedListener {
        /**
         * 第一帧音频渲染
         */
        void OnFirstAudioFrameRendered(YLPlayerInterface mp);
    }

    void setOnFirstAudioFrameRenderedListener(OnFirstAudioFrameRenderedListener listener);

    /**
     * 播放器内部错误
     */
    int PLAYERCORE_ERROR_OUT_OF_MEMORY                  = -1000; //内存不足
    int PLAYERCORE_ERROR_INVALID_DATASOURCE             = -1001; //无效数据源
    int PLAYERCORE_ERROR_INVALID_OPTIONS                = -1002; //无效播放参数
    int PLAYERCORE_ERROR_OPEN_INPUT                     = -1003; //open错误
    int PLAYERCORE_ERROR_FIND_STREAM_INFO               = -1004; //获取流信息错误
    int PLAYERCORE_ERROR_CREATE_READER                  = -1005; //创建reader错误
    int PLAYERCORE_ERROR_CREATE_VIDEO_DECODER           = -1006; //创建视频解码器错误
    int PLAYERCORE_ERROR_CREATE_VIDEO_RENDERER          = -1007; //创建视频渲染器错误
    int PLAYERCORE_ERROR_INVALID_AUDIO_PARAMS           = -1008; //音频数据源参数失败
    int PLAYERCORE_ERROR_CREATE_AUDIO_DECODER           = -1009; //创建音频解码器错误
    int PLAYERCORE_ERROR_CREATE_AUDIO_RENDERER          = -1010; //创建音频渲染器错误
    int PLAYERCORE_ERROR_READ_FRAME                     = -1011; //读取数据帧错误
    int PLAYERCORE_ERROR_NO_STREAM                      = -1012; //没有数据流
    int PLAYERCORE_ERROR_AUDIO_RESAMPLE                 = -1013; //音频重采样错误
    int PLAYERCORE_ERROR_AUDIO_TRANSLATE                = -1014; //音频数据转换错误
    /**
     * The unknown-error code stands apart at -1999, so -1015 to -1998 remain unassigned here.
     */
    int PLAYERCORE_ERROR_UNKNOW                         = -1999; //末知错误

    /**
     * info
     */
    //state changed
    int PLAYERCORE_INFO_CHANEGE_STATE                               = 100;
    /**
     * Codes 100 to 106 cover state changes, events and setup steps such as clock selection and
     * decoder creation.
     */
    int PLAYERCORE_INFO_HAPPEN_EVENT                                = 101;
    int PLAYERCORE_INFO_DATASOURCE                                  = 102;
    int PLAYERCORE_INFO_OPTIONS                                     = 103;
    int PLAYERCORE_INFO_SELECT_CLOCK                                = 104;
    int PLAYERCORE_INFO_CREATE_VIDEO_DECODER                        = 105;
    int PLAYERCORE_INFO_CREATE_AUDIO_DECODER                        = 106;

    //component msgs
    int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_CREATE                 = 200;
    /**
     * Component messages use one block per component. Each block starts on a multiple of 20 and
     * begins with create, start, stop and destroy at offsets 0 to 3, so 203 is video decoder
     * destroy.
     */
    int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_START                  = 201;
    int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_STOP                   = 202;
    int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_DESTROY                = 203;
    int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_ACCURATE_SEEK_BEGIN    = 204;
    int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_ACCURATE_SEEK_END      = 205;
    int PLAYERCORE_INFO_VIDEO_DECODER_COMPONENT_FIRST_FRAME_DECODED    = 206;

    /**
     * The audio decoder block repeats the video decoder block shifted by 20. For example, 206, the
     * video first frame decoded, pairs with 226.
     */
    int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_CREATE                 = 220;
    int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_START                  = 221;
    int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_STOP                   = 222;
    int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_DESTROY                = 223;
    int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_ACCURATE_SEEK_BEGIN    = 224;
    int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_ACCURATE_SEEK_END      = 225;
    int PLAYERCORE_INFO_AUDIO_DECODER_COMPONENT_FIRST_FRAME_DECODED    = 226;

    /**
     * Both renderer blocks put first frame rendered at offset 9: 249 for video here and 269 for
     * audio.
     */
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_CREATE                 = 240;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_START                  = 241;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_STOP                   = 242;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_DESTROY                = 243;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_START_RENDER           = 244;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_PAUSE_RENDER           = 245;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_STEP_RENDER            = 246;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_SET_BLIND              = 247;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_SET_PLAYRATE           = 248;
    int PLAYERCORE_INFO_VIDEO_RENDERER_COMPONENT_FIRST_FRAME_RENDERED   = 249;

    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_CREATE                 = 260;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_START                  = 261;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_STOP                   = 262;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_DESTROY                = 263;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_START_RENDER           = 264;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_PAUSE_RENDER           = 265;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_SET_MUTE               = 266;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_SET_PLAYRATE           = 267;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_SET_VOLUME             = 268;
    int PLAYERCORE_INFO_AUDIO_RENDERER_COMPONENT_FIRST_FRAME_RENDERED   = 269;

    /**
     * The reader block adds seek, loop and stream-info codes after its four lifecycle codes.
     */
    int PLAYERCORE_INFO_READER_COMPONENT_CREATE                         = 280;
    int PLAYERCORE_INFO_READER_COMPONENT_START                          = 281;
    int PLAYERCORE_INFO_READER_COMPONENT_STOP                           = 282;
    int PLAYERCORE_INFO_READER_COMPONENT_DESTROY                        = 283;
    int PLAYERCORE_INFO_READER_COMPONENT_SEEK                           = 284;
    int PLAYERCORE_INFO_READER_COMPONENT_SET_LOOP                       = 285;
    int PLAYERCORE_INFO_READER_COMPONENT_FIND_STREAM_INFO               = 286;

    /**
     * Engine codes 300 to 303 follow the same create, start, stop, destroy order as the component
     * blocks.
     */
    int PLAYERCORE_INFO_ENGINE_CREATE                                   = 300;
    int PLAYERCORE_INFO_ENGINE_START                                    = 301;
    int PLAYERCORE_INFO_ENGINE_STOP                                     = 302;
    int PLAYERCORE_INFO_ENGINE_DESTROY                                  = 303;

    //statistic msgs
    int PLAYERCORE_STATISTIC_INFO_FIRST_VIDEO_FRAME_RENDERED_ELAPSED_TIME_MS    = 600;
    /**
     * Statistic codes 600 to 603 are numerically above the HUD codes 500 and 501, although they
     * are declared first.
     */
    int PLAYERCORE_STATISTIC_INFO_FIRST_AUDIO_FRAME_RENDERED_ELAPSED_TIME_MS    = 601;
    int PLAYERCORE_STATISTIC_INFO_BUFFERING_DETAILS                             = 602;
    int PLAYERCORE_STATISTIC_INFO_SEEK_DETAILS                                  = 603;

    //hud info
    int PLAYERCORE_HUD_INFO_AUDIO_RENDERER_DELAY_MS     = 500;
    int PLAYERCORE_HUD_INFO_VIDEO_RENDERER_DELAY_MS     = 501;
}
