/*
 * Static entry points for recording (camera preview, chorus and solo source setup, segment
 * recording, photo capture, lyrics, AI resources, callbacks and beauty settings), each forwarded
 * to the record engine held by the EngineManager singleton. Every method first tries the manager's
 * read lock without waiting, calls the engine while holding it, and releases it in a finally
 * block. Calls from several threads can therefore run together, but none runs while the write side
 * of that lock is held by another thread. Failures become a return of -1, or nothing for the void
 * methods, and any caught exception is written to the log.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;

public class RecordEngine {
    /**
     *  设置合拍视频路径
     *  @return 0 success non 0 failed
     */
    public static int setChorusVideoPath(String video_path) {
        // tryLock returns at once instead of blocking, so when the read lock is unavailable the
        // engine is never called and -1 is returned below. The caller gets the same -1 as for an
        // exception and cannot tell the two cases apart.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // The record engine is fetched from the manager on every call rather than cached,
                // so whatever the manager holds at this moment is used. If that is null, the call
                // throws a NullPointerException, which the catch below turns into -1.
                return EngineManager.getInstance().getRecordEngine().setChorusVideoPath(video_path);
            } catch (Exception e) {
                // Catching Exception covers any runtime failure from the engine, including a
                // missing engine, and the path is appended so the log shows which input failed.
                Logger.e("RecordEngine", "set Chorus VideoPath Exception: " + e + "video path: " + video_path);
                return -1;
            } finally {
                // The unlock is in finally and is only reached after a successful tryLock, so each
                // acquired read hold is released exactly once, whether the engine returns or
                // throws.
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  设置封面
     *  @return 0 success non 0 failed
     */
    public static int setChorusCoverPath(String cover_path) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().setChorusCoverPath(cover_path);
            } catch (Exception e) {
                Logger.e("RecordEngine", "set Chorus Cover Exception: " + e + "cover path: " + cover_path);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  设置音频路径
     *  @return 0 success non 0 failed
     */
    public static int setSoloAudioPath(String path) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().setSoloAudioPath(path);
            } catch (Exception e) {
                Logger.e("RecordEngine", "set setTemplateMusicPath Exception: " + e + " template music path: " + path);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  打开相机预览
     *  @return 0 success non 0 failed
     */
    public static int startCameraPreview()
    {
        // Read holds are shared, so preview start and stop can run at the same time from different
        // threads, and nothing here orders them against each other.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().startCameraPreview();
            } catch (Exception e) {
                Logger.e("RecordEngine", "startCameraPreview Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  释放相机
     *  @return 0 success non 0 failed
     */
    public static int stopCameraPreview()
    {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().stopCameraPreview();
            } catch (Exception e) {
                Logger.e("RecordEngine", "stopCameraPreview Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  切换相机
     *  @return 0 success non 0 failed
     */
    public static int switchCamera()
    {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().switchCamera();
            } catch (Exception e) {
                Logger.e("RecordEngine", "switchCamera Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  转屏
     */
    public static void setChorusOrientation(int orientation) {
        // Being void, this method gives no sign of failure: if the lock is not taken the
        // orientation is silently dropped, and an exception is only logged.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getRecordEngine().setChorusOrientation(orientation);
            } catch (Exception e) {
                Logger.e("RecordEngine", "enableAutoRotation Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    /*
     * 开始录制
     */
    public static int startRecord(String sourcePath) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // sourcePath is handed to the engine as given; no null or empty check is made
                // here, so any validation is the engine's.
                return EngineManager.getInstance().getRecordEngine().startRecord(sourcePath);
            } catch (Exception e) {
                Logger.e("RecordEngine", "startRecord Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;

    }

    /*
     * 结束录制
     */
    public static int stopRecord() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().stopRecord();
            } catch (Exception e) {
                Logger.e("RecordEngine", "stopRecord Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  暂停录制
     */
    public static int pauseRecord() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // A pause issued while the lock is unavailable is skipped with -1 rather than
                // waiting, and nothing here retries it; resume behaves the same way.
                return EngineManager.getInstance().getRecordEngine().pauseRecord();
            } catch (Exception e) {
                Logger.e("RecordEngine", "pauseRecord Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  恢复录制
     */
    public static int resumeRecord() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().resumeRecord();
            } catch (Exception e) {
                Logger.e("RecordEngine", "resumeRecord Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  删除刚录制的视频段
     */
    public static int deletaLastSegment() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().deleteLastSegment();
            } catch (Exception e) {
                Logger.e("RecordEngine", "deletaLastSegment Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     *  删除所有视频段
     */
    public static int deletaAllSegment() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().deleteAllSegment();
            } catch (Exception e) {
                Logger.e("RecordEngine", "deletaAllSegment Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 获取录制进度 ms
     */
    public static long getRecordProgressMs() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // Lock failure and exceptions both give -1L. Since the result is a duration in ms,
                // a caller should treat a negative value as "no reading" rather than as progress.
                return EngineManager.getInstance().getRecordEngine().getRecordProgressMs();
            } catch (Exception e) {
                Logger.e("RecordEngine", "getRecord ProgressMs Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 设置单视频录制时是否旋转
     * @param enable true, 启用自动旋转
     */
    public static void enableSoloRotate(boolean enable) {
        // The flag is applied only when the lock is taken; otherwise the call returns normally, so
        // the caller cannot learn that the setting was not applied.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getRecordEngine().enableSoloRotate(enable);
            } catch (Exception e) {
                Logger.e("RecordEngine", "enableAutoRotation Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    /**
     * 拍照接口
     */
    public static int takePhoto(int orientation, int imageType, TakePhotoCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // If the lock is not taken, the callback never reaches the engine, so a -1 from
                // that path means it will not be called for this request.
                return EngineManager.getInstance().getRecordEngine().takePhoto(orientation, imageType, callback);
            } catch (Exception e) {
                Logger.e("RecordEngine", "resumeRecord Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 华为系统的特殊接口
     */
    public static void setIsHuaweiMagicWindow(boolean enabled) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getRecordEngine().setIsHuaweiMagicWindow(enabled);
            } catch (Exception e) {
                Logger.e("RecordEngine", "getRecord ProgressMs Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    public static void setLyrics(RecordConfig.LyricInfo[] lyricInfos) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getRecordEngine().setLyrics(lyricInfos);
                // The count is logged after the engine call, so a null array is first passed to
                // the engine and then throws here on length. That exception is caught and logged
                // below, after the engine call has already been made.
                Logger.e("RecordEngine", "setLyrics : " + lyricInfos.length);
            } catch (Exception e) {
                Logger.e("RecordEngine", "setLyrics ProgressMs Exception: " + e);
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
    }

    public static int fire(String uniquName) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // A null or empty name is passed on unchanged; any check on it is left to the
                // engine.
                return EngineManager.getInstance().getRecordEngine().fire(uniquName);
            } catch (Exception e) {
                Logger.e("RecordEngine", "getRecord ProgressMs Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int updateCharacterData(String uniquName, String name) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // This log line runs inside the lock and before the engine call, so it is written
                // even when the update then fails.
                Logger.e("RecordEngine", "updateCharacterData : ");
                return EngineManager.getInstance().getRecordEngine().updateCharacterData(uniquName, name);
            } catch (Exception e) {
                Logger.e("RecordEngine", "updateCharacterData ProgressMs Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int setAIResourcePath(String aiResourcePath) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().setAIResourcePath(aiResourcePath);
            } catch (Exception e) {
                Logger.e("RecordEngine", "getRecord ProgressMs Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int enableAIResource(boolean enable) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().enableAIResource(enable);
            } catch (Exception e) {
                Logger.e("RecordEngine", "getRecord ProgressMs Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int registerAACDataCallback(AACDataCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // A -1 caused by a failed lock attempt means the callback was never registered
                // with the engine, so no data will arrive through it from this call.
                return EngineManager.getInstance().getRecordEngine().registerAACDataCallback(callback);
            } catch (Exception e) {
                Logger.e("RecordEngine", "getRecord ProgressMs Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int registerMediaPlayerCallback(MediaPlayerCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getRecordEngine().registerMediaPlayerCallback(callback);
            } catch (Exception e) {
                Logger.e("RecordEngine", "registerMediaPlayerCallback: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int setBeautyParam(boolean enable, BeautyParam beautyParam) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // beautyParam is not checked here; a null is passed through, and if the engine
                // throws on it, the exception becomes -1.
                return EngineManager.getInstance().getRecordEngine().setBeautyParam(enable, beautyParam);
            } catch (Exception e) {
                Logger.e("RecordEngine", "set BeautyParam Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }
}
