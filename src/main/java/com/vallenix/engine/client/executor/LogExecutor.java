/*
 * Forwards two kinds of logging. Structured records built as CLogData become ApiRequest objects
 * handed to RequestSender, tagged with the app version and product id set by updateConfig. Plain
 * text messages go to a registered local callback. All public methods lock the instance.
 */
package com.vallenix.engine.client.executor;

import com.vallenix.engine.common.LogToClogCallback;
import com.vallenix.engine.common.LogToLocalCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.RequestSender;

public class LogExecutor {

	public static class CLogData {
		private String mUrl = "";
		private Map<String, String> mValues;

		public CLogData() {
			mValues = new HashMap<String, String>();
		}

		private void setUrl(String url) {
			mUrl = url;
		}

		public void addValue(String key, String value) {
			mValues.put(key, value);
		}

		public String getUrl() {
			return mUrl;
		}

		public Map<String, String> getValues() {
			return mValues;
		}
	};

	// values for RequestSender
	private String mAppVersion = "0.0.0";
	/**
	 * These defaults go out on every record until updateConfig replaces them.
	 */
	private int mProductId = 0;

	private LogToClogCallback mLogToClogCallback;
	/**
	 * Held weakly, so the registrant must keep its own strong reference, or messages stop once the
	 * callback is collected.
	 */
	private WeakReference<LogToLocalCallback> mLogToLocalCallback;

	public synchronized void registerClogCallback(LogToClogCallback callback) {
		mLogToClogCallback = callback;
	}

	public synchronized void registerLocalLogCallback(LogToLocalCallback callback) {
		mLogToLocalCallback = new WeakReference<>(callback);
	}

	public synchronized void updateConfig(String appVersion, int productId) {
		mAppVersion = appVersion;
		mProductId = productId;
	}

	public synchronized void log(CLogData data) {
		// A null record is ignored; otherwise every value becomes a request extra.
		if (data != null) {
			ApiRequest.ApiRequestBuilder clogRequestBuilder =
					new ApiRequest.ApiRequestBuilder(data.getUrl());
			for (Map.Entry<String, String> entry : data.getValues().entrySet()) {
				clogRequestBuilder.addExtra(entry.getKey(), entry.getValue());
			}
			clogRequestBuilder.setProductId(mProductId);
			clogRequestBuilder.setAppVersion(mAppVersion);
			RequestSender.send(clogRequestBuilder.buildWithExtras(null));
		}
	}

	public synchronized void log(String msg) {

		try {
			// call local logging callback
			if (mLogToLocalCallback == null) {
				// Without a registered callback the message is dropped; exceptions from the
				// callback are also swallowed.
				return;
			}
			LogToLocalCallback callback = mLogToLocalCallback.get();
			if (callback != null) {
				callback.onLogMessage(msg);
			}
		} catch (Exception e) {
			// ignored
		}
	}

}
