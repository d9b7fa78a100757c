/*
 * Static wrappers that forward replay requests to the replay object held by the EngineManager
 * singleton. They cover starting and stopping video on a given view and surface, starting and
 * stopping audio by index, play, pause, speed and voice-adjust settings, a request/confirm pair of
 * reset calls, and feeding in stream info and received signalling packets. Each call takes the
 * manager's read lock with a non-blocking tryLock, runs the replay method while holding it and
 * releases it in finally. Unlike the record wrappers, only NullPointerException is caught and
 * nothing is logged, so -1 stands both for a lock that could not be taken and for a null such as a
 * missing replay object.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.impl.EngineManager;

public class ReplayEngine {
	/**
     *  Replay Engine开始播放视频
     *	@param index 序号
     *  @param surfaceId 与调用此函数时的顺序对应
     *	@param replaceView 播放视图
     *  @return 0 success non 0 failed
     */
	public static int videoStartPlay(int index, int surfaceId, @NonNull View replaceView) {
		// If the lock is busy, -1 is returned at once and the replay never receives replaceView
		// from this call.
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().videoStartPlay(index, surfaceId, replaceView);
			} catch (NullPointerException e) {
				// Only a NullPointerException becomes -1 here. Any other runtime exception from
				// the replay propagates to the caller, though finally still releases the lock
				// first.
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
     *  Replay Engine停止播放视频
     *	@param index 序号
     *  @param surfaceId 与调用此函数时的顺序对应
     *  @return 0 success non 0 failed
     */
	public static int videoStopPlay(int index, int surfaceId) {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().videoStopPlay(index, surfaceId);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
     *  Replay Engine开始播放音频
     *	@param index 序号
     *  @return 0 success non 0 failed
     */
	public static int audioStartPlay(int index) {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().audioStartPlay(index);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
     *  Replay Engine停止播放音频
     *	@param index 序号
     *  @return 0 success non 0 failed
     */
	public static int audioStopPlay(int index) {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().audioStopPlay(index);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
     *  Replay Engine恢复播放
     *  @return 0 success non 0 failed
     */
	public static int play() {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().play();
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
     *  Replay Engine暂停
     *  @return 0 success non 0 failed
     */
	public static int pause() {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().pause();
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
     *  Replay Engine设置播放速度
     *  @return 0 success non 0 failed
     */
	public static int setPlaySpeed(float speed) {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				// speed is forwarded unchecked; zero, negative or NaN values are left for the
				// replay to accept or reject.
				return EngineManager.getInstance().getReplay().setPlaySpeed(speed);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
	 * 设置变速播放时的声音调整参数
	 */
	public static int setReplayVoiceAdjustParameters(int SlowVoiceWindowSize, int SlowVoiceOverlap)  {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				// Window size and overlap are passed as given, with no range check or check of one
				// against the other in this wrapper.
				return EngineManager.getInstance().getReplay().setReplayVoiceAdjustParameters(SlowVoiceWindowSize, SlowVoiceOverlap);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/*
	 * 确认重置replay
	 */
	public static int confirmReset() {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().confirmReset();
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/*
	 * 重置replay
	 */
	public static int requestReset() {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().requestReset();
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/*
	 * 设置StreamInfo
	 */
	public static int setStreamInfo(@NonNull byte[] data) {
		// @NonNull is an annotation and is not enforced at run time, so a null array is passed on.
		// If the replay then throws a NullPointerException, -1 is returned.
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().setStreamInfo(data);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/*
	 * 接收解析后的信令数据
	 * isStream标记是否是streaming数据
	 */
	public static int receivePacket(@NonNull byte[] data, boolean isStream, boolean isResponse) {
		// Packets that arrive while the lock is unavailable are not queued here; they are dropped
		// with -1, so a caller that needs every packet has to check the result.
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getReplay().receivePacket(data, isStream, isResponse);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}
}
