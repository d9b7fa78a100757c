/*
 * Exposes the live-session features as static calls, each forwarded to the live instance held by
 * the EngineManager singleton. Every method follows the same path: try the engine's read lock
 * without waiting, call the matching method on getLive() inside a try, release the lock in
 * finally, and turn a NullPointerException or a failed lock attempt into a fixed error value.
 * Methods returning int use -1 for that error and methods returning an object use null;
 * currentConcentrationState differs on one path. Only the read lock is taken, so these calls can
 * run at the same time, while any holder of the write lock makes them return the error value at
 * once instead of blocking.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.engine.sdk.impl.EngineManager;

/**
 * 各接口在引擎读锁下转发给直播实例；取不到锁或实例为空时返回错误值
 */
public class LivePlayEngine {

    /**
     * This method shows the pattern that every method below repeats: try the lock, forward the
     * call, map a NullPointerException to the error value, unlock in finally.
     */
    public static int audioStartReceive(@NonNull AudioTrackInfo audioTrackInfo) {
        // tryLock returns false at once when the read lock cannot be taken, for example while
        // another thread holds the write lock. This method therefore never waits, and that path
        // falls through to the -1 at the end.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                // getLive() is looked up again on every call rather than cached, so each call uses
                // whatever instance the manager holds at that moment.
                return EngineManager.getInstance().getLive().audioStartReceive(audioTrackInfo);
            } catch (NullPointerException e) {
                // A null live instance makes the call throw NullPointerException, which becomes -1
                // here. An NPE raised inside the forwarded call is caught the same way, so the
                // caller cannot tell the two cases apart.
                return -1;
            } finally {
                // The unlock is in finally inside the if, so it runs on return and on any
                // exception, but only after tryLock succeeded. Moving it outside the if would
                // release a lock this thread never took.
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // Reached only when the lock was not acquired; in that case nothing is forwarded to the
        // live instance.
        return -1;
    }

