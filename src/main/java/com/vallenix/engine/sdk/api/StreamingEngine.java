/*
 * Static wrappers that forward streaming control to the streaming object held by the EngineManager
 * singleton: prepare from a list of URLs onto a view, start, pause, mute, and send custom user
 * data. Each call uses the same pattern as the replay wrappers: a non-blocking read lock, the
 * call, then an unlock in finally. A NullPointerException, or a lock that cannot be taken, becomes
 * -1, or false for isMute.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.impl.EngineManager;

public class StreamingEngine {
	/**
	 *	@param urls 组成streaming的URL
	 *	@param streamingView streaming的视图
	 *  @return Streaming engine model state
	 */
	public static int prepareAsync(@NonNull String[] urls, @NonNull View streamingView) {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				// The result is the streaming model state described above; a lock failure or
				// NullPointerException is reported as -1 through that same return value.
				return EngineManager.getInstance().getStreaming().prepareAsync(urls, streamingView);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
	 *  @return 0 success non 0 failed
	 */
	public static int start() {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getStreaming().start();
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
	 *  @return 0 success non 0 failed
	 */
	public static int pause() {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getStreaming().pause();
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
	 *  @return 0 success non 0 failed
	 */
	public static int mute(boolean mute) {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getStreaming().mute(mute);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}

	/**
	 *  @return whether mute
	 */
	public static boolean isMute() {
		// false is also returned when the lock is unavailable or the streaming object is missing,
		// so a caller cannot tell an unanswered query from a stream that is not muted.
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				return EngineManager.getInstance().getStreaming().isMute();
			} catch (NullPointerException e) {
				return false;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return false;
	}

	/**
	 * 发送自定义交互信令数据
	 * @param data 交互数据序列化后的 byte[]
	 * @return 0 success non 0 failed
	 */
	public static int sendUserData(@NonNull byte[] data) {
		if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
			try {
				// Data sent while the lock is unavailable is not queued; the -1 tells the caller
				// it was not passed to the streaming object.
				return EngineManager.getInstance().getStreaming().sendUserData(data);
			} catch (NullPointerException e) {
				return -1;
			} finally {
				EngineManager.getInstance().getRwLock().readLock().unlock();
			}
		}
		return -1;
	}
}
