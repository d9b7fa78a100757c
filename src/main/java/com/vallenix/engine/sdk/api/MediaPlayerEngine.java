/*
 * Static facade over the engine's player object for video playback and bell sounds. Each player
 * call tries the shared read lock from EngineManager without waiting, calls getPlayer(), releases
 * the lock in finally and returns the player's result; a busy lock or a NullPointerException
 * leaves the default of -1. Players are addressed by uuid, with 0 for local video. Per the method
 * contracts, prepareAsync and each pause or seekTo are followed by start, and destroy ends
 * playback. The prepareAsync overloads first write the audio render sample rate and faster mode on
 * the player, and callback registration goes to EngineManager directly.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.engine.sdk.impl.EngineManager;

public class MediaPlayerEngine {

    /**
     * 释放播放器资源，包括本地视频播放和讯飞播放,注意错误返回值没有判断
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     */
    public static int destroy(int uuid) {
        // w stays -1 when tryLock fails because another thread holds the write lock, so destroy
        // can silently do nothing; check the return value before assuming the player was released.
        int w = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // A null player throws here, and the catch turns that into -1, together with any
                // NullPointerException raised inside destroy itself.
                w = EngineManager.getInstance().getPlayer().destroy(uuid);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return w;
    }

    /**
     * 释放Bell声音资源，注意错误返回值没有判断
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     */
    public static int destroyBell(int uuid) {
        // Same pattern as destroy: i is -1 when the lock is busy or the player is missing, and
        // otherwise holds the player's own result for releasing the bell.
        int i = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                i =  EngineManager.getInstance().getPlayer().destoryBell(uuid);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return i;
    }

    /**
     * 获取总时长的方法，单位ms
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     */
    public static long getDuration(int uuid) {
        // The -1 default is a long to match the player's millisecond result, so a caller cannot
        // tell a skipped call from a player that itself reports -1.
        long ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getPlayer().getDuration(uuid);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 获取当前播放时间，单位ms
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     * @return 1.	当前播放时间成功获取后，返回转化到毫秒值表示的时间
     *         2.	获取不到播放时间时，返回-1
     */
    public static long getPosition(int uuid) {
        // For example, a result of 15300 means 15.3 s into playback, while -1 can mean a busy
        // lock, a null player or no position available.
        long ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try{
                ret = EngineManager.getInstance().getPlayer().getPosition(uuid);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 暂停播放，注意暂停播放后需要使用start恢复播放
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     */
    public static int pause(int uuid) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try{
                ret = EngineManager.getInstance().getPlayer().pause(uuid);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 准备播放，注意prepareAsync后需要使用start开始播放
     * @param path 播放文件路径
     * @param view 用于播放视频的view
     * @param enableAudio 是否播放视频声音
     * @param enableVideo 是否播放视频
     */
    public static int prepareAsync(@NonNull String path, @Nullable View view, boolean enableAudio, boolean enableVideo, VideoTrackInfo videoTrackInfo) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try{
                // 这里设置的是音频重采样率，设置-1是默认，默认不使用快放速度，这里每次调用都设置一下
                EngineManager.getInstance().getPlayer().setTargetAudioRenderSampleRate(-1L);
                // Because every overload writes both settings before preparing, the rate and
                // faster mode in effect for prepareAsync always come from the latest call, here -1
                // and false.
                EngineManager.getInstance().getPlayer().setFasterMode(false);
                // The return only reports the prepare step; per the method contract, playback
                // needs a later start(uuid).
                ret = EngineManager.getInstance().getPlayer().prepareAsync(path, view, enableAudio, enableVideo, videoTrackInfo);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 准备播放，注意prepareAsync后需要使用start开始播放
     * @param decryptKey 播放文件路径
     * @param logo logo文件名
     * @param textures 渲染用的贴图
     */
    public static int prepareAsync(@NonNull String decryptKey, String[] textures, @NonNull String logo, @Nullable View view, VideoTrackInfo videoTrackInfo) {
        // Takes a decryptKey, texture names and a logo instead of a path and audio/video flags;
        // like the path overload, it restores rate -1 and faster mode false first.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try{
                // 这里设置的是音频重采样率，设置-1是默认，默认不使用快放速度，这里每次调用都设置一下
                EngineManager.getInstance().getPlayer().setTargetAudioRenderSampleRate(-1L);
                EngineManager.getInstance().getPlayer().setFasterMode(false);
                ret = EngineManager.getInstance().getPlayer().prepareAsync(decryptKey, textures, logo , view, videoTrackInfo);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 准备播放，注意prepareAsync后需要使用start开始播放
     * @param decryptKey 播放文件路径
     */
    public static int prepareAsync(@NonNull String decryptKey, String[] textures, @NonNull String logo, @Nullable View view, long audioRenderSampleRate, boolean fasterBoolean, VideoTrackInfo videoTrackInfo) {
        // Unlike the two default overloads, this one applies the caller's rate and flag, so
        // passing -1 and false behaves like the decryptKey overload above.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try{
                // 这里设置的是音频重采样率，设置正数才使用，默认不使用快放速度，这里每次调用都设置一下
                EngineManager.getInstance().getPlayer().setTargetAudioRenderSampleRate(audioRenderSampleRate);
                // 这个值外部传入，和上面的音频重采样率搭配使用
                EngineManager.getInstance().getPlayer().setFasterMode(fasterBoolean);

                ret =  EngineManager.getInstance().getPlayer().prepareAsync(decryptKey, textures, logo, view, videoTrackInfo);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 准备播放，注意prepareAsync后需要使用start开始播放
     * @param path 播放文件路径
     * @param view 用于播放视频的view
     * @param enableAudio 是否播放视频声音
     * @param enableVideo 是否播放视频
     * @param audioRenderSampleRate 快放速率
     * @param fasterBoolean 是否快放
     */
    public static int prepareAsync(@NonNull String path, @Nullable View view, long audioRenderSampleRate, boolean enableAudio, boolean enableVideo, boolean fasterBoolean, VideoTrackInfo videoTrackInfo) {
        // Note the parameter order: audioRenderSampleRate comes before the two enable flags and
        // fasterBoolean after them, unlike the first path overload.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try{
                // 这里设置的是音频重采样率，设置正数才使用，默认不使用快放速度，这里每次调用都设置一下
                EngineManager.getInstance().getPlayer().setTargetAudioRenderSampleRate(audioRenderSampleRate);
                // 这个值外部传入，和上面的音频重采样率搭配使用
                EngineManager.getInstance().getPlayer().setFasterMode(fasterBoolean);
                ret = EngineManager.getInstance().getPlayer().prepareAsync(path, view, enableAudio, enableVideo, videoTrackInfo);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 注册PlayerCallback回调，强制调用参数不空的回调方法，如果已经有player，不会覆盖
     * 如果已经存在callback，返回-1
     */
    public static int registerCallback(@NonNull MediaPlayerCallback mediaPlayerCallback) {
        // Registration calls EngineManager directly rather than getPlayer(), and nothing is caught
        // here; an exception reaches the caller once finally has released the read lock.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().registerPlayerCallback(mediaPlayerCallback);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 添加Callback到列表
     */
    public static int registerCallbackToList(@NonNull MediaPlayerCallback mediaPlayerCallback) {
        // Also calls EngineManager directly; -1 may mean a busy read lock as well as a failure
        // reported by registerPlayerCallbackToList.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().registerPlayerCallbackToList(mediaPlayerCallback);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 敲钟声音，使用建议：尽量在onStart或onResume中使用，因为用完一次后需要destoryBell(uuid)释放资源。
     * @param name 铃声文件路径，为null或者空路径时直接静音
     * @param lVolume 左声道播放音量
     * @param rVolume 右声道播放音量
     */
    public static int ringBell(@NonNull String name, double lVolume, double rVolume) {
        // The name is forwarded without a null or empty check; per the contract, the caller must
        // later release the bell with destroyBell.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getPlayer().ringBell(name, lVolume, rVolume);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 敲钟声音重载方法，使用建议：尽量在onStart或onResume中使用，因为用完一次后需要destoryBell(uuid)释放资源。
     * @param name 铃声文件路径，为null或者空路径时直接静音
     * @param volume 音量, 左右声道播放音量
     */
    public static int ringBell(@NonNull String name, double volume) {
        // The same volume is applied to both the left and the right channel.
        return ringBell(name, volume, volume);
    }


    /**
     * 使用seek方法跳转到对应的播放时间，注意跳转后需要使用start恢复播放,非本地视频播放必须保持开启状态才能生效。
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     * @param position 需要跳转的视频位置（单位毫秒ms）
     * @param interval 跳转的时间间隔（单位毫秒ms）
     * @return 返回播放器执行seek方法是否成功：-1 = 失败；0 = 成功；
     */
    public static int seekTo(int uuid, long position, int interval) {
        // Both position and interval are in milliseconds, so a position of 30000 targets 30 s on
        // the local player (uuid 0); a busy lock also yields -1, which the contract reads as
        // failure.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getPlayer().seekTo(uuid, position, interval);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 设置是否循环播放，非本地视频播放必须保持开启状态才能生效。
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     * @param looping 是否循环播放
     */
    public static int setLooping(int uuid, boolean looping) {
        // The flag goes straight to the player; a -1 return may only mean that a writer held the
        // lock.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getPlayer().setLooping(uuid, looping);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 设置播放速度，非本地视频播放必须保持开启状态才能生效。
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     * @param speed 播放速度
     */
    public static int setSpeed(int uuid, double speed) {
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // speed is forwarded without a range check, so any limits are enforced by the
                // player.
                ret = EngineManager.getInstance().getPlayer().setSpeed(uuid, speed);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     * @param lVolume 左声道播放音量(最高为1)
     * @param rVolume 右声道播放音量(最高为1)
     * @return -1=播放器为空，0=成功
     */
    public static int setVolume(int uuid, double lVolume, double rVolume) {
        // -1 comes not only from a null player, as documented, but also from a busy read lock;
        // volumes above 1 are not clamped here.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getPlayer().setVolume(uuid, lVolume, rVolume);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

    /**
     * 播放音视频
     * @param uuid 播放器ID,如果是本地视频播放直接传入0
     */
    public static int start(int uuid) {
        // Per the method contracts, start both begins playback after prepareAsync and resumes it
        // after pause or seekTo.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().getPlayer().start(uuid);
            }catch (NullPointerException ex){
                /*sdk初始化失败，提前检查player为空的情况*/
            }finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }


    /**
     * 取消注册PlayerCallback回调，不支持参数为空
     * @return 0=成功，1=playercallback为空，2=已有别人占用
     */
    public static int unregisterCallbackFromList(@NonNull MediaPlayerCallback callback) {
        // The default -1 lies outside the documented codes 0, 1 and 2, so it marks a call skipped
        // because the read lock was busy.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().unregisterPlayerCallbackFromList(callback);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }
    /**
     * 注册PlayerCallback回调，强制调用参数不空的回调方法，如果已经有player，不会覆盖
     */
    public static int registerCallback(@NonNull MediaPlayerCallback mediaPlayerCallback, MediaPlayerFirstFrameCallback firstFrameCallback) {
        // firstFrameCallback carries no @NonNull and is passed to EngineManager as is; as in the
        // one-argument form, nothing is caught.
        int ret = -1;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                ret = EngineManager.getInstance().registerPlayerCallback(mediaPlayerCallback, firstFrameCallback);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return ret;
    }

}