    /**
     * With no arguments, the only wrapper-level failures are a busy lock, a null live instance or
     * an NPE inside the live call, and each of them yields -1.
     */
    public static int audioStartRecordAndSend() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartRecordAndSend();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int audioStartRecording(AudioTrackInfo audioTrackInfo,
                                          @NonNull MicrophoneRecordingCallback callback, @NonNull long[] userList) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartRecording(audioTrackInfo, callback, userList);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * This call reports failure as -1, but audioStopRepeatRecording, which also takes an
     * AudioTrackInfo, reports failure as null.
     */
    public static int audioStartRepeatRecording(@NonNull AudioTrackInfo audioTrackInfo,
                                                @NonNull MicrophoneRecordingCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartRepeatRecording(audioTrackInfo, callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int audioStartSend(@NonNull AudioTrackInfo audioTrackInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartSend(audioTrackInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The group array reference is passed straight through; this wrapper does not copy or inspect
     * it, so an empty array is not rejected here.
     */
    public static int audioStartSendToGroup(@NonNull AudioTrackInfo audioTrackInfo, @NonNull long[] group) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStartSendToGroup(audioTrackInfo, group);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns -1 on a lock miss or an NPE. Any other runtime exception from the live call reaches
     * the caller after finally has released the read lock.
     */
    public static int audioStopReceive(@NonNull AudioTrackInfo audioTrackInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopReceive(audioTrackInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Methods that return an object use null as their error value, so callers must null-check the
     * result. Null comes back both when the lock is busy and when getLive() is null.
     */
    public static RecordingMicrophoneInfo audioStopRecordAndSend() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopRecordAndSend();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * audioTrackInfo is not annotated here and is forwarded as given; while the lock is held, the
     * live call's result is returned unchanged.
     */
    public static int audioStopRecording(AudioTrackInfo audioTrackInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopRecording(audioTrackInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * As with audioStopRecordAndSend, failure yields null instead of -1. A null returned by the
     * live instance itself passes through and looks the same to the caller.
     */
    public static RecordingMicrophoneInfo audioStopRepeatRecording(@NonNull AudioTrackInfo audioTrackInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopRepeatRecording(audioTrackInfo);
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Follows the same lock-and-forward pattern as audioStartSend and returns -1 for a busy lock
     * or a NullPointerException.
     */
    public static int audioStopSend(@NonNull AudioTrackInfo audioTrackInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().audioStopSend(audioTrackInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * facing is passed through without any range check; validating it is left to the live
     * instance.
     */
    public static int closeCamera(int facing) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().closeCamera(facing);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The two failure paths here return different values: the NullPointerException branch returns
     * -1 and a failed tryLock returns 0.
     */
    public static int currentConcentrationState() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().currentConcentrationState();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // This is the only int method in the class whose lock-miss path returns 0 instead of -1.
        return 0;
    }

    /**
     * smoothingValue and lighteningValue are forwarded unchecked even when enable is false; the
     * wrapper applies no range to them.
     */
    public static int enableBeautify(boolean enable, double smoothingValue, double lighteningValue) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().enableBeautify(enable, smoothingValue, lighteningValue);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns the live instance's CommandNetworkCondition result as received, or null when the
     * lock is busy or the instance is missing.
     */
    public static CommandNetworkCondition getCommandNetworkCondition() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getCommandNetworkCondition();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * A null result means either that the lock was busy or that the live instance was missing; the
     * caller has no way to tell which.
     */
    public static MediaNetworkCondition getMediaNetworkCondition() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getMediaNetworkCondition();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * userId is forwarded as given. The wrapper returns -1 both for a busy lock and for a missing
     * instance.
     */
    public static int getRemoteVadStatus(long userId) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getRemoteVadStatus(userId);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * This is the third network-condition getter and, like the other two, reports failure as null.
     */
    public static MediaNetworkCondition getSenderMediaNetworkCondition() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().getSenderMediaNetworkCondition();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * The result is an int, so a -1 may be this wrapper's error value rather than an answer about
     * availability.
     */
    public static int isAIStickerAvailable() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().isAIStickerAvailable();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * events and view are passed to the live instance together with facing. This wrapper keeps no
     * reference to either of them.
     */
    public static int openCamera(int facing, @NonNull CameraEventsHandler events, @NonNull View view) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().openCamera(facing, events, view);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * effectCallback has no null annotation and is forwarded as is; unregisterEffectCallback takes
     * no argument at all.
     */
    public static int registerEffectCallback(EffectCallback effectCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerEffectCallback(effectCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * remoteUserId is forwarded unchanged; unregisterRemoteVadCallback takes the same remoteUserId
     * as its only argument.
     */
    public static int registerRemoteVadCallback(long remoteUserId, @NonNull AudioVadStatusCallback audioVadStatusCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().registerRemoteVadCallback(remoteUserId, audioVadStatusCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * payload is forwarded without a length check or a copy in this wrapper.
     */
    public static int sendRadioData(@NonNull byte[] payload) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().sendRadioData(payload);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * As with sendRadioData, the byte array is handed over unchanged, and the wrapper adds no size
     * limit.
     */
    public static int sendUserData(@NonNull byte[] payload) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().sendUserData(payload);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * enable is a boxed Boolean, so null can be passed and is forwarded. If unboxing it in the
     * live instance throws NullPointerException, the catch returns -1.
     */
    public static int setAIStickerEnable(Boolean enable) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setAIStickerEnable(enable);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * path is forwarded without checks; this wrapper does not test whether it exists.
     */
    public static int setAIStickerPath(String path) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setAIStickerPath(path);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * rotation is passed through without being normalised, so any range check is left to the live
     * instance.
     */
    public static int setCameraRotation(int rotation) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setCameraRotation(rotation);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * pitch and vol go straight to the live instance; the wrapper neither clamps nor validates
     * them.
     */
    public static int setRxVoiceAdjustParameters(int pitch, int vol) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setRxVoiceAdjustParameters(pitch, vol);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The userList array is forwarded as given, and an empty array is not rejected here.
     */
    public static int setStudentListInClass(@NonNull long[] userList) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().setStudentListInClass(userList);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * None of the four parameters is annotated, and all four are forwarded in the same order to
     * the live instance.
     */
    public static int startCameraAndPublish(BizInfo bizInfo, View localRender, CameraEventsHandler cameraEventsHandler, VideoFrameReceivedCallback videoFrameReceivedCallback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startCameraAndPublish(bizInfo, localRender, cameraEventsHandler, videoFrameReceivedCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始采集直播数据
     *
     * @param collectDataType 采集的数据类型
     * @param delay           回调间隔时间
     * @param callback        数据回调接口
     */
    public static int startCollectLiveData(int collectDataType, int delay, @NonNull CollectLiveDataCallback callback) {
        // collectDataType and delay are forwarded without checks, so a zero or negative delay is
        // not rejected at this level.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startCollectLiveData(collectDataType, delay, callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始调用音视频互动功能
     *
     * @param communicateType 互动对象
     * @param userList        互动用户id列表
     */
    public static int startCommunication(int communicateType, @NonNull long[] userList) {
        // userList is passed through unchecked; stopCommunication takes only communicateType.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startCommunication(communicateType, userList);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * @param concentrationCallback 数据回调接口
     */
    public static int startConcentrationCheck(@NonNull ConcentrationCallback concentrationCallback) {
        // Only starting the check goes through here; a later currentConcentrationState call
        // returns 0, not -1, if it cannot get the lock.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startConcentrationCheck(concentrationCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * @param callback 数据回调接口
     */
    public static int startFaceCheck(@NonNull FaceCheckCallback callback) {
        // Returns -1 on a busy lock or an NPE. The callback is only handed on; this wrapper never
        // invokes it.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startFaceCheck(callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * @param handActionCallback 数据回调接口
     */
    public static int startHandActionCheck(@NonNull HandActionCallback handActionCallback) {
        // Follows the same pattern as startFaceCheck; its stopping counterpart,
        // stopHandActionCheck, takes no arguments.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startHandActionCheck(handActionCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * bizInfo and callback carry no null annotations and are forwarded unchecked.
     */
    public static int startMicAndPublish(BizInfo bizInfo, MicrophoneRecordingCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startMicAndPublish(bizInfo, callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    public static int startSupervising(@NonNull VideoTrackInfo videoTrackInfo,
                                       @Nullable CameraEventsHandler cameraEventsHandler,
                                       @Nullable View view) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().startSupervising(videoTrackInfo, cameraEventsHandler, view);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns an int, while stopMicAndUnpublish returns a RecordingMicrophoneInfo and so reports
     * failure as null.
     */
    public static int stopCameraAndUnpublish(BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopCameraAndUnpublish(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止采集直播数据
     */
    public static int stopCollectLiveData() {
        // Takes no arguments, so the error paths are only a busy lock or an NPE, and both give -1.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopCollectLiveData();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 结束调用音视频互动功能
     */
    public static int stopCommunication(int communicateType) {
        // Only communicateType is forwarded; the user list given to startCommunication is not
        // passed again here.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopCommunication(communicateType);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns -1 on failure, unlike currentConcentrationState, whose lock-miss path returns 0.
     */
    public static int stopConcentrationCheck() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopConcentrationCheck();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * No argument is needed; the wrapper's failure value is -1.
     */
    public static int stopFaceCheck() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopFaceCheck();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Follows the same argument-free pattern as stopFaceCheck, returning -1 on a busy lock or an
     * NPE.
     */
    public static int stopHandActionCheck() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopHandActionCheck();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns null on a busy lock or a missing instance, so callers must null-check before reading
     * fields of the result.
     */
    public static RecordingMicrophoneInfo stopMicAndUnpublish(BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopMicAndUnpublish(bizInfo);
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * The track info is forwarded unchanged. The wrapper does not check that startSupervising was
     * called first.
     */
    public static int stopSupervising(@NonNull VideoTrackInfo videoTrackInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().stopSupervising(videoTrackInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * bizInfo is not annotated and is forwarded unchecked; failure gives -1.
     */
    public static int subscribeAudio(BizInfo bizInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().subscribeAudio(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 订阅视频流
     */
    public static int subscribeVideo(BizInfo bizInfo, View remoteRender, VideoFrameReceivedCallback videoFrameReceivedCallback) {
        // remoteRender and videoFrameReceivedCallback are forwarded without null checks, and any
        // NPE they cause is mapped to -1.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().subscribeVideo(bizInfo, remoteRender, videoFrameReceivedCallback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Takes no arguments; the only wrapper-level failures are a busy lock and a
     * NullPointerException, and both return -1.
     */
    public static int switchGroupServer() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().switchGroupServer();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Non-blocking like the rest: if the write lock is held at that instant, the call is skipped
     * and -1 returned, not queued.
     */
    public static int syncClock() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().syncClock();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Takes no argument, so the live instance decides which callback, if any, is removed.
     */
    public static int unregisterEffectCallback() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unregisterEffectCallback();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * remoteUserId is forwarded as given; the wrapper does not check that it was registered
     * before.
     */
    public static int unregisterRemoteVadCallback(long remoteUserId) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unregisterRemoteVadCallback(remoteUserId);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }


    /**
     * 取消订阅一路音频流
     */
    public static int unsubscribeAudio(BizInfo bizInfo) {
        // bizInfo is forwarded unchecked; a busy lock or an NPE returns -1.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unsubscribeAudio(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 取消订阅一路视频流
     */
    public static int unsubscribeVideo(BizInfo bizInfo) {
        // Returns -1 in the same cases as unsubscribeAudio.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().unsubscribeVideo(bizInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Four arguments are forwarded in order; isCameraFrontFacing is a plain boolean and cannot be
     * null.
     */
    public static int videoStartCapture(@NonNull VideoTrackInfo videoTrackInfo,
                                        @NonNull View localRender,
                                        @NonNull CameraEventsHandler events,
                                        boolean isCameraFrontFacing) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStartCapture(videoTrackInfo, localRender, events, isCameraFrontFacing);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Five arguments are forwarded in order, and userList is not copied by this wrapper.
     */
    public static int videoStartCaptureAndSendToGroup(@NonNull VideoTrackInfo videoTrackInfo,
                                                      @NonNull View localRender,
                                                      @NonNull CameraEventsHandler events,
                                                      boolean isCameraFrontFacing,
                                                      @NonNull long[] userList) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStartCaptureAndSendToGroup(videoTrackInfo,
                        localRender, events, isCameraFrontFacing, userList);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 开始接收一路视频流
     */
    public static int videoStartReceive(@NonNull VideoTrackInfo videoTrackInfo, @NonNull View remoteRender) {
        // remoteRender is @NonNull but not checked here; an NPE it causes is mapped to -1.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStartReceive(videoTrackInfo, remoteRender);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止视频流的采集
     */
    public static int videoStopCapture(@NonNull VideoTrackInfo videoTrackInfo) {
        // Only the track info is needed to stop capture; the render view given at start is not
        // passed again.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStopCapture(videoTrackInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * 停止接收一路视频流
     */
    public static int videoStopReceive(@NonNull VideoTrackInfo videoTrackInfo) {
        // Returns -1 when the read lock is busy or the live instance is null, the same as every
        // other int method apart from currentConcentrationState.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getLive().videoStopReceive(videoTrackInfo);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

}
